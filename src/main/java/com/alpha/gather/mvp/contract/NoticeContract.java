/*
 * Loads notices one page at a time: getNoticeList takes page and num and answers through
 * showNoticeList or loadFail.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.NoticeItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

public interface NoticeContract {


    interface View extends IBaseView {
        void showNoticeList(List<NoticeItem>result);
        void loadFail();
    }


    interface Presenter extends IBasePresenter {
        void getNoticeList(int page,int num);
    }
}
