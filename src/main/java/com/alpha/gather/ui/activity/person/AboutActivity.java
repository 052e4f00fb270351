/*
 * Shows an about screen with the app's version and two rows, each of which opens an in-app web
 * page under its own title.
 */
package com.alpha.gather.ui.activity.person;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.network.util.RetrofitUtils;
import com.alpha.gather.ui.activity.WebActivity;
import com.alpha.gather.ui.activity.base.BaseToolBar2Activity;

public class AboutActivity extends BaseToolBar2Activity {

    TextView versionView;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("关于我们");
        // The version text is the label "版本号" followed by whatever packageCodeName on the
        // application context returns.
        versionView.setText("版本号 " + App.getContext().packageCodeName());
    }

    public void llOfficialViewClick() {
        WebActivity.start(this,"应用官网","http://www.official-site.example");
    }

    public void llLicenceViewClick() {
        // The licence page is addressed relative to RetrofitUtils.BASE_URL, so it follows
        // whichever server the network layer points at.
        WebActivity.start(this,"证照信息", RetrofitUtils.BASE_URL+"member/html/certificate.html");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
}
