/*
 * Declares one form-encoded POST that fetches the home banner list, delivered as an RxJava
 * Observable of BaseResponse.
 */
package com.alpha.gather.network.api;

import com.alpha.gather.entity.HomeBanner;
import com.alpha.gather.entity.base.BaseResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Banner
 */
public interface BannerService {

    @FormUrlEncoded
    @POST("member/api/getBannerList")
    Observable<BaseResponse<List<HomeBanner>>> getBannerList(@FieldMap Map<String, Object> params);

}
