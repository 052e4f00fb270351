/*
 * Retrofit client with one call that form-posts the caller's map to member/api/setPayPassword and
 * emits a BaseResponse with a String payload.
 */
package com.alpha.gather.network.api;

import com.alpha.gather.entity.base.BaseResponse;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface PasswordService {

  @FormUrlEncoded
  @POST("member/api/setPayPassword")
  Observable<BaseResponse<String>> setPayPassword(@FieldMap Map<String, Object> req);
}
