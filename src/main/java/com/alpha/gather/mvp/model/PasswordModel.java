/*
 * Sends a new pay password to the password service and reports its String response to a
 * caller-supplied observer. The password is put into the JSON body as given, with no emptiness or
 * format check. The body then goes to RequestUtil.addCommonParam with the parameter map and the
 * action name. The call is subscribed on the IO scheduler, and its results are observed on the
 * Android main thread.
 */
package com.alpha.gather.mvp.model;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.network.ServiceUtils;
import com.alpha.gather.network.api.PasswordService;
import com.alpha.gather.network.util.RequestUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PasswordModel {
    PasswordService passwordService = ServiceUtils.getPasswordService();

    public PasswordModel() {
    }

    public Subscription setPayPassword(String payPassword, Observer<BaseResponse<String>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject jb = new JSONObject();
        try {
            jb.put("payPassword", payPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(datas, jb, "setPayPassword");
        Observable<BaseResponse<String>> observable = passwordService.setPayPassword(datas);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
