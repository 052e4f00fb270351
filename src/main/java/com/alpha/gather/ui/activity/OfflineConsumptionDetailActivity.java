/*
 * Shows every detail of one offline consumption record. start puts the record into an intent under
 * the key "item". initWidget reads it back as a Serializable extra, and init copies its fields
 * into the nine bound text views.
 */
package com.alpha.gather.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.OfflineConsumptionItem;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;

public class OfflineConsumptionDetailActivity
    extends BaseToolBarActivity {

    public static void start(Activity activity, OfflineConsumptionItem item) {
        Intent intent = new Intent(activity, OfflineConsumptionDetailActivity.class);
        // The key "item" must match the one read in initWidget.
        intent.putExtra("item", item);
        activity.startActivity(intent);
    }

    OfflineConsumptionItem offlineConsumptionItem;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline_consumption_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("线下消费明细");
        // This must run before init, which reads the record. Opening the screen any way other than
        // start leaves the extra absent, so the record is null and init fails on its first getter.
        offlineConsumptionItem = (OfflineConsumptionItem)getIntent().getSerializableExtra("item");
        init();
    }

    private void init(){
        // Each getter's result is shown as returned, with no formatting or null handling.
        receivePointView.setText(offlineConsumptionItem.getReceivePointValue());
        timeView.setText(offlineConsumptionItem.getPayTime());
        orderidView.setText(offlineConsumptionItem.getOrderNum());
        totalMoneryView.setText(offlineConsumptionItem.getTotalMoney());
        payPointView.setText(offlineConsumptionItem.getPayPoint());
        payAwardView.setText(offlineConsumptionItem.getPayAward());
        pointRateView.setText(offlineConsumptionItem.getPointRate());
        merchantPhoneView.setText(offlineConsumptionItem.getMerchantPhoneNum());
        merchantNameView.setText(offlineConsumptionItem.getMerchantName());
    }

    TextView  receivePointView; //收到点数

    TextView timeView ; // 时间

    TextView orderidView ; //订单号

    TextView totalMoneryView ; //金额

    TextView payPointView ; //赠送点数

    TextView payAwardView ; //提现点数

    TextView pointRateView ;// 点数消费比


    TextView merchantPhoneView ;// 商家电话

    TextView merchantNameView ;// 商家名字
}
