/*
 * Declares the Retrofit client for merchant, delivery, group-buy team, desk and reserve cart,
 * messaging, payout and merchant-application endpoints; Retrofit builds the implementation from
 * the annotations. Every method form-encodes the caller's map as the POST body and returns an
 * RxJava Observable of the decoded BaseResponse, which sends nothing until it is subscribed. Paths
 * are relative, so they resolve against the base URL of the Retrofit instance, and they fall under
 * three prefixes: member/api, pay/api and merchant/api. The interface holds no state, and the keys
 * each endpoint needs are set only by what the caller puts in the map.
 */
package com.alpha.gather.network.api;

import com.alpha.gather.entity.BusinessFirmItem;
import com.alpha.gather.entity.CollageOrderListEntity;
import com.alpha.gather.entity.CollageOrderSureEntity;
import com.alpha.gather.entity.CollageProInfoEntity;
import com.alpha.gather.entity.CreatFetchOrderEntity;
import com.alpha.gather.entity.DeskInfoEntity;
import com.alpha.gather.entity.DeskOrderEntity;
import com.alpha.gather.entity.GollageOrderInfoEntity;
import com.alpha.gather.entity.GollageProListEntity;
import com.alpha.gather.entity.IndustryType;
import com.alpha.gather.entity.MerchantDetail;
import com.alpha.gather.entity.MerchantItem;
import com.alpha.gather.entity.MsgListEntity;
import com.alpha.gather.entity.NoticeEntity;
import com.alpha.gather.entity.PinTuanOrderEntity;
import com.alpha.gather.entity.ProductInfoEntity;
import com.alpha.gather.entity.RecommendMerchantItem;
import com.alpha.gather.entity.ReserveProductListEntity;
import com.alpha.gather.entity.ShippingEntity;
import com.alpha.gather.entity.ShopCartEntity;
import com.alpha.gather.entity.TeamInviteEntity;
import com.alpha.gather.entity.TeamMoneyEntity;
import com.alpha.gather.entity.TeamMoneyRecodeEntity;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.merchant.MerchantCommitApplying;
import com.alpha.gather.entity.merchant.MerchantCommitOnline;
import com.alpha.gather.entity.merchant.MerchantVerifyResponse;
import com.alpha.gather.entity.pay.PlaceOrderResponse;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.entity.req.MerchantSettingResponse;
import com.alpha.gather.entity.response.ValueItem;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MerchantService {

  /**
   * Each map entry becomes one form field, with its value turned into a string, so an Integer 2 is
   * sent as "2". Retrofit rejects a null key or null value with IllegalArgumentException, so
   * callers must leave absent parameters out rather than put null.
   */
  @FormUrlEncoded
  @POST("member/api/getMerchantList")
  Observable<BaseResponse<List<MerchantItem>>> getMerchantList(@FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/getMerchantDetail")
  Observable<BaseResponse<MerchantDetail>> getMerchantDetail(@FieldMap Map<String, Object> req);

  /**
   * The recommended and history lists below decode into the same RecommendMerchantItem element
   * type, so one list model serves both.
   */
  @FormUrlEncoded
  @POST("member/api/getRecommendMerchantList")
  Observable<BaseResponse<List<RecommendMerchantItem>>> getRecommendMerchantList(
      @FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/getHistoryMerchantList")
  Observable<BaseResponse<List<RecommendMerchantItem>>> getHistoryMerchantList(
      @FieldMap Map<String, Object> req);

  /**
   * Delivery and fetch orders share response types: createDeliverOrder and createFetchOrder both
   * return PlaceOrderResponse, and their toCreate counterparts both return CreatFetchOrderEntity.
   */
  @FormUrlEncoded
  @POST("member/api/createDeliverOrder")
  Observable<BaseResponse<PlaceOrderResponse>> createDeliverOrder(
      @FieldMap Map<String, Object> req);

  /**
   * The result is a single ValueItem rather than a dedicated type; most write calls below, such as
   * cash-outs, cart edits and message deletion, answer the same way.
   */
  @FormUrlEncoded
  @POST("member/api/checkDeliveryDistanceRange")
  Observable<BaseResponse<ValueItem>> checkDeliveryDistanceRange(
      @FieldMap Map<String, Object> req);

  /**
   * Both cash-out calls go to pay/api, while the money and prize details they draw on are read
   * from member/api.
   */
  @FormUrlEncoded
  @POST("pay/api/cashOutTeamPrize")
  Observable<BaseResponse<ValueItem>> cashOutTeamPrize(@FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("pay/api/cashOutTeamMoney")
  Observable<BaseResponse<ValueItem>> cashOutTeamMoney(@FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/getMerchantReferrerCount")
  Observable<BaseResponse<ValueItem>> getMerchantReferrerCount(@FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/getMerchantReferrerList")
  Observable<BaseResponse<List<BusinessFirmItem>>> getMerchantReferrerList(
      @FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/getUserTeamInviteInfo")
  Observable<BaseResponse<TeamInviteEntity>> getUserTeamInviteInfo(
      @FieldMap Map<String, Object> req);

  /**
   * The money and prize detail calls decode into the same TeamMoneyEntity, and their record lists
   * share TeamMoneyRecodeEntity, so one model covers both balances.
   */
  @FormUrlEncoded
  @POST("member/api/getUserTeamMoneyDetail")
  Observable<BaseResponse<TeamMoneyEntity>> getUserTeamMoneyDetail(
      @FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/getUserTeamPrizeDetail")
  Observable<BaseResponse<TeamMoneyEntity>> getUserTeamPrizeDetail(
      @FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/getTeamMoneyRecordList")
  Observable<BaseResponse<TeamMoneyRecodeEntity>> getTeamMoneyRecordList(
      @FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/getTeamPrizeRecordList")
  Observable<BaseResponse<TeamMoneyRecodeEntity>> getTeamPrizeRecordList(
      @FieldMap Map<String, Object> req);

  /**
   * This is the same path as NoticeService.getNoticeList, but here the payload is decoded as one
   * NoticeEntity rather than a list of NoticeItem; the interface chosen decides which shape is
   * expected.
   */
  @FormUrlEncoded
  @POST("member/api/getNoticeList")
  Observable<BaseResponse<NoticeEntity>> getNoticeList(@FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/getTeamProductList")
  Observable<BaseResponse<GollageProListEntity>> getTeamProductList(
      @FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/getTeamOrderDetail")
  Observable<BaseResponse<GollageOrderInfoEntity>> getTeamOrderDetail(
      @FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/getTeamProductDetail")
  Observable<BaseResponse<CollageProInfoEntity>> getTeamProductDetail(
      @FieldMap Map<String, Object> req);

  /**
   * The toCreate call returns a CollageOrderSureEntity with order details, while createTeamOrder
   * just below returns only a ValueItem.
   */
  @FormUrlEncoded
  @POST("member/api/toCreateTeamOrder")
  Observable<BaseResponse<CollageOrderSureEntity>> toCreateTeamOrder(
      @FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/createTeamOrder")
  Observable<BaseResponse<ValueItem>> createTeamOrder(@FieldMap Map<String, Object> req);

  /**
   * Team orders come back as a bare list, whereas the team product list above is wrapped in a
   * single GollageProListEntity.
   */
  @FormUrlEncoded
  @POST("member/api/getTeamOrderList")
  Observable<BaseResponse<List<CollageOrderListEntity>>> getTeamOrderList(
      @FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/getTeamOrderShippingInfo")
  Observable<BaseResponse<ShippingEntity>> getTeamOrderShippingInfo(
      @FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/getTeamOrderActionList")
  Observable<BaseResponse<PinTuanOrderEntity>> getTeamOrderActionList(
      @FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/getReserveProductList")
  Observable<BaseResponse<ReserveProductListEntity>> getReserveProductList(
      @FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/getReserveProductDetail")
  Observable<BaseResponse<ProductInfoEntity>> getReserveProductDetail(
      @FieldMap Map<String, Object> req);

  /**
   * Applying and active merchant lists use different element types, MerchantCommitApplying and
   * MerchantCommitOnline, although both are fetched from merchant/api.
   */
  @FormUrlEncoded
  @POST("merchant/api/getApplyMerchantList")
  Observable<BaseResponse<List<MerchantCommitApplying>>> getApplyMerchantList(
      @FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("merchant/api/getActiveMerchantList")
  Observable<BaseResponse<List<MerchantCommitOnline>>> getActiveMerchantList(
      @FieldMap Map<String, Object> req);

  /**
   * Reading and confirming desk order info both decode into DeskOrderEntity, so the confirm reply
   * has the same shape as the preview.
   */
  @FormUrlEncoded
  @POST("member/api/getConfirmDeskOrderInfo")
  Observable<BaseResponse<DeskOrderEntity>> getConfirmDeskOrderInfo(
      @FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/confirmDeskOrderInfo")
  Observable<BaseResponse<DeskOrderEntity>> confirmDeskOrderInfo(
      @FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/getIndustryInfo")
  Observable<BaseResponse<List<IndustryType>>> getIndustryInfo(@FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/getDeskProductList")
  Observable<BaseResponse<DeskInfoEntity>> getDeskProductList(@FieldMap Map<String, Object> req);

  /**
   * Desk cart writes (edit, seat number, clear) return only a ValueItem, so the cart contents must
   * be read again through getDeskCart.
   */
  @FormUrlEncoded
  @POST("member/api/editDeskCart")
  Observable<BaseResponse<ValueItem>> editDeskCart(@FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/getDeskCart")
  Observable<BaseResponse<ShopCartEntity>> getDeskCart(@FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/setSeatNumOfCart")
  Observable<BaseResponse<ValueItem>> setSeatNumOfCart(@FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/clearDeskCart")
  Observable<BaseResponse<ValueItem>> clearDeskCart(@FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/delMemberMsg")
  Observable<BaseResponse<ValueItem>> delMemberMsg(@FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/getMemberMsgReceiveList")
  Observable<BaseResponse<MsgListEntity>> getMemberMsgReceiveList(
      @FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/readMemberMsgReceive")
  Observable<BaseResponse<ValueItem>> readMemberMsgReceive(@FieldMap Map<String, Object> req);

  /**
   * The reserve cart is read into the same ShopCartEntity as the desk cart, and its edit and clear
   * calls likewise return a ValueItem.
   */
  @FormUrlEncoded
  @POST("member/api/getReserveCart")
  Observable<BaseResponse<ShopCartEntity>> getReserveCart(@FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/editReserveCart")
  Observable<BaseResponse<ValueItem>> editReserveCart(@FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("member/api/clearReserveCart")
  Observable<BaseResponse<ValueItem>> clearReserveCart(@FieldMap Map<String, Object> req);

  /**
   * The merchant settings calls go to merchant/api: one reads the offline edit info, and the other
   * pair reads and edits the merchant detail.
   */
  @FormUrlEncoded
  @POST("merchant/api/getOfflineMerchantEditInfo")
  Observable<BaseResponse<MerchantSettingResponse>> getOfflineMerchantEditInfo(
      @FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("merchant/api/getIronMerchantDetail")
  Observable<BaseResponse<MerchantVerifyResponse>> getIronMerchantDetail(
      @FieldMap Map<String, Object> req);

  @FormUrlEncoded
  @POST("merchant/api/editIronMerchant")
  Observable<BaseResponse<ValueItem>> editIronMerchant(@FieldMap Map<String, Object> req);

  /**
   * The parameter is named params here, not req; the Java name has no effect on the request,
   * because FieldMap uses only the map's keys.
   */
  @FormUrlEncoded
  @POST("member/api/toCreateFetchOrder") Observable<BaseResponse<CreatFetchOrderEntity>>
  toCreateFetchOrder(@FieldMap Map<String, Object> params);

  @FormUrlEncoded
  @POST("member/api/toCreateDeliverOrder") Observable<BaseResponse<CreatFetchOrderEntity>>
  toCreateDeliverOrder(@FieldMap Map<String, Object> params);

  @FormUrlEncoded
  @POST("pay/api/payDetail") Observable<BaseResponse<ScanMerchant>> payDetail(
      @FieldMap Map<String, Object> params);

  @FormUrlEncoded
  @POST("member/api/createFetchOrder") Observable<BaseResponse<PlaceOrderResponse>>
  createFetchOrder(@FieldMap Map<String, Object> params);

  /**
   * The payload is typed as org.json JSONObject, so decoding it depends on a converter factory
   * that can produce that type.
   */
  @FormUrlEncoded
  @POST("member/api/checkNewPhone") Observable<BaseResponse<JSONObject>> checkNewPhone(
      @FieldMap Map<String, Object> params);
}
