/*
 * Pairs a presenter that requests the user's default address, taking no arguments, with a view
 * that gets it in showDefAddress or a loadAddressFail call.
 */
package com.alpha.gather.mvp.contract.receiveaddress;

import com.alpha.gather.entity.MyReceiveAddress;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface DefReceiveAddressContract {
    interface Presenter extends IBasePresenter {
        void getUserDefaultAddress();
    }

    interface View extends IBaseView {
        void loadAddressFail();

        void showDefAddress(MyReceiveAddress myResult);
    }
}
