/*
 * Serves a benefit record screen with two independent queries on ConsumeModel. One returns a paged
 * list of award records filtered by member, type and date. The other returns the award types as
 * SmartSortItem entries. Both queries report failure through the same callback,
 * loadAwardRecordListFail, so the view cannot tell from that callback which request failed.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.BenefitItem;
import com.alpha.gather.entity.SmartSortItem;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.BenefitListContract;
import com.alpha.gather.mvp.model.ConsumeModel;

import java.util.List;

import rx.Observer;

public class BenefitListPresenter extends BasePresenter<BenefitListContract.View> implements BenefitListContract.Presenter {

    ConsumeModel consumeModel = new ConsumeModel();

    public BenefitListPresenter(BenefitListContract.View view) {
        super(view);
    }

    /**
     * All five arguments are forwarded to the model unchanged. The presenter does no check on
     * pageNum or pageSize, so paging bounds are left to the model and server.
     */
    @Override
    public void getAwardRecordList(String memberId, String type, String date, int pageNum, int pageSize) {
        addSubscription(consumeModel.getAwardRecordList(memberId, type, date, pageNum, pageSize, new Observer<BaseResponse<List<BenefitItem>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttach() == false) {
                    return;
                }

                view.loadAwardRecordListFail();
            }

            @Override
            public void onNext(BaseResponse<List<BenefitItem>> response) {
                if (isViewAttach() == false) {
                    return;
                }
                // On a 200 status the page of records goes to the view. Any other status is
                // treated like a transport error.
                if (response.getStatus() == 200) {
                    view.showAwardRecordList(response.getBody());
                } else {
                    view.loadAwardRecordListFail();
                }

            }
        }));
    }

    @Override
    public void getAwardTypeList() {
        // Takes no arguments; the type list does not depend on member or date.
        addSubscription(consumeModel.getAwardTypeList(new Observer<BaseResponse<List<SmartSortItem>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttach() == false) {
                    return;
                }
                // A failure of the type list is reported through the record list's fail callback.
                view.loadAwardRecordListFail();
            }

            @Override
            public void onNext(BaseResponse<List<SmartSortItem>> response) {
                if (isViewAttach() == false) {
                    return;
                }
                // The type list is delivered through getAwardTypeList only on status 200.
                if (response.getStatus() == 200) {
                    view.getAwardTypeList(response.getBody());
                } else {
                    view.loadAwardRecordListFail();
                }
            }
        }));
    }

}
