/*
 * Sends consumption and reward queries through ConsumeService, one method per remote call. Each
 * method puts its arguments into a new JSONObject and passes it, with an empty HashMap and a
 * method-name string, to one of RequestUtil's addCommonParam, addCommonParamV2 or addCommonParamV4
 * helpers. It then hands the map to the service. The request runs on the IO scheduler and results
 * reach the observer on the Android main thread. Several optional string filters are left out of
 * the body when empty, and the paged record calls take their page size from the caller.
 */
package com.alpha.gather.mvp.model;

import android.text.TextUtils;

import com.alpha.gather.entity.AwardGraphBean;
import com.alpha.gather.entity.BenefitDetailListItem;
import com.alpha.gather.entity.BenefitItem;
import com.alpha.gather.entity.OfflineConsumptionItem;
import com.alpha.gather.entity.ShareInfoEntity;
import com.alpha.gather.entity.SmartSortItem;
import com.alpha.gather.entity.StraigtOrderInfoEntity;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.network.ServiceUtils;
import com.alpha.gather.network.api.ConsumeService;
import com.alpha.gather.network.util.RequestUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConsumeModel {

    /**
     * Set once by the constructor and used by every method; no other state is kept.
     */
    ConsumeService consumeService;

    public ConsumeModel() {
        consumeService = ServiceUtils.getConsumeService();
    }

    /**
     * page and limit come from the caller; yearMonth is put without an empty check, and a null
     * value leaves the key out.
     */
    public Subscription getOfflinePayRecordList(String yearMonth, int page, int limit, Observer<BaseResponse<List<OfflineConsumptionItem>>> observer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("yearMonth", yearMonth);
            jsonObject.put("page", page);
            jsonObject.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, jsonObject, "getOfflinePayRecordList");
        return consumeService.getOfflinePayRecordList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Uses the same method name and service call as getOfflinePayRecordList, but filters by
     * comment instead of yearMonth and goes through addCommonParamV2.
     */
    public Subscription getOfflinePayRecordListNew(String comment, int page, int limit, Observer<BaseResponse<List<OfflineConsumptionItem>>> observer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("comment", comment);
            jsonObject.put("page", page);
            jsonObject.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV2(map, jsonObject, "getOfflinePayRecordList");
        return consumeService.getOfflinePayRecordList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The method name string is GetOfflinePayRecordDetail and the service method is
     * getStraigtOrderInfo, so tracing this request means searching for those names rather than the
     * Java method name.
     */
    public Subscription getOfflinePayRecordInfoNew(String orderId, Observer<BaseResponse<StraigtOrderInfoEntity>> observer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, jsonObject, "GetOfflinePayRecordDetail");
        return consumeService.getStraigtOrderInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Uses the same yearMonth key as getOfflinePayRecordList but answers with a single ValueItem
     * instead of a list.
     */
    public Subscription getOfflinePayRecordCount(String yearMonth, Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("yearMonth", yearMonth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, jsonObject, "getOfflinePayRecordCount");
        return consumeService.getOfflinePayRecordCount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Builds a filtered page request in which every string filter is optional and is put only when
     * non-empty.
     */
    public Subscription getAwardRecordList(String vUserId, String yearMonth, String awardType, int page, int limit, Observer<BaseResponse<List<BenefitItem>>> observer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(vUserId)) {
                jsonObject.put("vUserId", vUserId);
            }
            if (!TextUtils.isEmpty(yearMonth)) {
                jsonObject.put("yearMonth", yearMonth);
            }
            // The comparison with "ALL" is exact and case-sensitive: "ALL" sends no awardType key,
            // while "all" is sent as written.
            if (!TextUtils.isEmpty(awardType) && !awardType.equals("ALL")) {
                jsonObject.put("awardType", awardType);
            }
            // The paging keys are always present even when every filter was dropped, so the
            // smallest body is just page and limit.
            jsonObject.put("page", page);
            jsonObject.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, jsonObject, "getAwardRecordList");
        return consumeService.getAwardRecordList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * vUserId is optional as in the list call, while the long id is always put; 0 is sent as 0
     * because no check guards it.
     */
    public Subscription getAwardRecordDetail(String vUserId, long id, Observer<BaseResponse<List<BenefitDetailListItem>>> observer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(vUserId)) {
                jsonObject.put("vUserId", vUserId);
            }
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, jsonObject, "getAwardRecordDetail");
        return consumeService.getAwardRecordDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取分享信息
     */
    public Subscription getShareInfo(Observer<BaseResponse<ShareInfoEntity>> observer) {
        // Empty body; only the common parameters identify the request.
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        RequestUtil.addCommonParam(map, jsonObject, "getShareInfo");
        return consumeService.getShareInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取收益曲线图
     */
    public Subscription getAwardGraph(String yearMonth, Observer<BaseResponse<AwardGraphBean>> observer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        try {
            // An empty or null yearMonth leaves the body with no keys at all, the same shape
            // getShareInfo sends.
            if (!TextUtils.isEmpty(yearMonth)) {
                jsonObject.put("yearMonth", yearMonth);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Goes through addCommonParamV2, like getOfflinePayRecordListNew, while the other calls
        // here use addCommonParam, apart from cancelDeskPay.
        RequestUtil.addCommonParamV2(map, jsonObject, "getAwardGraph");
        return consumeService.getAwardGraph(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取奖励类型列表
     */
    public Subscription getAwardTypeList(Observer<BaseResponse<List<SmartSortItem>>> observer) {
        // The SmartSortItem list is requested without paging, and the body stays empty.
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        RequestUtil.addCommonParam(map, jsonObject, "getAwardTypeList");
        return consumeService.getAwardTypeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 取消桌贴扫码支付
     */
    public Subscription cancelDeskPay(String orderNum, Observer<BaseResponse<ValueItem>> observer) {
        // orderNum is the only body key; a null value removes it and leaves an empty body.
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNum", orderNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // cancelDeskPay is the only call in this class built with addCommonParamV4.
        RequestUtil.addCommonParamV4(map, jsonObject, "cancelDeskPay");
        return consumeService.cancelDeskPay(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
    }
}
