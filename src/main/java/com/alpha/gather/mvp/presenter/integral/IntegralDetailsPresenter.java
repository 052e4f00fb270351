/*
 * Loads the key and value rows that describe one point record and passes them to the attached
 * view. getPointRecordDetail sends both identifiers to IntegralModel with an observer, and the
 * returned subscription goes to addSubscription. The observer checks isViewAttach() before each
 * view call, so late replies are dropped.
 */
package com.alpha.gather.mvp.presenter.integral;

import com.alpha.gather.entity.KeyValues;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.integral.IntegralDetailsContract;
import com.alpha.gather.mvp.model.IntegralModel;

import java.util.List;

import rx.Observer;

public class IntegralDetailsPresenter extends BasePresenter<IntegralDetailsContract.View> implements IntegralDetailsContract.Presenter {
    /**
     * This model instance belongs to this presenter alone.
     */
    IntegralModel integralModel = new IntegralModel();

    public IntegralDetailsPresenter(IntegralDetailsContract.View view) {
        super(view);
    }

    @Override
    public void getPointRecordDetail(String outTitleActivityId, long outId) {
        // outTitleActivityId and outId are passed on unchanged, and the model decides how they
        // select the record.
        addSubscription(integralModel.getPointRecordDetail(outTitleActivityId
                , outId, new Observer<BaseResponse<List<KeyValues>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttach()) return;
                        // A transport error and a non-200 reply both end in
                        // getPointRecordDetailFail, so the view has one failure path.
                        view.getPointRecordDetailFail();
                    }

                    @Override
                    public void onNext(BaseResponse<List<KeyValues>> detailResponse) {
                        if (!isViewAttach()) return;
                        // The list body goes to the view unchecked when status is 200, so an empty
                        // or null list is the view's concern.
                        if (detailResponse.getStatus() == 200) {
                            view.getPointRecordDetailSuccess(detailResponse.getBody());
                        } else {
                            view.getPointRecordDetailFail();
                        }
                    }
                }));
    }
}
