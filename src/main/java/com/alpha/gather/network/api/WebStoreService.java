/*
 * Declares form-encoded Retrofit POST endpoints for online merchant lists and details, product
 * categories, product lists and product details, each returning an rx Observable of BaseResponse.
 */
package com.alpha.gather.network.api;

import com.alpha.gather.entity.ProductItem;
import com.alpha.gather.entity.WebStoreClassEntity;
import com.alpha.gather.entity.WebStoreDetail;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.mall.MallProductDetail;
import com.alpha.gather.entity.mall.ProductWrap;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 企业商户接口
 */
public interface WebStoreService {

    @FormUrlEncoded
    @POST("member/api/getOnlineMerchantList")
    Observable<BaseResponse<List<WebStoreDetail>>> getOnlineMerchantList(
            @FieldMap Map<String, Object> args
    );

    @FormUrlEncoded
    @POST("member/api/getOnlineMerchantDetail")
    Observable<BaseResponse<WebStoreDetail>> getOnlineMerchantDetail(
            @FieldMap Map<String, Object> args
    );

    @FormUrlEncoded
    @POST("member/api/getProductCategoryList")
    Observable<BaseResponse<List<WebStoreClassEntity>>> getProductCategoryList(
            @FieldMap Map<String, Object> args
    );

    /**
     * The payload is ProductWrap rather than the bare List that getOnlineMerchantList and
     * getProductCategoryList return.
     */
    @FormUrlEncoded
    @POST("member/api/getProductList")
    Observable<BaseResponse<ProductWrap>> getProductList(
            @FieldMap Map<String, Object> args
    );

    @FormUrlEncoded
    @POST("member/api/getProductDetail")
    Observable<BaseResponse<ProductItem>> getProductDetail(
            @FieldMap Map<String, Object> args
    );

    /**
     * Posts to the same path as getProductDetail but parses the body as MallProductDetail instead
     * of ProductItem, so one server response has to fit both types.
     */
    @FormUrlEncoded
    @POST("member/api/getProductDetail")
    Observable<BaseResponse<MallProductDetail>> getProductDetailV2(
            @FieldMap Map<String, Object> args
    );
}
