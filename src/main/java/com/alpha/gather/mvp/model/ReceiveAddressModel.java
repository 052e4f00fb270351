/*
 * Lists, saves, deletes and fetches the default of the receive addresses through the receive
 * address service. Each method builds a JSON body, which is empty for the two fetches, and hands
 * it with a parameter map and an action name to RequestUtil.addCommonParam. It then calls the
 * matching service method and subscribes the caller's observer on the IO scheduler, with callbacks
 * on the Android main thread.
 */
package com.alpha.gather.mvp.model;

import com.alpha.gather.entity.MyReceiveAddress;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.network.ServiceUtils;
import com.alpha.gather.network.api.ReceiveAddressService;
import com.alpha.gather.network.util.RequestUtil;
import com.google.gson.Gson;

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

public class ReceiveAddressModel {
    ReceiveAddressService receiveAddressService = ServiceUtils.getReceiveAddressService();

    public ReceiveAddressModel() {
    }

    /**
     * The body is empty, so only the action name and the service method tell this request apart
     * from getUserDefaultAddress.
     */
    public Subscription getUserAddressList(Observer<BaseResponse<List<MyReceiveAddress>>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject parent = new JSONObject();
        RequestUtil.addCommonParam(datas, parent, "getUserAddressList");
        Observable<BaseResponse<List<MyReceiveAddress>>> observable = receiveAddressService.getUserAddressList(datas);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Gson serializes the whole address into one string, which is put under "json". The body
     * therefore carries it as an escaped string value, not as nested fields, and a new Gson
     * instance is made on every call.
     */
    public Subscription changeUserAddress(MyReceiveAddress receiveAddress, Observer<BaseResponse<MyReceiveAddress>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject jb = new JSONObject();
        try {
            jb.put("json", new Gson().toJson(receiveAddress));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(datas, jb, "changeUserAddress");
        Observable<BaseResponse<MyReceiveAddress>> observable = receiveAddressService.changeUserAddress(datas);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription delUserAddress(String receiptId, Observer<BaseResponse<String>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject jb = new JSONObject();
        try {
            // The receipt id is sent under the key "id", not under its own name.
            jb.put("id", receiptId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(datas, jb, "delUserAddress");
        Observable<BaseResponse<String>> observable = receiveAddressService.delUserAddress(datas);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Like getUserAddressList, this sends an empty body and differs only in action name, service
     * method and response type.
     */
    public Subscription getUserDefaultAddress( Observer<BaseResponse<MyReceiveAddress>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject jb = new JSONObject();
        RequestUtil.addCommonParam(datas, jb, "getUserDefaultAddress");
        Observable<BaseResponse<MyReceiveAddress>> observable = receiveAddressService.getUserDefaultAddress(datas);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
