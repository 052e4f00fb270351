/*
 * Requests an SMS code through UserModel and handles only failures: the subscription is registered
 * with the base class so destroy cancels it, and each callback returns early once the view is
 * detached.
 */
package com.alpha.gather.mvp.presenter.verifycode;

import android.text.TextUtils;

import com.alpha.gather.App;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.VerifyCodeContract;
import com.alpha.gather.mvp.model.UserModel;

import rx.Observer;

/**
 * 获取短信验证码。View没有结果回调（页面发出请求后自己开始倒计时），
 * 所以失败时直接提示：status不是200时提示服务端返回的message，请求出错时提示固定文字。
 */
public class VerifyCodePresenter extends BasePresenter<VerifyCodeContract.View> implements VerifyCodeContract.Presenter {
    /**
     * Created in the constructor; one instance serves every request from this presenter.
     */
    UserModel userModel;

    public VerifyCodePresenter(VerifyCodeContract.View view) {
        super(view);
        userModel = new UserModel();
    }

    @Override
    public void getVerifyCode(String phoneNum) {
        addSubscription(userModel.getVerifyCode(phoneNum, new Observer<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // No message once the page is gone.
                if (!isViewAttach())
                    return;
                // Any request error shows fixed text rather than the exception's message.
                App.getContext().showMessage("获取验证码失败");
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                if (!isViewAttach())
                    return;
                // 200 表示验证码已发出，页面不需要再做什么
                if (response.getStatus() != 200) {
                    String msg = response.getMessage();
                    // Fallback for a non-200 status with no message: for example, status 500 with
                    // an empty message shows the fixed text.
                    if (TextUtils.isEmpty(msg)) msg = "获取验证码失败";
                    App.getContext().showMessage(msg);
                }
            }
        }));
    }
}
