/*
 * Requests one page of notices and delivers the list to a caller-supplied observer. The JSON body
 * holds only page and limit and is passed, with the parameter map and the action name, to
 * RequestUtil.addCommonParam. The network call is subscribed on the IO scheduler, and its results
 * are observed on the Android main thread.
 */
package com.alpha.gather.mvp.model;

import com.alpha.gather.entity.NoticeItem;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.network.ServiceUtils;
import com.alpha.gather.network.api.NoticeService;
import com.alpha.gather.network.util.RequestUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticeModel {
    NoticeService noticeService = ServiceUtils.getNoticeService();

    public NoticeModel() {
    }

    /**
     * page and limit are put exactly as given, with no validation. A JSONException only prints its
     * trace, and the request is still sent.
     */
    public Subscription getNoticeList(int page, int limit, Observer<BaseResponse<List<NoticeItem>>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject jb = new JSONObject();
        try {
            jb.put("page", page);
            jb.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(datas, jb, "getNoticeList");
        Observable<BaseResponse<List<NoticeItem>>> observable = noticeService.getNoticeList(datas);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
