/*
 * Retrofit client for online orders: list and detail reads go to member/api, while cancel, change,
 * receipt, comment and return actions go to pay/api. Each call form-encodes the given map and
 * returns an Observable of BaseResponse that runs on subscription.
 */
package com.alpha.gather.network.api;

import com.alpha.gather.entity.OrderDetail;
import com.alpha.gather.entity.OrderItem;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.mall.MallOrderDetail;
import com.alpha.gather.entity.mall.MallOrderItem;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface OrderService {

  @FormUrlEncoded
  @POST("member/api/getOnlineOrderList")
  Observable<BaseResponse<List<OrderItem>>> getOnlineOrderList(
      @FieldMap Map<String, Object> req);

  /**
   * This uses the same endpoint as getOnlineOrderList; only the element type differs, so the same
   * JSON is bound to MallOrderItem instead of OrderItem.
   */
  @FormUrlEncoded
  @POST("member/api/getOnlineOrderList")
  Observable<BaseResponse<List<MallOrderItem>>> getOnlineOrderListV2(
      @FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/getOnlineOrderDetail")
  Observable<BaseResponse<OrderDetail>> getOnlineOrderDetail(
      @FieldMap Map<String, Object> req);

  /**
   * This shares its path with getOnlineOrderDetail but decodes the payload as MallOrderDetail.
   */
  @FormUrlEncoded
  @POST("member/api/getOnlineOrderDetail")

  Observable<BaseResponse<MallOrderDetail>> getOnlineOrderDetailV2(
      @FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("pay/api/cancelOnlineOrder")
  Observable<BaseResponse<String >> cancelOnlineOrder(@FieldMap Map<String, Object> req);

  /**
   * The payload is typed as Object, so its runtime type is left to the converter rather than fixed
   * to String as in the other order actions.
   */
  @FormUrlEncoded
  @POST("pay/api/changeOnlineOrder")
  Observable<BaseResponse<Object >> changeOnlineOrder(@FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("pay/api/receiptOnlineOrder")
  Observable<BaseResponse<String>> receiptOnlineOrder(@FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("pay/api/commentOnlineOrder")
  Observable<BaseResponse<String>> commentOnlineOrder(@FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("pay/api/returnOnlineOrder")
  Observable<BaseResponse<String>> returnOnlineOrder(@FieldMap Map<String, Object> req);
}
