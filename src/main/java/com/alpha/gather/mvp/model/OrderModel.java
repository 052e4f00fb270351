/*
 * Issues online order requests: listing, detail, cancel, receipt confirmation, return, comment and
 * change. Each method builds a JSON body and passes it, with a parameter map and an action name,
 * to a RequestUtil helper. It then calls the matching OrderService method and subscribes the
 * caller's observer on the IO scheduler, with callbacks on the Android main thread. The two V2
 * methods use addCommonParamV2 and mall entity types; the others use addCommonParam. The five
 * write operations read selfId from the stored user through SharedPreferenceManager, while
 * getOnlineOrderDetailV2 takes it from the caller.
 */
package com.alpha.gather.mvp.model;

import android.text.TextUtils;

import com.alpha.gather.entity.OrderDetail;
import com.alpha.gather.entity.OrderItem;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.mall.MallOrderDetail;
import com.alpha.gather.entity.mall.MallOrderItem;
import com.alpha.gather.network.ServiceUtils;
import com.alpha.gather.network.api.OrderService;
import com.alpha.gather.network.util.RequestUtil;
import com.alpha.gather.utils.SharedPreferenceManager;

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

public class OrderModel {
    /**
     * Obtained from ServiceUtils once per model instance when the field initializer runs; all
     * order requests here are sent through it.
     */
    OrderService orderService = ServiceUtils.getOrderService();
    public OrderModel() {
    }

    /**
     * Paged order list for the V2 path. It sends the same action name as getOnlineOrderList but
     * goes through addCommonParamV2 and getOnlineOrderListV2, and parses MallOrderItem. An
     * orderType of "ALL", null or "" leaves the orderType key out.
     */
    public Subscription getOnlineOrderListV2(String orderType, int page, int limit, Observer<BaseResponse<List<MallOrderItem>>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject jb = new JSONObject();
        try {
            if (!TextUtils.isEmpty(orderType) && !orderType.equals("ALL"))
                jb.put("orderType", orderType);
            jb.put("page", page);
            jb.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV2(datas, jb, "getOnlineOrderList");
        Observable<BaseResponse<List<MallOrderItem>>> observable = orderService.getOnlineOrderListV2(datas);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Builds the same body as getOnlineOrderListV2, with the same "ALL" rule and unchecked page
     * and limit. Only the helper, the service method and the item type differ, so a change to the
     * filter rules has to be made in both methods.
     */
    public Subscription getOnlineOrderList(String orderType, int page, int limit, Observer<BaseResponse<List<OrderItem>>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject jb = new JSONObject();
        try {
            if (!TextUtils.isEmpty(orderType) && !orderType.equals("ALL"))
                jb.put("orderType", orderType);
            jb.put("page", page);
            jb.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(datas, jb, "getOnlineOrderList");
        Observable<BaseResponse<List<OrderItem>>> observable = orderService.getOnlineOrderList(datas);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The id is put as a JSON string, exactly as passed, with no emptiness check.
     */
    public Subscription getOnlineOrderDetail(String id, Observer<BaseResponse<OrderDetail>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject jb = new JSONObject();
        try {
            jb.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(datas, jb, "getOnlineOrderDetail");
        Observable<BaseResponse<OrderDetail>> observable = orderService.getOnlineOrderDetail(datas);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Here selfId comes from the caller rather than the stored user. Both values are put without
     * any emptiness check, and the body goes through addCommonParamV2.
     */
    public Subscription getOnlineOrderDetailV2(String selfId, String id, Observer<BaseResponse<MallOrderDetail>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject jb = new JSONObject();
        try {
            jb.put("selfId", selfId);
            jb.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV2(datas, jb, "getOnlineOrderDetail");
        Observable<BaseResponse<MallOrderDetail>> observable = orderService.getOnlineOrderDetailV2(datas);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription cancelOnlineOrder(String id, String cancelReason, Observer<BaseResponse<String>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject jb = new JSONObject();
        try {
            // Appending "" makes selfId a JSON string whatever type getSelfId returns. getUser()
            // has to return a user, because getSelfId is called on its result directly.
            jb.put("selfId", SharedPreferenceManager.getUser().getSelfId() + "");
            jb.put("id", id);
            jb.put("cancelReason", cancelReason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(datas, jb, "cancelOnlineOrder");
        Observable<BaseResponse<String>> observable = orderService.cancelOnlineOrder(datas);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Confirms receipt of an order; the body holds only selfId and id.
     */
    public Subscription receiptOnlineOrder(String id, Observer<BaseResponse<String>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject jb = new JSONObject();
        try {
            jb.put("selfId", SharedPreferenceManager.getUser().getSelfId() + "");
            jb.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(datas, jb, "receiptOnlineOrder");
        Observable<BaseResponse<String>> observable = orderService.receiptOnlineOrder(datas);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The return request carries the logistics name and id and a reason, each put as passed with
     * no checks.
     */
    public Subscription returnOnlineOrder(String id, String logisticsName, String logisticsId, String reason, Observer<BaseResponse<String>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject jb = new JSONObject();
        try {
            jb.put("selfId", SharedPreferenceManager.getUser().getSelfId() + "");
            jb.put("id", id);
            jb.put("logisticsName", logisticsName);
            jb.put("logisticsId", logisticsId);
            jb.put("reason", reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(datas, jb, "returnOnlineOrder");
        Observable<BaseResponse<String>> observable = orderService.returnOnlineOrder(datas);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * score is sent as a string exactly as passed; neither its range nor its format is checked
     * here.
     */
    public Subscription commentOnlineOrder(String id, String score, String comment, Observer<BaseResponse<String>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject jb = new JSONObject();
        try {
            jb.put("selfId", SharedPreferenceManager.getUser().getSelfId() + "");
            jb.put("id", id);
            jb.put("score", score);
            jb.put("comment", comment);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(datas, jb, "commentOnlineOrder");
        Observable<BaseResponse<String>> observable = orderService.commentOnlineOrder(datas);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Builds the same fields as returnOnlineOrder but sends a different action name and expects an
     * Object response. The stored user is read once into a local before the try block.
     */
    public Subscription changeOnlineOrder(String id, String logisticsName, String logisticsId, String reason, Observer<BaseResponse<Object>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject jb = new JSONObject();
        User seller = SharedPreferenceManager.getUser();
        try {
            jb.put("selfId", seller.getSelfId() + "");
            jb.put("id", id);
            jb.put("logisticsName", logisticsName);
            jb.put("logisticsId", logisticsId);
            jb.put("reason", reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(datas, jb, "changeOnlineOrder");
        Observable<BaseResponse<Object>> observable = orderService.changeOnlineOrder(datas);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
