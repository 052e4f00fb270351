/*
 * Builds the online-store catalogue requests: merchant detail and list, product list, two
 * product-detail variants and the category list. Each method collects optional filters and paging
 * in a JSONObject and passes it with an action name to either RequestUtil.addCommonParam or
 * addCommonParamV2. It then calls the matching WebStoreService method and subscribes the caller's
 * observer, running the call on the IO scheduler and delivering results on the Android main
 * thread. webStoreService, set once in the constructor, is the only shared state, and no call
 * order is needed.
 */
package com.alpha.gather.mvp.model;

import android.text.TextUtils;

import com.alpha.gather.entity.ProductItem;
import com.alpha.gather.entity.WebStoreClassEntity;
import com.alpha.gather.entity.WebStoreDetail;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.mall.MallProductDetail;
import com.alpha.gather.entity.mall.ProductWrap;
import com.alpha.gather.network.ServiceUtils;
import com.alpha.gather.network.api.WebStoreService;
import com.alpha.gather.network.util.RequestUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebStoreModel {
    WebStoreService webStoreService;
    public WebStoreModel() {
        webStoreService = ServiceUtils.getWebStoreService();
    }
    public Subscription getOnlineMerchantDetail(String merchantId,int page,int limit,Observer<BaseResponse<WebStoreDetail>> observer){
        HashMap<String, Object> map = new HashMap<>();
        JSONObject param = new JSONObject();
        try {
            param.put("merchantId", merchantId);
            // page and limit are put as ints, which cannot fail, so only merchantId is at risk
            // from a put error; a null merchantId is simply omitted by JSONObject.put.
            param.put("page", page);
            param.put("limit",limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV2(map, param, "getOnlineMerchantDetail");
        return webStoreService.getOnlineMerchantDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    public Subscription getOnlineMerchantList(String name, String distance, int page, int limit, Observer<BaseResponse<List<WebStoreDetail>>> observer){
        HashMap<String, Object> map = new HashMap<>();
        JSONObject param = new JSONObject();
        try {

            if(!TextUtils.isEmpty(name)) {
                param.put("name", name);
            }
            if(!TextUtils.isEmpty(distance)) {
                // The distance argument is sent under the key orderType, not distance; when it is
                // empty, no ordering field is sent.
                param.put("orderType", distance);
            }

            param.put("page", page);
            param.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, param, "getOnlineMerchantList");
        return webStoreService.getOnlineMerchantList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    public Subscription getProductList(String name, String categoryId, String orderType,int page, int limit, Observer<BaseResponse<ProductWrap>> observer){
        HashMap<String, Object> map = new HashMap<>();
        JSONObject param = new JSONObject();
        try {
            if(!TextUtils.isEmpty(name)) {
                param.put("name", name);
            }
            // Category "0" counts as no filter: "0" and an empty value both leave the field out,
            // while "12" is sent as categoryId "12".
            if(!TextUtils.isEmpty(categoryId) && !TextUtils.equals(categoryId,"0")) {
                param.put("categoryId", categoryId);
            }
            if(!TextUtils.isEmpty(orderType)) {
                param.put("orderType", orderType);
            }
            param.put("page", page);
            param.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This list goes through addCommonParamV2, while getOnlineMerchantList uses
        // addCommonParam; switching helpers changes the map the service receives.
        RequestUtil.addCommonParamV2(map, param, "getProductList");
        return webStoreService.getProductList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription getProductDetail(String id, Observer<BaseResponse<ProductItem>> observer){
        HashMap<String, Object> map = new HashMap<>();
        JSONObject param = new JSONObject();
        try {
            param.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, param, "getProductDetail");
        return webStoreService.getProductDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Shares the action name getProductDetail with the method above, but sends productId instead
     * of id, builds the map with addCommonParamV2 and calls getProductDetailV2. That call returns
     * MallProductDetail rather than ProductItem.
     */
    public Subscription getProductDetailV2(String productId, Observer<BaseResponse<MallProductDetail>> observer){
        HashMap<String, Object> map = new HashMap<>();
        JSONObject param = new JSONObject();
        try {
            param.put("productId", productId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV2(map, param, "getProductDetail");
        return webStoreService.getProductDetailV2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription getProductCategoryList(Observer<BaseResponse<List<WebStoreClassEntity>>> observer){
        HashMap<String, Object> map = new HashMap<>();
        JSONObject param = new JSONObject();
        // param is empty: no filters or paging are sent for the category list.
        RequestUtil.addCommonParam(map, param, "getProductCategoryList");
        return webStoreService.getProductCategoryList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
