/*
 * Hosts the main screen. A bottom navigation fragment swaps content fragments into the main
 * container, and tapping the current tab again asks that tab's fragment to refresh. At startup it
 * asks AppVersionPresenter for the latest release. If that release is newer than the installed
 * code, it hands a download dialog to AllenVersionChecker. Leaving takes two back presses within
 * 1.5 seconds. Several scan callbacks close the waiting dialog and then open the payment, coupon
 * or consume-detail screen that fits the scan result.
 */
package com.alpha.gather.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.AppVersion;
import com.alpha.gather.entity.KeyValusEntity;
import com.alpha.gather.entity.ScanEntity;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.entity.pay.ScanResponse;
import com.alpha.gather.mvp.contract.AppVersionContract;
import com.alpha.gather.mvp.contract.ScanContract;
import com.alpha.gather.mvp.model.MemberModel;
import com.alpha.gather.mvp.presenter.AppVersionPresenter;
import com.alpha.gather.ui.activity.base.BaseActivity;
import com.alpha.gather.ui.activity.coupon.CouponGiftActivity;
import com.alpha.gather.ui.activity.cousumgold.ConsumerGoldDetailActivity;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.alpha.gather.ui.fragment.nav.NavFragment;
import com.alpha.gather.ui.view.NavButton;
import com.alpha.gather.utils.XToastUtil;

/**
 * 入口Activity
 */

public class MainActivity extends BaseActivity implements NavFragment.OnNavigationReselectListener, ScanContract.View, AppVersionContract.View {
    public static final int REQ_QR_CODE = 100;

    private NavFragment mNavBar;
    /**
     * Time of the last back press that only showed the toast; it is set back to zero 1.5 seconds
     * later.
     */
    private long clickBackTime;
    private MemberModel memberModel;
    ImageView scanPayView;
    AppVersionPresenter appVersionPresenter;


    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps the new intent, so later getIntent calls see it and not the one that first created
        // the activity.
        setIntent(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        init();
        appVersionPresenter=new AppVersionPresenter(this);
        appVersionPresenter.getLastAppVersion();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    private void init() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        mNavBar = (NavFragment) fragmentManager.findFragmentById(R.id.fag_nav);
        // activity_main must hold the nav fragment under fag_nav. setup receives the fragment
        // manager, the container id where tab fragments go, and this activity as reselect
        // listener.
        mNavBar.setup(this, fragmentManager, R.id.main_container, this);

        String city = Build.MANUFACTURER;
    }

    @Override
    public void onReselect(NavButton oldNavButton) {
        // 点击相同Menu刷新
        final Fragment fragment = oldNavButton.getFragment();
        // Only fragments that implement OnTabReselectListener react; for any other fragment the
        // repeated tap does nothing.
        if (fragment != null && fragment instanceof NavFragment.OnTabReselectListener) {
            NavFragment.OnTabReselectListener onTabReselectListener = (NavFragment.OnTabReselectListener) fragment;
            onTabReselectListener.onTabReselect();
        }
    }

    @Override
    public void onBackPressed() {
        // Example: presses at 10.0 s and 11.2 s are 1200 ms apart, under 1500, so the second press
        // exits. A second press at 11.6 s instead would find clickBackTime already zeroed, and
        // would show the toast again.
        if (System.currentTimeMillis() - clickBackTime < 1500) {
            super.onBackPressed();
        } else {
            XToastUtil.showToast(this, R.string.double_click_exit);
            clickBackTime = System.currentTimeMillis();
            // The delayed reset runs on the app's handler, so it fires even when no further press
            // comes.
            App.getContext().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickBackTime = 0;
                }
            }, 1500);
        }
    }

    public void scanPay() {

    }

    @Override
    public void showScan(ScanMerchant scanMerchant) {
        closeWaitingDialog();
        PaymentDetailActivity.start(this, scanMerchant);
    }

    @Override
    public void showRecomendMsg(String msg) {
        closeWaitingDialog();
        XToastUtil.showToast(this, msg);
    }

    @Override
    public void showCouponInfo(ScanResponse.CouponInfo couponInfo) {
        closeWaitingDialog();
        CouponGiftActivity.start(this, couponInfo.getCouponPackageId(), 0L, false);
    }

    @Override
    public void showConsumeDetail() {
        closeWaitingDialog();
        ConsumerGoldDetailActivity.start(this);
    }

    @Override
    public void desk(ScanResponse.DeskInfo deskInfo) {

    }

    @Override
    public void scanFailNew() {

    }

    @Override
    public void scanFail() {
        closeWaitingDialog();
    }

    @Override
    public void scanPeopleInfo(ScanEntity scanEntity) {

    }

    @Override
    public void teamCollage(KeyValusEntity keyValusEntity) {

    }

    @Override
    protected void onDestroy() {
        appVersionPresenter.destroy();
        // Cancels any version-check work tied to this activity before it is torn down.
        AllenVersionChecker.getInstance().cancelAllMission(this);
        super.onDestroy();
    }

    @Override
    public void showAppVersion(AppVersion appVersion) {
        // No dialog is shown when the installed code is equal to or above the server's. For
        // example, installed 12 against server 12 shows nothing, while server 13 starts the
        // download dialog.
        if (App.getContext().packageCode()>=appVersion.getVersionCode()){
            return;
        }
        // Runs a download-only mission with the dialog from crateUIData; when the forced-update
        // listener fires, this activity is finished.
        AllenVersionChecker.getInstance()
                .downloadOnly(crateUIData(appVersion))
                .setForceUpdateListener(() -> {
                    finish();
                })
                .setForceRedownload(true)
                .executeMission(this);
    }

    private UIData crateUIData(AppVersion appVersion) {
        UIData uiData = UIData.create();
        // The title adds the version name; the download link and release notes come straight from
        // the server's AppVersion.
        uiData.setTitle("版本更新 "+appVersion.getVersionName());
        uiData.setDownloadUrl(appVersion.getUrl());
        uiData.setContent(appVersion.getContent());
        return uiData;
    }

    @Override
    public void showAppVersionFail() {

    }
}
