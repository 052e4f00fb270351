/*
 * Lets the user apply as a trading-area service provider by picking a location on a map and
 * submitting it through ServiceProviderPresenter. lllocalViewClick opens PickerMapActivity with
 * CHOOSE_ADDRESS, onActivityResult copies the returned MyAddress into the area, address and
 * coordinate fields, and commitViewClick sends them, refusing while no area code is set. The
 * presenter answers through the three applyTradingArea callbacks, each of which closes the waiting
 * dialog; success also closes the screen.
 */
package com.alpha.gather.ui.activity.person;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.MyAddress;
import com.alpha.gather.mvp.contract.memeber.ServiceProviderContract;
import com.alpha.gather.mvp.presenter.member.ServiceProviderPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBar2Activity;
import com.alpha.gather.ui.activity.merchant.PickerMapActivity;
import com.alpha.gather.utils.XToastUtil;

import org.json.JSONObject;

public class ServiceProviderActivity extends BaseToolBar2Activity implements ServiceProviderContract.View {

    ServiceProviderPresenter serviceProviderPresenter;

    /**
     * The same request code starts the map picker and identifies its result in onActivityResult.
     */
    public static final int CHOOSE_ADDRESS = 13;

    /**
     * Empty strings mean nothing has been picked yet; commitViewClick checks only areaCode, while
     * lat and lon are sent as they are.
     */
    String areaCode = "";
    String areaAddress = "";
    String detailAddress = "";

    String lat = "";
    String lon = "";

    TextView introView;
    TextView cityView;
    MyAddress myAddress;

    public static void start(Activity context) {
        Intent intent = new Intent(context, ServiceProviderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_provider;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("报名商圈服务商");
        serviceProviderPresenter = new ServiceProviderPresenter(this);
        introView.setText("商圈服务商要求：\n" +
                "    a、必须是本商圈内商家，高频次消费商家优先。\n" +
                "    b、必须全面了解惠友坊。\n" +
                "    c、必须配合推广人员做好本区域推广活动。\n" +
                "    d、认真用心的服务本区域联盟商家。\n" +
                "    e、处理好商圈内各种客户需求，为公司收集客户反馈的信息。\n" +
                "商圈服务商任务：\n" +
                "    a、不断推广消费者。\n" +
                "    b、负责本商圈所有商家惠友坊联盟招牌醒目展示。\n" +
                "    c、丰富本商圈商家类型。");
    }

    public void lllocalViewClick() {
        PickerMapActivity.start(this, CHOOSE_ADDRESS, null);
    }

    public void commitViewClick() {
        if (TextUtils.isEmpty(areaCode)) {
            XToastUtil.showToast(this, "请选择区域");
            return;
        }
        showWaitingDialog("提交中...", false);
        // The address sent joins areaAddress and detailAddress with no separator between them.
        serviceProviderPresenter.applyTradingArea(areaCode,
                areaAddress + detailAddress, lat, lon);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == CHOOSE_ADDRESS) {
            // Reads the Serializable extra keyed myAddress; all five fields are overwritten
            // together, so a second pick fully replaces the first, and cityView shows only the
            // area part, not the detail.
            myAddress = (MyAddress) data.getSerializableExtra("myAddress");
            areaCode = myAddress.getCode();
            areaAddress = myAddress.getAreaAddress();
            detailAddress = myAddress.getAreaDetail();
            cityView.setText(areaAddress);
            lat = myAddress.getLatitude();
            lon = myAddress.getLongitude();
        }
    }

    @Override
    public void applyTradingAreaSuccess(JSONObject response) {
        closeWaitingDialog();
        XToastUtil.showToast(this, "提交成功");
        // Success returns to the previous screen; the fail and intercept callbacks keep this
        // screen open so the user can submit again.
        finish();
    }

    @Override
    public void applyTradingAreaIntercept() {
        closeWaitingDialog();
    }

    @Override
    public void applyTradingAreaFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "提交失败");
    }

}
