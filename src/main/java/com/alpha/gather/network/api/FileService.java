package com.alpha.gather.network.api;

import com.alpha.gather.entity.FileResponse;
import com.alpha.gather.entity.base.BaseResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * 文件
 */
public interface FileService {

    /** 单文件上传接口 */
    @Multipart
    @POST("member/apiFile/uploadFile")
    Observable<BaseResponse<FileResponse>> uploadFile(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    /** 多文件上传接口 */
    @Multipart
    @POST("member/apiFile/uploadFileArray")
    Observable<BaseResponse<List<FileResponse>>> uploadFileArray(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> picFiles);

}
