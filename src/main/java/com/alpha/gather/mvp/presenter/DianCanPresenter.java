/*
 * Handles table ordering through MerchantModel. It binds a seat to the cart, loads a merchant's
 * desk products, edits, loads and clears a desk cart, and fetches and then confirms a desk order.
 * Every request has the same shape: pass an Observer to the model, register the subscription with
 * addSubscription, and return early in callbacks unless isViewAttach() is true. On status 200 it
 * forwards the body, or only a signal, to the matching view method; otherwise it calls loadFail.
 * Because loadFail serves every request and every error, the view cannot tell from it which
 * request failed. The presenter keeps no cart or order state, so each call stands alone.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.DeskInfoEntity;
import com.alpha.gather.entity.DeskOrderEntity;
import com.alpha.gather.entity.ShopCartEntity;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.DianCanContract;
import com.alpha.gather.mvp.model.MerchantModel;

import rx.Observer;

public class DianCanPresenter extends BasePresenter<DianCanContract.View> implements DianCanContract.Presenter {

    /**
     * One MerchantModel reused by all seven requests.
     */
    MerchantModel merchantModel = new MerchantModel();

    public DianCanPresenter(DianCanContract.View view) {
        super(view);
    }

    @Override
    public void setSeatNumOfCart(String deskId, String deskCode) {
        addSubscription(merchantModel.setSeatNumOfCart(deskId, deskCode, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> valueItemBaseResponse) {
                if(!isViewAttach())return;
                if(valueItemBaseResponse.getStatus() == 200){
                    view.setSeatNumOfCart();
                }else{
                    view.loadFail();
                }
            }
        }));
    }

    @Override
    public void getDeskProductList(String merchantUserCode) {
        addSubscription(merchantModel.getDeskProductList(merchantUserCode, new Observer<BaseResponse<DeskInfoEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<DeskInfoEntity> deskResponseBaseResponse) {
                if(!isViewAttach())return;
                if(deskResponseBaseResponse.getStatus() == 200){
                    view.getDeskProductList(deskResponseBaseResponse.getBody());
                }else{
                    view.loadFail();
                }
            }
        }));
    }

    @Override
    public void editDeskCart(String cartId, String quantity, String userCode, String productId, String remark) {
        addSubscription(merchantModel.editDeskCart(cartId, quantity, userCode, productId, remark, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> valueItemBaseResponse) {
                if(!isViewAttach())return;
                if(valueItemBaseResponse.getStatus() == 200){
                    // Success passes no data to the view, because editing does not return the
                    // cart; the cart contents come only through getDeskCart.
                    view.editDeskCart();
                }else{
                    view.loadFail();
                }
            }
        }));
    }

    @Override
    public void getDeskCart(String deskId) {
        addSubscription(merchantModel.getDeskCart(deskId, new Observer<BaseResponse<ShopCartEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<ShopCartEntity> shopCartEntityBaseResponse) {
                if(!isViewAttach())return;
                if(shopCartEntityBaseResponse.getStatus() == 200){
                    view.getDeskCart(shopCartEntityBaseResponse.getBody());
                }else{
                    view.loadFail();
                }
            }
        }));
    }

    @Override
    public void getConfirmDeskOrderInfo(String id) {
        addSubscription(merchantModel.getConfirmDeskOrderInfo(id, new Observer<BaseResponse<DeskOrderEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<DeskOrderEntity> deskOrderEntityBaseResponse) {
                if(!isViewAttach())return;
                if(deskOrderEntityBaseResponse.getStatus() == 200){
                    view.getConfirmDeskOrderInfo(deskOrderEntityBaseResponse.getBody());
                }else{
                    view.loadFail();
                }
            }
        }));
    }

    @Override
    public void confirmDeskOrderInfo(String orderId, String type, String code) {
        addSubscription(merchantModel.confirmDeskOrderInfo(orderId, type, code, new Observer<BaseResponse<DeskOrderEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<DeskOrderEntity> deskOrderEntityBaseResponse) {
                if(!isViewAttach())return;
                if(deskOrderEntityBaseResponse.getStatus() == 200){
                    view.confirmDeskOrderInfo(deskOrderEntityBaseResponse.getBody());
                }else{
                    view.loadFail();
                }
            }
        }));
    }

    @Override
    public void clearDeskCart(String deskId) {

        // Clears the cart by deskId; on success the view gets clearDeskCart() with no body.
        addSubscription(merchantModel.clearDeskCart(deskId, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> valueItemBaseResponse) {
                if(!isViewAttach())return;
                if(valueItemBaseResponse.getStatus() == 200){
                    view.clearDeskCart();
                }else{
                    view.loadFail();
                }
            }
        }));
    }
}
