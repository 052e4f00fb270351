/*
 * Lists, reads and cancels offline order records through ConsumeModel for the order view.
 * getOrderList fetches one page of records for a date, getOrderInfo fetches a single record by id,
 * and cancelDeskPay cancels by order number. Each registers its own subscription with
 * addSubscription. All three use loadFail for both transport errors and non-200 statuses.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.OfflineConsumptionItem;
import com.alpha.gather.entity.StraigtOrderInfoEntity;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.StraigtOrderContract;
import com.alpha.gather.mvp.model.ConsumeModel;

import java.util.List;

import rx.Observer;

public class StraightOrderPresenter extends BasePresenter<StraigtOrderContract.View> implements StraigtOrderContract.Presenter {

    ConsumeModel consumeModel = new ConsumeModel();
    public StraightOrderPresenter(StraigtOrderContract.View view) {
        super(view);
    }

    @Override
    public void getOrderList(String date,int page,int pageSize) {
        // date, page and pageSize go to getOfflinePayRecordListNew as given; no paging arithmetic
        // happens here.
        addSubscription(consumeModel.getOfflinePayRecordListNew(date,page,pageSize, new Observer<BaseResponse<List<OfflineConsumptionItem>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<List<OfflineConsumptionItem>> listBaseResponse) {
                if (!isViewAttach()) return;
                if (listBaseResponse.getStatus()==200){
                    // The list body is passed on as received, so an empty page reaches
                    // showOrderList rather than loadFail.
                    view.showOrderList(listBaseResponse.getBody());
                }else {
                    view.loadFail();
                }

            }
        } ));
    }

    @Override
    public void getOrderInfo(String orderId) {
        // On status 200 the StraigtOrderInfoEntity body goes to showOrderInfo.
        addSubscription(consumeModel.getOfflinePayRecordInfoNew(orderId, new Observer<BaseResponse<StraigtOrderInfoEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<StraigtOrderInfoEntity> straigtOrderInfoEntityBaseResponse) {
                if (!isViewAttach()) return;
                if (straigtOrderInfoEntityBaseResponse.getStatus()==200){
                    view.showOrderInfo(straigtOrderInfoEntityBaseResponse.getBody());
                }else {
                    view.loadFail();
                }

            }
        }));
    }

    @Override
    public void cancelDeskPay(String orderSn) {
        addSubscription(consumeModel.cancelDeskPay(orderSn, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed cancel uses the same loadFail as a failed load, so the callback alone
                // does not tell the view which request failed.
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> valueItemBaseResponse) {
                if (!isViewAttach()) return;
                if (valueItemBaseResponse.getStatus()==200){
                    // The ValueItem body is discarded; the view learns only that the cancel
                    // succeeded, through the no-argument cancelDeskPay.
                    view.cancelDeskPay();
                }else {
                    view.loadFail();
                }
            }
        }));
    }
}
