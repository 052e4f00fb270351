/*
 * Pairs a presenter that sends a changed MyReceiveAddress with a view that gets the returned
 * address through showAddress or a failure through loadAdressFail.
 */
package com.alpha.gather.mvp.contract.receiveaddress;

import com.alpha.gather.entity.MyReceiveAddress;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface ChangeReceiveAddressContract {
    interface Presenter extends IBasePresenter {
        void changeUserAddress(MyReceiveAddress address);
    }

    interface View extends IBaseView {
        void loadAdressFail();

        void showAddress(MyReceiveAddress myResult);
    }
}
