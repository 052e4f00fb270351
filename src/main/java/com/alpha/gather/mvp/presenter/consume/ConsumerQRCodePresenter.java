/*
 * Requests the QR code for one virtual-money package and passes the returned ValueItem to the
 * view. getVirtualMoneyPackageQRCode hands packageId to a PayModel built in the constructor and
 * registers the subscription with addSubscription. Callbacks do nothing once isViewAttach is
 * false.
 */
package com.alpha.gather.mvp.presenter.consume;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.consume.ConsumerQRCodeContract;
import com.alpha.gather.mvp.model.PayModel;

import rx.Observer;

public class ConsumerQRCodePresenter extends BasePresenter<ConsumerQRCodeContract.View> implements ConsumerQRCodeContract.Presenter{

    PayModel payModel;

    public ConsumerQRCodePresenter(ConsumerQRCodeContract.View view) {
        super(view);
        payModel = new PayModel();
    }

    @Override
    public void getVirtualMoneyPackageQRCode(String packageId) {
        addSubscription(payModel.getVirtualMoneyPackageQRCode(packageId, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                // Thrown errors are not split with ExceptonUtil here; every throwable goes to
                // offlinePaySuccessFail.
                view.offlinePaySuccessFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> valueItemBaseResponse) {
                if (!isViewAttach()) return;
                // Status 200 sends the ValueItem body to getVirtualMoneyPackageQRCodeSuccess. Any
                // other status, for example 500, ends in the same offlinePaySuccessFail as a
                // thrown error.
                if (valueItemBaseResponse.getStatus() == 200){
                    view.getVirtualMoneyPackageQRCodeSuccess(valueItemBaseResponse.getBody());
                }else {
                    view.offlinePaySuccessFail();
                }
            }
        }));
    }
}
