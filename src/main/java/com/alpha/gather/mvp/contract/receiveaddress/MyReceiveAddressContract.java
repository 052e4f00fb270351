/*
 * Pairs a presenter that requests the user's address list, with no paging arguments, with a view
 * that receives the whole List in showAddressList or a loadAdressFail call.
 */
package com.alpha.gather.mvp.contract.receiveaddress;

import com.alpha.gather.entity.MyReceiveAddress;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

public interface MyReceiveAddressContract {
    interface Presenter extends IBasePresenter {
        void getUserAddressList();
    }

    interface View extends IBaseView {
        void loadAdressFail();

        void showAddressList(List<MyReceiveAddress> myResult);
    }
}
