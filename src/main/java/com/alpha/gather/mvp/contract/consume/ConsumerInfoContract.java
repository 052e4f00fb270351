/*
 * Contract for looking up payment detail by a single order id; the view gets a ConsumeInfoResponse
 * on success, or one of two no-argument calls, fail or intercept.
 */
package com.alpha.gather.mvp.contract.consume;

import com.alpha.gather.entity.cousumgold.ConsumeInfoResponse;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface ConsumerInfoContract {
    interface Presenter extends IBasePresenter {

        void getVirtualMoneyPayDetail(String orderId);

    }
    interface View extends IBaseView {

        void getVirtualMoneyPayDetailSuccess(ConsumeInfoResponse consumeInfoResponse);

        void getVirtualMoneyPayDetailFail();

        void getVirtualMoneyPayDetailIntercept();
    }
}
