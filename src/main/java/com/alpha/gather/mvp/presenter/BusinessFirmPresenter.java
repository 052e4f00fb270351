/*
 * Loads the merchant referrer list and the referrer count for a view through MerchantModel, and
 * sends each result to a matching view callback. Each request passes an Observer to the model and
 * hands the returned subscription to addSubscription. Both callbacks return early unless
 * isViewAttach() reports true. They then treat getStatus() == 200 as success and forward the body.
 * Any other status, and any thrown error, goes to that request's failure callback.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.BusinessFirmItem;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.BusinessFirmContract;
import com.alpha.gather.mvp.model.MerchantModel;

import java.util.List;

import rx.Observer;

public class BusinessFirmPresenter extends BasePresenter<BusinessFirmContract.View> implements BusinessFirmContract.Presenter {

    /**
     * A single MerchantModel created with the presenter and used by both requests.
     */
    MerchantModel merchantModel = new MerchantModel();

    public BusinessFirmPresenter(BusinessFirmContract.View view) {
        super(view);
    }

    @Override
    public void getMerchantReferrerList(String userCode, String account, String keyword, int page, int totalpage) {
        addSubscription(merchantModel.getMerchantReferrerList(userCode, account, keyword, page, totalpage, new Observer<BaseResponse<List<BusinessFirmItem>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return;
                view.loadMerhantFail();
            }

            @Override
            public void onNext(BaseResponse<List<BusinessFirmItem>> listBaseResponse) {
                if(!isViewAttach())return;
                // A status of 500, for example, reaches loadMerhantFail just as a thrown error
                // does, so the view cannot tell the two apart.
                if(listBaseResponse.getStatus() == 200){
                    view.showMerchantList(listBaseResponse.getBody());
                }else{
                    view.loadMerhantFail();
                }
            }
        }));
    }

    @Override
    public void getMerchantReferrerCount(String account, String userCode) {
        addSubscription(merchantModel.getMerchantReferrerCount(account, userCode, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return;
                view.loadDirectCountFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> valueItemBaseResponse) {
                if(!isViewAttach())return;
                if(valueItemBaseResponse.getStatus() == 200){
                    view.showMerchantCount(valueItemBaseResponse.getBody());
                }else{
                    view.loadDirectCountFail();
                }
            }
        }));
    }
}
