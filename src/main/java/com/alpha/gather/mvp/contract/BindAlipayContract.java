/*
 * Mirrors the steps of AlipayLoginContract but ends in bindAlipay with a code instead of a login.
 * The view callbacks cover the auth info string, the auth result map, failures, interceptions and
 * the bound User.
 */
package com.alpha.gather.mvp.contract;

import android.app.Activity;

import com.alpha.gather.entity.User;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.Map;

public interface BindAlipayContract {

    public interface View extends IBaseView {
        void alipayBindFail();

        void getAliAuthInfoStrSuccess(ValueItem info);

        void getAliAuthInfoStrFail();

        void authResult(Map<String, String> result);

        void authResultFail();

        void alipayBindIntercept();

        void getAliAuthInfoStrIntercept();

//支付宝绑定
        void showAlipayUser(User user);
    }

    public interface Presenter extends IBasePresenter {

        void getAliAuthInfoStr();

        void auth(Activity activity, String info);

        void bindAlipay(String code);
    }
}
