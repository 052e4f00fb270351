/*
 * Requests local area information from the region service and hands the City response to a
 * caller-supplied observer. The JSON body stays empty and goes to RequestUtil.addCommonParam with
 * the parameter map and the action name. The call is subscribed on the IO scheduler and its
 * results are observed on the Android main thread.
 */
package com.alpha.gather.mvp.model;

import com.alpha.gather.entity.City;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.network.ServiceUtils;
import com.alpha.gather.network.api.RegionService;
import com.alpha.gather.network.util.RequestUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeModel {
    RegionService regionService = ServiceUtils.getRegionService();

    public HomeModel() {
    }

    public Subscription getLocalAreaInfo(Observer<BaseResponse<City>> observer) {
        Map<String, Object> datas = new HashMap<>();
        JSONObject jb = new JSONObject();
        RequestUtil.addCommonParam(datas, jb, "localAreaInfo");
        Observable<BaseResponse<City>> observable = regionService.getLocalAreaIfo(datas);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
