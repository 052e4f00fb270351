/*
 * Recharge screen for consumption money: it loads the current user's price detail, shows live
 * totals for the typed quantity, and pays through WeChat or Alipay. initWidget wires three
 * presenters with this activity as their view, starts the detail request and throttles the pay
 * button. Detail arrives in getVirtualMoneyPayDetailSuccess and is kept in consumeInfo, which
 * refreshTotalPrice reads on every edit. A pay click validates the quantity, opens a waiting
 * dialog and requests a unified order. Its response picks WeChat or Alipay, and each outcome
 * callback closes the dialog; success opens ConsumerGoldActivity and finishes.
 */
package com.alpha.gather.ui.activity.cousumgold;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.cousumgold.ConsumeInfoResponse;
import com.alpha.gather.entity.cousumgold.UnifiedVirtualMoneyResponse;
import com.alpha.gather.entity.pay.PayResult;
import com.alpha.gather.entity.pay.PayTypeItem;
import com.alpha.gather.entity.pay.WechatPayReq;
import com.alpha.gather.mvp.contract.consume.ConsumerInfoContract;
import com.alpha.gather.mvp.contract.consume.ConsumerUnifyContract;
import com.alpha.gather.mvp.contract.pay.AlipayPayContract;
import com.alpha.gather.mvp.presenter.consume.ConsumerInfoPresenter;
import com.alpha.gather.mvp.presenter.consume.ConsumerUnifyPresenter;
import com.alpha.gather.mvp.presenter.pay.AlipayPayPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.PayTypeChoiceAdapter2;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.alpha.gather.utils.WXUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nukc.stateview.StateView;
import com.jakewharton.rxbinding.view.RxView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RechargeConsumActivity extends BaseToolBarActivity implements ConsumerInfoContract.View, TextWatcher, ConsumerUnifyContract.View, WXUtils.PayCallback, AlipayPayContract.View {
    /**
     * Last unified order response, set when the order request succeeds.
     */
    UnifiedVirtualMoneyResponse unifiedVirtualMoneyResponse;
    /**
     * Null until the detail request succeeds; refreshTotalPrice shows zero totals while it is
     * null.
     */
    ConsumeInfoResponse consumeInfo;

    public static void start(Activity context) {
        Intent intent = new Intent(context, RechargeConsumActivity.class);
        context.startActivity(intent);
    }

    StateView stateView;
    RecyclerView payRecyclerView;
    PayTypeChoiceAdapter2 payTypeChoiceAdapter2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_consum;
    }

    ConsumerInfoPresenter consumerInfoPresenter;
    ConsumerUnifyPresenter consumerUnifyPresenter;
    AlipayPayPresenter alipayPayPresenter;

    TextView residueView;
    TextView descView;
    TextView realPriceView;
    EditText numView;
    TextView totalPayPriceView;
    TextView totalConsumePriceView;
    TextView payView;


    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("消费金充值");

        consumerInfoPresenter = new ConsumerInfoPresenter(this);
        consumerUnifyPresenter = new ConsumerUnifyPresenter(this);
        alipayPayPresenter = new AlipayPayPresenter(this);
        // The listener is attached before the detail arrives, which is why refreshTotalPrice must
        // handle a null consumeInfo.
        numView.addTextChangedListener(this);
        initPayView();
        // Loading stays visible until a detail callback switches to content or empty.
        stateView.showLoading();
        User user = SharedPreferenceManager.getUser();
        consumerInfoPresenter.getVirtualMoneyPayDetail("" + user.getSelfId());

        // throttleFirst passes only the first click in each one-second window, so rapid taps do
        // not send duplicate order requests.
        RxView.clicks(payView).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            payViewClick();
        });
    }

    protected void initPayView() {
        payTypeChoiceAdapter2 = new PayTypeChoiceAdapter2(getList());
        payRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        payRecyclerView.setNestedScrollingEnabled(false);
        payRecyclerView.setAdapter(payTypeChoiceAdapter2);
        // Tapping the already selected row returns early and leaves the selection unchanged.
        payTypeChoiceAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (payTypeChoiceAdapter2.getSelected() == position) {
                    return;
                }
                payTypeChoiceAdapter2.setSelection(position);
            }
        });
        // Preselects row 0, the WeChat row, which payViewClick maps to "WX".
        payTypeChoiceAdapter2.setSelection(0);
    }

    /**
     * Row order carries meaning: index 0 is WeChat and index 1 is Alipay, matching the index test
     * in payViewClick.
     */
    protected List<PayTypeItem> getList() {
        List<PayTypeItem> list = new ArrayList<>();
        PayTypeItem item = new PayTypeItem(R.mipmap.img_pay_wechat, "微信支付");
        list.add(item);
        item = new PayTypeItem(R.mipmap.img_pay_alipay, "支付宝支付");
        list.add(item);
        return list;
    }

    /**
     * Empty text, text that is not an integer (for example "1.5") and 0 each stop with a message
     * before any request is sent.
     */
    public void payViewClick() {
        String numString = numView.getText().toString().trim();
        if (TextUtils.isEmpty(numString)) {
            App.getContext().showMessage("请输入充值数量");
            return;
        }

        int num;
        try {
            num = Integer.parseInt(numString);
        } catch (NumberFormatException e) {
            App.getContext().showMessage("充值数量无效");
            return;
        }
        if (num == 0) {
            App.getContext().showMessage("充值数量不能为0");
            return;
        }

        // The dialog stays open until an order-failure, intercept or payment result callback
        // closes it.
        showWaitingDialog("支付中..", false);
        User user = SharedPreferenceManager.getUser();
        // Selection 0 sends "WX"; any other index sends "ALI".
        String payType = payTypeChoiceAdapter2.getSelected() == 0 ? "WX" : "ALI";
        consumerUnifyPresenter.unifiedVirtualMoneyPackageOrder("" + user.getSelfId(), num, payType);
    }

    @Override
    public void getVirtualMoneyPayDetailSuccess(ConsumeInfoResponse response) {
        // Stored before the null check, so a null response leaves consumeInfo null and totals at
        // zero.
        consumeInfo = response;
        if (consumeInfo == null) {
            stateView.showEmpty();
            return;
        }
        stateView.showContent();
        // An empty or "0" balance shows the no-balance text instead of an amount.
        if (TextUtils.isEmpty(response.getVirtualMoney()) || response.getVirtualMoney().equals("0")) {
            residueView.setText("您尚未获得消费金");
        } else {
            residueView.setText("您还有消费金¥" + response.getVirtualMoney());
        }

        descView.setText("充值" + response.getRealPrice() + "元 获得消费金" + response.getPriceAll() + "元");
        realPriceView.setText("充值(¥):" + response.getRealPrice() + "×");
        // Recomputes totals because a quantity may have been typed before the detail arrived.
        refreshTotalPrice();
    }

    @Override
    public void getVirtualMoneyPayDetailFail() {
        stateView.showEmpty();
    }

    @Override
    public void getVirtualMoneyPayDetailIntercept() {
        stateView.showEmpty();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        refreshTotalPrice();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }


    protected void refreshTotalPrice() {
        String numString = numView.getText().toString().trim();

        if (consumeInfo == null) {
            totalPayPriceView.setText("金额¥0.0");
            totalConsumePriceView.setText("获得消费金¥0");
            return;
        }

        if (TextUtils.isEmpty(numString)) {
            totalPayPriceView.setText("金额¥0.0");
            totalConsumePriceView.setText("获得消费金¥0");
            return;
        }
        // Prices are multiplied as BigDecimal to avoid binary rounding: with realPrice "10",
        // priceAll "12" and quantity "3" the results are 30 and 36.
        BigDecimal number = new BigDecimal(numString);
        BigDecimal realPriceBigD = new BigDecimal(consumeInfo.getRealPrice());
        BigDecimal priceAllbigD = new BigDecimal(consumeInfo.getPriceAll());
        BigDecimal result = realPriceBigD.multiply(number);
        BigDecimal resultall = priceAllbigD.multiply(number);
        // Converting to double for display prints a trailing ".0", so 30 shows as "30.0".
        double totalPrice = result.doubleValue();
        double priceAll = resultall.doubleValue();
        totalPayPriceView.setText("金额¥" + totalPrice);
        totalConsumePriceView.setText("获得消费金¥" + priceAll);
    }

    @Override
    public void unifiedVirtualMoneyPackageOrderSuccess(UnifiedVirtualMoneyResponse resonse) {
        unifiedVirtualMoneyResponse = resonse;
        // The response reuses the WeChat request type: an empty body selects WeChat, and a
        // non-empty body is handed to the Alipay presenter.
        WechatPayReq wechatPayReq = unifiedVirtualMoneyResponse.getUnified();
        String body = wechatPayReq.getBody();
        if (TextUtils.isEmpty(body)) {
            // Registered before launching WeChat so the result is delivered to call.
            App.getContext().registerPayCallback(this);
            WXUtils.toWxpay(this, wechatPayReq);
        } else {
            alipayPayPresenter.alipay(this, body);
        }
    }

    @Override
    public void unifiedVirtualMoneyPackageOrderFail() {
        closeWaitingDialog();
    }

    @Override
    public void unifiedVirtualMoneyPackageOrderIntercept() {
        closeWaitingDialog();
    }

    @Override
    public void call(int errorCode) {
        // Unregistered first, so each registration serves a single payment result.
        App.getContext().unRegisterPayCallback(this);
        // Error code 0 means success: open the consumption money screen, close the dialog and
        // finish this activity.
        if (0 == errorCode) {
            ConsumerGoldActivity.start(this);
            closeWaitingDialog();
            finish();
        } else {
            closeWaitingDialog();
            App.getContext().showMessage("支付失败");
        }
    }

    @Override
    public void alipayResult(Map<String, String> result) {
        PayResult payResult = new PayResult(result);
        payResult.getResult();
        // Only status "9000" counts as success; any other status shows a payment-failure message.
        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
            ConsumerGoldActivity.start(this);
            closeWaitingDialog();
            finish();
        } else {
            closeWaitingDialog();
            App.getContext().showMessage("支付失败");
        }
    }

    @Override
    public void alipayResultFail() {
        // Closes the dialog only, without showing a failure message.
        closeWaitingDialog();
    }

}
