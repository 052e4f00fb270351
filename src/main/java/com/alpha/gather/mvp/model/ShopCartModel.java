/*
 * Builds and sends the shopping-cart requests: load the cart, change an item's quantity, send a
 * checked-state request narrowed by merchant, product or specification, and delete items. Each one
 * carries the current user's selfId from SharedPreferenceManager. Each method fills a JSONObject,
 * passes it with an action name and a fresh map to RequestUtil.addCommonParam, then calls the
 * matching MemberService method with that map and subscribes the caller's observer. Every call
 * answers with BaseResponse<ShopCartInfo>, so a caller can refresh the cart from any of them.
 */
package com.alpha.gather.mvp.model;

import android.text.TextUtils;

import com.alpha.gather.entity.User;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.mall.OrderConfirmReq;
import com.alpha.gather.entity.mall.cart.DelCartReq;
import com.alpha.gather.entity.mall.cart.ShopCartInfo;
import com.alpha.gather.network.ServiceUtils;
import com.alpha.gather.network.api.MemberService;
import com.alpha.gather.network.util.RequestUtil;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopCartModel {
    /**
     * Set once in the constructor from ServiceUtils and reused by every request method; it is the
     * only state the class holds.
     */
    MemberService memberService;
    public ShopCartModel() {
        memberService = ServiceUtils.getMemberService();
    }
    public Subscription getOrderCart(Observer<BaseResponse<ShopCartInfo>> observer){
        HashMap<String, Object> hashMap = new HashMap<>();
        JSONObject param = new JSONObject();
        // The user is read outside the try block, so if getUser returns null the
        // NullPointerException escapes here instead of being caught by the JSONException handler;
        // the id is sent in its string form.
        User user = SharedPreferenceManager.getUser();
        try {
            param.put("selfId", user.getSelfId()+"");
        } catch (JSONException e) {
            // A put failure is only logged; the request is still sent with whatever keys were
            // added before it.
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(hashMap, param, "getOrderCart");
        // subscribeOn(Schedulers.io()) runs the call off the main thread, and observeOn delivers
        // onNext, onError and onCompleted on the Android main thread. The returned Subscription
        // lets the caller unsubscribe, for example when its screen closes.
        return memberService.getOrderCart(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription editOrderCartNum(OrderConfirmReq reqParam, Observer<BaseResponse<ShopCartInfo>> observer){
        HashMap<String, Object> hashMap = new HashMap<>();
        JSONObject param = new JSONObject();
        User user = SharedPreferenceManager.getUser();
        try {

            param.put("selfId", user.getSelfId()+"");
            param.put("productId", reqParam.getProductId());
            param.put("specification", reqParam.getSpecification());
            param.put("num", reqParam.getNum());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(hashMap, param, "editOrderCartNum");
        return memberService.editOrderCartNum(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription checkedOrderCart(String merchantId,String productId,String specification, Observer<BaseResponse<ShopCartInfo>> observer){
        HashMap<String, Object> hashMap = new HashMap<>();
        JSONObject param = new JSONObject();
        User user = SharedPreferenceManager.getUser();
        try {

            param.put("selfId", user.getSelfId()+"");
            // TextUtils.isEmpty treats null and empty alike, so each filter is sent only when it
            // has text. For example, merchantId "m1" with null productId and specification sends
            // just selfId and merchantId.
            if(!TextUtils.isEmpty(merchantId)) {
                param.put("merchantId", merchantId);
            }
            if(!TextUtils.isEmpty(productId)){
                param.put("productId", productId);
            }
            if(!TextUtils.isEmpty(specification)){
                param.put("specification", specification);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(hashMap, param, "checkedOrderCart");
        return memberService.checkedOrderCart(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription delOrderCart(List<DelCartReq> delList, Observer<BaseResponse<ShopCartInfo>> observer){
        HashMap<String, Object> hashMap = new HashMap<>();
        JSONObject param = new JSONObject();
        User user = SharedPreferenceManager.getUser();
        try {

            param.put("selfId", user.getSelfId()+"");
            // Gson turns the list into JSON text, so productList travels as a string holding an
            // array rather than as a nested JSON array; an empty list gives the text [].
            param.put("productList", new Gson().toJson(delList));


        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(hashMap, param, "delOrderCart");
        return memberService.delOrderCart(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
