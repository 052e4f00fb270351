/*
 * Requests the detail record of one merchant by its id and shows it through the view. The single
 * request is registered with addSubscription. Each response or error ends in exactly one of
 * detailSuccess or detailFail, provided isViewAttach() is true.
 */
package com.alpha.gather.mvp.presenter.merchant;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.merchant.MerchantVerifyResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.merchant.MerchantVerifyDetailContract;
import com.alpha.gather.mvp.model.MerchantModel;

import rx.Observer;

public class MerchantVerifyDetailPresenter extends BasePresenter<MerchantVerifyDetailContract.View> implements MerchantVerifyDetailContract.Presenter {
    MerchantModel merchantModel=new MerchantModel();

    public MerchantVerifyDetailPresenter(MerchantVerifyDetailContract.View view) {
        super(view);
    }

    @Override
    public void getIronMerchantDetail(String merchantId) {
        // merchantId is passed to the model as given; no null or empty check is made here.
        addSubscription(merchantModel.getIronMerchantDetail(merchantId,new Observer<BaseResponse<MerchantVerifyResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){
                    return;
                }
                view.detailFail();
            }

            @Override
            public void onNext(BaseResponse<MerchantVerifyResponse> response) {
                if(!isViewAttach()){
                    return;
                }
                // Only status 200 delivers the MerchantVerifyResponse body; any other status and
                // any thrown error both land in detailFail.
                if(response.getStatus()==200){
//                    成功
                    view.detailSuccess(response.getBody());
                }else{
//                    失败
                    view.detailFail();
                }
            }
        }));
    }


}
