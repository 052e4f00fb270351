/*
 * Loads one product's details from WebStoreModel by its spuId and passes them to the product
 * detail view. The request's Observer is registered through addSubscription. On status 200 the
 * body goes to showProduct, and a transport error or any other status calls showFail.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.ProductItem;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.ProductDetailContract;
import com.alpha.gather.mvp.model.WebStoreModel;

import rx.Observer;

public class ProductDetailPresenter extends BasePresenter<ProductDetailContract.View> implements ProductDetailContract.Presenter {

    WebStoreModel  webStoreModel= new WebStoreModel ();
    public ProductDetailPresenter(ProductDetailContract.View view) {
        super(view);
    }

    @Override
    public void getProductDetail(String spuId) {
        addSubscription(webStoreModel.getProductDetail(spuId, new Observer<BaseResponse<ProductItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.showFail();
            }

            @Override
            public void onNext(BaseResponse<ProductItem> productItemBaseResponse) {
                // Returning here when isViewAttach() is false means no view method runs, not even
                // showFail.
                if (!isViewAttach()) return;
                if (productItemBaseResponse.getStatus()==200){
                    view.showProduct(productItemBaseResponse.getBody());
                }else {
                    view.showFail();
                }

            }
        }));
    }
}
