/*
 * Pays for a group-buy order chosen by order number. initWidget builds the presenters, requests
 * the order detail and binds the views. getTeamOrderPayDetail stores the reply in scanMerchantAll
 * and shows it. payClick then calls the PayDetailPresenter with a balance flag and the selected
 * pay type. A balance payment finishes in teamOrderPayByPassword. Otherwise unifiedTeamOrder
 * launches WeChat, which reports back through call(), or Alipay, which reports back through
 * alipayResult. Every success path opens the group-order list, posts a finish event and closes
 * this screen.
 */
package com.alpha.gather.ui.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.ItemEvent;
import com.alpha.gather.entity.ScanMerchantEntity;
import com.alpha.gather.entity.SerialNoEntity;
import com.alpha.gather.entity.pay.PayResult;
import com.alpha.gather.entity.pay.PayTypeItem;
import com.alpha.gather.entity.pay.PlaceOrderResponse;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.entity.pay.WechatPayReq;
import com.alpha.gather.mvp.contract.PayDetailContract;
import com.alpha.gather.mvp.contract.PaymentDetailsContract;
import com.alpha.gather.mvp.contract.pay.AlipayPayContract;
import com.alpha.gather.mvp.presenter.PayDetailPresenter;
import com.alpha.gather.mvp.presenter.PaymentDetailsPresenter;
import com.alpha.gather.mvp.presenter.pay.AlipayPayPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.activity.collage.CollageOrderListActivity;
import com.alpha.gather.ui.adapter.PayTypeChoiceAdapter;
import com.alpha.gather.utils.GlideUtil;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.alpha.gather.utils.WXUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 支付订单详情页
 */

public class PaymentPinTuanDetailActivity extends BaseToolBarActivity implements PaymentDetailsContract.View, WXUtils.PayCallback, AlipayPayContract.View, PayDetailContract.View {

    protected ImageView merchantPicView;
    protected TextView tvPtYeMoney;
    protected TextView tvPayMoney;
    protected CheckBox virtualMView;
    protected RecyclerView recyclerView;
    /**
     * Holds the last order detail received. It stays null until getTeamOrderPayDetail delivers
     * data, and payClick does nothing while it is null.
     */
    protected ScanMerchant scanMerchantAll;

    protected TextView payView;
    protected PaymentDetailsPresenter paymentDetailsPresenter;
    protected AlipayPayPresenter alipayPayPresenter;
    protected PayTypeChoiceAdapter payTypeChoiceAdapter;
    protected TextView merchantNameView;
    protected TextView tvRealMoney;
    protected PayDetailPresenter payDetailPresenter;

    /**
     * Overwritten on every getPayType() call, so this default matters only before the first
     * payment attempt.
     */
    protected String payType = "WX";
    protected String orderId;
    protected String orderNum;


    /**
     * The order number travels under the "onum" extra, which initWidget reads back.
     */
    public static void start(Activity activity, String orderNum) {
        Intent intent = new Intent(activity, PaymentPinTuanDetailActivity.class);
        intent.putExtra("onum", orderNum);
        activity.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("贤邻聚订单支付");
        orderNum = getIntent().getStringExtra("onum");
        paymentDetailsPresenter = new PaymentDetailsPresenter(this);
        alipayPayPresenter = new AlipayPayPresenter(this);
        payDetailPresenter = new PayDetailPresenter(this);
        // The detail request needs orderNum, so it must come after the extra is read.
        payDetailPresenter.getTeamOrderPayDetail(orderNum);
        initView();
        // This subscription must follow initView(), because payView is assigned there. Taps within
        // one second of an accepted tap are dropped, so a double tap sends a single payment
        // request.
        RxView.clicks(payView).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> payClick());
    }

    private void initView() {
        merchantNameView = (TextView) findViewById(R.id.merchantNameView);
        merchantPicView = (ImageView) findViewById(R.id.merchantPicView);
        tvPtYeMoney = (TextView) findViewById(R.id.tv_pt_ye_money);
        tvPayMoney = (TextView) findViewById(R.id.consutEditView);
        virtualMView = (CheckBox) findViewById(R.id.virtualMView);
        tvRealMoney = (TextView) findViewById(R.id.tv_real_money);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        payView = (TextView) findViewById(R.id.payView);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        // With nested scrolling off and auto-measure on, the short pay-type list takes its full
        // height inside the surrounding scroll layout instead of scrolling by itself.
        recyclerView.setNestedScrollingEnabled(false);
        initPayTypeList();
    }

    // 按金额比较拼团余额与支付金额，无法解析时按字符串比较
    private boolean isTeamMoneyEnough(String teamMoney, String totalMoney) {
        // BigDecimal compares by value, so "10.5" against "10.50" gives 0 and counts as enough.
        // trim() would throw on null, which is why both callers check for empty strings first.
        try {
            return new BigDecimal(teamMoney.trim()).compareTo(new BigDecimal(totalMoney.trim())) >= 0;
        } catch (NumberFormatException e) {
            // This fallback is a lexicographic String.compareTo with no trimming.
            return teamMoney.compareTo(totalMoney) >= 0;
        }
    }

    /**
     * A null detail leaves the views unchanged.
     */
    private void showData(ScanMerchant scanMerchant) {
        if (scanMerchant != null) {
            merchantNameView.setText(scanMerchant.getMerchantName());
            GlideUtil.show3ImgDefRound(scanMerchant.getPic(), merchantPicView);
            tvPayMoney.setText(scanMerchant.getTotalMoney());
            // The balance label is built from the money_code string resource followed by the raw
            // team balance text.
            tvPtYeMoney.setText("可用余额" + getString(R.string.money_code) + scanMerchant.getTeamMoney());
            tvRealMoney.setText(scanMerchant.getTotalMoney());
            // 比较 拼团余额和支付金额的大小，如果前面大于等于后面啧设置可抵用按钮可点击
            if (!TextUtils.isEmpty(scanMerchant.getTotalMoney()) && !TextUtils.isEmpty(scanMerchant.getTeamMoney())) {
                if (isTeamMoneyEnough(scanMerchant.getTeamMoney(), scanMerchant.getTotalMoney())) {
                    virtualMView.setEnabled(true);
                } else {
                    virtualMView.setEnabled(false);
                }
            }
        }
    }

    public void payClick() {
        // Nothing happens until the detail has loaded with both amounts present.
        if (scanMerchantAll == null || TextUtils.isEmpty(scanMerchantAll.getTotalMoney()) || TextUtils.isEmpty(scanMerchantAll.getTeamMoney())) return;
        // A checked box counts only when the balance covers the total, so a stale check on a
        // disabled box still leads to a normal payment.
        if (isTeamMoneyEnough(scanMerchantAll.getTeamMoney(), scanMerchantAll.getTotalMoney())) {
            if (virtualMView.isChecked()) {
                // 去抵用支付
                payDetailPresenter.teamOrderPayByPassword(scanMerchantAll.getOrderNum(), "Y", getPayType());
            } else {
                // 去普通拼团支付
                payDetailPresenter.unifiedTeamOrder(scanMerchantAll.getOrderNum(), "N", getPayType());
            }
        } else {
            // 去普通拼团支付
            payDetailPresenter.unifiedTeamOrder(scanMerchantAll.getOrderNum(), "N", getPayType());
        }
        // The waiting dialog opens after the request is sent and can't be dismissed by the user.
        // The result callbacks close it.
        showWaitingDialog("支付中..", false);
    }

    protected String getPayType() {
        // Row 0 is WeChat and row 1 is Alipay, matching the order getList2 builds. Any selection
        // other than 0 maps to "ALI".
        if (payTypeChoiceAdapter.getSelected() == 0) {
            payType = "WX";
        } else {
            payType = "ALI";
        }
        return payType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_pt_detail;
    }

    /**
     * An empty body from the unified order means WeChat. A non-empty body is handed to the Alipay
     * presenter as the order string.
     */
    @Override
    public void showUnified(PlaceOrderResponse result) {
        orderId = result.getId();
        WechatPayReq unified = result.getUnified();
        String body = unified.getBody();
        if (TextUtils.isEmpty(body)) {
            // 是微信 ， 调起微信支付
            App.getContext().registerPayCallback(this);
            WXUtils.toWxpay(this, unified);
        } else {
            // 阿里支付
            alipayPayPresenter.alipay(this, body);
        }
    }

    @Override
    public void placeOrderFail() {
        // Re-enables the pay button, closes the dialog and tells the user the order could not be
        // placed.
        payView.setEnabled(true);
        closeWaitingDialog();
        App.getContext().showMessage("下单失败");
    }

    @Override
    public void showOfflinePay(ScanMerchant scanMerchant) {

    }


    @Override
    public void getTeamOrderPayDetail(ScanMerchantEntity scanMerchant) {
        // 显示给用户查看
        if (scanMerchant.getData() != null) {
            // The detail is stored before it is displayed, so payClick and the view both use the
            // same object.
            scanMerchantAll = scanMerchant.getData();
            showData(scanMerchant.getData());
        }
    }

    @Override
    public void unifiedTeamOrder(PlaceOrderResponse result) {
        // Same routing as showUnified, used for group-buy orders. orderId is replaced on each
        // attempt.
        orderId = result.getId();
        WechatPayReq unified = result.getUnified();
        String body = unified.getBody();
        if (TextUtils.isEmpty(body)) {
            // 是微信 ， 调起微信支付
            App.getContext().registerPayCallback(this);
            WXUtils.toWxpay(this, unified);
        } else {
            // 阿里支付
            alipayPayPresenter.alipay(this, body);
        }
    }

    @Override
    public void unifiedDeskOrder(PlaceOrderResponse result) {
    }

    @Override
    public void unifiedReserveOrder(PlaceOrderResponse result) {

    }

    /**
     * This is the balance-deduction ("Y") success path. No third-party payment app is involved.
     */
    @Override
    public void teamOrderPayByPassword(PlaceOrderResponse result) {
        closeWaitingDialog();
        App.getContext().showMessage("支付成功");
        CollageOrderListActivity.start(this, 0);
        // The Finish_ACTIVITY event lets other subscribed screens close themselves alongside this
        // one.
        EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
        finish();
    }

    @Override
    public void onlineOrderPayByPasswordSuccess() {
    }

    @Override
    public void deskPayByPassword(SerialNoEntity serialNoEntity) {
    }

    @Override
    public void reservePayByPassword(PlaceOrderResponse result) {

    }

    @Override
    public void getDeskOrderPayDetail(ScanMerchantEntity scanMerchant) {
    }

    @Override
    public void getReserveOrderPayDetail(ScanMerchantEntity scanMerchant) {

    }

    @Override
    public void payFail() {
        payView.setEnabled(true);
        closeWaitingDialog();
        App.getContext().showMessage("支付失败");
    }

    /**
     * Used when the presenter stops a request. The button is re-enabled and the dialog closed
     * without any message.
     */
    @Override
    public void isIntercept() {
        payView.setEnabled(true);
        closeWaitingDialog();
    }

    @Override
    public void payDetail(ScanMerchantEntity entity) {
    }

    @Override
    public void payDeskDetailFail(int code) {

    }

    @Override
    public void payDetailFail() {
        // Unlike payFail, this path does not touch the pay button's enabled state.
        closeWaitingDialog();
        App.getContext().showMessage("支付失败");
    }

    @Override
    public void call(int result) {
        App.getContext().unRegisterPayCallback(this);
        // Result 0 means WeChat reported success. Any other value is treated as failure and the
        // user can try again.
        if (result == 0) {
            // 支付成功，跳转到拼团订单列表
            CollageOrderListActivity.start(this, 0);
            EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
            finish();
        } else {
            payView.setEnabled(true);
            App.getContext().showMessage("支付失败");
        }
        // The dialog closes after either branch, including after finish() has been requested.
        closeWaitingDialog();
    }

    private void initPayTypeList() {
        payTypeChoiceAdapter = new PayTypeChoiceAdapter(getList2());
        payTypeChoiceAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the row that is already selected returns early, so the stored preference is
            // not rewritten.
            if (payTypeChoiceAdapter.getSelected() == position) {
                return;
            }
            payTypeChoiceAdapter.setSelection(position);
            if (position == 0) {
                // The choice is persisted, so the next payment screen opens with the same method
                // selected.
                SharedPreferenceManager.savePayType("WX");
            } else {
                SharedPreferenceManager.savePayType("ALI");
            }
        });
        recyclerView.setAdapter(payTypeChoiceAdapter);
        // Any stored value other than "WX" selects Alipay. This mirrors getPayType's mapping.
        if (SharedPreferenceManager.getPayType().equals("WX")) {
            payTypeChoiceAdapter.setSelection(0);
        } else {
            payTypeChoiceAdapter.setSelection(1);
        }
    }

    /**
     * The list order fixes which position means which method. Swapping these two rows would invert
     * the WX/ALI mapping in getPayType and initPayTypeList.
     */
    private List<PayTypeItem> getList2() {
        List<PayTypeItem> bankCards = new ArrayList<>();
        PayTypeItem bank1 = new PayTypeItem(R.mipmap.icon_weixin, "微信支付");
        PayTypeItem bank2 = new PayTypeItem(R.mipmap.icon_alipay_logo, "支付宝支付");
        bankCards.add(bank1);
        bankCards.add(bank2);
        return bankCards;
    }

    @Override
    public void alipayResult(Map<String, String> result) {
        PayResult payResult = new PayResult(result);
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            CollageOrderListActivity.start(this, 0);
            EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
            finish();
        } else {
            App.getContext().showMessage("支付失败");
        }
        closeWaitingDialog();
    }

    @Override
    public void alipayResultFail() {
        // Reached when the Alipay presenter reports an error instead of a result map. The pay
        // button is not re-enabled here.
        closeWaitingDialog();
        App.getContext().showMessage("支付失败");
    }
}
