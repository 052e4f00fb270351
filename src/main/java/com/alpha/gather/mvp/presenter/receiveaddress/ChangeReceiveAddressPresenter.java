/*
 * Submits an edited receive address through ReceiveAddressModel and shows the address the server
 * returns. changeUserAddress hands the MyReceiveAddress to the model with an Observer, and
 * addSubscription registers the returned subscription. Unlike the coupon presenters, there is no
 * intercept path: every error and every non-200 status calls loadAdressFail. Callbacks are skipped
 * while the view is detached.
 */
package com.alpha.gather.mvp.presenter.receiveaddress;

import com.alpha.gather.entity.MyReceiveAddress;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.receiveaddress.ChangeReceiveAddressContract;
import com.alpha.gather.mvp.model.ReceiveAddressModel;

import rx.Observer;

public class ChangeReceiveAddressPresenter extends BasePresenter<ChangeReceiveAddressContract.View> implements ChangeReceiveAddressContract.Presenter {

    ReceiveAddressModel receiveAddressModel = new ReceiveAddressModel();

    public ChangeReceiveAddressPresenter(ChangeReceiveAddressContract.View view) {
        super(view);
    }

    @Override
    public void changeUserAddress(MyReceiveAddress address) {
        // The address object is sent as given; the view later receives the response body, not this
        // argument.
        addSubscription(receiveAddressModel.changeUserAddress(address, new Observer<BaseResponse<MyReceiveAddress>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // This stops a late reply from calling into a view that isViewAttach reports as
                // gone.
                if (!isViewAttach())
                    return;
                // All errors, of any kind, go to one failure callback.
                view.loadAdressFail();

            }

            @Override
            public void onNext(BaseResponse<MyReceiveAddress> listBaseResponse) {
                if (!isViewAttach())
                    return;
                // On status 200 the body returned by the server is displayed, so any values it
                // changed replace what was submitted.
                if (listBaseResponse.getStatus() == 200) {
                    view.showAddress(listBaseResponse.getBody());
                } else {
                    view.loadAdressFail();
                }
            }
        }));
    }
}
