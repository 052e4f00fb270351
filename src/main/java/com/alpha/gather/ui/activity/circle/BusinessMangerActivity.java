/*
 * Lists the merchants of a trading area with paging. SmartRefreshLayout callbacks call fetchData,
 * which sets mNextRequestPage and asks BusinessMangerPresenter for that page. The presenter
 * answers through getTradingAreaMerchantList, which updates two counters, keeps the order-money
 * value, merges the page into the list shared with the adapter and finishes the refresh or
 * load-more state. bt_change opens BusinessPayActivity with that money and bt_right opens
 * MerchantAddPhoneActivity.
 */
package com.alpha.gather.ui.activity.circle;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.AreaMerchantItemNewEntity;
import com.alpha.gather.entity.BuniessServiceMagEntity;
import com.alpha.gather.mvp.contract.BusinessMangerContract;
import com.alpha.gather.mvp.presenter.BusinessMangerPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.activity.merchant.MerchantAddPhoneActivity;
import com.alpha.gather.ui.adapter.BusinessMangerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BusinessMangerActivity extends BaseToolBarActivity implements OnRefreshLoadMoreListener, BusinessMangerContract.View {
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout swipeLayout;
    TextView btRight;
    TextView tvYuxiaNum;
    private BusinessMangerAdapter businessMangerAdapter;

    TextView tvNum;
    /**
     * The same instance is handed to the adapter, so changing it and calling notifyDataSetChanged
     * updates the screen; it must not be replaced.
     */
    private List<AreaMerchantItemNewEntity.DataBean> list = new ArrayList<>();
    private BusinessMangerPresenter businessMangerPresenter;
    /**
     * Filled from each reply; it stays null until the first reply arrives.
     */
    private String attractInvestmentOrderMoney;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("商圈管理");
        btRight.setText("推荐商家");
        initRecycler();
        swipeLayout.setOnRefreshLoadMoreListener(this);
        // Starts a refresh as soon as the screen is built, so page 1 loads without a pull; the
        // presenter already exists because initRecycler ran before this.
        swipeLayout.autoRefresh(0, 0, 0, false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buiness_manger;
    }

    protected void initRecycler() {
        businessMangerPresenter = new BusinessMangerPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        businessMangerAdapter = new BusinessMangerAdapter(list);
        recyclerView.setAdapter(businessMangerAdapter);

    }

    public void onNextClick(View view) {
        switch (view.getId()) {
            case R.id.bt_change:
                // Does nothing until a reply has supplied a non-empty money value.
                if (!TextUtils.isEmpty(attractInvestmentOrderMoney)) {
                    Intent inten = new Intent(this, BusinessPayActivity.class);
                    inten.putExtra("money", attractInvestmentOrderMoney);
                    startActivity(inten);
                }
                break;
            case R.id.bt_right:
                MerchantAddPhoneActivity.start(this);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        fetchData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        fetchData(true);
    }


    private void fetchData(Boolean isRefresh) {
        // A refresh uses page 1, while load-more pre-increments: page 1 becomes 2, then 3.
        // BaseActivity's setQuickData is not used here, so the page is advanced only in this
        // method.
        mNextRequestPage = isRefresh ? 1 : ++mNextRequestPage;
        businessMangerPresenter.getTradingAreaMerchantList(mNextRequestPage);
    }

    /**
     * Passing true ends load-more in its "no more data" state, and false finishes it normally; the
     * refresh is finished in both cases.
     */
    protected void stopRefresh(boolean hasMoreData) {
        if (swipeLayout != null) {
            swipeLayout.finishRefresh();
            if (hasMoreData) {
                swipeLayout.finishLoadMoreWithNoMoreData();
            } else {
                swipeLayout.finishLoadMore();
            }
        }
    }

    // 刷新
    @Override
    public void getTradingAreaMerchantList(AreaMerchantItemNewEntity body) {
        if (body == null) {
            return;
        }
        // The counters and the money value are updated from every reply, even when the page holds
        // no items.
        tvNum.setText(body.getSubmitMerchantNum());
        attractInvestmentOrderMoney = body.getAttractInvestmentOrderMoney();
        tvYuxiaNum.setText(body.getRemainMerchantNum());
        // A missing or empty page leaves the list as it is and finishes both states normally.
        if (body.getData() == null || body.getData().size() <= 0) {
            stopRefresh(false);
            return;
        }
        if (mNextRequestPage == 1) {//第一页清空
            // Page 1 replaces the list, so a refresh drops earlier pages.
            list.clear();
        }
        list.addAll(body.getData());
        businessMangerAdapter.notifyDataSetChanged();
        int size = list == null ? 0 : list.size();
        // 如果不是第一页且列表数据少于10条，说明没有更多数据
        if (mNextRequestPage != 1 && size < 10) {
            stopRefresh(true);
        } else {
            stopRefresh(false);
        }
    }

    @Override
    public void onFail() {
        // Uses the no-argument BaseActivity overload, which only clears the base refresh and
        // load-more flags.
        stopRefresh();
    }

    @Override
    public void onServiceFail() {

    }

    @Override
    public void getTradingAreaList(BuniessServiceMagEntity body) {

    }
}
