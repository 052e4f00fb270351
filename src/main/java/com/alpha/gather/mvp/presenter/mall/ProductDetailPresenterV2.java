/*
 * Requests a product's detail through WebStoreModel and shows it on the view. A 200 reply passes
 * its MallProductDetail body to showProduct, while any other status or an error calls showFail.
 * Neither callback runs when isViewAttach reports false.
 */
package com.alpha.gather.mvp.presenter.mall;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.mall.MallProductDetail;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.mall.ProductDetailContractV2;
import com.alpha.gather.mvp.model.WebStoreModel;

import rx.Observer;

public class ProductDetailPresenterV2  extends BasePresenter<ProductDetailContractV2.View> implements ProductDetailContractV2.Presenter {

    WebStoreModel webStoreModel;


    public ProductDetailPresenterV2(ProductDetailContractV2.View view) {
        super(view);
        webStoreModel=new WebStoreModel();
    }


    @Override
    public void getProductDetail(String productId) {
        // The contract method is getProductDetail, but the model call it makes is
        // getProductDetailV2, so callers of this presenter always reach that model method.
        addSubscription(webStoreModel.getProductDetailV2(productId, new Observer<BaseResponse<MallProductDetail>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()){
                    return;
                }
                view.showFail();
            }

            @Override
            public void onNext(BaseResponse<MallProductDetail> mallProductDetail) {
                if (!isViewAttach()){
                    return;
                }
                if (mallProductDetail.getStatus()==200){
                    view.showProduct(mallProductDetail.getBody());
                }else {
                    view.showFail();
                }
            }
        }));
    }
}
