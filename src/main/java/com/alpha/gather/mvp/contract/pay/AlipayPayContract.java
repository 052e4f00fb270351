/*
 * Pairs a presenter that starts an Alipay payment from an Activity and a payInfo string with a
 * view that receives either the result map or a failure call.
 */
package com.alpha.gather.mvp.contract.pay;

import android.app.Activity;

import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.Map;

public interface AlipayPayContract {
    interface Presenter extends IBasePresenter {
         void alipay(Activity activity, String payInfo);
    }

    interface View extends IBaseView {
        void alipayResult(Map<String, String> result);

        void alipayResultFail();
    }
}
