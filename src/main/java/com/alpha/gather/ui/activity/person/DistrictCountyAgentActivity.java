/*
 * Lets the user apply to become a district or county agent with a single button. signupView shows
 * a waiting dialog and asks the presenter to send the application. The presenter then answers
 * through one of three callbacks, each of which closes the dialog. Success shows a toast and
 * finishes the screen, failure shows an error toast, and intercept just closes the dialog.
 */
package com.alpha.gather.ui.activity.person;

import android.app.Activity;
import android.content.Intent;

import com.alpha.gather.R;
import com.alpha.gather.mvp.contract.memeber.DistrictCountyAgentContract;
import com.alpha.gather.mvp.presenter.member.DistrictCountyAgentPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBar2Activity;
import com.alpha.gather.utils.XToastUtil;

import org.json.JSONObject;

/**
 * 报名区县代理.
 *
 */
public class DistrictCountyAgentActivity extends BaseToolBar2Activity implements DistrictCountyAgentContract.View {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DistrictCountyAgentActivity.class));
    }

    DistrictCountyAgentPresenter districtCountyAgentPresenter;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("报名区县代理");

        // The presenter is created here with this activity as its view. signupView depends on this
        // field being set.
        districtCountyAgentPresenter = new DistrictCountyAgentPresenter(this);
    }

    public void signupView() {
        // The waiting dialog stays up until one of the three callbacks below closes it.
        showWaitingDialog("提交中...", false);
        districtCountyAgentPresenter.applyAreaAgent();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_district_country_agent;
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before super.onDestroy so that no callback reaches the
        // destroyed activity.
        districtCountyAgentPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void applyAreaAgent(JSONObject data) {
        // The returned JSONObject is not read. Success alone drives the toast and the finish.
        closeWaitingDialog();
        XToastUtil.showToast(this, "报名成功");
        DistrictCountyAgentActivity.this.finish();
    }

    @Override
    public void applyAreaAgentIntercept() {
        // No message is shown here, only the dialog is closed.
        closeWaitingDialog();
    }

    @Override
    public void applyAreaAgentFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "报名失败");
    }
}
