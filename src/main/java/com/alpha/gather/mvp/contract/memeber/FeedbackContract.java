/*
 * Pairs a presenter request that sends a feedback text with view callbacks: a ValueItem on
 * success, or one of two argument-less callbacks otherwise.
 */
package com.alpha.gather.mvp.contract.memeber;

import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface FeedbackContract {
    interface View extends IBaseView{
        void addFeedbackSucess(ValueItem msg);
        void addFeedbackFail();
        void addFeedbackIntercept();
    }
    interface Presenter extends IBasePresenter{
        void addFeedback(String contents);
    }
}
