/*
 * Drives a message list. getMemberMsgReceiveList loads a page, while readMemberMsgReceive and
 * delMemberMsg each act on one msgId. Each request has a View method of the same name, and
 * loadFail is the only failure callback.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.MsgListEntity;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface MsgContact {


    interface View extends IBaseView {
        void getMemberMsgReceiveList(MsgListEntity msgListEntity);

        /**
         * Marking a message read returns nothing, so the list must be reloaded or updated locally
         * to show the change.
         */
        void readMemberMsgReceive();

        /**
         * Delete hands the View the full BaseResponse wrapping a ValueItem.
         */
        void delMemberMsg(BaseResponse<ValueItem> data);

        void loadFail();
    }


    interface Presenter extends IBasePresenter {
        //获取消息列表
        void getMemberMsgReceiveList(int page);

        void readMemberMsgReceive(String msgId);

        void delMemberMsg(String msgId);

    }
}
