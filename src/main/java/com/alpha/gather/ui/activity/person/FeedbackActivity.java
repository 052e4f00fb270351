/*
 * Collects free-text feedback and submits it through the presenter. submmitViewClick trims the
 * input and rejects empty text with a toast. Otherwise it shows a waiting dialog, disables the
 * button and starts the request. Each of the three presenter callbacks closes the dialog and
 * enables the button again. Only success finishes the screen.
 */
package com.alpha.gather.ui.activity.person;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.memeber.FeedbackContract;
import com.alpha.gather.mvp.presenter.member.FeedbackPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBar2Activity;
import com.alpha.gather.utils.XToastUtil;

/**
 * 意见反馈.
 *
 */

public class FeedbackActivity extends BaseToolBar2Activity implements FeedbackContract.View {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }

    EditText contentView;

    TextView submmitView;

    FeedbackPresenter feedbackPresenter;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("意见反馈");
        feedbackPresenter = new FeedbackPresenter(this);
    }

    public void submmitViewClick() {
        // Trimming makes whitespace-only input count as empty: "   " becomes "", so the user gets
        // the prompt toast and no request is sent.
        String content = contentView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            XToastUtil.showToast(this, "请输入反馈内容");
        } else {
            showWaitingDialog("提交中...", false);
            // Disabling the button blocks a second submission while one is pending. Every callback
            // below must enable it again, or the button stays dead after an error.
            submmitView.setEnabled(false);
            feedbackPresenter.addFeedback(content);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before super.onDestroy so that it does not call back into a
        // finished activity.
        feedbackPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void addFeedbackSucess(ValueItem data) {
        closeWaitingDialog();
        // The button is enabled again even though the screen finishes right after, so every
        // callback path leaves the same state.
        submmitView.setEnabled(true);
        XToastUtil.showToast(this, "提交成功");
        FeedbackActivity.this.finish();
    }

    @Override
    public void addFeedbackIntercept() {
        // On intercept the dialog closes and the button works again, with no toast.
        closeWaitingDialog();
        submmitView.setEnabled(true);
    }

    @Override
    public void addFeedbackFail() {
        closeWaitingDialog();
        submmitView.setEnabled(true);
        XToastUtil.showToast(this, "提交失败");
    }
}
