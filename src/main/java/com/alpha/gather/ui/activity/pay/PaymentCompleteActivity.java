/*
 * Shows the summary after a payment. It reads one ScanMerchant from the launch intent and copies
 * its merchant name, amounts, points, awards and pay type into the injected text views. Its single
 * button closes the screen.
 */
package com.alpha.gather.ui.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.utils.StatusBarCompat;

public class PaymentCompleteActivity extends BaseToolBarActivity {

    // Views are injected by PaymentCompleteActivity$$ViewInjector
    Toolbar toolbar;
    TextView merchantNameView;
    TextView payTotalView;
    TextView receivePointView;
    TextView payPointView;
    TextView payAwardView;
    TextView wechatPayView;
    TextView surplusPointView;
    TextView surplusAwardView;
    TextView tipView;
    TextView totalRedPackView;
    TextView payTypeView;


    ScanMerchant scanMerchant;

    /**
     * The merchant is sent as a Serializable extra under "scanMerchant", the same key initWidget
     * reads back.
     */
    public static void start(Activity activity, ScanMerchant scanMerchant){
        Intent intent = new Intent(activity,PaymentCompleteActivity.class);
        intent.putExtra("scanMerchant", scanMerchant);
        activity.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        // A missing extra leaves scanMerchant null, and the first getter call below then throws
        // NullPointerException.
        scanMerchant = (ScanMerchant) getIntent().getSerializableExtra("scanMerchant");
        super.initWidget();
        // The status bar and the toolbar are given the same colour resource so the top of the
        // screen reads as one band.
        StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.C92100));
        toolbar.setBackgroundColor(getResources().getColor(R.color.C92100));
        merchantNameView.setText(scanMerchant.getMerchantName());
        // Only the payment-method amount and the received amount carry the "¥" prefix. The
        // consumption total is appended to a label instead.
        payTotalView.setText("本次消费金额" + scanMerchant.getTotalMoney());
        receivePointView.setText("¥" + scanMerchant.getReceivePoint());
        payPointView.setText(scanMerchant.getPayPoint());
        payAwardView.setText(scanMerchant.getPayAward());
        wechatPayView.setText("¥" + scanMerchant.getRealPayMoney());
        surplusPointView.setText(scanMerchant.getPoint());
        surplusAwardView.setText(scanMerchant.getAward());
        totalRedPackView.setText(scanMerchant.getReceiveAllPoint());

        // The test is an exact string match, so only "0.00" shows the no-new-red-packet tip. "0"
        // or "0.0" take the else branch.
        if("0.00".equals(scanMerchant.getReceivePoint())) {
            tipView.setText("本次消费全额抵扣,没有新红包,不过下次就有了哦!加油!");
        }else{
            tipView.setText("已存入贤邻聚钱包\n可用于贤邻聚商家消费");
        }
        payTypeView.setText(scanMerchant.getPayType()+"支付");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_complete;
    }

    /**
     * Called from the completeView click listener set in PaymentCompleteActivity$$ViewInjector.
     */
    public void complateClick() {
        finish();
    }
}
