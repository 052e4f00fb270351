/*
 * Retrofit client for the notice list alone: it form-posts the caller's map to
 * member/api/getNoticeList and emits a list of NoticeItem.
 */
package com.alpha.gather.network.api;

import com.alpha.gather.entity.NoticeItem;
import com.alpha.gather.entity.base.BaseResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface NoticeService {

  @FormUrlEncoded
  @POST("member/api/getNoticeList")
  Observable<BaseResponse<List<NoticeItem>>> getNoticeList(@FieldMap Map<String, Object> req);
}
