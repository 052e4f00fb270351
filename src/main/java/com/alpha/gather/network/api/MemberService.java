/*
 * Retrofit interface for member-side calls: online and reserve orders, the shopping cart, trading
 * areas and their merchants, sign-in, favourites, feedback and account bindings. Every method is a
 * form-encoded POST that sends the caller's map as fields and yields an RxJava Observable of
 * BaseResponse; ServiceUtils.getMemberService builds it. Several endpoints appear twice with
 * different response types, and the method a caller picks decides which entity the body is parsed
 * into. Most paths sit under member/api, while cancelling, receiving and commenting on reserve
 * orders go to pay/api.
 */
package com.alpha.gather.network.api;

import com.alpha.gather.entity.AppVersion;
import com.alpha.gather.entity.AreaEntity;
import com.alpha.gather.entity.AreaMerchantItemNewEntity;
import com.alpha.gather.entity.BookOrderDetailEntity;
import com.alpha.gather.entity.BookOrderEntity;
import com.alpha.gather.entity.BuniessCiecleXieYiEntity;
import com.alpha.gather.entity.BuniessServiceMagEntity;
import com.alpha.gather.entity.MemberListItem;
import com.alpha.gather.entity.NoReadEntity;
import com.alpha.gather.entity.SignInfoEntity;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.areamerchant.AreaMerchantItem;
import com.alpha.gather.entity.areamerchant.CircleMerchantStat;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.benefit.BenefitTabDetails;
import com.alpha.gather.entity.benefit.BenefitTabName;
import com.alpha.gather.entity.dish.BookOrderDetail;
import com.alpha.gather.entity.dish.BookOrderItemData;
import com.alpha.gather.entity.dish.ReserveCartResponse;
import com.alpha.gather.entity.dish.RestaurantResponse;
import com.alpha.gather.entity.dish.SMarketResponse;
import com.alpha.gather.entity.mall.MallProductDetail;
import com.alpha.gather.entity.mall.OrderConfirmRes;
import com.alpha.gather.entity.mall.cart.ShopCartInfo;
import com.alpha.gather.entity.response.ValueItem;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MemberService {


    /**
     * Places an online order from the given fields. The reply is decoded into a ValueItem, not an
     * order entity.
     */
    @FormUrlEncoded()
    @POST("member/api/createOnlineOrder")
    Observable<BaseResponse<ValueItem>> createOnlineOrder(@FieldMap Map<String, Object> params);

    /**
     * 获取所有会员领养的网点列表
     */
    @FormUrlEncoded()
    @POST("member/api/getMemberReferrerList")
    Observable<BaseResponse<List<MemberListItem>>> getMemberReferrerList(@FieldMap Map<String, Object> params);

    /**
     * 获取所有会员领养的网点数量
     */
    @FormUrlEncoded()
    @POST("member/api/getMemberReferrerCount")
    Observable<BaseResponse<ValueItem>> getMemberReferrerCount(@FieldMap Map<String, Object> params);


    @POST("member/api/getMerchantTabList")
    @FormUrlEncoded
    Observable<BaseResponse<List<BenefitTabName>>> getMerchantTabList(@FieldMap Map<String, Object> params);

    /**
     * Pairs with getMerchantTabList: that call returns a list of tab names, while this one returns
     * a single BenefitTabDetails object.
     */
    @POST("member/api/getMerchantTabDetails")
    @FormUrlEncoded
    Observable<BaseResponse<BenefitTabDetails>> getMerchantTabDetails(@FieldMap Map<String, Object> params);

    /**
     * dailySign and getSignInfo both decode into SignInfoEntity.
     */
    @FormUrlEncoded()
    @POST("member/api/dailySign")
    Observable<BaseResponse<SignInfoEntity>> dailySign(@FieldMap Map<String, Object> params);


    /**
     * The body type is org.json's JSONObject, a different class from the Gson JsonObject that
     * getFavoriteList returns.
     */
    @FormUrlEncoded()
    @POST("member/api/applyAreaAgent")
    Observable<BaseResponse<JSONObject>> applyAreaAgent(@FieldMap Map<String, Object> params);

    /**
     * Binding Alipay answers with a full User rather than a ValueItem.
     */
    @FormUrlEncoded()
    @POST("member/api/bindAlipay")
    Observable<BaseResponse<User>> bindAlipay(@FieldMap Map<String, Object> params);


    @FormUrlEncoded()
    @POST("member/api/getMemberMsgReceiveCount")
    Observable<BaseResponse<NoReadEntity>> getMemberMsgReceiveCount(@FieldMap Map<String, Object> params);


    @FormUrlEncoded()
    @POST("member/api/getSignInfo")
    Observable<BaseResponse<SignInfoEntity>> getSignInfo(@FieldMap Map<String, Object> params);

    /**
     * Supermarket and restaurant product lists use separate paths and decode into separate
     * response types.
     */
    @FormUrlEncoded()
    @POST("member/api/getSupermarketProductList")
    Observable<BaseResponse<SMarketResponse>> getSupermarketProductList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded()
    @POST("member/api/getRestaurantProductList")
    Observable<BaseResponse<RestaurantResponse>> getRestaurantProductList(@FieldMap Map<String, Object> params);


    /**
     * Reads the reservation cart. editReserveCart below changes that cart but replies only with a
     * ValueItem, not a ReserveCartResponse.
     */
    @FormUrlEncoded()
    @POST("member/api/getReserveCart")
    Observable<BaseResponse<ReserveCartResponse>> getReserveCart(@FieldMap Map<String, Object> params);

    @FormUrlEncoded()
    @POST("member/api/editReserveCart")
    Observable<BaseResponse<ValueItem>> editReserveCart(@FieldMap Map<String, Object> params);

    /**
     * Same path as getReserveOrderListNew, so both send an identical request; only the entity the
     * body is parsed into differs.
     */
    @FormUrlEncoded()
    @POST("member/api/getReserveOrderList")
    Observable<BaseResponse<BookOrderItemData>> getReserveOrderList(@FieldMap Map<String, Object> params);


    @FormUrlEncoded()
    @POST("member/api/getReserveOrderList")
    Observable<BaseResponse<BookOrderEntity>> getReserveOrderListNew(@FieldMap Map<String, Object> params);

    @FormUrlEncoded()
    @POST("member/api/getReserveOrderDetail")
    Observable<BaseResponse<BookOrderDetail>> getReserveOrderDetail(@FieldMap Map<String, Object> params);

    /**
     * Shares its path with getReserveOrderDetail and differs only in decoding the body as
     * BookOrderDetailEntity instead of BookOrderDetail.
     */
    @FormUrlEncoded()
    @POST("member/api/getReserveOrderDetail")
    Observable<BaseResponse<BookOrderDetailEntity>> getReserveOrderDetailNew(@FieldMap Map<String, Object> params);

    /**
     * Cancelling, confirming receipt of and commenting on reserve orders go to pay/api, not to
     * member/api like the calls that read those orders.
     */
    @FormUrlEncoded()
    @POST("pay/api/cancelReserveOrder")
    Observable<BaseResponse<ValueItem>> cancelReserveOrder(@FieldMap Map<String, Object> params);


    @FormUrlEncoded()
    @POST("pay/api/receiptMemberReserveOrder")
    Observable<BaseResponse<ValueItem>> receiptMemberReserveOrder(@FieldMap Map<String, Object> params);


    @FormUrlEncoded()
    @POST("pay/api/commentReserveOrder")
    Observable<BaseResponse<ValueItem>> commentReserveOrder(@FieldMap Map<String, Object> params);


    @FormUrlEncoded()
    @POST("member/api/getLastAppVersion")
    Observable<BaseResponse<AppVersion>> getLastAppVersion(@FieldMap Map<String, Object> params);


    @FormUrlEncoded()
    @POST("member/api/getAreaInfo")
    Observable<BaseResponse<List<AreaEntity>>> getAreaInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded()
    @POST("member/api/applyTradingArea")
    Observable<BaseResponse<BuniessCiecleXieYiEntity>> applyTradingAreaNew(@FieldMap Map<String, Object> params);

    /**
     * Same path as applyTradingAreaNew. This variant keeps the body as an org.json JSONObject,
     * while the other maps it to BuniessCiecleXieYiEntity, the type that getTradingAreaEditInfo
     * also returns.
     */
    @FormUrlEncoded()
    @POST("member/api/applyTradingArea")
    Observable<BaseResponse<JSONObject>> applyTradingArea(@FieldMap Map<String, Object> params);

    @FormUrlEncoded()
    @POST("member/api/getTradingAreaList")
    Observable<BaseResponse<BuniessServiceMagEntity>> getTradingAreaList(@FieldMap Map<String, Object> params);


    @FormUrlEncoded()
    @POST("member/api/getTradingAreaMerchantList")
    Observable<BaseResponse<AreaMerchantItemNewEntity>> getTradingAreaMerchantListNew(@FieldMap Map<String, Object> params);


    /**
     * Shares its path with getTradingAreaMerchantListNew. This variant expects a list of
     * AreaMerchantItem, while the other expects a single AreaMerchantItemNewEntity object.
     */
    @FormUrlEncoded()
    @POST("member/api/getTradingAreaMerchantList")
    Observable<BaseResponse<List<AreaMerchantItem>>> getTradingAreaMerchantList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded()
    @POST("member/api/getTradingAreaMerchantDetail")
    Observable<BaseResponse<CircleMerchantStat>> getTradingAreaMerchantDetail(@FieldMap Map<String, Object> params);


    @FormUrlEncoded()
    @POST("member/api/getTradingAreaEditInfo")
    Observable<BaseResponse<BuniessCiecleXieYiEntity>> getTradingAreaEditInfo(@FieldMap Map<String, Object> params);


    /**
     * Returns an OrderConfirmRes, whereas createOnlineOrder at the top returns only a ValueItem.
     */
    @FormUrlEncoded()
    @POST("member/api/toCreateOnlineOrder")
    Observable<BaseResponse<OrderConfirmRes>> toCreateOnlineOrder(@FieldMap Map<String, Object> params);

    /**
     * The four cart calls from here through editOrderCartNum all decode into ShopCartInfo, so each
     * change to the cart answers with the same type the plain read returns.
     */
    @FormUrlEncoded()
    @POST("member/api/checkedOrderCart")
    Observable<BaseResponse<ShopCartInfo>> checkedOrderCart(@FieldMap Map<String, Object> params);


    @FormUrlEncoded()
    @POST("member/api/getOrderCart")
    Observable<BaseResponse<ShopCartInfo>> getOrderCart(@FieldMap Map<String, Object> params);

    @FormUrlEncoded()
    @POST("member/api/delOrderCart")
    Observable<BaseResponse<ShopCartInfo>> delOrderCart(@FieldMap Map<String, Object> params);

    @FormUrlEncoded()
    @POST("member/api/editOrderCartNum")
    Observable<BaseResponse<ShopCartInfo>> editOrderCartNum(@FieldMap Map<String, Object> params);


    @FormUrlEncoded()
    @POST("member/api/getOnlineMerchantDetail")
    Observable<BaseResponse<MallProductDetail>> getOnlineMerchantDetail(@FieldMap Map<String, Object> params);


    @FormUrlEncoded()
    @POST("member/api/getAliAuthInfoStr")
    Observable<BaseResponse<ValueItem>> getAliAuthInfoStr(@FieldMap Map<String, Object> params);


    @FormUrlEncoded()
    @POST("member/api/setUsername")
    Observable<BaseResponse<ValueItem>> setUsername(@FieldMap Map<String, Object> params);


    /**
     * Favourites come back as a raw Gson JsonObject tree with no dedicated entity, so callers read
     * its fields by name.
     */
    @FormUrlEncoded()
    @POST("member/api/getFavoriteList")
    Observable<BaseResponse<JsonObject>> getFavoriteList(@FieldMap Map<String, Object> params);


    /**
     * addFavorite and addFeedback both reply with a ValueItem only.
     */
    @FormUrlEncoded()
    @POST("member/api/addFavorite")
    Observable<BaseResponse<ValueItem>> addFavorite(@FieldMap Map<String, Object> params);

    @FormUrlEncoded()
    @POST("member/api/addFeedback")
    Observable<BaseResponse<ValueItem>> addFeedback(@FieldMap Map<String, Object> params);


}
