/*
 * Connects the home screen to its loads: the banner, notices, recommended and history merchant
 * lists, and the local area. Each Presenter request has a View callback, but three pairs differ in
 * name: getBanner and showBanner, getRecommendMerchantList and showRecommendMerchant, and
 * getLocalAreaInfo and setLocalAreaInfo. loadRecommendMerchantFail is the only failure callback.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.City;
import com.alpha.gather.entity.HomeBanner;
import com.alpha.gather.entity.NoticeEntity;
import com.alpha.gather.entity.RecommendMerchantItem;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

public interface HomeContract {

    interface View extends IBaseView {

        void showBanner(List<HomeBanner> list);

        void showRecommendMerchant(List<RecommendMerchantItem> list);

        void loadRecommendMerchantFail();

        void getHistoryMerchantList(List<RecommendMerchantItem> list);

        /**
         * The View receives the whole BaseResponse rather than an unwrapped City.
         */
        void setLocalAreaInfo(BaseResponse<City> res);

        void getNoticeList(NoticeEntity entity);
    }

    interface Presenter extends IBasePresenter {

        void getBanner();

        void getNoticeList();

        /**
         * Location is passed as lg and then la, the same order getHistoryMerchantList uses.
         */
        void getRecommendMerchantList(String key,String cId, double lg, double la , int page);

        void getHistoryMerchantList(double lg, double la);

        void getLocalAreaInfo();
    }
}
