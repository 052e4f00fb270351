/*
 * Retrofit interface for consumption-value records, offline payment records, share info and
 * dine-in payment cancellation. Every method is a form-encoded POST whose fields come from a map
 * the caller builds. Each answer arrives wrapped in BaseResponse as an RxJava Observable, so no
 * request is sent until something subscribes. Paths sit under member/api, except cancelDeskPay,
 * which goes to pay/api.
 */
package com.alpha.gather.network.api;

import com.alpha.gather.entity.AwardGraphBean;
import com.alpha.gather.entity.BenefitDetailListItem;
import com.alpha.gather.entity.BenefitItem;
import com.alpha.gather.entity.OfflineConsumptionItem;
import com.alpha.gather.entity.ShareInfoEntity;
import com.alpha.gather.entity.SmartSortItem;
import com.alpha.gather.entity.StraigtOrderInfoEntity;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 消费值
 */
public interface ConsumeService {

    /**
     * 获取消费值记录列表
     */
    @FormUrlEncoded
    @POST("member/api/getAwardRecordList")
    Observable<BaseResponse<List<BenefitItem>>> getAwardRecordList(@FieldMap Map<String, Object> params);

    /**
     * 获取消费值记录详细
     */
    @FormUrlEncoded
    @POST("member/api/getAwardRecordDetail")
    Observable<BaseResponse<List<BenefitDetailListItem>>> getAwardRecordDetail(@FieldMap Map<String, Object> params);

    /**
     * 获取消费值种类列表
     */
    @FormUrlEncoded
    @POST("member/api/getAwardTypeList")
    Observable<BaseResponse<List<SmartSortItem>>> getAwardTypeList(@FieldMap Map<String, Object> params);

    /**
     * 获取消费值图表
     */
    @FormUrlEncoded
    @POST("member/api/getAwardGraph")
    Observable<BaseResponse<AwardGraphBean>> getAwardGraph(@FieldMap Map<String, Object> params);

    /**
     * 获取离线消费记录列表
     */
    @FormUrlEncoded
    @POST("member/api/getOfflinePayRecordList")
    Observable<BaseResponse<List<OfflineConsumptionItem>>> getOfflinePayRecordList(@FieldMap Map<String, Object> params);

    /**
     * 获取离线消费记录统计
     */
    @FormUrlEncoded
    @POST("member/api/getOfflinePayRecordCount")
    Observable<BaseResponse<ValueItem>> getOfflinePayRecordCount(@FieldMap Map<String, Object> params);

    /**
     * 获取离线订单详情
     */
    @FormUrlEncoded
    @POST("member/api/GetOfflinePayRecordDetail")
    Observable<BaseResponse<StraigtOrderInfoEntity>> getStraigtOrderInfo(@FieldMap Map<String, Object> params);



    /**
     * Returns the share data. The map's entries are sent as form fields, and Retrofit rejects a
     * null map, key or value with an exception when the call is built.
     */
    @FormUrlEncoded
    @POST("member/api/getShareInfo")
    Observable<BaseResponse<ShareInfoEntity>> getShareInfo(@FieldMap Map<String,Object> params);

    /**
     * 会员主动取消堂食支付
     */
    @FormUrlEncoded
    @POST("pay/api/cancelDeskPay")
    Observable<BaseResponse<ValueItem>> cancelDeskPay(@FieldMap Map<String,Object> params);

}
