/*
 * Contract for requesting a package QR code by package id; the view receives it wrapped in a
 * ValueItem, and its only other callback takes no arguments.
 */
package com.alpha.gather.mvp.contract.consume;

import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface ConsumerQRCodeContract {
    interface Presenter extends IBasePresenter {
        void getVirtualMoneyPackageQRCode(String packageId);
    }
    interface View extends IBaseView {
        void getVirtualMoneyPackageQRCodeSuccess(ValueItem valueItem);
        void offlinePaySuccessFail();
    }
}
