/*
 * Builds and sends the team-purchase requests through MerchantService, one method per remote call.
 * Each method follows the same path: it puts its arguments into a fresh JSONObject, hands that
 * object, an empty HashMap and a method-name string to a RequestUtil helper, then passes the map
 * to the matching service call. The resulting observable runs on Schedulers.io() and reports to
 * the caller's observer on the Android main thread. The returned Subscription is the caller's
 * handle to stop delivery. No state is kept between calls except the service obtained at
 * construction.
 */
package com.alpha.gather.mvp.model;

import android.text.TextUtils;

import com.alpha.gather.entity.CollageOrderListEntity;
import com.alpha.gather.entity.CollageOrderSureEntity;
import com.alpha.gather.entity.CollageProInfoEntity;
import com.alpha.gather.entity.GollageOrderInfoEntity;
import com.alpha.gather.entity.GollageProListEntity;
import com.alpha.gather.entity.PinTuanOrderEntity;
import com.alpha.gather.entity.ProSubmitEntitiy;
import com.alpha.gather.entity.ShippingEntity;
import com.alpha.gather.entity.TeamInviteEntity;
import com.alpha.gather.entity.TeamMoneyEntity;
import com.alpha.gather.entity.TeamMoneyRecodeEntity;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.network.ServiceUtils;
import com.alpha.gather.network.api.MerchantService;
import com.alpha.gather.network.util.RequestUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollageModel {

    /**
     * Obtained once in the constructor and shared by every request method; no method reassigns it.
     */
    MerchantService merchantService;

    public CollageModel() {
        merchantService = ServiceUtils.getMerchantService();
    }

    /**
     * Requests one page of team products, ten per page, optionally narrowed to a settingId.
     */
    public Subscription getTeamProductList(String settingId, int page, Observer<BaseResponse<GollageProListEntity>> observer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        try {
            // TextUtils.isEmpty is true for both null and "", so either value leaves settingId out
            // of the body entirely rather than sending an empty key.
            if (!TextUtils.isEmpty(settingId)) {
                jsonObject.put("settingId", settingId);
            }
            jsonObject.put("page", page);
            // The page size is fixed at 10 here and in the other paged calls of this class, so
            // callers only choose the page number.
            jsonObject.put("limit", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The map is empty until this helper receives it along with the finished body and the
        // method name; only the map reaches the service.
        RequestUtil.addCommonParam(map, jsonObject, "getTeamProductList");
        // subscribeOn moves the network work to the IO scheduler, and observeOn delivers onNext,
        // onError and onCompleted on the main thread, so the observer may touch views directly.
        return merchantService.getTeamProductList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription getTeamProductDetail(String productId, Observer<BaseResponse<CollageProInfoEntity>> observer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productId", productId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the neighbouring calls, this one goes through addCommonParamV2, with the same map
        // and body inputs.
        RequestUtil.addCommonParamV2(map, jsonObject, "getTeamProductDetail");
        return merchantService.getTeamProductDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription toCreateTeamOrder(List<ProSubmitEntitiy> productList, Observer<BaseResponse<CollageOrderSureEntity>> observer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        try {
            // Gson turns the list into JSON text that is stored as a string value, not as a nested
            // array: a two-item list becomes the string "[{…},{…}]", and a null list becomes the
            // string "null".
            jsonObject.put("productList", new Gson().toJson(productList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, jsonObject, "toCreateTeamOrder");
        return merchantService.toCreateTeamOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription createTeamOrder(String addressId, List<ProSubmitEntitiy> productList, Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        try {
            // Android's org.json removes a key whose value is null, so a null addressId sends no
            // addressId key at all; the same holds for the other string arguments put in this
            // class.
            jsonObject.put("addressId", addressId);
            // The product list is serialised the same way as in toCreateTeamOrder, so both calls
            // send identical product text for the same list.
            jsonObject.put("productList", new Gson().toJson(productList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, jsonObject, "createTeamOrder");
        return merchantService.createTeamOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * orderType is sent as given, with no empty check, alongside page and the fixed limit.
     */
    public Subscription getTeamOrderList(String orderType, int page, Observer<BaseResponse<List<CollageOrderListEntity>>> observer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderType", orderType);
            jsonObject.put("page", page);
            jsonObject.put("limit", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, jsonObject, "getTeamOrderList");
        return merchantService.getTeamOrderList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends only the order id; getTeamOrderShippingInfo builds the same single-key body under a
     * different method name.
     */
    public Subscription getTeamOrderDetail(String id, Observer<BaseResponse<GollageOrderInfoEntity>> observer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, jsonObject, "getTeamOrderDetail");
        return merchantService.getTeamOrderDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Shares its body shape and response type with getTeamPrizeRecordList; the two differ only in
     * the method name and the service call.
     */
    public Subscription getTeamMoneyRecordList(int page, Observer<BaseResponse<TeamMoneyRecodeEntity>> observer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("limit", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, jsonObject, "getTeamMoneyRecordList");
        return merchantService.getTeamMoneyRecordList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription getTeamPrizeRecordList(int page, Observer<BaseResponse<TeamMoneyRecodeEntity>> observer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("limit", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, jsonObject, "getTeamPrizeRecordList");
        return merchantService.getTeamPrizeRecordList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Combines an id with paging, so one order's entries are fetched ten at a time.
     */
    public Subscription getTeamOrderActionList(String id, int page, Observer<BaseResponse<PinTuanOrderEntity>> observer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("page", page);
            jsonObject.put("limit", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, jsonObject, "getTeamOrderActionList");
        return merchantService.getTeamOrderActionList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends an empty body, so the request carries only what addCommonParam adds;
     * getUserTeamPrizeDetail does the same under its own name.
     */
    public Subscription getUserTeamMoneyDetail(Observer<BaseResponse<TeamMoneyEntity>> observer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        RequestUtil.addCommonParam(map, jsonObject, "getUserTeamMoneyDetail");
        return merchantService.getUserTeamMoneyDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription getUserTeamPrizeDetail(Observer<BaseResponse<TeamMoneyEntity>> observer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        RequestUtil.addCommonParam(map, jsonObject, "getUserTeamPrizeDetail");
        return merchantService.getUserTeamPrizeDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * No parsing or amount check happens here; a value such as "12.50" is sent as that exact
     * string.
     */
    public Subscription cashOutTeamMoney(String inputValue, Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("inputValue", inputValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, jsonObject, "cashOutTeamMoney");
        return merchantService.cashOutTeamMoney(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same body as cashOutTeamMoney; only the method name and the service call differ.
     */
    public Subscription cashOutTeamPrize(String inputValue, Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("inputValue", inputValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, jsonObject, "cashOutTeamPrize");
        return merchantService.cashOutTeamPrize(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages the invite info like the record lists, ten entries per page.
     */
    public Subscription getUserTeamInviteInfo(int page, Observer<BaseResponse<TeamInviteEntity>> observer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("limit", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, jsonObject, "getUserTeamInviteInfo");
        return merchantService.getUserTeamInviteInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取团购订单物流信息
     */
    public Subscription getTeamOrderShippingInfo(String id, Observer<BaseResponse<ShippingEntity>> observer) {
        // Builds the same id-only body as getTeamOrderDetail; the two requests are told apart only
        // by the method name string and the service method.
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, jsonObject, "getTeamOrderShippingInfo");
        return merchantService.getTeamOrderShippingInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
