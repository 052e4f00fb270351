package com.alpha.gather.network.api;

import com.alpha.gather.entity.IntegralItem;
import com.alpha.gather.entity.IntegralTypeItem;
import com.alpha.gather.entity.KeyValues;
import com.alpha.gather.entity.MyValue;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.integral.AreaAgent;
import com.alpha.gather.entity.integral.IntegralProductBuy;
import com.alpha.gather.entity.integral.MemberPromotion;
import com.alpha.gather.entity.integral.MerchantPromotion;
import com.alpha.gather.entity.integral.WebstorePromotion;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 积分交接口
 */
public interface IntegralService {

    /**
     * 获取积分值种类列表
     */
    @FormUrlEncoded
    @POST("member/api/getPointTypeList")
    Observable<BaseResponse<List<IntegralTypeItem>>> getPointTypeList(@FieldMap Map<String, Object> params);

    /**
     * 获取积分记录统计
     */
    @FormUrlEncoded
    @POST("member/api/getPointRecordCount")
    Observable<BaseResponse<MyValue>> getPointRecordCount(@FieldMap Map<String, Object> params);

    /**
     * 获取积分记录统计详细
     */
    @FormUrlEncoded
    @POST("member/api/getPointRecordDetail")
    Observable<BaseResponse<List<KeyValues>>> getPointRecordDetail(@FieldMap Map<String, Object> params);

    /**
     * 获取积分记录列表
     */
    @FormUrlEncoded
    @POST("member/api/getPointRecordList")
    Observable<BaseResponse<List<IntegralItem>>> getPointRecordList(@FieldMap Map<String, Object> params);

    /**
     * 获取商家推广统计
     */
    @FormUrlEncoded
    @POST("member/api/getPointRecordOfMerchantReferral")
    Observable<BaseResponse<MerchantPromotion>> getPointRecordOfMerchantReferral(@FieldMap Map<String, Object> params);

    /**
     * 获取商家消费统计
     */
    @FormUrlEncoded
    @POST("member/api/getPointRecordOfConsume")
    Observable<BaseResponse<MerchantPromotion>> getPointRecordOfConsume(@FieldMap Map<String, Object> params);

    /**
     * 获取用户推广统计
     */
    @FormUrlEncoded
    @POST("member/api/getPointRecordOfMemberReferral")
    Observable<BaseResponse<MemberPromotion>> getPointRecordOfMemberReferral(@FieldMap Map<String, Object> params);

    /**
     * 获取网点推广统计
     */
    @FormUrlEncoded
    @POST("member/api/getPointRecordOfOnlineReferral")
    Observable<BaseResponse<WebstorePromotion>> getPointRecordOfOnlineReferral(@FieldMap Map<String, Object> params);

    /**
     * 获取网点薪酬统计
     */
    @FormUrlEncoded
    @POST("member/api/getPointRecordOfOnlineMonthSalary")
    Observable<BaseResponse<WebstorePromotion>> getPointRecordOfOnlineMonthSalary(@FieldMap Map<String, Object> params);

    /**
     * 获取产品购买统计
     */
    @FormUrlEncoded
    @POST("member/api/getPointRecordOfProductBuy")
    Observable<BaseResponse<IntegralProductBuy>> getPointRecordOfProductBuy(@FieldMap Map<String, Object> params);

    /**
     * 获取区域代理统计
     */
    @FormUrlEncoded
    @POST("member/api/getPointRecordOfAreaAgent")
    Observable<BaseResponse<AreaAgent>> getPointRecordOfAreaAgent(@FieldMap Map<String, Object> params);

}
