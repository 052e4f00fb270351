/*
 * Loads the user's default receive address and passes it to the view. getUserDefaultAddress takes
 * no arguments and hands an Observer to ReceiveAddressModel, and addSubscription registers the
 * returned subscription. A status-200 response shows its body through showDefAddress. Every error
 * and every other status calls loadAddressFail, provided isViewAttach is true.
 */
package com.alpha.gather.mvp.presenter.receiveaddress;

import com.alpha.gather.entity.MyReceiveAddress;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.receiveaddress.DefReceiveAddressContract;
import com.alpha.gather.mvp.model.ReceiveAddressModel;

import rx.Observer;

public class DefReceiveAddressPresenter extends BasePresenter<DefReceiveAddressContract.View> implements DefReceiveAddressContract.Presenter {
    ReceiveAddressModel receiveAddressModel = new ReceiveAddressModel();

    public DefReceiveAddressPresenter(DefReceiveAddressContract.View view) {
        super(view);
    }

    @Override
    public void getUserDefaultAddress() {

        // No parameters are sent, so which address counts as the default is decided entirely by
        // the model call.
        addSubscription(receiveAddressModel.getUserDefaultAddress(new Observer<BaseResponse<MyReceiveAddress>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The guard drops the result if the view has detached before the reply arrives.
                if (!isViewAttach())
                    return;
                // Errors are not classified here; each one becomes the same failure callback as a
                // non-200 status.
                view.loadAddressFail();

            }

            @Override
            public void onNext(BaseResponse<MyReceiveAddress> listBaseResponse) {
                if (!isViewAttach())
                    return;
                // Only an exact status of 200 shows the address; the body is passed on without a
                // null check.
                if (listBaseResponse.getStatus() == 200) {
                    view.showDefAddress(listBaseResponse.getBody());
                } else {
                    view.loadAddressFail();
                }
            }
        }));
    }
}
