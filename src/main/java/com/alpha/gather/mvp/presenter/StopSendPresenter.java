/*
 * Drives merchant send and delivery orders through MerchantModel for the ShopSendContract view.
 * Each flow has a preparing call, toCreateFetchOrder or toCreateDeliverOrder, which returns a
 * CreatFetchOrderEntity, and a placing call, createFetchOrder or createDeliverOrder, which returns
 * a PlaceOrderResponse. checkDeliveryDistanceRange sends a coordinate pair for a range check. All
 * five requests report transport errors through favoriteFail. Only toCreateFetchOrder also maps a
 * non-200 status to favoriteFail; the other four make no view call on a non-200 status.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.CreatFetchOrderEntity;
import com.alpha.gather.entity.SendEntity;
import com.alpha.gather.entity.ShopDeliverPostEntity;
import com.alpha.gather.entity.ShopSendPostEntity;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.pay.PlaceOrderResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.ShopSendContract;
import com.alpha.gather.mvp.model.MerchantModel;

import rx.Observer;

public class StopSendPresenter extends BasePresenter<ShopSendContract.View> implements ShopSendContract.Presenter {

    /**
     * One MerchantModel instance backs all five requests.
     */
    MerchantModel merchantModel =new MerchantModel();
    public StopSendPresenter(ShopSendContract.View view) {
        super(view);
    }

    @Override
    public void toCreateFetchOrder(ShopSendPostEntity shopDeliverPostEntity) {
        // On status 200 the CreatFetchOrderEntity body goes to view.toCreateFetchOrder; any other
        // status or an error calls favoriteFail.
        addSubscription(merchantModel.toCreateFetchOrder(shopDeliverPostEntity, new Observer<BaseResponse<CreatFetchOrderEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.favoriteFail();
            }

            @Override
            public void onNext(BaseResponse<CreatFetchOrderEntity> creatFetchOrderEntityBaseResponse) {
                if (!isViewAttach()) return;
                if (creatFetchOrderEntityBaseResponse.getStatus()==200){
                    view.toCreateFetchOrder(creatFetchOrderEntityBaseResponse.getBody());

                } else {
                    view.favoriteFail();
                }
            }
        } ));
    }

    @Override
    public void createFetchOrder(SendEntity sendEntity) {
        addSubscription(merchantModel.createFetchOrder(sendEntity, new Observer<BaseResponse<PlaceOrderResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.favoriteFail();
            }

            @Override
            public void onNext(BaseResponse<PlaceOrderResponse> placeOrderResponseBaseResponse) {
                if (!isViewAttach()) return;
                // The PlaceOrderResponse body is handed to view.createFetchOrder only on status
                // 200.
                if (placeOrderResponseBaseResponse.getStatus()==200){
                    view.createFetchOrder(placeOrderResponseBaseResponse.getBody());

                }
            }
        }));

    }

    @Override
    public void toCreateDeliverOrder(ShopSendPostEntity shopDeliverPostEntity) {
        // Same request shape as toCreateFetchOrder, but sent to the model's toCreateDeliverOrder
        // and answered through view.toCreateDeliverOrder.
        addSubscription(merchantModel.toCreateDeliverOrder(shopDeliverPostEntity, new Observer<BaseResponse<CreatFetchOrderEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.favoriteFail();
            }

            @Override
            public void onNext(BaseResponse<CreatFetchOrderEntity> creatFetchOrderEntityBaseResponse) {
                if (!isViewAttach()) return;
                if (creatFetchOrderEntityBaseResponse.getStatus()==200){
                    view.toCreateDeliverOrder(creatFetchOrderEntityBaseResponse.getBody());

                }
            }
        }));
    }

    @Override
    public void createDeliverOrder(ShopDeliverPostEntity sendEntity) {
        // Takes a ShopDeliverPostEntity, where the fetch flow takes a SendEntity, and passes the
        // PlaceOrderResponse body to view.createDeliverOrder on status 200.
        addSubscription(merchantModel.createDeliverOrder(sendEntity, new Observer<BaseResponse<PlaceOrderResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.favoriteFail();
            }

            @Override
            public void onNext(BaseResponse<PlaceOrderResponse> placeOrderResponseBaseResponse) {
                if (!isViewAttach()) return;
                if (placeOrderResponseBaseResponse.getStatus()==200){
                    view.createDeliverOrder(placeOrderResponseBaseResponse.getBody());

                }
            }
        }));

    }

    @Override
    public void checkDeliveryDistanceRange(String lat, String lot) {
        // lat and lot are forwarded as strings, with no parsing or range check here. On status 200
        // the ValueItem body goes to view.checkDeliveryDistanceRange.
        addSubscription(merchantModel.checkDeliveryDistanceRange(lat, lot, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A transport error in the range check is reported with the same favoriteFail used
                // by the order calls, so the callback alone does not tell the view which request
                // failed.
                if (!isViewAttach()) return;
                view.favoriteFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> valueItemBaseResponse) {
                if (!isViewAttach()) return;
                if (valueItemBaseResponse.getStatus()==200){
                    view.checkDeliveryDistanceRange(valueItemBaseResponse.getBody());

                }
            }
        }));

    }
}
