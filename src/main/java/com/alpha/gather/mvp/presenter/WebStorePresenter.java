/*
 * Requests the web store's product pages and its category list through WebStoreModel and routes
 * each result to the view. Each request passes the model an rx Observer and registers the returned
 * subscription with addSubscription. Both callbacks first check isViewAttach and drop the result
 * if the view is gone. A status of 200 hands data to the view; any other status or a thrown error
 * calls loadWebStoreListFail, so both requests share that one failure callback.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.WebStoreClassEntity;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.mall.ProductWrap;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.WebStoreContract;
import com.alpha.gather.mvp.model.WebStoreModel;

import java.util.List;

import rx.Observer;

/**
 * 网店
 */
public class WebStorePresenter extends BasePresenter<WebStoreContract.View>
        implements WebStoreContract.Presenter {

    public WebStorePresenter(WebStoreContract.View view) {
        super(view);
    }

    /**
     * Created once per presenter and shared by both requests; Java initializes it right after
     * super(view) returns, before any request method can be called.
     */
    WebStoreModel webStoreModel = new WebStoreModel();


    @Override
    public void getProductList(String productCategoryGuid,String searchKeywords,String filterCategoryGuidListStr,int pageIndex,int pageSize) {
        // The filter categories arrive already joined into one string and are forwarded as is; no
        // argument is checked or rewritten here.
        addSubscription(webStoreModel.getProductList(productCategoryGuid,searchKeywords,filterCategoryGuidListStr,pageIndex,pageSize, new Observer<BaseResponse<ProductWrap>>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()){
                    return;
                }
                view.loadWebStoreListFail();
            }

            @Override
            public void onNext(BaseResponse<ProductWrap> baseResponse) {
                if(!isViewAttach()){
                    return;
                }
                if (baseResponse.getStatus() == 200) {
                    ProductWrap info = baseResponse.getBody();
                    // A 200 with no body is treated as a failure, so the view never receives a
                    // null wrapper; only the wrapper's getData() result is shown.
                    if (info != null) {
                        view.showWebStoreDetail(info.getData());
                    } else {
                        view.loadWebStoreListFail();
                    }
                }else{
                    view.loadWebStoreListFail();
                }

            }

        }));
    }

    @Override
    public void getProductCategoryList() {
        addSubscription(webStoreModel.getProductCategoryList( new Observer<BaseResponse<List<WebStoreClassEntity>>>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {

                if (!isViewAttach()){
                    return;
                }
                view.loadWebStoreListFail();
            }

            @Override
            public void onNext(BaseResponse<List<WebStoreClassEntity>> baseResponse) {
                if(!isViewAttach()){
                    return;
                }
                if (baseResponse.getStatus() == 200) {
                    // Unlike the product list, the body goes to the view without a null check.
                    view.getProductCategoryList(baseResponse.getBody());
                }else {
                    view.loadWebStoreListFail();
                }


            }

        }));
    }
}
