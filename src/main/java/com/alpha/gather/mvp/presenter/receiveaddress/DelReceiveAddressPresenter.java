/*
 * Deletes a receive address by its guid and tells the view whether the deletion worked.
 * delUserAddress gives the guid and an Observer to ReceiveAddressModel, and addSubscription
 * registers the returned subscription. While isViewAttach holds, a status-200 reply calls
 * deleteSuccess and any other status calls deleteFail. An error also calls deleteFail.
 */
package com.alpha.gather.mvp.presenter.receiveaddress;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.receiveaddress.DelReceiveAddressContract;
import com.alpha.gather.mvp.model.ReceiveAddressModel;

import rx.Observer;

public class DelReceiveAddressPresenter extends BasePresenter<DelReceiveAddressContract.View>implements DelReceiveAddressContract.Presenter {

    ReceiveAddressModel receiveAddressModel = new ReceiveAddressModel();

    public DelReceiveAddressPresenter(DelReceiveAddressContract.View view) {
        super(view);
    }

    @Override
    public void delUserAddress(String addressGuid) {
        // The response carries a String body, but the success branch never reads it.
        addSubscription(receiveAddressModel.delUserAddress(addressGuid, new Observer<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // With the view detached, the outcome is dropped and nothing else records it.
                if (!isViewAttach())
                    return;
                view.deleteFail();
            }

            @Override
            public void onNext(BaseResponse<String> listBaseResponse) {
                if (!isViewAttach())
                    return;
                // Success depends only on status 200. The view always receives the fixed text
                // "success", whatever the server put in the body.
                if (listBaseResponse.getStatus() == 200) {
                    view.deleteSuccess("success");
                } else {
                    view.deleteFail();
                }
            }
        }));
    }
}
