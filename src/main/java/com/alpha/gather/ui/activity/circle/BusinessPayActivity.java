/*
 * Lets the user pick a payment channel for the amount passed in the "money" extra, then runs that
 * payment. A click on the pay button asks BusinessCirclePayPresenter for order data using the
 * selected payMethod. getPayStartMsg then sends the order either to WeChat through WXUtils, with
 * the answer arriving in call, or to AlipayPayPresenter, with the answer arriving in alipayResult
 * or alipayResultFail. Both success paths open PaySuccessActivity. Each failure path that acts
 * closes the waiting dialog and shows the same failure message.
 */
package com.alpha.gather.ui.activity.circle;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.BusinessCircleOrderInfoEntity;
import com.alpha.gather.entity.pay.PayResult;
import com.alpha.gather.entity.pay.PlaceOrderResponse;
import com.alpha.gather.entity.pay.WechatPayReq;
import com.alpha.gather.mvp.contract.BusinessCirclePayContract;
import com.alpha.gather.mvp.contract.pay.AlipayPayContract;
import com.alpha.gather.mvp.presenter.BusinessCirclePayPresenter;
import com.alpha.gather.mvp.presenter.pay.AlipayPayPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.utils.IntentUtil;
import com.alpha.gather.utils.WXUtils;

import java.util.Map;

public class BusinessPayActivity extends BaseToolBarActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, WXUtils.PayCallback, BusinessCirclePayContract.View, AlipayPayContract.View {
    protected TextView tvMoney;
    protected RadioGroup radioGroup;
    protected TextView btPay;
    private String payMoney;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("选择支付方式");
        initView();
    }

    private void initView() {
        tvMoney = (TextView) findViewById(R.id.tv_money);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        btPay = (TextView) findViewById(R.id.bt_pay);
        btPay.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        // The amount is the value BusinessSureActivity puts under "money"; it is shown as it
        // arrives and never parsed.
        payMoney = getIntent().getStringExtra("money");
        tvMoney.setText(payMoney);
        // Both presenters are created here, so onClick and getPayStartMsg depend on initView
        // having run first.
        businessCirclePayPresenter = new BusinessCirclePayPresenter(this);
        alipayPayPresenter = new AlipayPayPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buiness_pay;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_pay) {
            businessCirclePayPresenter.getPayStartMsg(payMethod);
        }
    }

    /**
     * Stays "ALI" until the radio group reports a change; only the two mapped radio ids alter it,
     * and any other checked id leaves the last value in place.
     */
    private String payMethod = "ALI";

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_appliy:
                payMethod = "ALI";
                break;
            case R.id.rb_wx:
                payMethod = "WX";
                break;
        }
    }

    @Override
    public void call(int result) {
        // The callback is unregistered before the result is read, so it is not invoked again for
        // this attempt. A result of 0 opens the success screen, and any other value counts as
        // failure.
        App.getContext().unRegisterPayCallback(this);
        if (result == 0) {
            IntentUtil.redirectToNextActivity(this, PaySuccessActivity.class);
        } else {
            closeWaitingDialog();
            App.getContext().showMessage("支付失败");
        }
    }

    private BusinessCirclePayPresenter businessCirclePayPresenter;
    private AlipayPayPresenter alipayPayPresenter;
    private String orderId;

    @Override
    public void orderInfo(BusinessCircleOrderInfoEntity info) {

    }

    @Override
    public void orderInfoFail() {

    }

    @Override
    public void getPayStartMsg(PlaceOrderResponse response) {
        orderId = response.getId();
        WechatPayReq wechatPayReq = response.getUnified();
        String orderInfo = wechatPayReq.getBody();
        // WeChat is chosen only when the unified request's body is empty and "WX" is selected.
        // Every other case, including "WX" with a non-empty body, passes the body to Alipay as its
        // order string. Example: with payMethod "ALI" and an empty body, Alipay still receives an
        // empty string.
        if (TextUtils.isEmpty(orderInfo) && TextUtils.equals(payMethod, "WX")) {
            // Registering before launching WeChat lets the app route the payment result back to
            // call.
            App.getContext().registerPayCallback(this);
            WXUtils.toWxpay(this, wechatPayReq);
        } else {
            alipayPayPresenter.alipay(this, orderInfo);
        }
    }

    @Override
    public void getPayStartFail() {

    }

    @Override
    public void alipayResult(Map<String, String> rawResult) {
        PayResult payResult = new PayResult(rawResult);
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            IntentUtil.redirectToNextActivity(this, PaySuccessActivity.class);
        } else {
            closeWaitingDialog();
            App.getContext().showMessage("支付失败");
        }
    }

    @Override
    public void alipayResultFail() {
        closeWaitingDialog();
        App.getContext().showMessage("支付失败");
    }
}
