/*
 * Builds the account requests: phone login and binding, login by a Wx or Alipay code, Wx binding,
 * sending and checking verification codes, avatar upload, personal-centre and award-graph queries,
 * ID-card binding and the QR-code lookup. Each method puts its arguments into a JSONObject and
 * hands it with an action name to a RequestUtil helper, together with the map that the service
 * call then sends. It then calls the matching UserService method and subscribes the caller's
 * observer, with work on the IO scheduler and callbacks on the Android main thread. userService,
 * fetched once in the constructor, is the only shared state, and the methods need no call order.
 */
package com.alpha.gather.mvp.model;

import android.text.TextUtils;

import com.alpha.gather.entity.PersonalCenter;
import com.alpha.gather.entity.SimpleProfitItem;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.network.ServiceUtils;
import com.alpha.gather.network.api.UserService;
import com.alpha.gather.network.util.RequestUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserModel {
    UserService userService;
    public UserModel() {
        userService = ServiceUtils.getUserService();
    }
    /**
     * Unlike the other methods, this one lets JSONException escape to the caller instead of
     * logging it, so callers must catch or declare it; if a put fails, no request is made.
     */
    public Subscription login(String phoneNum, String verifyCode, Observer<BaseResponse<User>> observer) throws JSONException {
        HashMap<String, Object> hashMap = new HashMap<>();
        JSONObject param = new JSONObject();
        param.put("phoneNum", phoneNum);
        param.put("verifyCode", verifyCode);
        RequestUtil.addCommonParam(hashMap, param, "login");
        return userService.login(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription bindPhoneNum(String phoneNum, String verifyCode, Observer<BaseResponse<User>> observer){
        HashMap<String, Object> hashMap = new HashMap<>();
        JSONObject param = new JSONObject();
        try {
            param.put("phoneNum", phoneNum);
            param.put("verifyCode", verifyCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(hashMap, param, "bindPhoneNum");
        return userService.bindPhoneNum(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription loginByWx(String code, Observer<BaseResponse<User>> observer){
        HashMap<String, Object> hashMap = new HashMap<>();
        JSONObject param = new JSONObject();
        try {
            param.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // loginByWx, loginByAlipay and bindWx send the same body, holding only code, and differ
        // just in action name and service method.
        RequestUtil.addCommonParam(hashMap, param, "loginByWx");
        return userService.loginByWx(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription loginByAlipay(String code, Observer<BaseResponse<User>> observer){
        HashMap<String, Object> hashMap = new HashMap<>();
        JSONObject param = new JSONObject();
        try {
            param.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(hashMap, param, "loginByAlipay");
        return userService.loginByAlipay(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription bindWx(String code, Observer<BaseResponse<User>> observer){
        HashMap<String, Object> hashMap = new HashMap<>();
        JSONObject param = new JSONObject();
        try {
            param.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(hashMap, param, "bindWx");
        return userService.bindWx(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription getVerifyCode(String phoneNum, Observer<BaseResponse<String>> observer){
        HashMap<String, Object> hashMap = new HashMap<>();
        JSONObject param = new JSONObject();
        try {
            param.put("phoneNum", phoneNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(hashMap, param, "getVerifyCode");
        return userService.getVerifyCode(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription checkVerifyCode(String phoneNum, String verifyCode, Observer<BaseResponse<String>> observer){
        HashMap<String, Object> hashMap = new HashMap<>();
        JSONObject param = new JSONObject();
        try {
            param.put("phoneNum", phoneNum);
            param.put("verifyCode", verifyCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(hashMap, param, "checkVerifyCode");
        return userService.checkVerifyCode(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription editProfilePic(File file, Observer<BaseResponse<ValueItem>> observer){
        JSONObject param = new JSONObject();
        HashMap<String, RequestBody> hashMap = new HashMap<>();
        // Uses addCommomReq with a map of RequestBody values, matching the multipart call below;
        // param stays empty, so no action-specific fields are added.
        RequestUtil.addCommomReq(hashMap, param, "editProfilePic");
        // The File is not read here; OkHttp streams its bytes when the body is written, so the
        // file must still exist and be readable when the IO thread sends it. It goes out as form
        // field "file", under the name from file.getName().
        RequestBody fileRQ = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRQ);
        return userService.editProfilePic(hashMap, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription getPersonalCenter(Observer<BaseResponse<PersonalCenter>> observer){
        HashMap<String, Object> hashMap = new HashMap<>();
        JSONObject param = new JSONObject();
        // param is empty, so the request carries only what addCommonParamV2 adds and no
        // caller-supplied fields.
        RequestUtil.addCommonParamV2(hashMap, param, "getPersonalCenter");
        return userService.getPersonalCenter(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }



    public Subscription getAwardGraph(String yearMonth,Observer<BaseResponse<List<SimpleProfitItem>>> observer){
        HashMap<String, Object> hashMap = new HashMap<>();
        JSONObject param = new JSONObject();
        try {
            // An empty or null yearMonth is left out entirely rather than sent blank.
            if(!TextUtils.isEmpty(yearMonth)) {
                param.put("yearMonth", yearMonth);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(hashMap, param, "getAwardGraph");
        return userService.getAwardGraph(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Uses the same action name and service call as getAwardGraph, plus vUserId. A null vuserId is
     * dropped, because JSONObject.put removes the key for a null value, while an empty string is
     * sent as is, unlike yearMonth.
     */
    public Subscription getAwardGraph2(String yearMonth,String vuserId,Observer<BaseResponse<List<SimpleProfitItem>>> observer){
        HashMap<String, Object> hashMap = new HashMap<>();
        JSONObject param = new JSONObject();
        try {
            if(!TextUtils.isEmpty(yearMonth)) {
                param.put("yearMonth", yearMonth);
            }
            param.put("vUserId", vuserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(hashMap, param, "getAwardGraph");
        return userService.getAwardGraph(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription bindIdCard(String cardNum,String frontPicUrl,String reversePicUrl,Observer<BaseResponse<String>> observer){
        HashMap<String, Object> map = new HashMap<>();
        JSONObject param = new JSONObject();
        try {
            // The keys differ from the parameter names: the two picture URLs go out as frontPic
            // and reversePic. No value is checked for emptiness here.
            param.put("cardNum", cardNum);
            param.put("frontPic", frontPicUrl);
            param.put("reversePic", reversePicUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, param, "bindIdCard");
        return userService.bindIdCard(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription getPersonQRCode(Observer<BaseResponse<ValueItem>> observer){
        HashMap<String, Object> map = new HashMap<>();
        JSONObject param = new JSONObject();
        // No fields beyond what addCommonParam adds are sent.
        RequestUtil.addCommonParam(map, param, "getPersonQRCode");
        return userService.getPersonQRCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
