/*
 * Feeds the home screen from three models. Banners come from BannerModel, the local area from
 * HomeModel, and recommended merchants, history merchants and notices from MerchantModel. Each
 * request subscribes an Observer, registers it with addSubscription, and checks isViewAttach()
 * before using the view. Error handling differs by request: banner errors are dropped, local-area
 * errors are only printed, and the three MerchantModel requests all report failure through
 * loadRecommendMerchantFail. The presenter holds no state between calls, so the requests do not
 * depend on one another.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.City;
import com.alpha.gather.entity.HomeBanner;
import com.alpha.gather.entity.NoticeEntity;
import com.alpha.gather.entity.RecommendMerchantItem;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.HomeContract;
import com.alpha.gather.mvp.model.BannerModel;
import com.alpha.gather.mvp.model.HomeModel;
import com.alpha.gather.mvp.model.MerchantModel;

import java.util.List;

import rx.Observer;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    /**
     * Three models, one per data source; MerchantModel serves three of the five requests.
     */
    HomeModel homeModel = new HomeModel();
    BannerModel bannerModel = new BannerModel();
    MerchantModel merchantModel = new MerchantModel();

    public HomePresenter(HomeContract.View view) {
        super(view);
    }

    @Override
    public void getBanner() {
        addSubscription(bannerModel.getBannerList(new Observer<BaseResponse<List<HomeBanner>>>() {
            @Override
            public void onCompleted() {
            }

            // Errors are swallowed, so a failed banner load leaves the view unchanged.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseResponse<List<HomeBanner>> listBaseResponse) {
                if (!isViewAttach()) return;
                // A non-200 status is also ignored; only success reaches the view.
                if (listBaseResponse.getStatus() == 200) {
                    view.showBanner(listBaseResponse.getBody());
                }
            }
        }));
    }

    @Override
    public void getLocalAreaInfo() {
        addSubscription(homeModel.getLocalAreaInfo(new Observer<BaseResponse<City>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The error is only printed; the view is never told that the area lookup failed.
                e.printStackTrace();
            }

            @Override
            public void onNext(BaseResponse<City> cityBaseResponse) {
                // The whole BaseResponse, not just its body, goes to the view without a status
                // check, so the view must read the status itself.
                if (isViewAttach()) {
                    view.setLocalAreaInfo(cityBaseResponse);
                }
            }
        }));
    }

    @Override
    public void getRecommendMerchantList(String cityCode, String areaCode, double lat, double lng, int page) {
        addSubscription(merchantModel.getRecommendMerchantList(cityCode, areaCode, lat, lng, page, new Observer<BaseResponse<List<RecommendMerchantItem>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadRecommendMerchantFail();
            }

            @Override
            public void onNext(BaseResponse<List<RecommendMerchantItem>> listBaseResponse) {
                if (!isViewAttach()) return;
                if (listBaseResponse.getStatus() == 200) {
                    view.showRecommendMerchant(listBaseResponse.getBody());
                } else {
                    view.loadRecommendMerchantFail();
                }
            }
        }));
    }

    @Override
    public void getHistoryMerchantList(double lat, double lng) {
        addSubscription(merchantModel.getHistoryMerchantList(lat, lng, new Observer<BaseResponse<List<RecommendMerchantItem>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                // History merchants share loadRecommendMerchantFail with the recommendation list,
                // so from this callback the view cannot tell which list failed.
                view.loadRecommendMerchantFail();
            }

            @Override
            public void onNext(BaseResponse<List<RecommendMerchantItem>> listBaseResponse) {
                if (!isViewAttach()) return;
                if (listBaseResponse.getStatus() == 200) {
                    view.getHistoryMerchantList(listBaseResponse.getBody());
                } else {
                    view.loadRecommendMerchantFail();
                }
            }
        }));
    }

    @Override
    public void getNoticeList() {
        addSubscription(merchantModel.getNoticeList(new Observer<BaseResponse<NoticeEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                // Notice failures also go through loadRecommendMerchantFail, even though notices
                // are a separate NoticeEntity request.
                view.loadRecommendMerchantFail();
            }

            @Override
            public void onNext(BaseResponse<NoticeEntity> noticeEntityBaseResponse) {
                if (!isViewAttach()) return;
                if (noticeEntityBaseResponse.getStatus() == 200) {
                    view.getNoticeList(noticeEntityBaseResponse.getBody());
                } else {
                    view.loadRecommendMerchantFail();
                }
            }
        }));
    }
}
