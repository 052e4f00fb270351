/*
 * Shows the merchants referred by one user as a paged list, filtered separately for direct and
 * secondhand merchants by two spinners, plus a direct-merchant total. Spinner changes and
 * pull-to-refresh go through refresh, and the adapter's load-more request goes through loadMore;
 * both ask BusinessFirmPresenter for a page of 10 using the shared direct and indirect filters.
 * Results arrive through the BusinessFirmContract.View callbacks, which use the inherited
 * isRefresh, isLoadMore and mNextRequestPage paging state and switch the load-more and refresh
 * indicators back on or off.
 */
package com.alpha.gather.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.BusinessFirmItem;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.BusinessFirmContract;
import com.alpha.gather.mvp.presenter.BusinessFirmPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.CommonAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class BusinessFirmListActivity extends BaseToolBarActivity implements BusinessFirmContract.View,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    MaterialSpinner directDateSpinner;
    MaterialSpinner secondhandDateSpinner;
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    View viewHeader;
    CommonAdapter commonAdapter;
    TextView directTotalView;
    /**
     * Both spinners share these labels, "All" and "New this month"; position 0 maps to an empty
     * filter and position 1 to "Y".
     */
    String[] dates = {"全部", "本月新增"};

    String vUserId;
    String direct = "";     //默认查询所有的直推商家,传入Y，查询当月新增直推商家
    String indirect = "";   //默认查询所有的二手商家,传入Y，查询当月新增二手商家
    BusinessFirmPresenter presenter;

    /**
     * Launches the screen; the user id travels as the "vUserId" extra that initWidget reads back.
     */
    public static void start(Activity activity, String vUserId) {
        Intent intent = new Intent(activity, BusinessFirmListActivity.class);
        intent.putExtra("vUserId", vUserId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_firm_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("商家列表");
        vUserId = getIntent().getStringExtra("vUserId");
        presenter = new BusinessFirmPresenter(this);

        directDateSpinner.setItems(dates);
        // A selection stores the direct filter and reloads through refresh, so the list restarts
        // with the new filter.
        directDateSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                if (position == 0) {
                    direct = "";
                } else {
                    direct = "Y";
                }
                refresh();
            }
        });
        secondhandDateSpinner.setItems(dates);
        secondhandDateSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                if (position == 0) {
                    indirect = "";
                } else {
                    indirect = "Y";
                }
                refresh();
            }
        });

        commonAdapter = new CommonAdapter(new ArrayList());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commonAdapter);
        // The header is inflated against the RecyclerView's parent only for its layout params
        // (attach is false), then handed to the adapter as its header row.
        viewHeader = LayoutInflater.from(this).inflate(R.layout.header_business_firm_list, (ViewGroup) recyclerView.getParent(), false);
        commonAdapter.addHeaderView(viewHeader);
        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setColorSchemeResources(R.color.color_58DCBE);
        swipeLayout.setOnRefreshListener(this);
        // The indicator is switched on by hand because the first refresh below is not started by a
        // pull gesture; stopRefresh turns it off when a result or failure arrives.
        swipeLayout.setRefreshing(true);

        refresh();
    }

    @Override
    public void showMerchantList(List<BusinessFirmItem> list) {
        setQuickData(commonAdapter, isRefresh, list);
        // Load-more is turned back on only after a refresh, since refresh disabled it before
        // requesting.
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }
        stopRefresh();
        loadFinish();
    }

    @Override
    public void loadMerhantFail() {
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }
        if (isLoadMore) {
            commonAdapter.loadMoreFail();
        }
        loadFinish();
        stopRefresh();
    }

    @Override
    public void showMerchantCount(ValueItem valueItem) {
        // A null count is shown as 0, the same text loadDirectCountFail uses.
        if (valueItem != null) {
            directTotalView.setText("直推商家合计：" + valueItem.getValue() + "人");
        } else {
            directTotalView.setText("直推商家合计：0人");
        }
    }

    @Override
    public void loadDirectCountFail() {
        directTotalView.setText("直推商家合计：0人");
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Load-more is disabled while the refresh request is pending, so a page append cannot
        // interleave with the reload; the page size is fixed at 10.
        commonAdapter.setEnableLoadMore(false);
        presenter.getMerchantReferrerList(vUserId, direct, indirect, mNextRequestPage, 10);
        // The count request takes only the direct filter, so the secondhand spinner changes the
        // list but not the total shown.
        presenter.getMerchantReferrerCount(vUserId, direct);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        presenter.getMerchantReferrerList(vUserId, direct, indirect, mNextRequestPage, 10);

    }

    protected void stopRefresh() {
        super.stopRefresh();
        // The null check matters because onDestroy also calls this; the indicator is reset only
        // when it is showing.
        if (swipeLayout != null && swipeLayout.isRefreshing())
            swipeLayout.setRefreshing(false);
    }


    @Override
    protected void onDestroy() {
        presenter.destroy();
        stopRefresh();
        super.onDestroy();
    }
}
