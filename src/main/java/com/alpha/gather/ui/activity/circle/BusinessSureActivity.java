/*
 * Confirmation screen for an applicant's details before payment. initView reads the entity that
 * BusinessWriteActivity puts under "info", fills the labels from it and states the amount to pay.
 * If the extra is missing, the layout's defaults stay visible and the pay button does nothing. The
 * pay button opens BusinessPayActivity with the order amount under "money", and the next button
 * only closes this screen.
 */
package com.alpha.gather.ui.activity.circle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.BuniessCiecleXieYiEntity;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;

public class BusinessSureActivity extends BaseToolBarActivity implements View.OnClickListener {
    protected TextView tvName;
    protected TextView tvCardNum;
    protected CheckBox checkMan;
    protected CheckBox checkWoman;
    protected TextView tvArea;
    protected TextView tvRecomon;
    protected TextView tvMoneyInfo;
    protected TextView btPay;
    protected TextView btNext;
    protected TextView tvSex;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("信息确认");
        initView();
    }

    private BuniessCiecleXieYiEntity buniessCiecleXieYiEntity;

    private void initView() {
        tvName = (TextView) findViewById(R.id.tv_name);
        tvCardNum = (TextView) findViewById(R.id.tv_card_num);
        checkMan = (CheckBox) findViewById(R.id.check_man);
        checkWoman = (CheckBox) findViewById(R.id.check_woman);
        tvArea = (TextView) findViewById(R.id.tv_area);
        tvRecomon = (TextView) findViewById(R.id.tv_recomon);
        tvMoneyInfo = (TextView) findViewById(R.id.tv_money_info);
        btPay = (TextView) findViewById(R.id.bt_pay);
        btNext = (TextView) findViewById(R.id.bt_next);
        tvSex = (TextView) findViewById(R.id.tv_sex);
        btPay.setOnClickListener(this);
        btNext.setOnClickListener(this);
        // A missing extra yields null, and then all of the filling below is skipped.
        buniessCiecleXieYiEntity = (BuniessCiecleXieYiEntity) getIntent().getSerializableExtra("info");
        if (buniessCiecleXieYiEntity != null) {
            tvName.setText(buniessCiecleXieYiEntity.getName());
            tvCardNum.setText(buniessCiecleXieYiEntity.getCardNum());
            // The empty check keeps a null from reaching the string switch, which would throw.
            // Only "M" and "F" are mapped; any other non-empty value leaves both boxes and the sex
            // label as laid out.
            if (!TextUtils.isEmpty(buniessCiecleXieYiEntity.getSex())) {
                switch (buniessCiecleXieYiEntity.getSex()) {
                    case "M":
                        checkMan.setChecked(true);
                        checkWoman.setChecked(false);
                        tvSex.setText("男");
                        break;
                    case "F":
                        checkMan.setChecked(false);
                        checkWoman.setChecked(true);
                        tvSex.setText("女");
                        break;
                }
            }
            // tvArea is given the phone number here.
            tvArea.setText(buniessCiecleXieYiEntity.getPhoneNum());
            // The recruiting person's name and phone are joined with a full-width space.
            tvRecomon.setText(buniessCiecleXieYiEntity.getAttractInvestmentPersonName() + "　" + buniessCiecleXieYiEntity.getAttractInvestmentPersonPhoneNum());
            // The order amount is concatenated as returned by getAttractInvestmentOrderMoney, with
            // no formatting.
            tvMoneyInfo.setText("请确认以上信息的是否正确，确认无误后向平台支付" + buniessCiecleXieYiEntity.getAttractInvestmentOrderMoney() + "元，从而获得商圈主的资格。");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buiness_sure;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_pay:
                // Without the entity there is no amount to pass, so the click is ignored.
                if (buniessCiecleXieYiEntity != null) {
                    startActivity(new Intent(BusinessSureActivity.this, BusinessPayActivity.class).
                            putExtra("money", buniessCiecleXieYiEntity.getAttractInvestmentOrderMoney()));
                }
                break;
            case R.id.bt_next:
                finish();
                break;

        }
    }


}
