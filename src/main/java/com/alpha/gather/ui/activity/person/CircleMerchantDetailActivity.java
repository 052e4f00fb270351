/*
 * Shows the statistics of one merchant in the user's trading area. start puts the merchant id into
 * the intent, and initWidget reads it back, shows the loading state and asks the presenter for the
 * details. The presenter answers through exactly one of three callbacks. On success the name, the
 * stat panel, two line charts and a stacked bar chart are filled. On intercept or failure the
 * empty state is shown. onDestroy releases the presenter.
 */
package com.alpha.gather.ui.activity.person;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.areamerchant.CircleMerchantStat;
import com.alpha.gather.mvp.contract.memeber.CircleMerchantDetailContract;
import com.alpha.gather.mvp.presenter.member.CircleMerchantDetailPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBar2Activity;
import com.alpha.gather.ui.view.CircleMerchantStatView;
import com.alpha.gather.ui.view.chart.BarChartView;
import com.alpha.gather.ui.view.chart.LineChartView;
import com.github.nukc.stateview.StateView;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 本商圈商家详情.
 *
 */
public class CircleMerchantDetailActivity extends BaseToolBar2Activity implements CircleMerchantDetailContract.View {

    /**
     * The extra key "merchantId" must match the key read back in initWidget.
     */
    public static void start(Activity activity, String merchantId) {
        Intent intent = new Intent(activity, CircleMerchantDetailActivity.class);
        intent.putExtra("merchantId", merchantId);
        activity.startActivity(intent);
    }


    TextView merchantNameView;

    StateView stateView;

    CircleMerchantStatView circleMerchantStatView;

    LineChartView amountChartView;

    LineChartView memberNumChartView;

    BarChartView barChartView;

    String merchantId;
    CircleMerchantDetailPresenter circleMerchantDetailPresenter;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("本商圈商家详情");

        // If the extra is missing this is null, and it is passed on to the presenter unchecked.
        merchantId = getIntent().getStringExtra("merchantId");
        circleMerchantDetailPresenter = new CircleMerchantDetailPresenter(this);
        // Loading is shown before the request so that the state view stays busy until one of the
        // three callbacks replaces it.
        stateView.showLoading();
        circleMerchantDetailPresenter.getTradingAreaMerchantDetail(merchantId);
    }


    @Override
    public void getTradingAreaMerchantDetailSuccess(CircleMerchantStat data) {
        stateView.showContent();
        merchantNameView.setText(data.getMerchantName());

        circleMerchantStatView.showView(data);
        amountChartView.setTitleChartView("营业额");
        // Both line charts and the bar chart use data.getCategory() as their shared x-axis labels.
        // Each value list is plotted against those categories.
        amountChartView.setData(data.getCategory(), data.getAmountValue());

        memberNumChartView.setTitleChartView("新增用户数");
        memberNumChartView.setData(data.getCategory(), data.getMemberNumValue());

        barChartView.setTitleChartView("顾客构成");
        // A LinkedHashMap keeps insertion order, so the series order here lines up with colorList.
        // New users get fe117c, returning customers get ffc069, and the last series gets f06caf4.
        LinkedHashMap<String, List<Float>> mapValue = new LinkedHashMap<>();
        mapValue.put("新增用户", data.getNewCustomerValue());
        mapValue.put("回头客", data.getOldCustomerValue());
        mapValue.put("贤邻聚导流", data.getOtherCustomerValue());

        // Holds one color per series, in the same order as the keys put into mapValue above.
        List<Integer> colorList = Arrays.asList(getResources().getColor(R.color.fe117c) ,getResources().getColor(R.color.ffc069), getResources().getColor(R.color.f06caf4));
        barChartView.setData(data.getCategory(), mapValue, colorList);
    }

    @Override
    public void getTradingAreaMerchantDetailIntercept() {
        // An intercepted request and a failed request look the same to the user: both show the
        // empty state.
        stateView.showEmpty();
    }

    @Override
    public void getTradingAreaMerchantDetailFail() {
        stateView.showEmpty();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_merchant_detail;
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before super.onDestroy so that it stops calling back into a
        // view that is being torn down.
        circleMerchantDetailPresenter.destroy();
        super.onDestroy();
    }

}
