/*
 * Declares the Retrofit endpoints for verification codes, logins, account binding, profile picture
 * upload and personal-center data, each returning an rx Observable of BaseResponse. All except
 * editProfilePic send a form-encoded map; editProfilePic sends a multipart body instead. The
 * interface holds no state.
 */
package com.alpha.gather.network.api;

import com.alpha.gather.entity.PersonalCenter;
import com.alpha.gather.entity.SimpleProfitItem;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * 用户信息相关接口
 */
public interface UserService {

    @FormUrlEncoded
    @POST("member/api/getVerifyCode")
    Observable<BaseResponse<String>> getVerifyCode(
            @FieldMap Map<String, Object> args
    );

    /**
     * login, bindPhoneNum, loginByWx, loginByAlipay and bindWx all parse into User, so a change to
     * that entity affects each of them.
     */
    @FormUrlEncoded
    @POST("member/api/login")
    Observable<BaseResponse<User>> login(
            @FieldMap Map<String, Object> args
    );

    @FormUrlEncoded
    @POST("member/api/bindPhoneNum")
    Observable<BaseResponse<User>> bindPhoneNum(
            @FieldMap Map<String, Object> args
    );

    /**
     * Each PartMap key becomes a part name with its RequestBody as content. The file Part carries
     * its own name and filename headers, which is why its annotation gives no name.
     */
    @Multipart
    @POST("member/apiFile/editProfilePic")
    Observable<BaseResponse<ValueItem>> editProfilePic(
            @PartMap Map<String, RequestBody> args,
            @Part MultipartBody.Part file
    );

    @FormUrlEncoded
    @POST("member/api/checkVerifyCode")
    Observable<BaseResponse<String>> checkVerifyCode(
            @FieldMap Map<String, Object> args
    );

    @FormUrlEncoded
    @POST("member/api/getPersonalCenter")
    Observable<BaseResponse<PersonalCenter>> getPersonalCenter(
            @FieldMap Map<String, Object> args
    );

    @FormUrlEncoded
    @POST("member/api/getPersonQRCode")
    Observable<BaseResponse<ValueItem>> getPersonQRCode(
            @FieldMap Map<String, Object> args
    );

    @FormUrlEncoded
    @POST("member/api/loginByWx")
    Observable<BaseResponse<User>> loginByWx(
            @FieldMap Map<String, Object> args
    );

    @FormUrlEncoded
    @POST("member/api/loginByAlipay")
    Observable<BaseResponse<User>> loginByAlipay(
            @FieldMap Map<String, Object> args
    );

    /**
     * The payload is a List, unlike the single objects the other endpoints here return.
     */
    @FormUrlEncoded
    @POST("member/api/getAwardGraph")
    Observable<BaseResponse<List<SimpleProfitItem>>> getAwardGraph(
            @FieldMap Map<String, Object> args
    );

    @FormUrlEncoded
    @POST("member/api/bindIdCard")
    Observable<BaseResponse<String>> bindIdCard(
            @FieldMap Map<String, Object> args
    );

    @FormUrlEncoded
    @POST("member/api/bindWx")
    Observable<BaseResponse<User>> bindWx(
            @FieldMap Map<String, Object> args
    );
}
