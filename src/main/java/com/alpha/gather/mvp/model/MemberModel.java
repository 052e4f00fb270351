/*
 * Builds and sends the app's member-side server requests. Each public method puts its arguments
 * into a JSONObject and hands that object, an action name and an empty HashMap to one of
 * RequestUtil's addCommonParam variants. It then passes the filled map to the matching
 * MemberService call, subscribed on the RxJava io scheduler and observed on the Android main
 * thread. Most methods subscribe the caller's Observer directly and return the Subscription for
 * cancelling. Several wrap the Observer to forward only status 200 responses, and
 * createOnlineOrder chains a PayModel request after the create call. The only state held is the
 * memberService field.
 */
package com.alpha.gather.mvp.model;

import android.text.TextUtils;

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
import com.alpha.gather.entity.mall.OrderConfirmReq;
import com.alpha.gather.entity.mall.OrderConfirmRes;
import com.alpha.gather.entity.pay.ScanMerchantWrap;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.network.ServiceUtils;
import com.alpha.gather.network.api.MemberService;
import com.alpha.gather.network.util.RequestUtil;
import com.alpha.gather.network.util.RetrofitUtils;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 数据请求层
 */
public class MemberModel
{

    /**
     * Fetched once when a MemberModel is constructed and shared by every request method of that
     * instance.
     */
    MemberService memberService = ServiceUtils.getMemberService();
    /**
     * 分享注册URL链接
     */
    public static String shareRegisterUrl(){
        // The user is read from stored preferences on each call, so the link reflects whoever is
        // stored at that moment, not when any model was created.
        User user = SharedPreferenceManager.getUser();
        // Plain concatenation with no separator added: the path has no leading slash, so BASE_URL
        // must end in one for a well-formed link. For a stored selfId of 42 the result is BASE_URL
        // followed by member/file/person/42.
        String url = RetrofitUtils.BASE_URL+"member/file/person/"+user.getSelfId();
        return url;
    }

    /**
     * 会员推荐列表
     */
    public Subscription getMemberReferrerList(String vUserId,String direct,String indirect,int page,int limit, Observer<BaseResponse<List<MemberListItem>>> subscriber)
    {
        // map starts empty, and the method's own arguments reach the request only through object,
        // which RequestUtil turns into entries of map before the service call.
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
            // The three string filters are optional: TextUtils.isEmpty is true for both null and
            // "", so such values leave the key out rather than sending an empty string. For
            // vUserId "", direct "1", indirect null, page 1 and limit 20, object becomes
            // {"direct":"1","page":1,"limit":20}.
            if(!TextUtils.isEmpty(vUserId)){
               object.put("vUserId", vUserId);
            }
            if(!TextUtils.isEmpty(direct)){
                object.put("direct", direct);
            }
            if(!TextUtils.isEmpty(indirect)){
                object.put("indirect", indirect);
            }
            // page and limit are always sent, even when zero, because int arguments cannot be
            // absent.
            object.put("page", page);
            object.put("limit", limit);
        }
        catch (JSONException e)
        {
            // A JSONException is only printed, and the request still goes out with whatever keys
            // were put before the failure.
            e.printStackTrace();
        }
        // Unlike getLastAppVersion, which uses addCommonParam, this request goes through
        // addCommonParamV2. Each method keeps its own pairing of helper variant and action name,
        // so a new method should copy both from a call to the same endpoint.
        RequestUtil.addCommonParamV2(map, object, "getMemberReferrerList");
        // subscribeOn moves the subscription and request work to the io scheduler, and observeOn
        // delivers onNext, onError and onCompleted on the Android main thread, so the observer may
        // touch views directly. Unsubscribing the returned Subscription stops further delivery,
        // for example when a screen closes.
        Subscription sp = memberService.getMemberReferrerList(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }

    /**
     * 会员推荐数量
     */

    public Subscription getMemberReferrerCount(String vUserId, String direct,
                                                   Observer<BaseResponse<ValueItem>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
            // This uses the same optional filtering as getMemberReferrerList. With both arguments
            // empty the body is {}, and the count request carries only what RequestUtil adds.
            if(!TextUtils.isEmpty(vUserId)){
                object.put("vUserId", vUserId);
            }
            if(!TextUtils.isEmpty(direct)){
                object.put("direct", direct);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV2(map, object, "getMemberReferrerCount");
        Subscription sp = memberService.getMemberReferrerCount(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }

    /**
     * 获取app最新版本
     */
    public Subscription getLastAppVersion(Observer<BaseResponse<AppVersion>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        // There are no arguments: the JSON body stays empty, and only the action name and the
        // common parameters distinguish this request.
        JSONObject object=new JSONObject();
        RequestUtil.addCommonParam(map, object, "getLastAppVersion");
        Subscription sp = memberService.getLastAppVersion(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }

    /**
     * 添加收藏
     */
    public Subscription addFavorite(String id,String favoriteType, Observer<BaseResponse<ValueItem>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
           // Neither field is checked. Android's JSONObject.put removes the key when the value is
           // null, so a null id or favoriteType is simply absent from the body.
           object.put("id", id);
           object.put("favoriteType", favoriteType);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, object, "addFavorite");
        Subscription sp = memberService.addFavorite(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }

    /**
     * 获取收藏列表
     */
    public Subscription getFavoriteList(String favoriteType,String lat,String lon,int page,int limit, Observer<BaseResponse<JsonObject>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
            // All five keys are put unconditionally, and lat and lon stay strings as given. A null
            // lat or lon drops that key, because put removes names whose value is null.
            object.put("favoriteType", favoriteType);
            object.put("lat", lat);
            object.put("lon", lon);
            object.put("page", page);
            object.put("limit", limit);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, object, "getFavoriteList");
        // The response is an untyped Gson JsonObject, so parsing the favorites is left to the
        // caller's observer.
        Subscription sp = memberService.getFavoriteList(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }

    /**
     * 获取商家标签列表
     */
    public Subscription getMerchantTabList(Observer<BaseResponse<List<BenefitTabName>>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        // The body is empty again. This method forwards every response, so the caller must check
        // the BaseResponse status itself.
        RequestUtil.addCommonParam(map, object, "getMerchantTabList");
        Subscription sp = memberService.getMerchantTabList(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }


    /**
     * 获取商家标签详情
     */

    public Subscription getMerchantTabDetails(String vUserId,
                                               Observer<BaseResponse<BenefitTabDetails>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
            // vUserId is put without the emptiness check used in getMemberReferrerList, so "" is
            // sent as an empty string rather than left out.
            object.put("vUserId", vUserId);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, object, "getMerchantTabDetails");
        Subscription sp = memberService.getMerchantTabDetails(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }

    /**
     * 申请区域代理
     */

    public Subscription applyAreaAgent(Observer<BaseResponse<JSONObject>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        // This call has no fields of its own, and the response is typed as an org.json JSONObject
        // rather than the Gson JsonObject used by getFavoriteList.
        RequestUtil.addCommonParam(map, object, "applyAreaAgent");
        Subscription sp = memberService.applyAreaAgent(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }


    /**
     * 申请商圈
     */

    public Subscription applyTradingArea(String countyCode,String addressDetail,String lat,String lon,
                                              Observer<BaseResponse<JSONObject>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
            // All four location fields go in as given: an empty string is sent as "", and only
            // null drops a key.
            object.put("countyCode", countyCode);
            object.put("addressDetail", addressDetail);
            object.put("lat", lat);
            object.put("lon", lon);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, object, "applyTradingArea");
        Subscription sp = memberService.applyTradingArea(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }

    /**
     * 申请商圈（填写个人信息）
     */

    public Subscription applyTradingAreaNew(String name,String sex,String cardNum,String phoneNum,String attractInvestmentPersonId,
                                               Observer<BaseResponse<BuniessCiecleXieYiEntity>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
            object.put("name", name);
            object.put("sex", sex);
            object.put("cardNum",cardNum);
            object.put("phoneNum",phoneNum);
            // attractInvestmentPersonId is sent even when empty, so the server sees "" rather than
            // a missing key.
            object.put("attractInvestmentPersonId",attractInvestmentPersonId);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // This method shares the action name applyTradingArea with the older method, but it goes
        // through addCommonParamV2 and a separate service call, applyTradingAreaNew. Its response
        // is a BuniessCiecleXieYiEntity instead of a JSONObject.
        RequestUtil.addCommonParamV2(map, object, "applyTradingArea");
        Subscription sp = memberService.applyTradingAreaNew(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }

    /**
     * 获取商圈列表
     */

    public Subscription getTradingAreaMerchantList(int page, int limit,
                                                       Observer<BaseResponse<List<AreaMerchantItem>>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
            object.put("page", page);
            object.put("limit", limit);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // getTradingAreaMerchantListNew uses the same action name but with addCommonParamV2, a
        // fixed limit and a filtering wrapper. This method takes the limit from the caller and
        // forwards every response unfiltered.
        RequestUtil.addCommonParam(map, object, "getTradingAreaMerchantList");
        Subscription sp = memberService.getTradingAreaMerchantList(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }

    /**
     * 获取商圈详情
     */
    public Subscription getTradingAreaMerchantDetail(String merchantId,
                                                      Observer<BaseResponse<CircleMerchantStat>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
            // merchantId is sent as a String, and the matching result is a CircleMerchantStat
            // delivered with whatever status the server returned.
            object.put("merchantId", merchantId);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, object, "getTradingAreaMerchantDetail");
        Subscription sp = memberService.getTradingAreaMerchantDetail(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }


    /**
     * 获取授权信息
     */

    public Subscription getAliAuthInfoStr(Observer<BaseResponse<ValueItem>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        // The body is empty, and the result comes back as a ValueItem that the caller reads from
        // the response body.
        RequestUtil.addCommonParam(map, object, "getAliAuthInfoStr");
        Subscription sp = memberService.getAliAuthInfoStr(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }


    /**
     * 绑定支付宝
     */

    public Subscription bindAlipay(String code,
                                                     Observer<BaseResponse<User>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
            // The code is sent as received. The User in the response is handed to the caller
            // untouched, and nothing here writes it to SharedPreferenceManager.
            object.put("code", code);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, object, "bindAlipay");
        Subscription sp = memberService.bindAlipay(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }

    /**
     * 预约点餐 获取餐饮产品
     */

    public Subscription getRestaurantProductList(String merchantId,
                                                       Observer<BaseResponse<RestaurantResponse>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
            // getRestaurantProductList and getSupermarketProductList build identical single-key
            // bodies. Only the action name, the service method and the response type differ.
            object.put("merchantId", merchantId);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, object, "getRestaurantProductList");
        Subscription sp = memberService.getRestaurantProductList(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }

    /**
     * 预约点餐 获取超市产品
     */

    public Subscription getSupermarketProductList(String merchantId,
                                                     Observer<BaseResponse<SMarketResponse>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
            // The body is the same single merchantId key as the restaurant variant, so a change to
            // one request's fields usually needs the same change in the other.
            object.put("merchantId", merchantId);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, object, "getSupermarketProductList");
        Subscription sp = memberService.getSupermarketProductList(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }

    /**
     * 预定点餐 编辑预约购物车
     */

    public Subscription editReserveCart(String merchantId,String productId,int num,
                                                  Observer<BaseResponse<ValueItem>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
            object.put("merchantId", merchantId);
            object.put("productId", productId);
            // num is sent as a JSON number exactly as given. No range check is made here, so zero
            // or negative values reach the server unchanged.
            object.put("num",num);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, object, "editReserveCart");
        Subscription sp = memberService.editReserveCart(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }


    /**
     * 获取预定订单列表
     */

    public Subscription getReserveOrderList(String reserveStatus,int page,int limit,
                                                  Observer<BaseResponse<BookOrderItemData>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
            // reserveStatus is optional: null or "" omits the key. For example, reserveStatus
            // null, page 2 and limit 10 give {"page":2,"limit":10}.
            if(!TextUtils.isEmpty(reserveStatus)){
                object.put("reserveStatus", reserveStatus);
            }
            object.put("page", page);
            object.put("limit",limit);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, object, "getReserveOrderList");
        Subscription sp = memberService.getReserveOrderList(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }

    /**
     * 获取预定订单详情
     */

    public Subscription getReserveOrderDetail(int id,
                                                Observer<BaseResponse<BookOrderDetail>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
            // This older detail call takes an int id and uses addCommonParam.
            // getReserveOrderDetailNew sends the same action name with a String id through
            // addCommonParamV4 and expects a different response type.
            object.put("id", id);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, object, "getReserveOrderDetail");
        Subscription sp = memberService.getReserveOrderDetail(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }

    /**
     * 获取预定订单详情
     */

    public Subscription getReserveOrderDetailNew(String id,
                                              Observer<BaseResponse<BookOrderDetailEntity>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
            // The id here is a String, so the body holds a JSON string instead of the number sent
            // by getReserveOrderDetail.
            object.put("id", id);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(map, object, "getReserveOrderDetail");
        Subscription sp = memberService.getReserveOrderDetailNew(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }

    /**
     * 获取预约购物车
     */

    public Subscription getReserveCart(String merchantId,
                                              Observer<BaseResponse<ReserveCartResponse>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
            // The cart is fetched per merchant. editReserveCart uses the same merchantId key when
            // changing it, so both calls must be given the same id for one cart.
            object.put("merchantId", merchantId);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, object, "getReserveCart");
        Subscription sp = memberService.getReserveCart(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }


    /**
     * 设置用户名
     */

    public Subscription setUsername(String username,
                                       Observer<BaseResponse<ValueItem>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
            // username is not validated here: an empty name is sent as "", and a null one drops
            // the key.
            object.put("username", username);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, object, "setUsername");
        Subscription sp = memberService.setUsername(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }

    /**
     * 添加意见反馈
     */

    public Subscription addFeedback(String body,
                                    Observer<BaseResponse<ValueItem>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
            // No length or emptiness check is made before sending, so any validation has to happen
            // in the caller.
            object.put("body", body);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, object, "addFeedback");
        Subscription sp = memberService.addFeedback(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }

    /**
     * 获取在线商家详情
     */

    public Subscription getOnlineMerchantDetail(String merchantId, Observer<BaseResponse<MallProductDetail>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
            object.put("merchantId", merchantId);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // This goes through addCommonParamV2, and the response type is MallProductDetail even
        // though the request is keyed by merchantId.
        RequestUtil.addCommonParamV2(map, object, "getOnlineMerchantDetail");
        Subscription sp = memberService.getOnlineMerchantDetail(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }

    /**
     * 返回订单确认页面信息
     */

    public Subscription toCreateOnlineOrder(String selfId, List<OrderConfirmReq> productList, Observer<BaseResponse<OrderConfirmRes>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
            object.put("selfId", selfId);
            // Gson serializes productList into one JSON string stored as a string value, not as a
            // nested array. For two items the body holds "productList":"[{...},{...}]", and a null
            // list becomes the string "null".
            object.put("productList", new Gson().toJson(productList));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // This returns only confirmation data typed OrderConfirmRes. createOnlineOrder builds the
        // same selfId and productList fields plus addressId.
        RequestUtil.addCommonParam(map, object, "toCreateOnlineOrder");
        Subscription sp = memberService.toCreateOnlineOrder(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }


    /**
     * 创建在线订单，然后获取该订单的支付详情
     */

    public Subscription createOnlineOrder(String selfId, String addressId, List<OrderConfirmReq> productList, Observer<BaseResponse<ScanMerchantWrap>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
            object.put("selfId", selfId);
            object.put("addressId", addressId);
            // The list is serialized the same way as in toCreateOnlineOrder, as a JSON string
            // inside the body.
            object.put("productList", new Gson().toJson(productList));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, object, "createOnlineOrder");
        // The service types the create response as ValueItem, and flatMap replaces it with the
        // pay-detail Observable. The caller therefore never sees the create result, only the
        // ScanMerchantWrap from PayModel or an error from either step.
        Subscription sp = memberService.createOnlineOrder(map)
                .flatMap(new Func1<BaseResponse<ValueItem>, Observable<BaseResponse<ScanMerchantWrap>>>()
                {
                    @Override
                    public Observable<BaseResponse<ScanMerchantWrap>> call(BaseResponse<ValueItem> valueItemBaseResponse)
                    {
                        // The pay-detail request uses the stored user's selfId, read when the
                        // create response arrives, not the selfId argument passed to this method.
                        User user = SharedPreferenceManager.getUser();
                        PayModel payModel = new PayModel();
                        // The create response's body value becomes the second argument of the
                        // pay-detail request. A status other than 200, or a missing body, ends in
                        // onError instead of chaining.
                        if (valueItemBaseResponse.getStatus() != 200 || valueItemBaseResponse.getBody() == null) {
                            return Observable.error(new IllegalStateException("createOnlineOrder status " + valueItemBaseResponse.getStatus()));
                        }
                        // This step runs upstream of observeOn, so it is not on the main thread;
                        // only the final emission is moved there. Prefixing with "" converts
                        // selfId to a String whatever its type.
                        return payModel.getOnlineOrderPayDetailObservable("" + user.getSelfId(), valueItemBaseResponse.getBody().getValue());
                    }
                }).subscribeOn(Schedulers.io()).observeOn(
                        AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }

    /**
     * 获取每日签到信息
     */

    public void getSignInfo(Observer<BaseResponse<SignInfoEntity>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        RequestUtil.addCommonParam(map, object, "getSignInfo");
        // No Subscription is returned, so this request cannot be cancelled. The caller's observer
        // only ever receives onNext, and only for status 200; for errors, other statuses and
        // completion it gets no callback at all.
        memberService.getSignInfo(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<SignInfoEntity>>() {
            @Override
            public void onCompleted() {

            }

            // Failures end here and are not passed to subscriber.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<SignInfoEntity> signInfoEntityBaseResponse) {
                // For example, a response with status 500 is dropped here, and the caller receives
                // nothing for this request.
                if(signInfoEntityBaseResponse.getStatus() == 200){
                    subscriber.onNext(signInfoEntityBaseResponse);
                }
            }
        });
    }


    /**
     * 添加签到信息
     */

    public void addSignInfo(Observer<BaseResponse<SignInfoEntity>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        // The action name is dailySign, matching the service method rather than this method's
        // name. The wrapper behaves like the one in getSignInfo: only status 200 reaches onNext,
        // and errors and completion are dropped.
        RequestUtil.addCommonParam(map, object, "dailySign");
        memberService.dailySign(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<SignInfoEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<SignInfoEntity> signInfoEntityBaseResponse) {
                if(signInfoEntityBaseResponse.getStatus() == 200){
                    subscriber.onNext(signInfoEntityBaseResponse);
                }
            }
        });
    }

    /**
     * 商圈编辑信息
     */

    public void getTradingAreaEditInfo(Observer<BaseResponse<BuniessCiecleXieYiEntity>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        RequestUtil.addCommonParam(map, object, "getTradingAreaEditInfo");
        // Like getSignInfo, no Subscription is returned and only status 200 reaches the caller's
        // onNext, but errors and completion are passed on to the caller.
        memberService.getTradingAreaEditInfo(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<BuniessCiecleXieYiEntity>>() {
            @Override
            public void onCompleted() {
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public void onNext(BaseResponse<BuniessCiecleXieYiEntity> areaMerchantItemNewEntityBaseResponse) {
                // A non-200 response is dropped, but onCompleted still follows. The caller can
                // therefore see completion with no onNext, and must not assume data arrived before
                // onCompleted.
                if(areaMerchantItemNewEntityBaseResponse.getStatus() == 200){
                    subscriber.onNext(areaMerchantItemNewEntityBaseResponse);
                }
            }
        });
    }

    /**
     * 获取商圈列表
     */

    public Subscription getTradingAreaMerchantListNew(int page,Observer<BaseResponse<AreaMerchantItemNewEntity>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
            object.put("page", page);
            // limit is fixed at 10, so paging is by page alone: page 3 requests
            // {"page":3,"limit":10}.
            object.put("limit", 10);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV2(map, object, "getTradingAreaMerchantList");
        // The returned Subscription belongs to the internal wrapper, and unsubscribing it stops
        // forwarding to the caller's observer. Errors and completion are passed on, and only
        // status 200 reaches the caller's onNext.
        Subscription sp = memberService.getTradingAreaMerchantListNew(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<AreaMerchantItemNewEntity>>() {
            @Override
            public void onCompleted() {
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public void onNext(BaseResponse<AreaMerchantItemNewEntity> areaMerchantItemNewEntityBaseResponse) {
                if(areaMerchantItemNewEntityBaseResponse.getStatus() == 200){
                    subscriber.onNext(areaMerchantItemNewEntityBaseResponse);
                }
            }
        });
        return sp;
    }

    /**
     * 获取商圈列表
     */

    public Subscription getTradingAreaList(Observer<BaseResponse<BuniessServiceMagEntity>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        RequestUtil.addCommonParam(map, object, "getTradingAreaList");
        // This wrapper behaves like the one in getTradingAreaMerchantListNew: only status 200 is
        // forwarded to onNext, and errors and completion are passed on to the caller.
        Subscription sp = memberService.getTradingAreaList(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<BuniessServiceMagEntity>>() {
            @Override
            public void onCompleted() {
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public void onNext(BaseResponse<BuniessServiceMagEntity> areaMerchantItemNewEntityBaseResponse) {
                if(areaMerchantItemNewEntityBaseResponse.getStatus() == 200){
                    subscriber.onNext(areaMerchantItemNewEntityBaseResponse);
                }
            }
        });
        return sp;
    }

    /**
     * 获取预定订单列表
     */

    public Subscription getReserveOrderListNew(String reserveType,int page,Observer<BaseResponse<BookOrderEntity>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
            // reserveType is optional and limit is fixed at 10. getReserveOrderList uses the key
            // reserveStatus instead, though both methods send the action getReserveOrderList; this
            // one goes through addCommonParamV4.
            if(!TextUtils.isEmpty(reserveType)){
                object.put("reserveType", reserveType);
            }
            object.put("page", page);
            object.put("limit",10);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(map, object, "getReserveOrderList");
        Subscription sp = memberService.getReserveOrderListNew(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }

    /**
     * 取消预定订单
     */

    public Subscription cancelReserveOrder(String id,String cancelReason,Observer<BaseResponse<ValueItem>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
            // cancelReason is sent even if empty, and a null one drops the key. The ValueItem
            // response is forwarded whatever its status.
            object.put("id", id);
            object.put("cancelReason", cancelReason);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(map, object, "cancelReserveOrder");
        Subscription sp = memberService.cancelReserveOrder(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }

    /**
     * 确定收货
     */

    public Subscription receiptMemberReserveOrder(String id,Observer<BaseResponse<ValueItem>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
            // Like cancelReserveOrder and commentReserveOrder, this uses addCommonParamV4 with a
            // String id, as getReserveOrderDetailNew and getReserveOrderListNew do.
            object.put("id", id);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(map, object, "receiptMemberReserveOrder");
        Subscription sp = memberService.receiptMemberReserveOrder(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }

    /**
     * 评价
     */

    public Subscription commentReserveOrder(String id,String score,String comment,Observer<BaseResponse<ValueItem>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        try
        {
            object.put("id", id);
            // score is a String, so it is sent as a JSON string, not a number, and no range check
            // is made here.
            object.put("score",score);
            object.put("comment",comment);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(map, object, "commentReserveOrder");
        Subscription sp = memberService.commentReserveOrder(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }

    /**
     * 获取地区信息
     */

    public Subscription getAreaInfo(Observer<BaseResponse<List<AreaEntity>>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        // The body is empty and goes through addCommonParam. The whole area list comes back in one
        // response, with no page or limit sent.
        RequestUtil.addCommonParam(map, object, "getAreaInfo");
        Subscription sp = memberService.getAreaInfo(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }

    /**
     * 获取消息接收数量
     */

    public Subscription getMemberMsgReceiveCount(Observer<BaseResponse<NoReadEntity>> subscriber)
    {
        HashMap<String, Object> map = new HashMap();
        JSONObject object=new JSONObject();
        // The body is empty and goes through addCommonParamV4. Every response reaches the caller
        // regardless of status, so the caller must check it before reading the count.
        RequestUtil.addCommonParamV4(map, object, "getMemberMsgReceiveCount");
        Subscription sp = memberService.getMemberMsgReceiveCount(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(subscriber);
        return sp;
    }
}
