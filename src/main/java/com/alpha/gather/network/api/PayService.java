/*
 * Declares the Retrofit endpoints for orders, payment details, password payments, cash-outs,
 * coupons and virtual-money packages. Each one is a form-encoded POST whose fields come one to one
 * from the caller's map. Every method returns an rx Observable of BaseResponse wrapping a typed
 * payload, so the declared generic type decides how the body is parsed. The interface keeps no
 * state; a Retrofit instance builds it and resolves each relative path against its base URL. A few
 * paths sit under member/api rather than pay/api, and one path is declared twice with different
 * payload types.
 */
package com.alpha.gather.network.api;

import com.alpha.gather.entity.BusinessCircleOrderInfoEntity;
import com.alpha.gather.entity.ScanEntity;
import com.alpha.gather.entity.ScanMerchantEntity;
import com.alpha.gather.entity.SerialNoEntity;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.coupon.CouponDetail;
import com.alpha.gather.entity.coupon.CouponPackageResponse;
import com.alpha.gather.entity.coupon.CouponSelectResponse;
import com.alpha.gather.entity.coupon.ScanMerchantResponse;
import com.alpha.gather.entity.coupon.ShareCouponResponse;
import com.alpha.gather.entity.coupon.UserCoupon;
import com.alpha.gather.entity.cousumgold.ConsumeInfoResponse;
import com.alpha.gather.entity.cousumgold.ConsumeMoneyResponse;
import com.alpha.gather.entity.cousumgold.UnifiedVirtualMoneyResponse;
import com.alpha.gather.entity.cousumgold.UserConsumeResponse;
import com.alpha.gather.entity.pay.PlaceOrderResponse;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.entity.pay.ScanMerchantWrap;
import com.alpha.gather.entity.pay.ScanResponse;
import com.alpha.gather.entity.pay.WechatPayReq;
import com.alpha.gather.entity.response.ValueItem;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 支付接口
 */
public interface PayService {

    /**
     * Retrofit rejects a null map, a null key or a null value in a FieldMap argument with
     * IllegalArgumentException, so callers must leave absent fields out rather than put null.
     * Other values are sent as their string form. This holds for every method here.
     */
    @FormUrlEncoded
    @POST("pay/api/submitOnlineOrder")
    Observable<BaseResponse<WechatPayReq>> submitOnlineOrder(
            @FieldMap Map<String, Object> args
    );

    /**
     * payDetail, getDeskOrderPayDetail, getReserveOrderPayDetail and getTeamOrderPayDetail all
     * parse into ScanMerchantEntity, so a change to that entity affects all four.
     */
    @FormUrlEncoded
    @POST("pay/api/payDetail")
    Observable<BaseResponse<ScanMerchantEntity>> payDetail(
            @FieldMap Map<String, Object> args
    );

    /**
     * Shares its path with offlinePayDetailNew below, which parses the same response as ScanEntity
     * where this method uses ScanResponse. A change to the response shape has to be checked
     * against both types.
     */
    @FormUrlEncoded
    @POST("pay/api/offlinePayDetail")
    Observable<BaseResponse<ScanResponse>> offlinePayDetail(
            @FieldMap Map<String, Object> args
    );

    /**
     * Every unified ordering endpoint except unifiedVirtualMoneyPackageOrder parses into
     * PlaceOrderResponse, as do payOnlineOrder, prizeCashOut, reservePayByPassword and
     * teamOrderPayByPassword.
     */
    @FormUrlEncoded
    @POST("pay/api/unifiedOrder")
    Observable<BaseResponse<PlaceOrderResponse>> unifiedOrder(
            @FieldMap Map<String, Object> args
    );

    /**
     * The supermarket and restaurant submissions differ here only in path. Both take a free-form
     * map and parse ScanMerchant, so any difference in fields lies in what callers put in the map.
     */
    @FormUrlEncoded
    @POST("pay/api/submitSupermarketOrder")
    Observable<BaseResponse<ScanMerchant>> submitSupermarketOrder(
            @FieldMap Map<String, Object> args
    );

    @FormUrlEncoded
    @POST("pay/api/submitRestaurantOrder")
    Observable<BaseResponse<ScanMerchant>> submitRestaurantOrder(
            @FieldMap Map<String, Object> args
    );

    @FormUrlEncoded
    @POST("pay/api/offlinePaySuccess")
    Observable<BaseResponse<ScanMerchant>> offlinePaySuccess(
            @FieldMap Map<String, Object> args
    );

    @FormUrlEncoded
    @POST("pay/api/offlinePayByPayPassword")
    Observable<BaseResponse<ScanMerchant>> offlinePayByPayPassword(
            @FieldMap Map<String, Object> args
    );

    /**
     * Declared in this interface but under member/api, so it resolves against the same base URL
     * with a different prefix. Its ValueItem payload type is shared with the QR code endpoints
     * below.
     */
    @FormUrlEncoded
    @POST("member/api/getMemberPrizeList")
    Observable<BaseResponse<ValueItem>> getMemberPrizeList(
            @FieldMap Map<String, Object> args
    );

    @FormUrlEncoded
    @POST("pay/api/payOnlineOrder")
    Observable<BaseResponse<PlaceOrderResponse>> payOnlineOrder(
            @FieldMap Map<String, Object> args
    );

    /**
     * Parses into ScanMerchantWrap, unlike payDetail and getDeskOrderPayDetail, which use
     * ScanMerchantEntity.
     */
    @FormUrlEncoded
    @POST("pay/api/getOnlineOrderPayDetail")
    Observable<BaseResponse<ScanMerchantWrap>> getOnlineOrderPayDetail(
            @FieldMap Map<String, Object> args
    );

    @FormUrlEncoded
    @POST("pay/api/getDeskOrderPayDetail")
    Observable<BaseResponse<ScanMerchantEntity>> getDeskOrderPayDetail(
            @FieldMap Map<String, Object> args
    );

    @FormUrlEncoded
    @POST("pay/api/prizeCashOut")
    Observable<BaseResponse<PlaceOrderResponse>> prizeCashOut(
            @FieldMap Map<String, Object> args
    );

    /**
     * The payload is a bare String with no structured fields, while prizeCashOut parses a
     * PlaceOrderResponse.
     */
    @FormUrlEncoded
    @POST("pay/api/cashOut")
    Observable<BaseResponse<String>> cashOut(
            @FieldMap Map<String, Object> args
    );

    @FormUrlEncoded
    @POST("pay/api/unifiedTradingAreaOrder")
    Observable<BaseResponse<PlaceOrderResponse>> unifiedTradingAreaOrder(@FieldMap Map<String, Object> args);

    @FormUrlEncoded
    @POST("pay/api/unifiedOnlineOrder")
    Observable<BaseResponse<PlaceOrderResponse>> unifiedOnlineOrder(@FieldMap Map<String, Object> args);

    @FormUrlEncoded
    @POST("pay/api/getTradingAreaOrderInfo")
    Observable<BaseResponse<BusinessCircleOrderInfoEntity>> getTradingAreaOrderInfo(@FieldMap Map<String, Object> args);

    /**
     * The Object payload type leaves the shape of the data to the converter, so callers get no
     * typed fields from it.
     */
    @FormUrlEncoded
    @POST("pay/api/onlineOrderPayByPassword")
    Observable<BaseResponse<Object>> onlineOrderPayByPassword(@FieldMap Map<String, Object> args);

    /**
     * The payload is one UserCoupon object rather than a List.
     */
    @FormUrlEncoded
    @POST("pay/api/getUserCouponList")
    Observable<BaseResponse<UserCoupon>> getUserCouponList(@FieldMap Map<String, Object> args);

    /**
     * 获取有效优惠劵列表
     *
     * @param args mid金额
     *             couponAddress：使用范围
     *             districtId：区县编码
     *             districtName：区县名称
     */
    @FormUrlEncoded
    @POST("pay/api/getValidCouponList")
    Observable<BaseResponse<CouponSelectResponse>> getValidCouponList(@FieldMap Map<String, Object> args);

    /**
     * 获取优惠劵详情
     *
     * @param args couponId 优惠卷id
     */
    @FormUrlEncoded
    @POST("pay/api/getCouponDetail")
    Observable<BaseResponse<CouponDetail>> getCouponDetail(@FieldMap Map<String, Object> args);

    /**
     * 获取优惠劵分享详情
     *
     * @param args couponId 优惠卷id
     */
    @FormUrlEncoded
    @POST("pay/api/doShareCoupon")
    Observable<BaseResponse<ShareCouponResponse>> doShareCoupon(@FieldMap Map<String, Object> args);

    /**
     * 纯线下支付
     *
     * @param args offlineOrderId：线下订单编号
     *             couponType:红包Id
     *             vouchersType：优惠卷Id
     *             payMoney：服务商品金额
     *             orderReceiptId：小票
     */
    @FormUrlEncoded
    @POST("pay/api/offlinePayDetail")
    Observable<BaseResponse<ScanEntity>> offlinePayDetailNew(@FieldMap Map<String, Object> args);

    /**
     * 获取优惠券包失效使用记录
     *
     * @param args scanMerchantId：商户id
     */
    @FormUrlEncoded
    @POST("pay/api/getCouponPackagePayDetail")
    Observable<BaseResponse<ScanMerchantResponse>> getCouponPackagePayDetail(@FieldMap Map<String, Object> args);


    /**
     * 消费金包分享接口
     */
    @FormUrlEncoded
    @POST("pay/api/doShareVirtualMoney")
    Observable<BaseResponse<ShareCouponResponse>> doShareVirtualMoney(@FieldMap Map<String, Object> args);

    /**
     * 获取优惠券包详情
     *
     * @param args couponId：优惠券包id
     */
    @FormUrlEncoded
    @POST("pay/api/getCouponPackageDetail")
    Observable<BaseResponse<CouponPackageResponse>> getCouponPackageDetail(@FieldMap Map<String, Object> args);

    /**
     * 获取优惠券包的二维码
     *
     * @param args couponId：优惠券包id
     */
    @FormUrlEncoded
    @POST("pay/api/getCouponPackageQRCode")
    Observable<BaseResponse<ValueItem>> getCouponPackageQRCode(@FieldMap Map<String, Object> args);

    /**
     * 用户自己的可用消费金使用明细
     *
     * @param args scanMerchantId：商户id
     */
    @FormUrlEncoded
    @POST("pay/api/getUserVirtualMoneyDetail")
    Observable<BaseResponse<UserConsumeResponse>> getUserVirtualMoneyDetail(@FieldMap Map<String, Object> args);

    /**
     * 获取消费金包详情
     *
     * @param args 无
     */
    @FormUrlEncoded
    @POST("pay/api/getVirtualMoneyPackageDetail")
    Observable<BaseResponse<ConsumeMoneyResponse>> getVirtualMoneyPackageDetail(@FieldMap Map<String, Object> args);

    /**
     * 获取消费金包二维码
     *
     * @param args 无
     */
    @FormUrlEncoded
    @POST("pay/api/getVirtualMoneyPackageQRCode")
    Observable<BaseResponse<ValueItem>> getVirtualMoneyPackageQRCode(@FieldMap Map<String, Object> args);

    /**
     * 分享消费金包后的使用明细
     *
     * @param args scanMerchantId：商户id
     *             activityId：活动id
     */
    @FormUrlEncoded
    @POST("pay/api/getVirtualMoneyPayDetail")
    Observable<BaseResponse<ConsumeInfoResponse>> getVirtualMoneyPayDetail(@FieldMap Map<String, Object> args);

    /**
     * 统一接口下单购买优惠券包
     */
    @FormUrlEncoded
    @POST("pay/api/unifiedCouponPackageOrder")
    Observable<BaseResponse<PlaceOrderResponse>> unifiedCouponPackageOrder(@FieldMap Map<String, Object> args);

    /**
     * This is the only unified ordering endpoint whose payload is UnifiedVirtualMoneyResponse
     * rather than PlaceOrderResponse, so code written for the other unified results cannot take it
     * unchanged.
     */
    @FormUrlEncoded
    @POST("pay/api/unifiedVirtualMoneyPackageOrder")
    Observable<BaseResponse<UnifiedVirtualMoneyResponse>> unifiedVirtualMoneyPackageOrder(@FieldMap Map<String, Object> args);

    @FormUrlEncoded
    @POST("pay/api/getReserveOrderPayDetail")
    Observable<BaseResponse<ScanMerchantEntity>> getReserveOrderPayDetail(@FieldMap Map<String, Object> args);

    @FormUrlEncoded
    @POST("pay/api/reservePayByPassword")
    Observable<BaseResponse<PlaceOrderResponse>> reservePayByPassword(@FieldMap Map<String, Object> args);

    /**
     * Uses member/api while unifiedTeamOrder and teamOrderPayByPassword use pay/api. The prefix is
     * part of the path string, so the base URL stays the same.
     */
    @FormUrlEncoded
    @POST("member/api/getTeamOrderPayDetail")
    Observable<BaseResponse<ScanMerchantEntity>> getTeamOrderPayDetail(@FieldMap Map<String, Object> args);

    @FormUrlEncoded
    @POST("pay/api/unifiedTeamOrder")
    Observable<BaseResponse<PlaceOrderResponse>> unifiedTeamOrder(@FieldMap Map<String, Object> args);

    @FormUrlEncoded
    @POST("pay/api/teamOrderPayByPassword")
    Observable<BaseResponse<PlaceOrderResponse>> teamOrderPayByPassword(@FieldMap Map<String, Object> args);

    @FormUrlEncoded
    @POST("pay/api/unifiedReserveOrder")
    Observable<BaseResponse<PlaceOrderResponse>> unifiedReserveOrder(@FieldMap Map<String, Object> args);

    @FormUrlEncoded
    @POST("pay/api/couponPackagePayByPassword")
    Observable<BaseResponse<ScanMerchant>> couponPackagePayByPassword(@FieldMap Map<String, Object> args);

    /**
     * Password payment results differ by endpoint: SerialNoEntity here, ScanMerchant for offline
     * and coupon-package payments, PlaceOrderResponse for reserve and team orders, and Object for
     * online orders.
     */
    @FormUrlEncoded
    @POST("pay/api/deskPayByPassword")
    Observable<BaseResponse<SerialNoEntity>> deskPayByPassword(@FieldMap Map<String, Object> args);

    /**
     * Matches getDeskOrderPayDetail and deskPayByPassword only by name; nothing in this interface
     * enforces an order between them.
     */
    @FormUrlEncoded
    @POST("pay/api/unifiedDeskOrder")
    Observable<BaseResponse<PlaceOrderResponse>> unifiedDeskOrder(@FieldMap Map<String, Object> args);

}
