/*
 * Runs an Alipay payment through AlipayModel with the calling Activity and a payment request
 * string, then hands the resulting string map to the view. There is no status check: any value
 * from onNext goes to alipayResult as is, and only a thrown error calls alipayResultFail.
 */
package com.alpha.gather.mvp.presenter.pay;

import android.app.Activity;

import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.pay.AlipayPayContract;
import com.alpha.gather.mvp.model.AlipayModel;

import java.util.Map;

import rx.Observer;

public class AlipayPayPresenter extends BasePresenter<AlipayPayContract.View> implements AlipayPayContract.Presenter {


    AlipayModel alipayModel = new AlipayModel();

    public AlipayPayPresenter(AlipayPayContract.View view) {
        super(view);
    }

    @Override
    public void alipay(Activity activity, String payReq) {
        // Both callbacks are skipped when isViewAttach is false.
        addSubscription(alipayModel.alipay(activity, payReq, new Observer<Map<String, String>>() {

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()) return;
                view.alipayResultFail();
            }

            @Override
            public void onNext(Map<String, String> stringStringMap) {
                if(!isViewAttach()) return;
                view.alipayResult(stringStringMap);
            }

            @Override
            public void onCompleted() {

            }
        }));

    }

}
