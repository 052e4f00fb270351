package com.alpha.gather.network.api;

import com.alpha.gather.entity.MyReceiveAddress;
import com.alpha.gather.entity.base.BaseResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 收货地址相关接口
 */
public interface ReceiveAddressService {

    /**
     * The reply data is read as a List of MyReceiveAddress. As with the other form calls, args
     * must hold no null key or value or Retrofit throws before sending.
     */
    @FormUrlEncoded
    @POST("member/api/getUserAddressList")
    Observable<BaseResponse<List<MyReceiveAddress>>> getUserAddressList(
            @FieldMap Map<String, Object> args
    );

    /**
     * 更新收货地址
     *
     * @param args 1.operateType :操作类型 0添加 1修改
     *             2.id 地址ID
     *             3.주소 地址信息
     *             4.postCode 所属省市区编码
     *             5.收货人姓名
     *             6.phone 联系方式
     *             7.addressPhoneType:联系方式类型 0手机 1家庭电话 2办公室电话
     *             8.是否默认收货地址 0否 1 是
     */
    @FormUrlEncoded
    @POST("member/api/changeUserAddress")
    Observable<BaseResponse<MyReceiveAddress>> changeUserAddress(@FieldMap Map<String, Object> args);

    /**
     * 删除收货地址信息
     *
     * @param args 1.id 地址ID 2.userId 用户ID
     */

    @FormUrlEncoded
    @POST("member/api/delUserAddress")
    Observable<BaseResponse<String>> delUserAddress(@FieldMap Map<String, Object> args);

    /**
     * 获取用户默认收货地址
     */
    @FormUrlEncoded
    @POST("member/api/getUserDefaultAddress")
    Observable<BaseResponse<MyReceiveAddress>> getUserDefaultAddress(@FieldMap Map<String, Object> args);
}
