/*
 * Lists the merchants of a trading area in a pull-to-refresh, load-more list. The activity serves
 * as the presenter's view and as its own refresh, load-more and item click listener. refresh and
 * loadMore both ask the presenter for a page of 10 at mNextRequestPage. The presenter's success,
 * intercept and fail callbacks hand the outcome to the base class's renderList or renderFail.
 * Tapping a merchant opens its detail screen.
 */
package com.alpha.gather.ui.activity.person;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alpha.gather.R;
import com.alpha.gather.entity.areamerchant.AreaMerchantItem;
import com.alpha.gather.mvp.contract.memeber.AreaMerchantContract;
import com.alpha.gather.mvp.presenter.member.AreaMerchantPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBar2Activity;
import com.alpha.gather.ui.adapter.CommonAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class BusinessCircleMerchantActivity extends BaseToolBar2Activity implements AreaMerchantContract.View,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener {

    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    CommonAdapter commonAdapter;
    View viewHeader;

    AreaMerchantPresenter areaMerchantPresenter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BusinessCircleMerchantActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("本商圈的商家");

        areaMerchantPresenter = new AreaMerchantPresenter(this);
        commonAdapter = new CommonAdapter(new ArrayList());
        commonAdapter.setOnItemClickListener(this);
        // The header is inflated against the list's parent with attachToRoot false, so its layout
        // params come from that parent while it is added only through the adapter.
        viewHeader = LayoutInflater.from(this).inflate(R.layout.header_business_circle_merchant,
                (ViewGroup) recyclerView.getParent(), false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.addHeaderView(viewHeader);
        commonAdapter.setOnLoadMoreListener(this, recyclerView);

        swipeLayout.setColorSchemeResources(R.color.color_58DCBE);
        swipeLayout.setOnRefreshListener(this);
        // The spinner is turned on by hand because the first load below is started directly, not
        // by a pull gesture.
        swipeLayout.setRefreshing(true);

        refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_circle_merchant;
    }

    @Override
    public void getTradingAreaMerchantListSucess(List<AreaMerchantItem> itemList) {
        renderList(commonAdapter, itemList);
    }

    @Override
    public void getTradingAreaMerchantListIntercept() {
        renderFail(commonAdapter);
    }

    @Override
    public void getTradingAreaMerchantListFail() {
        renderFail(commonAdapter);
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
        // Load-more is switched off before the refresh request, so reaching the list's end cannot
        // fire a second request alongside it.
        commonAdapter.setEnableLoadMore(false);
        // mNextRequestPage is read after super.refresh() has run, so any change the base class
        // makes to it applies to this request.
        areaMerchantPresenter.getTradingAreaMerchantList(mNextRequestPage, 10);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        areaMerchantPresenter.getTradingAreaMerchantList(mNextRequestPage, 10);
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // The null and isRefreshing checks let this run whether or not a spinner is showing.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        areaMerchantPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row item is cast to AreaMerchantItem, and only its merchant id is passed on to the
        // detail screen.
        AreaMerchantItem areaMerchantItem = (AreaMerchantItem) commonAdapter.getItem(position);
        CircleMerchantDetailActivity.start(this, areaMerchantItem.getMerchantId());
    }
}
