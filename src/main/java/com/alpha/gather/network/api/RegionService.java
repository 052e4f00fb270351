package com.alpha.gather.network.api;

import com.alpha.gather.entity.City;
import com.alpha.gather.entity.base.BaseResponse;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 城市信息接口
 */
public interface RegionService {

    //获取当前城市，县信息
    @FormUrlEncoded
    @POST("member/api/localAreaInfo")
    Observable<BaseResponse<City>> getLocalAreaIfo(@FieldMap Map<String, Object> args);
}
