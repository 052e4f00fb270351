/*
 * Pairs a presenter that deletes an address by its string id with a view told of deleteSuccess,
 * which carries a string, or of deleteFail.
 */
package com.alpha.gather.mvp.contract.receiveaddress;

import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface DelReceiveAddressContract {
    interface Presenter extends IBasePresenter {
        void delUserAddress(String id);
    }

    interface View extends IBaseView {
        void deleteSuccess(String address);

        void deleteFail();
    }
}
