/*
 * Contract for placing a unified order for a package: the presenter sends a package id, an int
 * quantity and a pay type string; the view gets an UnifiedVirtualMoneyResponse or a bare fail or
 * intercept call.
 */
package com.alpha.gather.mvp.contract.consume;

import com.alpha.gather.entity.cousumgold.UnifiedVirtualMoneyResponse;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface ConsumerUnifyContract {
    interface Presenter extends IBasePresenter {

        void unifiedVirtualMoneyPackageOrder(String packageId, int quantity,String paytype);

    }
    interface View extends IBaseView {
        void unifiedVirtualMoneyPackageOrderSuccess(UnifiedVirtualMoneyResponse response);
        void unifiedVirtualMoneyPackageOrderFail();
        void unifiedVirtualMoneyPackageOrderIntercept();
    }
}
