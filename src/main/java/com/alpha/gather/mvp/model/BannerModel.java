/*
 * Requests the banner list: an empty JSON body and the method name getBannerList go to
 * RequestUtil.addCommonParam, and the map it was given is then sent through BannerService.
 */
package com.alpha.gather.mvp.model;

import com.alpha.gather.entity.HomeBanner;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.network.ServiceUtils;
import com.alpha.gather.network.api.BannerService;
import com.alpha.gather.network.util.RequestUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BannerModel {

    BannerService bannerService;

    public BannerModel() {
        bannerService = ServiceUtils.getBannerService();
    }

    /**
     * The request runs on the IO scheduler and the observer is called on the Android main thread;
     * unsubscribing the returned Subscription stops delivery to the observer.
     */
    public Subscription getBannerList(Observer<BaseResponse<List<HomeBanner>>> observer) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        RequestUtil.addCommonParam(map, jsonObject, "getBannerList");
        return bannerService.getBannerList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
