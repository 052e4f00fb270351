/*
 * Loads an online merchant's detail page from WebStoreModel and sends it to the store detail view.
 * merchantId, page and pageSize are forwarded unchanged. The result is delivered through a single
 * method, showWebStoreDetail, for both success and failure.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.WebStoreDetail;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.WebStoreDetailContract;
import com.alpha.gather.mvp.model.WebStoreModel;

import rx.Observer;

public class WebStoreDetailPresenter extends BasePresenter<WebStoreDetailContract.View>  implements WebStoreDetailContract.Presenter {

    WebStoreModel webStoreModel= new WebStoreModel();
    public WebStoreDetailPresenter(WebStoreDetailContract.View view) {
        super(view);
    }


    @Override
    public void getOnlineMerchantDetail(String merchantId,int page,int pageSize) {
        addSubscription(webStoreModel.getOnlineMerchantDetail(merchantId,page,pageSize, new Observer<BaseResponse<WebStoreDetail>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                // Failure is signalled by passing null to showWebStoreDetail rather than through a
                // separate callback, so the view has to treat null as a failed load.
                view.showWebStoreDetail(null);
            }

            @Override
            public void onNext(BaseResponse<WebStoreDetail> webStoreDetailBaseResponse) {
                if (!isViewAttach()) return;

                if (webStoreDetailBaseResponse.getStatus()==200){
                    // A status of 200 with a null body also reaches the view as null, which looks
                    // the same as a failure.
                    view.showWebStoreDetail(webStoreDetailBaseResponse.getBody());
                }else {
                    view.showWebStoreDetail(null);
                }


            }
        }));

    }
}
