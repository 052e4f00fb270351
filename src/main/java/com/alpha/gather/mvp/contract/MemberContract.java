/*
 * Pairs a member screen with a count request and a paged list request, both of which take a
 * timestamp. getMemberReferrerCount answers through showMemberReferrerCount, and
 * getMemberReferrerList answers through showMemeberList or loadMemberListFail.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.MemberListItem;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

/**
 * 会员粉丝
 */
public interface MemberContract {

    interface View extends IBaseView {

        void showMemberReferrerCount(ValueItem data);

        void showMemeberList(List<MemberListItem> list);

        void loadMemberListFail();
    }

    interface Presenter extends IBasePresenter {

        /**
         * Only the count request takes a sign in addition to the timestamp.
         */
        void getMemberReferrerCount(String timestamp, String sign);

        void getMemberReferrerList(String status, String key, String timestamp, int page, int pageSize);
    }
}
