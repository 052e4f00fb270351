/*
 * Sends two online order requests through MemberModel. toCreateOnlineOrder sends a merchant id and
 * cart items and delivers an OrderConfirmRes to the view, and createOnlineOrder sends a key,
 * member id and cart items and delivers the data inside a ScanMerchantWrap. Each request has its
 * own success, fail and intercept callbacks. Both reuse the same memberModel and return before
 * touching the view when isViewAttach reports false.
 */
package com.alpha.gather.mvp.presenter.mall;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.mall.OrderConfirmReq;
import com.alpha.gather.entity.mall.OrderConfirmRes;
import com.alpha.gather.entity.pay.ScanMerchantWrap;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.mall.ToCreateOrderContract;
import com.alpha.gather.mvp.model.MemberModel;

import java.util.List;

import rx.Observer;

public class ToCreateOrderPresenter extends BasePresenter<ToCreateOrderContract.View> implements ToCreateOrderContract.Presenter {


    MemberModel memberModel;


    public ToCreateOrderPresenter(ToCreateOrderContract.View view) {
        super(view);
        memberModel=new MemberModel();
    }

    @Override
    public void toCreateOnlineOrder(String merchantId, List<OrderConfirmReq> cartItems) {
        addSubscription(memberModel.toCreateOnlineOrder(merchantId, cartItems, new Observer<BaseResponse<OrderConfirmRes>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()){
                    return;
                }
                // Errors flagged by the intercept check go only to toCreateOnlineOrderIntercept;
                // every other error falls through to toCreateOnlineOrderFail.
                if (ExceptonUtil.isInterceptException(e)){
                    view.toCreateOnlineOrderIntercept();
                    return;
                }
                view.toCreateOnlineOrderFail();
            }

            @Override
            public void onNext(BaseResponse<OrderConfirmRes> orderConfirmRes) {
                if (!isViewAttach()){
                    return;
                }
                if (orderConfirmRes.getStatus()==200){
                    view.toCreateOnlineOrderSuccess(orderConfirmRes.getBody());
                }else {
                    view.toCreateOnlineOrderFail();
                }

            }
        }));
    }

    @Override
    public void createOnlineOrder(String key, String memberId, List<OrderConfirmReq> cartItems) {
        addSubscription(memberModel.createOnlineOrder(key, memberId, cartItems, new Observer<BaseResponse<ScanMerchantWrap>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()){
                    return;
                }
                if (ExceptonUtil.isInterceptException(e)){
                    view.createOnlineOrderIntercept();
                    return;
                }
                view.createOnlineOrderFail();
            }

            @Override
            public void onNext(BaseResponse<ScanMerchantWrap> data) {
                if (!isViewAttach()){
                    return;
                }
                if (data.getStatus()==200){
                    // Unlike the other success paths in this file, the view receives the inner
                    // getData() value of the ScanMerchantWrap body rather than the body itself.
                    view.createOnlineOrderSuccess(data.getBody().getData());
                }else {
                    view.createOnlineOrderFail();
                }
            }
        }));
    }
}
