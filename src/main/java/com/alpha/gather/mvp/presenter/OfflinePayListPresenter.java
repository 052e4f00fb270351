/*
 * Loads one day's offline payment records page by page, and that day's record count, through
 * ConsumeModel, then passes each reply to the contract view. Each public method starts one request
 * and hands its Observer to addSubscription. Replies arrive in onNext or onError, which return
 * early unless isViewAttach is true. Only status 200 counts as success.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.OfflineConsumptionItem;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.OfflinePayListContract;
import com.alpha.gather.mvp.model.ConsumeModel;

import java.util.List;

import rx.Observer;

public class OfflinePayListPresenter extends BasePresenter<OfflinePayListContract.View>
        implements OfflinePayListContract.Presenter {

    /**
     * One ConsumeModel per presenter serves both requests, and the presenter keeps no other state
     * between calls.
     */
    ConsumeModel consumeModel = new ConsumeModel();

    public OfflinePayListPresenter(OfflinePayListContract.View view) {
        super(view);
    }

    @Override
    public void getOfflinePayRecordList(String day, int page, int num) {
        // day, page and num go to the model unchanged, with no range check here. A thrown error
        // and any status other than 200 both end in loadOfflinePayListFail, so the view gets the
        // same call for either kind of failure.
        addSubscription(consumeModel.getOfflinePayRecordList(day, page, num, new Observer<BaseResponse<List<OfflineConsumptionItem>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadOfflinePayListFail();
            }

            @Override
            public void onNext(BaseResponse<List<OfflineConsumptionItem>> response) {
                if (!isViewAttach()) return;
                switch (response.getStatus()) {
                    case 200:
                        view.showOfflinePayList(response.getBody());
                        break;
                    default:
                        view.loadOfflinePayListFail();
                        break;
                }
            }
        }));
    }

    @Override
    public void getOfflinePayRecordCount(String day) {
        // Unlike the list request, a failed count request reaches the view through no callback,
        // whether the failure is a thrown error or a non-200 status.
        addSubscription(consumeModel.getOfflinePayRecordCount(day, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {

                }
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) return;
                switch (response.getStatus()) {
                    case 200:
                        ValueItem data = response.getBody();
                        // A 200 reply with a null body is dropped, so showOfflinePayRecordCount is
                        // reached only for a 200 reply that carries a body.
                        if (data != null) {
                            view.showOfflinePayRecordCount(data);
                        }
                        break;
                    default:
                        break;
                }
            }
        }));
    }
}
