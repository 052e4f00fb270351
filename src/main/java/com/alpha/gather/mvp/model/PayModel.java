/*
 * Wraps the pay service's order, payment, coupon, virtual-money, prize and cash-out requests. Each
 * public method builds a fresh JSON body from its arguments and passes it, with an empty HashMap
 * and an operation name, to a RequestUtil helper. It then sends that map through the PayService
 * method of the same purpose. The only shared state is the payService field, set once in the
 * constructor, so nothing in this class ties one call to another or fixes an order between them.
 * Every method except getOnlineOrderPayDetailObservable subscribes the caller's Observer, with the
 * request on the io scheduler and results on the Android main thread, and returns the
 * Subscription.
 */
package com.alpha.gather.mvp.model;

import android.text.TextUtils;

import com.alpha.gather.entity.BusinessCircleOrderInfoEntity;
import com.alpha.gather.entity.OrderConfirmItem;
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
import com.alpha.gather.network.ServiceUtils;
import com.alpha.gather.network.api.PayService;
import com.alpha.gather.network.util.RequestUtil;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Instances keep no per-request data. Every method works on its own local map and JSON object and
 * reads only the payService field, so one instance can serve any number of calls.
 */
public class PayModel {
    /**
     * Every request in this class goes out through this service. It is assigned in the constructor
     * and never reassigned by a method here, though it is package-private and not final.
     */
    PayService payService;

    /**
     * Fetches the service from ServiceUtils once per PayModel instance, so every call made through
     * that instance uses the same service object.
     */
    public PayModel() {
        payService = ServiceUtils.getPayService();
    }

    /**
     * 获取要支付的用户的信息
     *
     * @param body
     * @param observer
     * @return
     */
    public Subscription offlinePayDetail(String body, Observer<BaseResponse<ScanResponse>> observer) {
        // paramMap starts empty, and this method never puts entries into it itself. It is only
        // handed to RequestUtil.addCommonParam and then to the service. Every method below follows
        // this same pattern.
        HashMap<String, Object> paramMap = new HashMap<>();
        // A new JSONObject per call means no key from an earlier request can leak into this one.
        JSONObject paramJson = new JSONObject();
        try {
            // If body is null, Android's JSONObject.put removes the key instead of throwing, so
            // the request goes out with an empty body object.
            paramJson.put("body", body);
        } catch (JSONException e) {
            // A JSONException is only printed and execution continues. The request is still sent,
            // carrying whatever keys were put before the failure. The same holds for every catch
            // block in this class.
            e.printStackTrace();
        }
        // The third argument names the operation for the helper. Here it equals the service method
        // called on the next line.
        RequestUtil.addCommonParam(paramMap, paramJson, "offlinePayDetail");
        // subscribeOn(Schedulers.io()) runs the subscription, and so the service call, off the
        // main thread. observeOn(AndroidSchedulers.mainThread()) delivers onNext, onError and
        // onCompleted on the Android main thread, where the observer may update views.
        // Unsubscribing the returned Subscription stops further callbacks to the observer.
        return payService.offlinePayDetail(paramMap).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 获取要支付的用户的信息
     *
     * @param body
     * @param observer
     * @return
     */
    public Subscription offlinePayDetailNew(String body, Observer<BaseResponse<ScanEntity>> observer) {
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            // The body and operation name are the same as in offlinePayDetail, including the name
            // "offlinePayDetail".
            paramJson.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the service method and the result type differ from offlinePayDetail:
        // offlinePayDetailNew returns ScanEntity, not ScanResponse.
        RequestUtil.addCommonParam(paramMap, paramJson, "offlinePayDetail");
        return payService.offlinePayDetailNew(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(observer);
    }

    /**
     * 生成支付凭证（二维码）
     *
     * @param observer
     * @return
     */
    public Subscription offlinePaySuccess(String id, Observer<BaseResponse<ScanMerchant>> observer) {
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            // The single key is "id". A null id leaves the key out, so the body becomes an empty
            // object.
            paramJson.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result is typed as ScanMerchant, the same type returned by the password payment and
        // the restaurant and supermarket order submissions.
        RequestUtil.addCommonParam(paramMap, paramJson, "offlinePaySuccess");
        return payService.offlinePaySuccess(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(observer);
    }

    /**
     * 支付（输入支付密码）
     *
     * @param observer
     * @return
     */
    public Subscription offlinePayByPayPassword(
            String merchantId,//商家id
            int clerkId,//店员id
            String totalMoney,//支付金额
            String userPoint,//抵用余额
            String userAward,//抵用积分
            String payPassword,//支付密码
            String reserveId,//预约ID
            String payType,   //支付类型 - 1=支付宝  2=微信  3=银联  4=线下  5=Apple Pay  6=苹果内购
            String useVirtualMoney, //是否使用金币抵扣(0.否 1.是)
            List<Long> userCouponIdList, //使用的优惠券主键id列表
            Observer<BaseResponse<ScanMerchant>> observer) {
        // Mixes required and optional fields. Optional strings are tested with TextUtils.isEmpty,
        // which is true for both null and "", and clerkId treats 0 as absent.
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            // Example: merchantId "88", clerkId 0 and userPoint "" give a body with merchantId but
            // with neither clerkId nor userPoint.
            if (!TextUtils.isEmpty(merchantId)) {
                paramJson.put("merchantId", merchantId);
            }
            // clerkId is an int here, so "no clerk" can only be shown by 0. Any other value,
            // negatives included, is sent.
            if (clerkId != 0) {
                paramJson.put("clerkId", clerkId);
            }
            // totalMoney is put without a check. A null amount removes the key rather than storing
            // a JSON null, so the server sees the field missing.
            paramJson.put("totalMoney", totalMoney);
            if (!TextUtils.isEmpty(userPoint)) {
                paramJson.put("userPoint", userPoint);
            }
            if (!TextUtils.isEmpty(userAward)) {
                paramJson.put("userAward", userAward);
            }
            // payPassword is also put unchecked and goes into the body exactly as the caller
            // passes it. Nothing here alters it.
            paramJson.put("payPassword", payPassword);
            if (!TextUtils.isEmpty(reserveId)) {
                paramJson.put("reserveId", reserveId);
            }
            if (!TextUtils.isEmpty(payType)) {
                paramJson.put("payType", payType);
            }
            if (!TextUtils.isEmpty(useVirtualMoney)) {
                paramJson.put("useVirtualMoney", useVirtualMoney);
            }
            // The coupon ids become a nested JSON array, so ids 12 and 15 are sent as [12,15]. A
            // null or empty list leaves the key out instead of sending [].
            if (userCouponIdList != null && userCouponIdList.size() > 0) {
                paramJson.put("userCouponIdList", new JSONArray(userCouponIdList));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The map filled by the helper is the only thing sent. paramJson reaches the service only
        // through addCommonParam.
        RequestUtil.addCommonParam(paramMap, paramJson, "offlinePayByPayPassword");
        return payService.offlinePayByPayPassword(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(observer);
    }

    /**
     * 优惠券包支付（输入支付密码）
     *
     * @param observer
     * @return
     */
    public Subscription couponPackagePayByPassword(
            String selfId,//用户ID
            String merchantId,//商家id
            String userPoint,//美币券包，不传递，默认0
            String userAward,//奖金券包，不传递，默认0
            String payType,//支付类型 - 1=支付宝  2=微信  3=银联  4=线下  5=Apple Pay  6=苹果内购
            String payPassword,//支付密码(加密)
            Observer<BaseResponse<ScanMerchant>> observer) {
        // Same request pattern as offlinePayByPayPassword, but with a selfId key and no clerk,
        // reserve, virtual-money or coupon fields.
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            // selfId, merchantId, payType and payPassword are always put. Any of them that is null
            // is dropped by put, not sent as a null.
            paramJson.put("selfId", selfId);
            paramJson.put("merchantId", merchantId);
            // userPoint and userAward are left out when empty, so an amount is never sent as "".
            if (!TextUtils.isEmpty(userPoint)) {
                paramJson.put("userPoint", userPoint);
            }
            if (!TextUtils.isEmpty(userAward)) {
                paramJson.put("userAward", userAward);
            }
            paramJson.put("payType", payType);
            paramJson.put("payPassword", payPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(paramMap, paramJson, "couponPackagePayByPassword");
        return payService.couponPackagePayByPassword(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(observer);
    }

    /**
     * 统一下单（调用微信）
     *
     * @param observer
     * @return
     */
    public Subscription unifiedOrder(
            String merchantId,// 商家id
            long clerkId,   // 店员id
            String totalMoney,// 支付金额 - 不包括余额和积分
            String userPoint,// 抵用余额(default=0)
            String userAward//抵用积分(default=0)
            ,
            String pledge,//押金抵用(default=0)
            String payType,   //支付类型 - 1=支付宝  2=微信  3=银联  4=线下 5=Apple Pay  6=苹果内购

            String reserveId,//预约id
            String useVirtualMoney, //是否使用金币抵扣(0.否 1.是)
            List<Long> userCouponIdList, //使用的优惠券主键id列表
            Observer<BaseResponse<PlaceOrderResponse>> observer) {
        // Builds almost the same body as offlinePayByPayPassword, but with a pledge field and
        // without payPassword. The result is a PlaceOrderResponse.
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("merchantId", merchantId);
            // Unlike offlinePayByPayPassword, clerkId is put even when it is 0, so the server
            // receives a numeric 0. As a long it cannot make put fail.
            paramJson.put("clerkId", clerkId);
            paramJson.put("totalMoney", totalMoney);
            if (!TextUtils.isEmpty(userPoint)) {
                paramJson.put("userPoint", userPoint);
            }
            if (!TextUtils.isEmpty(userAward)) {
                paramJson.put("userAward", userAward);
            }
            // pledge appears only in this method and follows the same rule as the other amount
            // strings: an empty pledge is not sent.
            if (!TextUtils.isEmpty(pledge)) {
                paramJson.put("pledge", pledge);
            }
            if (!TextUtils.isEmpty(payType)) {
                paramJson.put("payType", payType);
            }
            // reserveId, payType and useVirtualMoney are optional here. They are dropped when
            // empty, exactly as in offlinePayByPayPassword.
            if (!TextUtils.isEmpty(reserveId)) {
                paramJson.put("reserveId", reserveId);
            }
            if (!TextUtils.isEmpty(useVirtualMoney)) {
                paramJson.put("useVirtualMoney", useVirtualMoney);
            }
            // The coupon list follows the same rule as in offlinePayByPayPassword: a JSON array of
            // ids when non-empty, otherwise no key.
            if (userCouponIdList != null && userCouponIdList.size() > 0) {
                paramJson.put("userCouponIdList", new JSONArray(userCouponIdList));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(paramMap, paramJson, "unifiedOrder");
        return payService.unifiedOrder(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(observer);
    }

    /**
     * 支付线上订单
     *
     * @param observer
     * @return
     */
    public Subscription payOnlineOrder(long id,
                                       Observer<BaseResponse<PlaceOrderResponse>> observer) {
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            // The order id is a primitive long, so it is always present in the body. There is no
            // null case, and 0 is sent as 0.
            paramJson.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(paramMap, paramJson, "payOnlineOrder");
        return payService.payOnlineOrder(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(observer);
    }

    /**
     * 提交商超线上订单
     *
     * @param observer
     * @return
     */
    public Subscription submitOnlineOrder(Integer addressId,
                                          List<OrderConfirmItem> productList,
                                          Observer<BaseResponse<WechatPayReq>> observer) {
        // The response type here is WechatPayReq, unlike the other order calls, which return
        // ScanMerchant or PlaceOrderResponse.
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            // addressId is a boxed Integer. A null value removes the key, while any number is
            // stored as an int.
            paramJson.put("addressId", addressId);
            // productList is serialized by a new Gson into JSON text and stored as a string value,
            // not as a nested array. The body therefore holds "productList":"[...]" with its inner
            // quotes escaped. A null list becomes the four-character string "null", and the keys
            // inside come from OrderConfirmItem's fields.
            paramJson.put("productList", new Gson().toJson(productList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(paramMap, paramJson, "submitOnlineOrder");
        return payService.submitOnlineOrder(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(observer);
    }

    /**
     * 提现
     *
     * @param observer
     * @return
     */
    public Subscription cashOut(String vUserId,
                                String totalMoney,
                                Observer<BaseResponse<String>> observer) {
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            // vUserId is optional and omitted when empty, so the request then carries only
            // totalMoney.
            if (!TextUtils.isEmpty(vUserId)) {
                paramJson.put("vUserId", vUserId);
            }
            // totalMoney is always put. A null amount simply leaves the key out, and the value is
            // sent as the same string the caller passed, with no parsing here.
            paramJson.put("totalMoney", totalMoney);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(paramMap, paramJson, "cashOut");
        return payService.cashOut(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(observer);
    }

    /**
     * 提交预定订单
     *
     * @param merchantId
     * @param dinerNum
     * @param dineDate
     * @param dineTime
     * @param observer
     * @return
     */
    public Subscription submitRestaurantOrder(String merchantId, int dinerNum, String dineDate, String dineTime,
                                              Observer<BaseResponse<ScanMerchant>> observer) {
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("merchantId", merchantId);
            // dinerNum is an int and is always sent, 0 included.
            paramJson.put("dinerNum", dinerNum);
            // dineDate and dineTime are passed through as strings with no format check in this
            // method.
            paramJson.put("dineDate", dineDate);
            paramJson.put("dineTime", dineTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(paramMap, paramJson, "submitRestaurantOrder");
        return payService.submitRestaurantOrder(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(observer);
    }

    /**
     * 提交商超线下订单
     *
     * @param observer
     * @return
     */
    public Subscription submitSupermarketOrder(String merchantId,
                                               String addressId, String deliveryType,
                                               Observer<BaseResponse<ScanMerchant>> observer) {
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            // All three fields are put without checks. addressId is a String here, unlike the
            // Integer addressId of submitOnlineOrder.
            paramJson.put("merchantId", merchantId);
            paramJson.put("addressId", addressId);
            paramJson.put("deliveryType", deliveryType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(paramMap, paramJson, "submitSupermarketOrder");
        return payService.submitSupermarketOrder(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(observer);
    }

    /**
     * 获取优惠券包详情
     *
     * @param selfId
     * @param couponPackageId
     * @param lat
     * @param lon
     * @param observer
     * @return
     */
    public Subscription getCouponPackageDetail(String selfId, String couponPackageId, String userCouponPackageId,
                                               double lat,
                                               double lon,
                                               Observer<BaseResponse<CouponPackageResponse>> observer) {
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            // selfId and couponPackageId are put unconditionally, so only a null drops either of
            // them.
            paramJson.put("selfId", selfId);
            paramJson.put("couponPackageId", couponPackageId);
            //用户优惠券包主键id，支付过的才有
            if (!TextUtils.isEmpty(userCouponPackageId)) {
                paramJson.put("userCouponPackageId", userCouponPackageId);
            }
            // A coordinate of exactly 0 is treated as unknown and left out. lat and lon are
            // checked separately, so lat 0 with lon 121.5 sends only lon. A NaN latitude passes
            // the != 0 test and makes put throw, which skips lon as well.
            if (lat != 0) {
                paramJson.put("lat", lat);
            }
            if (lon != 0) {
                paramJson.put("lon", lon);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(paramMap, paramJson, "getCouponPackageDetail");
        return payService.getCouponPackageDetail(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(observer);
    }

    /**
     * 优惠券包支付（调用微信）
     *
     * @param selfId
     * @param merchantId
     * @param observer
     * @return
     */
    public Subscription unifiedCouponPackageOrder(String selfId, String merchantId, String userPoint, String
            userAward,
                                                  String payType, Observer<BaseResponse<PlaceOrderResponse>> observer) {
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            // The body matches couponPackagePayByPassword without payPassword. It goes to a
            // different operation that returns a PlaceOrderResponse.
            paramJson.put("selfId", selfId);
            paramJson.put("merchantId", merchantId);
            // Empty balance or bonus amounts are left out, the same as in the password variant.
            if (!TextUtils.isEmpty(userPoint)) {
                paramJson.put("userPoint", userPoint);
            }
            if (!TextUtils.isEmpty(userAward)) {
                paramJson.put("userAward", userAward);
            }
            // payType is put unchecked, so a null payType leaves the body without that key.
            paramJson.put("payType", payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(paramMap, paramJson, "unifiedCouponPackageOrder");
        return payService.unifiedCouponPackageOrder(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(observer);
    }

    /**
     * 获取优惠券详情
     *
     * @param selfId
     * @param couponId
     * @param observer
     * @return
     */
    public Subscription getCouponDetail(String selfId, String couponId, String userCouponId, double lat, double lon,
                                        Observer<BaseResponse<CouponDetail>> observer) {
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("selfId", selfId);
            // couponId is always put, alongside selfId. The user coupon id and the coordinates are
            // optional.
            paramJson.put("couponId", couponId);
            //用户优惠券主键id，支付过的才有
            if (!TextUtils.isEmpty(userCouponId)) {
                paramJson.put("userCouponId", userCouponId);
            }
            // The coordinate rule is the same as in getCouponPackageDetail: each one is sent only
            // when non-zero, and the two are checked independently.
            if (lat != 0) {
                paramJson.put("lat", lat);
            }
            if (lon != 0) {
                paramJson.put("lon", lon);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(paramMap, paramJson, "getCouponDetail");
        return payService.getCouponDetail(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(observer);
    }

    /**
     * 优惠券列表
     *
     * @param selfId
     * @param lat
     * @param lon
     * @param observer
     * @return
     */
    public Subscription getUserCouponList(String selfId, double lat, double lon,
                                          Observer<BaseResponse<UserCoupon>> observer) {
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("selfId", selfId);
            // With both coordinates at 0, the body holds selfId alone.
            if (lat != 0) {
                paramJson.put("lat", lat);
            }
            if (lon != 0) {
                paramJson.put("lon", lon);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(paramMap, paramJson, "getUserCouponList");
        return payService.getUserCouponList(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(observer);
    }

    /**
     * 待支付优惠券包商家数据
     *
     * @param selfId
     * @param couponPackageId 优惠券包id
     * @param observer
     * @return
     */
    public Subscription getCouponPackagePayDetail(String selfId, String couponPackageId,
                                                  Observer<BaseResponse<ScanMerchantResponse>> observer) {
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            // Neither id is checked, so a null just leaves its key out. No location is sent for
            // this call.
            paramJson.put("selfId", selfId);
            paramJson.put("couponPackageId", couponPackageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(paramMap, paramJson, "getCouponPackagePayDetail");
        // The chain is the same as in the other methods, only wrapped across lines: io for the
        // call, the main thread for callbacks.
        return payService.getCouponPackagePayDetail(paramMap).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers
                        .mainThread()).subscribe(observer);
    }

    /**
     * 过滤有效优惠券
     *
     * @param selfId
     * @param merchantId
     * @param observer
     * @return
     */
    public Subscription getValidCouponList(String selfId, String merchantId, String totalMoney,
                                           Observer<BaseResponse<CouponSelectResponse>> observer) {
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("selfId", selfId);
            paramJson.put("merchantId", merchantId);
            // totalMoney is optional. With an empty amount, the request carries only selfId and
            // merchantId.
            if (!TextUtils.isEmpty(totalMoney)) {
                paramJson.put("totalMoney", totalMoney);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(paramMap, paramJson, "getValidCouponList");
        return payService.getValidCouponList(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(observer);
    }

    /**
     * 赠送优惠券
     *
     * @param selfId
     * @param userCouponId
     * @param num
     * @param observer
     * @return
     */
    public Subscription doShareCoupon(String selfId, String userCouponId, int num,
                                      Observer<BaseResponse<ShareCouponResponse>> observer) {
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("selfId", selfId);
            paramJson.put("userCouponId", userCouponId);
            // num is an int sent as is, including 0 or negative values. No range check happens in
            // this method.
            paramJson.put("num", num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(paramMap, paramJson, "doShareCoupon");
        return payService.doShareCoupon(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(observer);
    }

    /**
     * 获取优惠券包二维码
     *
     * @param selfId
     * @param couponPackageId
     * @param observer
     * @return
     */
    public Subscription getCouponPackageQRCode(String selfId, String couponPackageId,
                                               Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            // Carries only the two ids. The result comes back as a ValueItem, the same type
            // getVirtualMoneyPackageQRCode and getMemberPrizeList use.
            paramJson.put("selfId", selfId);
            paramJson.put("couponPackageId", couponPackageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(paramMap, paramJson, "getCouponPackageQRCode");
        return payService.getCouponPackageQRCode(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(observer);
    }

    /**
     * 美币套餐详情
     *
     * @param selfId
     * @param merchantName 商家名称
     * @param lat          纬度
     * @param lon          经度
     * @param observer
     * @return
     */
    public Subscription getVirtualMoneyPackageDetail(String selfId, String merchantName, double lat, double lon,
                                                     int page, int limit,
                                                     Observer<BaseResponse<ConsumeMoneyResponse>> observer) {
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("selfId", selfId);
            // merchantName is an optional filter and is left out when null or "".
            if (!TextUtils.isEmpty(merchantName)) {
                paramJson.put("merchantName", merchantName);
            }
            // Unlike the coupon calls, lat and lon are always put here, 0 included. A NaN latitude
            // makes put throw before lon, page and limit are added, so those keys would be missing
            // from the request.
            paramJson.put("lat", lat);
            paramJson.put("lon", lon);
            // page and limit are sent unchanged. This method neither validates them nor decides
            // where page numbering starts.
            paramJson.put("page", page);
            paramJson.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(paramMap, paramJson, "getVirtualMoneyPackageDetail");
        return payService.getVirtualMoneyPackageDetail(paramMap).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers
                        .mainThread()).subscribe(observer);
    }

    /**
     * 获取支付的相关信息
     *
     * @param selfId
     * @param observer
     * @return
     */
    public Subscription getVirtualMoneyPayDetail(String selfId, Observer<BaseResponse<ConsumeInfoResponse>> observer) {
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            // selfId is the only key in the body.
            paramJson.put("selfId", selfId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(paramMap, paramJson, "getVirtualMoneyPayDetail");
        return payService.getVirtualMoneyPayDetail(paramMap).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers
                        .mainThread()).subscribe(observer);
    }

    /**
     * 美币套餐下单
     *
     * @param selfId
     * @param observer
     * @return
     */
    public Subscription unifiedVirtualMoneyPackageOrder(String selfId, int num, String payType,
                                                        Observer<BaseResponse<UnifiedVirtualMoneyResponse>> observer) {
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            // num is an int and is always present. payType is put unchecked as a string.
            paramJson.put("selfId", selfId);
            paramJson.put("num", num);
            paramJson.put("payType", payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(paramMap, paramJson, "unifiedVirtualMoneyPackageOrder");
        return payService.unifiedVirtualMoneyPackageOrder(paramMap).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers
                        .mainThread()).subscribe(observer);
    }

    /**
     * 用户美币明细
     *
     * @param selfId
     * @param merchantName 商家名称
     * @param lat          纬度
     * @param lon          经度
     * @param page         页码
     * @param limit        每页条数
     * @param observer
     * @return
     */
    public Subscription getUserVirtualMoneyDetail(String selfId, String merchantName, double lat, double lon, int page,
                                                  int limit,
                                                  Observer<BaseResponse<UserConsumeResponse>> observer) {
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            // Builds the same body as getVirtualMoneyPackageDetail: merchantName is optional,
            // while coordinates and paging are always present. Only the operation and the response
            // type differ.
            paramJson.put("selfId", selfId);
            if (!TextUtils.isEmpty(merchantName)) {
                paramJson.put("merchantName", merchantName);
            }
            // Here too a 0 coordinate is sent as 0, not dropped as it is in getUserCouponList.
            paramJson.put("lat", lat);
            paramJson.put("lon", lon);
            paramJson.put("page", page);
            paramJson.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(paramMap, paramJson, "getUserVirtualMoneyDetail");
        return payService.getUserVirtualMoneyDetail(paramMap).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers
                        .mainThread()).subscribe(observer);
    }

    /**
     * 金币赠送
     *
     * @param selfId
     * @param num
     */
    public Subscription doShareVirtualMoney(String selfId, String num, Observer<BaseResponse<ShareCouponResponse>>
            observer) {
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("selfId", selfId);
            // num is a String here, unlike the int num of doShareCoupon, so it is stored as a JSON
            // string and never converted to a number.
            paramJson.put("num", num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(paramMap, paramJson, "doShareVirtualMoney");
        return payService.doShareVirtualMoney(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(observer);
    }

    /**
     * 获取金币赠送二维码
     *
     * @param selfId
     */
    public Subscription getVirtualMoneyPackageQRCode(String selfId, Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            // selfId is the only key. The response type is ValueItem, as for the coupon package QR
            // call.
            paramJson.put("selfId", selfId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(paramMap, paramJson, "getVirtualMoneyPackageQRCode");
        return payService.getVirtualMoneyPackageQRCode(paramMap).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers
                        .mainThread()).subscribe(observer);
    }

    /**
     * 待支付线上商家数据
     *
     * @param selfId
     * @param orderNum
     * @param observer
     * @return
     */
    public Subscription getOnlineOrderPayDetail(String selfId, String orderNum,
                                                Observer<BaseResponse<ScanMerchantWrap>> observer) {
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            // Uses the same two keys and operation name as getOnlineOrderPayDetailObservable. Keep
            // the two in step when either one changes.
            paramJson.put("selfId", selfId);
            paramJson.put("orderNum", orderNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(paramMap, paramJson, "getOnlineOrderPayDetail");
        return payService.getOnlineOrderPayDetail(paramMap).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers
                        .mainThread()).subscribe(observer);
    }

    /**
     * 待支付线上商家数据
     *
     * @param selfId
     * @param orderNum
     */
    public Observable<BaseResponse<ScanMerchantWrap>> getOnlineOrderPayDetailObservable(String selfId, String
            orderNum) {
        // Shares its body construction with getOnlineOrderPayDetail. The difference lies only in
        // what is returned.
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("selfId", selfId);
            paramJson.put("orderNum", orderNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(paramMap, paramJson, "getOnlineOrderPayDetail");
        // Returns the service Observable without subscribeOn, observeOn or subscribe, so the
        // caller chooses the threads and the moment of subscription. If the caller adds no
        // schedulers, callbacks arrive on whatever thread the service emits on.
        return payService.getOnlineOrderPayDetail(paramMap);
    }

    /**
     * 线上商家支付订单
     *
     * @param selfId
     * @param orderNum
     * @param userPoint       余额
     * @param userAward       积分
     * @param payType         支付类型--1=支付宝,2=微信,3=美币支付,4=dollar支付
     * @param payPassword     支付用户的密码
     * @param useVirtualMoney 是否使用领取的美币抵扣：0=否，1=是,2=折扣抵扣
     * @param observer
     * @return
     */
    public Subscription onlineOrderPayByPassword(String selfId, String orderNum,
                                                 String userPoint,
                                                 String userAward,
                                                 String payType,
                                                 String payPassword,
                                                 String useVirtualMoney,
                                                 Observer<BaseResponse<Object>> observer) {
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            // Every key is put with no empty-string check. An empty userPoint is sent as "", while
            // a null one is left out, so the caller decides which amounts appear.
            paramJson.put("selfId", selfId);
            paramJson.put("orderNum", orderNum);
            paramJson.put("userPoint", userPoint);
            paramJson.put("userAward", userAward);
            paramJson.put("payType", payType);
            // payPassword travels in the same body as the amounts. Nothing in this method
            // transforms it.
            paramJson.put("payPassword", payPassword);
            paramJson.put("useVirtualMoney", useVirtualMoney);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(paramMap, paramJson, "onlineOrderPayByPassword");
        // The result type is BaseResponse<Object>, so the observer gets an untyped payload.
        return payService.onlineOrderPayByPassword(paramMap).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers
                        .mainThread()).subscribe(observer);
    }

    /**
     * 统一线上商家支付订单
     *
     * @param selfId
     * @param orderNum
     * @param userPoint 余额
     * @param userAward 积分
     * @param payType   支付类型--1=支付宝,2=微信,3=美币支付,4=dollar支付
     * @param observer
     * @return
     */
    public Subscription unifiedOnlineOrder(String selfId, String orderNum,
                                           String userPoint,
                                           String userAward,
                                           String payType,
                                           String useVirtualMoney,
                                           Observer<BaseResponse<PlaceOrderResponse>> observer) {
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            // Uses the same keys as onlineOrderPayByPassword minus payPassword, again all put
            // without checks.
            paramJson.put("selfId", selfId);
            paramJson.put("orderNum", orderNum);
            paramJson.put("userPoint", userPoint);
            paramJson.put("userAward", userAward);
            paramJson.put("payType", payType);
            paramJson.put("useVirtualMoney", useVirtualMoney);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(paramMap, paramJson, "unifiedOnlineOrder");
        return payService.unifiedOnlineOrder(paramMap).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers
                        .mainThread()).subscribe(observer);
    }

    /**
     * 商圈下单
     *
     * @param payType 支付类型 1=支付宝 2=微信 3=银联
     */
    public Subscription unifiedTradingAreaOrder(String payType, Observer<BaseResponse<PlaceOrderResponse>> observer) {
        HashMap<String, Object> paramMap = new HashMap<>();
        JSONObject paramJson = new JSONObject();
        try {
            // payType is the only field this method adds. Everything else about the trading-area
            // order must come from the helper or the server.
            paramJson.put("payType", payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(paramMap, paramJson, "unifiedTradingAreaOrder");
        return payService.unifiedTradingAreaOrder(paramMap).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers
                        .mainThread()).subscribe(observer);
    }

    /**
     * 获取商圈订单信息
     */
    public Subscription getTradingAreaOrderInfo(String id, Observer<BaseResponse<BusinessCircleOrderInfoEntity>>
            observer) {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // selfId is read from the stored user when the method runs rather than taken as a
            // parameter, so the request uses whichever user is saved at that moment.
            jsonObject.put("selfId", SharedPreferenceManager.getUser().getSelfId());
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, jsonObject, "getTradingAreaOrderInfo");
        return payService.getTradingAreaOrderInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取支付信息
     *
     * @param merchantId 商家id
     */
    public Subscription payDetail(String merchantId, Observer<BaseResponse<ScanMerchantEntity>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // As in getTradingAreaOrderInfo, selfId comes from SharedPreferenceManager at call
            // time. The merchant id is the only caller-supplied value.
            jsonObject.put("selfId", SharedPreferenceManager.getUser().getSelfId());
            jsonObject.put("merchantId", merchantId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, jsonObject, "payDetail");
        return payService.payDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取预订单待支付的商家信息
     *
     * @param orderNum 预订单号
     */
    public Subscription getReserveOrderPayDetail(String orderNum, Observer<BaseResponse<ScanMerchantEntity>>
            observer) {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNum", orderNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses addCommonParamV4 rather than addCommonParam. In this class the V4 helper serves
        // seven methods: getReserveOrderPayDetail, unifiedReserveOrder, reservePayByPassword,
        // getMemberPrizeList, unifiedDeskOrder, getDeskOrderPayDetail and deskPayByPassword.
        RequestUtil.addCommonParamV4(params, jsonObject, "getReserveOrderPayDetail");
        return payService.getReserveOrderPayDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 统一预订单下单
     *
     * @param orderNum        预订单号
     * @param userPoint       余额
     * @param userAward       积分
     * @param payType         支付方式
     * @param useVirtualMoney 是否使用领取的金币抵扣:0=否，1=是
     */
    public Subscription unifiedReserveOrder(String orderNum,
                                            String userPoint, String userAward, String payType,
                                            String useVirtualMoney,
                                            Observer<BaseResponse<PlaceOrderResponse>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();

        try {
            // All five keys are put unchecked, so each is present unless null. No selfId is sent
            // from this method.
            jsonObject.put("orderNum", orderNum);
            jsonObject.put("userPoint", userPoint);
            jsonObject.put("userAward", userAward);
            jsonObject.put("payType", payType);
            jsonObject.put("useVirtualMoney", useVirtualMoney);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, jsonObject, "unifiedReserveOrder");
        return payService.unifiedReserveOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 输入密码支付预订单
     *
     * @param orderNum        预订单号
     * @param userPoint       余额
     * @param userAward       积分
     * @param payType         支付方式
     * @param useVirtualMoney 是否使用领取的金币抵扣:0=否，1=是
     * @param payPassword     密码
     */
    public Subscription reservePayByPassword(String orderNum,
                                             String userPoint, String userAward, String payType,
                                             String useVirtualMoney, String payPassword,
                                             Observer<BaseResponse<PlaceOrderResponse>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();

        try {
            // The body is unifiedReserveOrder's five keys plus payPassword, sent with the same V4
            // helper.
            jsonObject.put("orderNum", orderNum);
            jsonObject.put("userPoint", userPoint);
            jsonObject.put("userAward", userAward);
            jsonObject.put("payType", payType);
            jsonObject.put("useVirtualMoney", useVirtualMoney);
            jsonObject.put("payPassword", payPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, jsonObject, "reservePayByPassword");
        return payService.reservePayByPassword(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 会员奖金记录
     *
     * @param page 页码
     */
    public Subscription getMemberPrizeList(int page, Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            // The page size is fixed at 10, and only the page number comes from the caller.
            jsonObject.put("limit", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, jsonObject, "getMemberPrizeList");
        return payService.getMemberPrizeList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 会员奖金提现
     *
     * @param orderNum 奖金单号
     */
    public Subscription prizeCashOut(String orderNum, Observer<BaseResponse<PlaceOrderResponse>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNum", orderNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Goes through addCommonParam, unlike getMemberPrizeList, which uses the V4 helper.
        RequestUtil.addCommonParam(params, jsonObject, "prizeCashOut");
        return payService.prizeCashOut(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 统一台卡下单
     *
     * @param orderNum        台卡单号
     * @param userPoint       使用余额
     * @param userAward       使用积分
     * @param payType         支付类型--1=支付宝,2=微信,3=美币支付
     * @param useVirtualMoney 是否使用领取的美币抵扣：0=否，1=是
     */
    public Subscription unifiedDeskOrder(String orderNum, String userPoint, String userAward, String payType,
                                         String useVirtualMoney,
                                         Observer<BaseResponse<PlaceOrderResponse>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNum", orderNum);
            jsonObject.put("orderNum", orderNum);
            // userPoint, userAward, payType and useVirtualMoney are put unchecked, matching the
            // reserve-order body.
            jsonObject.put("userPoint", userPoint);
            jsonObject.put("userAward", userAward);
            jsonObject.put("payType", payType);
            jsonObject.put("useVirtualMoney", useVirtualMoney);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, jsonObject, "unifiedDeskOrder");
        return payService.unifiedDeskOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取台卡待支付订单详情
     *
     * @param orderNum 台卡单号
     */
    public Subscription getDeskOrderPayDetail(String orderNum, Observer<BaseResponse<ScanMerchantEntity>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // orderNum is the only key, sent through the V4 helper like the other desk-card calls.
            jsonObject.put("orderNum", orderNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, jsonObject, "getDeskOrderPayDetail");
        return payService.getDeskOrderPayDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取团队待支付订单详情
     *
     * @param orderNum 团队单号
     */
    public Subscription getTeamOrderPayDetail(String orderNum, Observer<BaseResponse<ScanMerchantEntity>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNum", orderNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the desk-card detail call, this one uses addCommonParam, as do the two other
        // team-order methods.
        RequestUtil.addCommonParam(params, jsonObject, "getTeamOrderPayDetail");
        return payService.getTeamOrderPayDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 台卡订单使用密码支付
     *
     * @param orderNum        台卡单号
     * @param userPoint       使用余额
     * @param userAward       使用积分
     * @param payType         支付类型--1=支付宝,2=微信,3=美币支付
     * @param useVirtualMoney 是否使用领取的美币抵扣：0=否，1=是
     * @param payPassword     支付的用户的支付密码
     */
    public Subscription deskPayByPassword(String orderNum, String userPoint, String userAward, String payType,
                                          String useVirtualMoney, String payPassword,
                                          Observer<BaseResponse<SerialNoEntity>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // Uses the same six keys as reservePayByPassword, but the result is typed as
            // SerialNoEntity rather than PlaceOrderResponse.
            jsonObject.put("orderNum", orderNum);
            jsonObject.put("userPoint", userPoint);
            jsonObject.put("userAward", userAward);
            jsonObject.put("payType", payType);
            jsonObject.put("useVirtualMoney", useVirtualMoney);
            jsonObject.put("payPassword", payPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, jsonObject, "deskPayByPassword");
        return payService.deskPayByPassword(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 统一团队订单下单
     *
     * @param orderNum     团队单号
     * @param useTeamMoney 消费的会员团队币
     * @param payType      支付类型--1=支付宝,2=微信,3=美币支付
     */
    public Subscription unifiedTeamOrder(String orderNum,
                                         String useTeamMoney, String payType,
                                         Observer<BaseResponse<PlaceOrderResponse>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // The team body has no userPoint, userAward or useVirtualMoney. useTeamMoney is sent
            // as given, with no empty check.
            jsonObject.put("orderNum", orderNum);
            jsonObject.put("payType", payType);
            jsonObject.put("useTeamMoney", useTeamMoney);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, jsonObject, "unifiedTeamOrder");
        return payService.unifiedTeamOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 团队订单使用密码支付
     *
     * @param orderNum     团队单号
     * @param useTeamMoney 消费的会员团队币
     * @param payType      支付类型--1=支付宝,2=微信,3=美币支付
     */
    public Subscription teamOrderPayByPassword(String orderNum,
                                               String useTeamMoney,
                                               String payType,
                                               Observer<BaseResponse<PlaceOrderResponse>> observer) {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // Builds the same three-key body as unifiedTeamOrder. Only the operation name and the
            // service method differ.
            jsonObject.put("orderNum", orderNum);
            jsonObject.put("payType", payType);
            jsonObject.put("useTeamMoney", useTeamMoney);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, jsonObject, "teamOrderPayByPassword");
        return payService.teamOrderPayByPassword(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
