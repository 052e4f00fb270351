/*
 * Builds requests for a user's point records and hands the typed responses to caller-supplied
 * observers. Every method follows the same steps: put its own fields into a JSONObject, then pass
 * that object, an empty parameter map and an action name to RequestUtil.addCommonParam. It then
 * calls the IntegralService method of the same name with the map and subscribes the observer, with
 * the work on the IO scheduler and callbacks on the Android main thread. The list, count and
 * detail queries take optional filters, and the per-type detail methods take only a record id. The
 * only state between calls is the service reference.
 */
package com.alpha.gather.mvp.model;

import android.text.TextUtils;

import com.alpha.gather.entity.IntegralItem;
import com.alpha.gather.entity.IntegralTypeItem;
import com.alpha.gather.entity.KeyValues;
import com.alpha.gather.entity.MyValue;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.integral.AreaAgent;
import com.alpha.gather.entity.integral.IntegralProductBuy;
import com.alpha.gather.entity.integral.MemberPromotion;
import com.alpha.gather.entity.integral.MerchantPromotion;
import com.alpha.gather.entity.integral.WebstorePromotion;
import com.alpha.gather.network.ServiceUtils;
import com.alpha.gather.network.api.IntegralService;
import com.alpha.gather.network.util.RequestUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IntegralModel {
    /**
     * Obtained from ServiceUtils once per model instance, when the field initializer runs; every
     * request in this class is sent through it.
     */
    IntegralService integralService = ServiceUtils.getIntegralService();

    public IntegralModel() {
    }

    /**
     * Fetches the available point types. No fields of its own are put, so the body handed to
     * addCommonParam is an empty JSON object.
     */
    public Subscription getPointTypeList(Observer<BaseResponse<List<IntegralTypeItem>>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject jb = new JSONObject();
        RequestUtil.addCommonParam(datas, jb, "getPointTypeList");
        Observable<BaseResponse<List<IntegralTypeItem>>> observable = integralService.getPointTypeList(datas);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends a paged query of point records. vUserId, yearMonth and pointType are optional filters,
     * each put only when non-empty (TextUtils.isEmpty is true for null and ""). page and limit are
     * always put exactly as given with no range check, so a page of 0 or a negative limit reaches
     * the server unchanged.
     */
    public Subscription getPointRecordList(String vUserId, String yearMonth, String pointType, int page, int limit, Observer<BaseResponse<List<IntegralItem>>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject jb = new JSONObject();
        try {
            if (!TextUtils.isEmpty(vUserId))
                jb.put("vUserId", vUserId);
            if (!TextUtils.isEmpty(yearMonth))
                jb.put("yearMonth", yearMonth);
            // "ALL" means no type filter. For pointType "ALL", null or "" the key is left out
            // entirely, so the request matches one that never named a type; any other value, such
            // as "CONSUME", is sent as is.
            if (!TextUtils.isEmpty(pointType) && !pointType.equals("ALL"))
                jb.put("pointType", pointType);
            jb.put("page", page);
            jb.put("limit", limit);
        } catch (JSONException e) {
            // On a JSONException the trace is printed and execution continues, so the request
            // still goes out with whatever keys were put before the failure.
            e.printStackTrace();
        }
        // Each method pairs an action name with the service method of the same name, so adding or
        // renaming a call means keeping both in step.
        RequestUtil.addCommonParam(datas, jb, "getPointRecordList");
        Observable<BaseResponse<List<IntegralItem>>> observable = integralService.getPointRecordList(datas);
        // subscribeOn moves the subscription, and with it the network request, to the IO
        // scheduler, and observeOn delivers onNext, onError and onCompleted on the main thread.
        // The returned Subscription is the caller's handle for unsubscribing.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Uses the same optional filter rules as getPointRecordList, including the "ALL" rule for
     * pointType, but sends no page or limit; the result arrives as a MyValue.
     */
    public Subscription getPointRecordCount(String vUserId, String yearMonth, String pointType, Observer<BaseResponse<MyValue>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject jb = new JSONObject();
        try {
            if (!TextUtils.isEmpty(vUserId))
                jb.put("vUserId", vUserId);
            if (!TextUtils.isEmpty(yearMonth))
                jb.put("yearMonth", yearMonth);
            if (!TextUtils.isEmpty(pointType) && !pointType.equals("ALL"))
                jb.put("pointType", pointType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(datas, jb, "getPointRecordCount");
        Observable<BaseResponse<MyValue>> observable = integralService.getPointRecordCount(datas);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches one record's details as key/value pairs. The id is always put as a JSON number,
     * while vUserId is put only when non-empty. For example, vUserId null with id 42 gives a body
     * holding only id 42.
     */
    public Subscription getPointRecordDetail(String vUserId, long id, Observer<BaseResponse<List<KeyValues>>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject jb = new JSONObject();
        try {
            if (!TextUtils.isEmpty(vUserId))
                jb.put("vUserId", vUserId);
            jb.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(datas, jb, "getPointRecordDetail");
        Observable<BaseResponse<List<KeyValues>>> observable = integralService.getPointRecordDetail(datas);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * This and each per-type detail method below puts only the record id, as a JSON number. The
     * methods differ only in action name, service method and response type.
     */
    public Subscription getPointRecordOfProductBuy(long id, Observer<BaseResponse<IntegralProductBuy>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject jb = new JSONObject();
        try {
            jb.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(datas, jb, "getPointRecordOfProductBuy");
        Observable<BaseResponse<IntegralProductBuy>> observable = integralService.getPointRecordOfProductBuy(datas);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Member referral records are parsed into MemberPromotion.
     */
    public Subscription getPointRecordOfMemberReferral(long id, Observer<BaseResponse<MemberPromotion>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject jb = new JSONObject();
        try {
            jb.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(datas, jb, "getPointRecordOfMemberReferral");
        Observable<BaseResponse<MemberPromotion>> observable = integralService.getPointRecordOfMemberReferral(datas);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Merchant referral records are parsed into MerchantPromotion.
     */
    public Subscription getPointRecordOfMerchantReferral(long id, Observer<BaseResponse<MerchantPromotion>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject jb = new JSONObject();
        try {
            jb.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(datas, jb, "getPointRecordOfMerchantReferral");
        Observable<BaseResponse<MerchantPromotion>> observable = integralService.getPointRecordOfMerchantReferral(datas);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Online referral and online month salary records both parse into WebstorePromotion, so one
     * response type serves two actions.
     */
    public Subscription getPointRecordOfOnlineReferral(long id, Observer<BaseResponse<WebstorePromotion>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject jb = new JSONObject();
        try {
            jb.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(datas, jb, "getPointRecordOfOnlineReferral");
        Observable<BaseResponse<WebstorePromotion>> observable = integralService.getPointRecordOfOnlineReferral(datas);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription getPointRecordOfOnlineMonthSalary(long id, Observer<BaseResponse<WebstorePromotion>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject jb = new JSONObject();
        try {
            jb.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(datas, jb, "getPointRecordOfOnlineMonthSalary");
        Observable<BaseResponse<WebstorePromotion>> observable = integralService.getPointRecordOfOnlineMonthSalary(datas);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Area agent records are parsed into AreaAgent.
     */
    public Subscription getPointRecordOfAreaAgent(long id, Observer<BaseResponse<AreaAgent>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject jb = new JSONObject();
        try {
            jb.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(datas, jb, "getPointRecordOfAreaAgent");
        Observable<BaseResponse<AreaAgent>> observable = integralService.getPointRecordOfAreaAgent(datas);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Consume records are parsed into MerchantPromotion, the same type
     * getPointRecordOfMerchantReferral returns, so a change to that type affects both screens that
     * observe them.
     */
    public Subscription getPointRecordOfConsume(long id, Observer<BaseResponse<MerchantPromotion>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject jb = new JSONObject();
        try {
            jb.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(datas, jb, "getPointRecordOfConsume");
        Observable<BaseResponse<MerchantPromotion>> observable = integralService.getPointRecordOfConsume(datas);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
