/*
 * Places shop orders in two modes, fetch and deliver, each with a snapshot request and a create
 * request. Delivery also has a distance check against a merchant and an address. Each Presenter
 * method has a View method of the same name, and favoriteFail is the only failure callback.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.CreatFetchOrderEntity;
import com.alpha.gather.entity.SendEntity;
import com.alpha.gather.entity.ShopDeliverPostEntity;
import com.alpha.gather.entity.ShopSendPostEntity;
import com.alpha.gather.entity.pay.PlaceOrderResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface ShopSendContract {

    /**
     * Both snapshot callbacks receive a CreatFetchOrderEntity and both create callbacks receive a
     * PlaceOrderResponse, so fetch and deliver share their result types.
     */
    interface View extends IBaseView {
        //生成快照
        void toCreateFetchOrder(CreatFetchOrderEntity createFetchOrderEntity);
        //创建到店提货订单
        void createFetchOrder(PlaceOrderResponse response);

        //检查订单是否在配送范围内
        void checkDeliveryDistanceRange(ValueItem valueItem);
        //生成配送订单快照
        void toCreateDeliverOrder(CreatFetchOrderEntity entity);
        //订单提交
        void createDeliverOrder(PlaceOrderResponse response);

        /**
         * Takes no argument, so it cannot tell which of the five requests failed.
         */
        void favoriteFail();
    }

    /**
     * Both snapshot requests take a ShopSendPostEntity, but the create requests differ: SendEntity
     * for fetch and ShopDeliverPostEntity for deliver.
     */
    interface Presenter extends IBasePresenter {
        //生成快照到店提货
        void toCreateFetchOrder(ShopSendPostEntity shopSendPostEntity);
        //创建到店提货订单
        void createFetchOrder(SendEntity sendEntity);
        //配送距离验证
        void checkDeliveryDistanceRange(String merchantId , String addressId);
        //配送订单快照
        void toCreateDeliverOrder(ShopSendPostEntity createFetchOrderEntity);
        //创建配送订单
        void createDeliverOrder(ShopDeliverPostEntity shopDeliverPostEntity);
    }
}
