/*
 * Fetches every receive address for the current user and shows them as a list. getUserAddressList
 * hands an Observer to ReceiveAddressModel, and addSubscription registers the returned
 * subscription. A status-200 reply passes the List body to showAddressList. Errors and other
 * statuses both call loadAdressFail, and nothing reaches the view once isViewAttach is false.
 */
package com.alpha.gather.mvp.presenter.receiveaddress;

import com.alpha.gather.entity.MyReceiveAddress;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.receiveaddress.MyReceiveAddressContract;
import com.alpha.gather.mvp.model.ReceiveAddressModel;

import java.util.List;

import rx.Observer;

public class MyReceiveAddressPresenter extends BasePresenter<MyReceiveAddressContract.View> implements MyReceiveAddressContract.Presenter {

    ReceiveAddressModel receiveAddressModel = new ReceiveAddressModel();

    public MyReceiveAddressPresenter(MyReceiveAddressContract.View view) {
        super(view);
    }

    @Override
    public void getUserAddressList() {
        // The response type wraps a List, so the whole address collection arrives in a single
        // onNext call.
        addSubscription(receiveAddressModel.getUserAddressList(new Observer<BaseResponse<List<MyReceiveAddress>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // If the view has gone away, the failure is silently ignored.
                if (!isViewAttach())
                    return;
                // Every error shares the failure callback used for non-200 replies, with no
                // separate intercept handling.
                view.loadAdressFail();

            }

            @Override
            public void onNext(BaseResponse<List<MyReceiveAddress>> listBaseResponse) {
                if (!isViewAttach())
                    return;
                // At status 200 the list is handed over as is. Whether it can be empty or null
                // depends on the server, and that case is not handled here.
                if (listBaseResponse.getStatus() == 200) {
                    view.showAddressList(listBaseResponse.getBody());
                } else {
                    view.loadAdressFail();
                }
            }
        }));
    }
}
