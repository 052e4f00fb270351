/*
 * Loads the merchant listing and the list of industry types, both through MerchantModel. Each
 * request subscribes an Observer and hands the subscription to addSubscription, and callbacks do
 * nothing unless isViewAttach() is true. The merchant list forwards the body on status 200 and
 * otherwise calls loadFail. The industry request updates the view only on success and leaves it
 * unchanged on an error or any other status.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.IndustryType;
import com.alpha.gather.entity.MerchantItem;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.LeagueBusinessContract;
import com.alpha.gather.mvp.model.MerchantModel;

import java.util.List;

import rx.Observer;

public class LeagueBusinessPresenter extends BasePresenter<LeagueBusinessContract.View> implements LeagueBusinessContract.Presenter {
    /**
     * One MerchantModel for both requests.
     */
    MerchantModel merchantModel = new MerchantModel();

    public LeagueBusinessPresenter(LeagueBusinessContract.View view) {
        super(view);
    }

    @Override
    public void getMerchantList(String cityCode, String areaCode, String industryType,
                                String type, String orderBy, double latitude, double longitude,
                                int page, int pageSize) {
        // All nine filter, sort, location and paging arguments are forwarded in the same order;
        // the presenter does no filtering of its own.
        addSubscription(merchantModel.getMerchantList(cityCode, areaCode, industryType,
                type, orderBy, latitude, longitude, page, pageSize, new Observer<BaseResponse<List<MerchantItem>>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttach()) return;
                        view.loadFail();
                    }

                    @Override
                    public void onNext(BaseResponse<List<MerchantItem>> listBaseResponse) {
                        if (!isViewAttach()) return;
                        // Status 200 sends the list body to showMerchantList, and anything else
                        // calls loadFail.
                        if (listBaseResponse.getStatus() == 200 && listBaseResponse != null) {
                            view.showMerchantList(listBaseResponse.getBody());
                        } else {
                            view.loadFail();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));

    }

    @Override
    public void getIndustryInfo() {
        addSubscription(merchantModel.getIndustryInfo(new Observer<BaseResponse<List<IndustryType>>>() {
            @Override
            public void onError(Throwable e) {
                // Beyond the attach check the error is ignored, so the view keeps whatever
                // industry data it already had.
                if (!isViewAttach()) return;
            }

            @Override
            public void onNext(BaseResponse<List<IndustryType>> noticeEntityBaseResponse) {
                if (!isViewAttach()) return;
                // On a non-200 status no view method runs, so there is no failure callback for
                // industry info.
                if (noticeEntityBaseResponse.getStatus() == 200 && noticeEntityBaseResponse != null) {
                    view.showIndustryInfoList(noticeEntityBaseResponse.getBody());
                }
            }

            @Override
            public void onCompleted() {
            }
        }));
    }
}
