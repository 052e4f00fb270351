/*
 * Contract for a paged, location-aware package detail request: the view has three outcomes, a
 * ConsumeMoneyResponse on success and separate fail and intercept calls that carry no data.
 */
package com.alpha.gather.mvp.contract.consume;

import com.alpha.gather.entity.cousumgold.ConsumeMoneyResponse;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface ConsumerGoldDetailContract {
    interface Presenter extends IBasePresenter {

        void getVirtualMoneyPackageDetail(String packageId, String userId,double latitude,double longitude,int pageNo,int PageSize);

    }
    interface View extends IBaseView {

        void getDetailSuccess(ConsumeMoneyResponse consumeMoneyResponse);

        void getDetailFail();

        /**
         * Because this sits on the interface, every view must implement it alongside success and
         * failure.
         */
        void getDetailIntercept();
    }
}
