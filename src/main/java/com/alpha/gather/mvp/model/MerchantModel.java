/*
 * Sends merchant, cart, order and message requests to the backend and delivers each reply to a
 * caller-supplied RxJava Observer. Each method builds a fresh JSONObject of request fields and an
 * empty HashMap, and passes both with an endpoint name to one of three RequestUtil helpers. It
 * then hands the map to the matching MerchantService call and subscribes with the network work on
 * the IO scheduler and delivery on the Android main thread. Most methods return the Subscription
 * so the caller can cancel. Two methods return void and subscribe their own inner observer. The
 * service field is the only shared state, so the calls need no particular order.
 */
package com.alpha.gather.mvp.model;

import android.text.TextUtils;

import com.alpha.gather.entity.BusinessFirmItem;
import com.alpha.gather.entity.CreatFetchOrderEntity;
import com.alpha.gather.entity.DeskInfoEntity;
import com.alpha.gather.entity.DeskOrderEntity;
import com.alpha.gather.entity.IndustryType;
import com.alpha.gather.entity.MerchantDetail;
import com.alpha.gather.entity.MerchantItem;
import com.alpha.gather.entity.MsgListEntity;
import com.alpha.gather.entity.NoticeEntity;
import com.alpha.gather.entity.ProductInfoEntity;
import com.alpha.gather.entity.RecommendMerchantItem;
import com.alpha.gather.entity.ReserveProductListEntity;
import com.alpha.gather.entity.SendEntity;
import com.alpha.gather.entity.ShopCartEntity;
import com.alpha.gather.entity.ShopDeliverPostEntity;
import com.alpha.gather.entity.ShopSendPostEntity;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.merchant.MerchantCommitApplying;
import com.alpha.gather.entity.merchant.MerchantCommitOnline;
import com.alpha.gather.entity.merchant.MerchantVerifyResponse;
import com.alpha.gather.entity.pay.PlaceOrderResponse;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.entity.req.MerchantReq;
import com.alpha.gather.entity.req.MerchantSettingResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.network.ServiceUtils;
import com.alpha.gather.network.api.MerchantService;
import com.alpha.gather.network.util.RequestUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Observers stay subscribed until their request ends unless the caller unsubscribes the returned
 * Subscription, so a screen that has already closed can still receive onNext or onError on the
 * main thread.
 */
public class MerchantModel {

    /**
     * Fetched from ServiceUtils when the instance is created and used by every method below to
     * send its request. The field is neither private nor final, so other code in the package can
     * read or replace it.
     */
    MerchantService merchantService = ServiceUtils.getMerchantService();

    /**
     * 获取主页的推荐商家列表
     * 
     * @param keyword :String:否 按关键字搜索商家
     * @param city :string：是：城市Id
     * @param userLat：double：是 客户端当前位置的纬度
     * @param userlon：double：是 客户端当前位置的经度
     * @param page：int：是 页码
     * @param observer
     * @return
     */
    public Subscription getRecommendMerchantList(String keyword,
                                                 String city,
                                                 double userLat,
                                                 double userlon,
                                                 int page,
                                                 Observer<BaseResponse<List<RecommendMerchantItem>>> observer) {

        // The map is created empty and is filled only through the RequestUtil call below; after
        // that, the service call is the only code in this class that uses it.
        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            // The keyword is added only when it is non-empty, so a null or zero-length keyword
            // leaves the name field out of the request entirely.
            if(!TextUtils.isEmpty(keyword)){
                json.put("name", keyword);
            }
            json.put("areaCode", city);
            // JSONObject.put with a double throws JSONException for NaN or infinite values. Every
            // later put is then skipped, so a NaN userLat still sends a request that carries
            // areaCode but has no lat, lon or page.
            json.put("lat", userLat);
            json.put("lon", userlon);
            json.put("page", page);
        } catch (JSONException e) {
            // A failed put is only logged here and never reaches the observer. The method still
            // builds and sends the request with whatever fields were added before the failure.
            e.printStackTrace();
        }
        // Uses the V2 helper. So do getMerchantList, editIronMerchant and getNoticeList; the other
        // methods use addCommonParam or addCommonParamV4.
        RequestUtil.addCommonParamV2(requestMap, json,"getRecommendMerchantList");

        // subscribeOn(Schedulers.io()) runs the service call off the main thread.
        // observeOn(mainThread) delivers onNext, onError and onCompleted on the Android main
        // thread, so the observer can update views directly.
        return merchantService.getRecommendMerchantList(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }



    /**
     * Unlike getRecommendMerchantList, this method puts keyword without an emptiness check.
     * Android's JSONObject.put removes the key when the value is null, so a null keyword omits
     * name, while a zero-length keyword is sent. The arguments industryId, type, orderType and
     * range go out as industryId, industryIdTwo, orderType and distanceType, each only when
     * non-empty.
     */
    public Subscription getMerchantList(String keyword,
                                                 String industryId,
                                                 String type,
                                                 String orderType,
                                                 String range,
                                                 double userLat,
                                                 double userlon,
                                                 int page,
                                                 int limit,
                                                 Observer<BaseResponse<List<MerchantItem>>> observer) {

        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("name", keyword);
            if(!TextUtils.isEmpty(industryId)){
                json.put("industryId", industryId);
            }
            if(!TextUtils.isEmpty(type)){
                json.put("industryIdTwo", type);
            }
            if(!TextUtils.isEmpty(orderType)){
                json.put("orderType", orderType);
            }

            if(!TextUtils.isEmpty(range)){
                json.put("distanceType", range);
            }

            // Location and paging are always sent. With page 1 and limit 20, the JSON carries
            // those numbers as they are, and any NaN coordinate stops the remaining puts as
            // described in getRecommendMerchantList.
            json.put("lat", userLat);
            json.put("lon", userlon);
            json.put("page", page);
            json.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV2(requestMap, json,"getMerchantList");

        return merchantService.getMerchantList(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 获取行业列表
     *
     * @param observer
     * @return
     */
    public Subscription getIndustryInfo(
            Observer<BaseResponse<List<IndustryType>>> observer) {

        HashMap<String, Object> requestMap = new HashMap<>();
        // The JSON stays empty, so the endpoint name is the only request-specific input this call
        // passes to RequestUtil.
        JSONObject json = new JSONObject();

        RequestUtil.addCommonParam(requestMap, json,"getIndustryInfo");

        return merchantService.getIndustryInfo(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * Uses the same service method and endpoint name as getIndustryInfo and differs only in
     * setting notAll to Y. A change to the endpoint name has to be made in both methods.
     */
    public Subscription getIndustryInfoNotall(
            Observer<BaseResponse<List<IndustryType>>> observer) {

        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("notAll", "Y");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap, json,"getIndustryInfo");

        return merchantService.getIndustryInfo(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * limit is fixed at 100 and only page comes from the caller, so callers cannot change the page
     * size. The result is a single MerchantDetail, parsed from a request built by
     * addCommonParamV4.
     */
    public Subscription getMerchantDetail(String merchantId,
                                                 double userLat,
                                                 double userlon,
                                                 int page,
                                                 Observer<BaseResponse<MerchantDetail>> observer) {

        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("merchantId", merchantId);
            json.put("lat", userLat);
            json.put("lon", userlon);
            json.put("page", page);
            json.put("limit", 100);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(requestMap, json,"getMerchantDetail");

        return merchantService.getMerchantDetail(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * vUserId, direct and indirect are each optional and are left out when null or zero-length.
     * page and limit are always sent, so with all three filters empty the request carries only the
     * paging fields.
     */
    public Subscription getMerchantReferrerList(String vUserId,
                                                String direct,
                                                String indirect,
                                                int page,
                                                int limit,
                                                Observer<BaseResponse<List<BusinessFirmItem>>> observer) {

        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            if(!TextUtils.isEmpty(vUserId)){
                json.put("vUserId", vUserId);
            }
            if(!TextUtils.isEmpty(direct)){
                json.put("direct", direct);
            }
            if(!TextUtils.isEmpty(indirect)){
                json.put("indirect", indirect);
            }
            json.put("page", page);
            json.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap, json,"getMerchantReferrerList");

        return merchantService.getMerchantReferrerList(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 推荐商户数量
     * @param vUserId
     * @param direct
     * @param observer
     * @return
     */
    public Subscription getMerchantReferrerCount(String vUserId,
                                                String direct,
                                                Observer<BaseResponse<ValueItem>> observer) {

        // Takes the same optional vUserId and direct filters as getMerchantReferrerList, but not
        // indirect, page or limit. The reply is a single ValueItem instead of a list.
        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            if(!TextUtils.isEmpty(vUserId)){
                json.put("vUserId", vUserId);
            }
            if(!TextUtils.isEmpty(direct)){
                json.put("direct", direct);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap, json,"getMerchantReferrerCount");

        return merchantService.getMerchantReferrerCount(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    //付款页面扫码信息

    public Subscription payDetail(String merchantId,
                                                 Observer<BaseResponse<ScanMerchant>> observer) {
        // merchantId is the only field sent, and the reply is parsed as a ScanMerchant. A null
        // merchantId leaves the key out, because Android's JSONObject.put drops null values.
        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("merchantId", merchantId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap, json,"payDetail");

        return merchantService.payDetail(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * getActiveMerchantList and getApplyMerchantList send identical page and limit JSON. They
     * differ only in endpoint name, service method and element type, MerchantCommitOnline versus
     * MerchantCommitApplying.
     */
    public Subscription getActiveMerchantList(int page,
                                              int limit,
                                        Observer<BaseResponse<List<MerchantCommitOnline>>> observer) {

        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();

        try {
            json.put("page", page);
            json.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap, json,"getActiveMerchantList");

        return merchantService.getActiveMerchantList(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same request shape as getActiveMerchantList, sent under the getApplyMerchantList endpoint
     * name.
     */
    public Subscription getApplyMerchantList(int page,
                                              int limit,
                                              Observer<BaseResponse<List<MerchantCommitApplying>>> observer) {

        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();

        try {
            json.put("page", page);
            json.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap, json,"getApplyMerchantList");

        return merchantService.getApplyMerchantList(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * phoneNum and verifyCode are both put without any check in this method. The reply body is
     * typed as a raw JSONObject rather than an entity class.
     */
    public Subscription checkNewPhone(
            String phoneNum,
            String verifyCode,
            Observer<BaseResponse<JSONObject>> observer) {

        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("phoneNum", phoneNum);
            json.put("verifyCode", verifyCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap, json,"checkNewPhone");

        return merchantService.checkNewPhone(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }





    /**
     * 获取自主录入的商户信息
     *
     * @param offlineMerchantId: String: 是: 线下商户id
     * @return
     */
    public Subscription getOfflineMerchantEditInfo(String offlineMerchantId,
                                                       Observer<BaseResponse<MerchantSettingResponse>> observer) {

        // Sends only offlineMerchantId and parses the reply as MerchantSettingResponse.
        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("offlineMerchantId", offlineMerchantId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap, json,"getOfflineMerchantEditInfo");

        return merchantService.getOfflineMerchantEditInfo(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * App 提交更新后的线下商户信息
     *
     * @return
     */
    public Subscription editIronMerchant(MerchantReq merchantReq,
                                               Observer<BaseResponse<ValueItem>> observer) {

        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            // Gson serializes the whole MerchantReq into one string, which is stored under the key
            // json. The server therefore receives a JSON string nested inside the request JSON,
            // not a nested object. Gson skips null fields by default, so unset fields of the
            // request are absent from that string.
            json.put("json", new Gson().toJson(merchantReq));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This json-wrapped submission goes through addCommonParamV2, while toCreateFetchOrder,
        // createFetchOrder and the delivery order calls use addCommonParam.
        RequestUtil.addCommonParamV2(requestMap, json,"editIronMerchant");

        return merchantService.editIronMerchant(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }



    /**
     * 获取商户详情
     * @return
     */
    public Subscription getIronMerchantDetail(String merchantId,
                                                      Observer<BaseResponse<MerchantVerifyResponse>> observer) {

        // Sends only merchantId, with no location or paging, and parses a MerchantVerifyResponse
        // instead of the MerchantDetail that getMerchantDetail returns.
        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("merchantId", merchantId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap, json,"getIronMerchantDetail");

        return merchantService.getIronMerchantDetail(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 获取历史访问商户列表
     *
     * @param userLat：double：是 客户端当前位置的纬度
     * @param userlon：double：是 客户端当前位置的经度
     * @param observer
     * @return
     */
    public Subscription getHistoryMerchantList(double userLat,
                                                 double userlon,
                                                 Observer<BaseResponse<List<RecommendMerchantItem>>> observer) {

        // Only the two coordinates are sent, with no page or limit. The reply uses the same
        // RecommendMerchantItem list type as getRecommendMerchantList.
        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("lat", userLat);
            json.put("lon", userlon);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap, json,"getHistoryMerchantList");

        return merchantService.getHistoryMerchantList(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }





    /**
     * 获取商家产品列表
     * @param merchantId
     * @param observer
     * @return
     */
    public Subscription getReserveProductList(String merchantId,
                                             Observer<BaseResponse<ReserveProductListEntity>> observer) {

        // Sends only merchantId. The reserve product, cart, cart edit and cart clear calls all key
        // on merchantId, while the desk calls further down key on deskId.
        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("merchantId", merchantId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(requestMap, json,"getReserveProductList");

        return merchantService.getReserveProductList(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
//getReserveCart获取购物车信息

    public Subscription getReserveCart(String merchantId,
                                              Observer<BaseResponse<ShopCartEntity>> observer) {

        // Reads the cart as a ShopCartEntity, the same type getDeskCart returns, so code that
        // takes a ShopCartEntity can handle either cart.
        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("merchantId", merchantId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(requestMap, json,"getReserveCart");

        return merchantService.getReserveCart(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //editReserveCart添加/修改产品到购物车

    public Subscription editReserveCart(String merchantId,String productId,String num,
                                       Observer<BaseResponse<ValueItem>> observer) {

        // num is a String and is put as one, so the JSON carries it as a quoted string rather than
        // a number.
        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("merchantId", merchantId);
            json.put("productId", productId);
            json.put("num", num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(requestMap, json,"editReserveCart");

        return merchantService.editReserveCart(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // 成功的结果转给调用方的onNext，失败转给onError，完成事件被忽略
    public void editReserveCartIndex(String merchantId,String productId,String num,
                                        Observer<BaseResponse<ValueItem>> observer1) {

        // Builds exactly the same request as editReserveCart but returns nothing. The inner
        // Subscription is discarded, so the caller cannot cancel this call, and observer1 may be
        // invoked after its screen has gone.
        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("merchantId", merchantId);
            json.put("productId", productId);
            json.put("num", num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(requestMap, json,"editReserveCart");

        merchantService.editReserveCart(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ValueItem>>(){

                    // Because observer1.onCompleted is never called, a caller that ends a loading
                    // state in onCompleted has to do it in onNext or onError when using this
                    // method.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing failures are forwarded unchanged, so observer1
                        // receives the original Throwable and its type.
                        observer1.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<ValueItem> eq) {
                        // Only a status of 200 reaches observer1.onNext. Any other status reaches
                        // its onError, as a transport error does.
                        if (eq.getStatus()==200){
                            observer1.onNext(eq);
                        } else {
                            // The new Exception carries only getMessage(). The rest of the failed
                            // response is not forwarded, and a null message gives an Exception
                            // whose message is null.
                            observer1.onError(new Exception(eq.getMessage()));
                        }
                    }
                });
    }

//    clearReserveCart清空预约购物车数据
    public Subscription clearReserveCart(String merchantId,
                                        Observer<BaseResponse<ValueItem>> observer) {

        // Sends merchantId only and reports a ValueItem. This method does not fetch the cart again
        // after clearing it.
        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("merchantId", merchantId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(requestMap, json,"clearReserveCart");

        return merchantService.clearReserveCart(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }




    /**
     * 获取预约商品信息
     * @param productId
     * @return
     */
    public Subscription getReserveProductDetail(String productId,
                                                      Observer<BaseResponse<ProductInfoEntity>> observer) {

        // Looks a product up by productId alone, without a merchantId, and parses a
        // ProductInfoEntity.
        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("productId", productId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(requestMap, json,"getReserveProductDetail");

        return merchantService.getReserveProductDetail(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 生成自提单
     *
     * @return
     */
    public Subscription toCreateFetchOrder(ShopSendPostEntity shopSendPostEntity,
                                                 Observer<BaseResponse<CreatFetchOrderEntity>> observer) {

        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            // The ShopSendPostEntity is serialized into one string under the key json.
            // toCreateDeliverOrder builds the same payload from the same type and parses the same
            // CreatFetchOrderEntity; the two differ only in endpoint name and service method.
            json.put("json", new Gson().toJson(shopSendPostEntity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap, json,"toCreateFetchOrder");

        return merchantService.toCreateFetchOrder(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 提交自提单
     *
     * @return
     */
    public Subscription createFetchOrder(SendEntity sendEntity,
                                           Observer<BaseResponse<PlaceOrderResponse>> observer) {

        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            // Serializes a SendEntity, not the ShopSendPostEntity used by toCreateFetchOrder. The
            // reply is parsed as a PlaceOrderResponse, the same type createDeliverOrder returns.
            json.put("json", new Gson().toJson(sendEntity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap, json,"createFetchOrder");

        return merchantService.createFetchOrder(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }



    /**
     * 生成外卖单
     *
     * @return
     */
    public Subscription toCreateDeliverOrder(ShopSendPostEntity shopSendPostEntity,
                                             Observer<BaseResponse<CreatFetchOrderEntity>> observer) {

        // Same payload shape and reply type as toCreateFetchOrder, sent under the
        // toCreateDeliverOrder endpoint name.
        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("json", new Gson().toJson(shopSendPostEntity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap, json,"toCreateDeliverOrder");

        return merchantService.toCreateDeliverOrder(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 提交外卖单
     *
     * @return
     */
    public Subscription createDeliverOrder(ShopDeliverPostEntity shopDeliverPostEntity,
                                           Observer<BaseResponse<PlaceOrderResponse>> observer) {

        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            // Takes a ShopDeliverPostEntity rather than a SendEntity. Otherwise the request has
            // the same json-string shape as createFetchOrder.
            json.put("json", new Gson().toJson(shopDeliverPostEntity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap, json,"createDeliverOrder");

        return merchantService.createDeliverOrder(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Sends addressId and merchantId and returns a ValueItem. Nothing in this class interprets
     * that value, so the caller decides what the result means.
     */
    public Subscription checkDeliveryDistanceRange(String addressId,
                                             String merchantId,
                                   Observer<BaseResponse<ValueItem>> observer
                                             ) {

        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("addressId", addressId);
            json.put("merchantId", merchantId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap, json,"checkDeliveryDistanceRange");

        return merchantService.checkDeliveryDistanceRange(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }














    public Subscription getMemberMsgReceiveList(int page,
                                       Observer<BaseResponse<MsgListEntity>> observer
    ) {
        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("page", page);
            // limit is fixed at 10, so each page holds at most ten messages, and the caller moves
            // on by increasing page by one.
            json.put("limit", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(requestMap, json, "getMemberMsgReceiveList");

        return merchantService.getMemberMsgReceiveList(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * delMemberMsg and readMemberMsgReceive send the same JSON, containing only recordId, through
     * addCommonParamV4. They differ only in endpoint name and service method.
     */
    public Subscription delMemberMsg(String recordId,
                                    Observer<BaseResponse<ValueItem>> observer
    ) {
        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("recordId", recordId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(requestMap, json, "delMemberMsg");

        return merchantService.delMemberMsg(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Same request as readMemberMsgReceiveS, but the caller's observer gets the reply and can
     * cancel through the returned Subscription.
     */
    public Subscription readMemberMsgReceive(String recordId,
                                    Observer<BaseResponse<ValueItem>> observer
    ) {
        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("recordId", recordId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(requestMap, json, "readMemberMsgReceive");

        return merchantService.readMemberMsgReceive(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }





    /**
     * Returns nothing and takes no observer, so the call cannot be cancelled. Its outcome reaches
     * the rest of the app only through the EventBus post below.
     */
    public void readMemberMsgReceiveS(String recordId
    ) {
        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("recordId", recordId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(requestMap, json, "readMemberMsgReceive");

        merchantService.readMemberMsgReceive(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ValueItem>>() {
                    @Override  public void onCompleted() {   }
                    // Errors are dropped here, and a status other than 200 posts nothing, so a
                    // failed read leaves no trace except a missing event.
                    @Override  public void onError(Throwable e) {       }
                    @Override  public void onNext(BaseResponse<ValueItem> eq) {
                        if (eq.getStatus()==200){//获取成功
                            // The posted event is a new, empty ValueItem, not data from the
                            // response. Listeners learn only that some record was marked read, not
                            // which one, and the post is made from the main thread.
                            ValueItem eqds=new ValueItem();
                            EventBus.getDefault().post(eqds);//通知消息已阅读
                        }
                    }
                });
    }



    /**
     *  设置桌型号
     * @return
     */
    public Subscription setSeatNumOfCart( String seatNum,
                                         String deskId,
                                         Observer<BaseResponse<ValueItem>> observer) {

        // seatNum and deskId are both put as strings with no emptiness check. A null value leaves
        // its key out of the JSON.
        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("seatNum", seatNum);
            json.put("deskId", deskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(requestMap, json,"setSeatNumOfCart");

        return merchantService.setSeatNumOfCart(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }



    /**
     * 获取商家产品列表
     * @param deskId
     * @param observer
     * @return
     */
    public Subscription getDeskProductList(String deskId,
                                              Observer<BaseResponse<DeskInfoEntity>> observer) {

        // deskId is the only key sent, and the reply is parsed as a DeskInfoEntity.
        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("deskId", deskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(requestMap, json,"getDeskProductList");

        return merchantService.getDeskProductList(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }






    /**
     * 获取扫桌码购物车信息
     * @param deskId
     * @param observer
     * @return
     */
    public Subscription getDeskCart(String deskId,
                                           Observer<BaseResponse<ShopCartEntity>> observer) {

        // Sends only deskId and parses the same ShopCartEntity type as getReserveCart.
        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("deskId", deskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(requestMap, json,"getDeskCart");

        return merchantService.getDeskCart(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }





    /**
     * The parameter order differs from the order of the puts, so callers must pass deskId first
     * and productId second.
     */
    public Subscription editDeskCart(
                                     String deskId,
                                     String productId,
                                            String specification,
                                            String num,
                                            String orderNum,

                                           Observer<BaseResponse<ValueItem>> observer) {

        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("productId", productId);
            json.put("deskId", deskId);
            json.put("specification", specification);
            json.put("num", num);
            // productId, deskId, specification and num are always put, and a null among them drops
            // that key. orderNum is added only when it is non-empty.
            if(!TextUtils.isEmpty(orderNum)){
                json.put("orderNum", orderNum);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(requestMap, json,"editDeskCart");

        return merchantService.editDeskCart(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }






    /**
     * 获取扫桌码待确认订单信息
     * @param deskId
     * @return
     */
    public Subscription getConfirmDeskOrderInfo(String deskId,
                                                Observer<BaseResponse<DeskOrderEntity>> observer) {

        // Sends only deskId and reads the pending order as a DeskOrderEntity, the same type
        // confirmDeskOrderInfo returns.
        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("deskId", deskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(requestMap, json,"getConfirmDeskOrderInfo");

        return merchantService.getConfirmDeskOrderInfo(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }






    /**
     * 确认扫桌码订单信息
     * @param deskId
     * @param seatNum
     * @param remark
     * @return
     */
    public Subscription confirmDeskOrderInfo( String deskId,
                                               String seatNum,
                                               String remark,
                                                Observer<BaseResponse<DeskOrderEntity>> observer) {

        // seatNum, deskId and remark are put without checks. A null remark leaves the key out of
        // the request instead of sending an empty field.
        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("seatNum", seatNum);
            json.put("deskId", deskId);
            json.put("remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(requestMap, json,"confirmDeskOrderInfo");

        return merchantService.confirmDeskOrderInfo(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


//clearDeskCart清空扫码点餐购物车信息

    public Subscription clearDeskCart(String deskId,
                                            Observer<BaseResponse<ValueItem>> observer
    ) {
        // Same deskId-only request shape as getDeskCart, sent to the clearDeskCart endpoint and
        // answered with a ValueItem.
        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("deskId", deskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(requestMap, json, "clearDeskCart");

        return merchantService.clearDeskCart(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }



    public Subscription getNoticeList(
            Observer<BaseResponse<NoticeEntity>> observer) {

        HashMap<String, Object> requestMap = new HashMap<>();
        JSONObject json = new JSONObject();

        // Sends an empty JSON like getIndustryInfo, but through addCommonParamV2 instead of
        // addCommonParam.
        RequestUtil.addCommonParamV2(requestMap, json,"getNoticeList");

        return merchantService.getNoticeList(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }



}
