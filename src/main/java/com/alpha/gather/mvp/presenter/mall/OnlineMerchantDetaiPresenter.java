/*
 * Fetches an online merchant's detail through MemberModel and routes the outcome to one of three
 * view callbacks. A 200 reply delivers its MallProductDetail body to
 * getOnlineMerchantDetailSuccess, and any other status or an ordinary error calls
 * getOnlineMerchantDetailFail. An error that ExceptonUtil.isInterceptException flags calls
 * getOnlineMerchantDetailIntercept instead. Nothing reaches the view once isViewAttach reports
 * false.
 */
package com.alpha.gather.mvp.presenter.mall;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.mall.MallProductDetail;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.mall.OnlineMerchantDetailContract;
import com.alpha.gather.mvp.model.MemberModel;

import rx.Observer;

public class OnlineMerchantDetaiPresenter extends BasePresenter<OnlineMerchantDetailContract.View> implements OnlineMerchantDetailContract.Presenter {

    MemberModel memberModel;

    public OnlineMerchantDetaiPresenter(OnlineMerchantDetailContract.View view) {
        super(view);
        memberModel=new MemberModel();
    }

    @Override
    public void getOnlineMerchantDetail(String merchantId) {
        addSubscription(memberModel.getOnlineMerchantDetail(merchantId, new Observer<BaseResponse<MallProductDetail>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()){
                    return;
                }
                // The intercept check runs before the generic failure and returns, so an
                // intercepted error triggers exactly one callback and never also
                // getOnlineMerchantDetailFail.
                if (ExceptonUtil.isInterceptException(e)){
                    view.getOnlineMerchantDetailIntercept();
                    return;
                }
                view.getOnlineMerchantDetailFail();
            }

            @Override
            public void onNext(BaseResponse<MallProductDetail> body) {
                if (!isViewAttach()){
                    return;
                }
                if (body.getStatus()==200){
                    view.getOnlineMerchantDetailSuccess(body.getBody());
                }else {
                    view.getOnlineMerchantDetailFail();
                }
            }
        }));

    }
}
