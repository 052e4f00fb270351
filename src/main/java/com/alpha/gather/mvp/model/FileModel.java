/*
 * Uploads files as multipart requests through FileService, either one file or a list of them. Both
 * methods fill a HashMap of RequestBody values with RequestUtil.addCommomReq, using an empty
 * JSONObject and a method name. They build one form part per file under the field name file. The
 * upload is subscribed on the IO scheduler, and results are delivered on the Android main thread.
 */
package com.alpha.gather.mvp.model;

import com.alpha.gather.entity.FileResponse;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.network.ServiceUtils;
import com.alpha.gather.network.api.FileService;
import com.alpha.gather.network.util.RequestUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FileModel {

    /**
     * Fetched once at construction and shared by both upload methods.
     */
    FileService fileService;

    public FileModel() {
        fileService = ServiceUtils.getFileService();
    }

    public Subscription uploadFile(File file, Observer<BaseResponse<FileResponse>> observer) {
        JSONObject jsonObject = new JSONObject();
        // Here the map holds RequestBody values, which matches the multipart service call that
        // receives it together with the file part.
        HashMap<String, RequestBody> map = new HashMap<String, RequestBody>();
        RequestUtil.addCommomReq(map, jsonObject, "uploadFile");
        // OkHttp reads the file's bytes when the request body is written on the IO thread, not at
        // this line, so a file removed before sending fails during the upload rather than here.
        RequestBody fileRequest = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part's filename comes from file.getName(), so a file at /x/photo.jpg is sent as
        // photo.jpg without its directory.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRequest);
        return fileService.uploadFile(map, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Subscription uploadFileArray(List<File> files, Observer<BaseResponse<List<FileResponse>>> observer) {
        JSONObject jsonObject = new JSONObject();
        HashMap<String, RequestBody> map = new HashMap<String, RequestBody>();
        RequestUtil.addCommomReq(map, jsonObject, "uploadFileArray");
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Parts keep the list order and all share the field name file; an empty list sends no file
        // parts, and a null list throws before any request is made.
        for (File file : files) {
            RequestBody fileRequest = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRequest);
            parts.add(part);
        }
        return fileService.uploadFileArray(map, parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
