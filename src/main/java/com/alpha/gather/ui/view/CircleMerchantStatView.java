/*
 * Business statistics panel for a merchant circle, with turnover, order count and new members for
 * today, yesterday and this month. The constructor inflates view_circle_merchant_stat into a
 * vertical layout and caches the nine text views. showView fills all nine from one
 * CircleMerchantStat: the three money strings pass through money(), and the counts become text by
 * string concatenation.
 */
package com.alpha.gather.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.areamerchant.CircleMerchantStat;

/**
 * 商户圈经营统计：今日、昨日、本月的营业额、订单数和新增会员数
 */
public class CircleMerchantStatView extends LinearLayout {

    private TextView todayOrderMoneyView;
    private TextView todayOrderNumView;
    private TextView todayMemberNumView;
    private TextView yesterdayOrderMoneyView;
    private TextView yesterdayOrderNumView;
    private TextView yesterdayMemberNumView;
    private TextView currentMonthOrderMoneyView;
    private TextView currentMonthOrderNumView;
    private TextView currentMonthMemberNumView;

    public CircleMerchantStatView(Context context) {
        this(context, null);
    }

    public CircleMerchantStatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Orientation is set before inflating so the inflated children stack vertically inside
        // this LinearLayout.
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_circle_merchant_stat, this);
        todayOrderMoneyView = (TextView) findViewById(R.id.todayOrderMoneyView);
        todayOrderNumView = (TextView) findViewById(R.id.todayOrderNumView);
        todayMemberNumView = (TextView) findViewById(R.id.todayMemberNumView);
        yesterdayOrderMoneyView = (TextView) findViewById(R.id.yesterdayOrderMoneyView);
        yesterdayOrderNumView = (TextView) findViewById(R.id.yesterdayOrderNumView);
        yesterdayMemberNumView = (TextView) findViewById(R.id.yesterdayMemberNumView);
        currentMonthOrderMoneyView = (TextView) findViewById(R.id.currentMonthOrderMoneyView);
        currentMonthOrderNumView = (TextView) findViewById(R.id.currentMonthOrderNumView);
        currentMonthMemberNumView = (TextView) findViewById(R.id.currentMonthMemberNumView);
    }

    /**
     * 金额为空时显示0
     */
    public void showView(CircleMerchantStat stat) {
        // stat must not be null, since every field is read unconditionally; all nine views are
        // written on each call, so a second call fully replaces the earlier numbers.
        todayOrderMoneyView.setText(money(stat.getTodayOrderMoney()));
        // Appending an empty string turns the count into text, whereas setText(int) would treat
        // the number as a string resource id.
        todayOrderNumView.setText(stat.getTodayOrderNum() + "");
        todayMemberNumView.setText(stat.getTodayMemberNum() + "");
        yesterdayOrderMoneyView.setText(money(stat.getYesterdayOrderMoney()));
        yesterdayOrderNumView.setText(stat.getYesterdayOrderNum() + "");
        yesterdayMemberNumView.setText(stat.getYesterdayMemberNum() + "");
        currentMonthOrderMoneyView.setText(money(stat.getCurrentMonthOrderMoney()));
        currentMonthOrderNumView.setText(stat.getCurrentMonthOrderNum() + "");
        currentMonthMemberNumView.setText(stat.getCurrentMonthMemberNum() + "");
    }

    private String money(String value) {
        // Example: null or empty gives ¥0, and 12.5 gives ¥12.5; the value is shown as received,
        // without rounding or formatting.
        return "¥" + (TextUtils.isEmpty(value) ? "0" : value);
    }
}
