/*
 * Fetches trading-area data through MemberModel: the merchant list of one trading area, and the
 * list of trading areas. Each request subscribes an Observer through the model and registers the
 * result with addSubscription. Callbacks do nothing unless isViewAttach() is true. A status of 200
 * forwards the body to the view. Other statuses and errors go to a failure callback: onFail for
 * the merchant list and onServiceFail for the area list, so the view can tell which request
 * failed.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.AreaMerchantItemNewEntity;
import com.alpha.gather.entity.BuniessServiceMagEntity;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.BusinessMangerContract;
import com.alpha.gather.mvp.model.MemberModel;

import rx.Observer;

public class BusinessMangerPresenter extends BasePresenter<BusinessMangerContract.View> implements BusinessMangerContract.Presenter {
    /**
     * A single MemberModel shared by both requests of this presenter.
     */
    MemberModel memberModel = new MemberModel();

    public BusinessMangerPresenter(BusinessMangerContract.View view) {
        super(view);
    }

    @Override
    public void getTradingAreaMerchantList(int tradingAreaId) {
        // Uses the model's getTradingAreaMerchantListNew, whose body type is
        // AreaMerchantItemNewEntity, keyed only by tradingAreaId.
        addSubscription(memberModel.getTradingAreaMerchantListNew(tradingAreaId, new Observer<BaseResponse<AreaMerchantItemNewEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return;
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<AreaMerchantItemNewEntity> areaMerchantItemNewEntityBaseResponse) {
                if(!isViewAttach())return;
                if(areaMerchantItemNewEntityBaseResponse.getStatus() == 200){
                    view.getTradingAreaMerchantList(areaMerchantItemNewEntityBaseResponse.getBody());
                }else{
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void getTradingAreaList() {
        addSubscription(memberModel.getTradingAreaList(new Observer<BaseResponse<BuniessServiceMagEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return;
                view.onServiceFail();
            }

            @Override
            public void onNext(BaseResponse<BuniessServiceMagEntity> buniessServiceMagEntityBaseResponse) {
                if(!isViewAttach())return;
                // Only status 200 counts as success; the body goes to the view as received.
                if(buniessServiceMagEntityBaseResponse.getStatus() == 200){
                    view.getTradingAreaList(buniessServiceMagEntityBaseResponse.getBody());
                }else{
                    view.onServiceFail();
                }
            }
        }));
    }

}
