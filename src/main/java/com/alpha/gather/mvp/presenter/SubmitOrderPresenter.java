/*
 * Submits an online order through PayModel and passes the resulting WechatPayReq to the submit
 * order view. goodsRecvId and the list of OrderConfirmItem entries are forwarded unchanged. On
 * status 200 the body goes to showUnified, while an error or any other status calls
 * placeOrderFail.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.OrderConfirmItem;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.pay.WechatPayReq;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.SubmitOrderContract;
import com.alpha.gather.mvp.model.PayModel;

import java.util.List;

import rx.Observer;

public class SubmitOrderPresenter extends BasePresenter<SubmitOrderContract.View> implements SubmitOrderContract.Presenter {


    PayModel payModel= new PayModel();

    public SubmitOrderPresenter(SubmitOrderContract.View view) {
        super(view);
    }

    @Override
    public void submitOnlineOrder(Integer goodsRecvId, List<OrderConfirmItem> items) {
        // goodsRecvId is a boxed Integer, so a null value is not rejected here and reaches the
        // model as it is.
        addSubscription(payModel.submitOnlineOrder(goodsRecvId, items, new Observer<BaseResponse<WechatPayReq>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.placeOrderFail();
            }

            @Override
            public void onNext(BaseResponse<WechatPayReq> wechatPayResponseBaseResponse) {

                if (!isViewAttach()) return;
                if (wechatPayResponseBaseResponse.getStatus()==200){
                    // The WechatPayReq body goes to showUnified without any inspection or null
                    // check here.
                    view.showUnified(wechatPayResponseBaseResponse.getBody());
                }else {
                    view.placeOrderFail();
                }


            }
        } ));
    }
}
