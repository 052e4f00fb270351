/*
 * Sets up a sell-confirmation screen with a banner, price texts and a buy button. initWidget looks
 * up each view by id, and onClick handles taps on the buy button.
 */
package com.alpha.gather.ui.activity.collage;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.utils.DialogUtils;
import com.zk.banner.Banner;

public class CollageSellActivity extends BaseToolBarActivity implements View.OnClickListener {
    protected Banner banner;
    protected TextView tvMoney;
    protected TextView tvMoneyPoint;
    protected TextView tvOldMoney;
    protected TextView tvInfo;
    protected TextView btBuy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collage_sell;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("秒卖");
        // Views are looked up directly here rather than injected. bt_buy must exist in
        // activity_collage_sell, because the listener is set on the found view without a null
        // check.
        banner = (Banner) findViewById(R.id.banner);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvMoneyPoint = (TextView) findViewById(R.id.tv_money_point);
        tvOldMoney = (TextView) findViewById(R.id.tv_old_money);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        btBuy = (TextView) findViewById(R.id.bt_buy);
        btBuy.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_buy:
                // Tapping bt_buy opens a confirm-or-cancel dialog. It tells the user that the sale
                // proceeds go to their purchase earnings, which can be withdrawn.
                DialogUtils.showBaseDelDialog(this, "商品秒卖",
                        "您的商品卖出后，金额将发放到您的抢购收益，抢购收益支持提现，确认卖出？"
                        , "确认", "取消", "", new DialogUtils.OnResultDataCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
                break;
        }
    }
}
