/*
 * Shows a paged, pull-to-refresh list of team money records under a fixed toolbar title.
 * initWidget builds the presenter and adapter, turns the swipe spinner on and loads the first
 * page. Pull gestures call refresh and reaching the list end calls loadMore; both ask
 * CollagePresenter for getTeamMoneyRecordList at the inherited mNextRequestPage. Answers arrive in
 * getTeamMoneyRecordList or onFail, which update the adapter, restore load-more and stop the
 * spinner, and the other CollageContract.View callbacks are empty.
 */
package com.alpha.gather.ui.activity.collage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.CollageOrderListEntity;
import com.alpha.gather.entity.CollageOrderSureEntity;
import com.alpha.gather.entity.CollageProInfoEntity;
import com.alpha.gather.entity.GollageOrderInfoEntity;
import com.alpha.gather.entity.GollageProListEntity;
import com.alpha.gather.entity.PinTuanOrderEntity;
import com.alpha.gather.entity.ShippingEntity;
import com.alpha.gather.entity.TeamInviteEntity;
import com.alpha.gather.entity.TeamMoneyEntity;
import com.alpha.gather.entity.TeamMoneyRecodeEntity;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.CollageContract;
import com.alpha.gather.mvp.presenter.consume.CollagePresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.CommonAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CollageRecodeYuActivity extends BaseToolBarActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, CollageContract.View {
    private CollagePresenter collagePresenter;
    private CommonAdapter commonAdapter;
    protected RecyclerView recyclerView;
    protected TextView tvNoData;
    protected SwipeRefreshLayout swipeLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_list_write;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("抢购余额明细");
        collagePresenter = new CollagePresenter(this);
        commonAdapter = new CommonAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setColorSchemeResources(R.color.color_F49E09);
        swipeLayout.setOnRefreshListener(this);
        // Turning the spinner on before the first request shows progress for the initial load;
        // stopRefresh turns it off when the answer or the failure arrives.
        swipeLayout.setRefreshing(true);
        refresh();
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
        // Load-more is disabled for the length of a refresh and re-enabled only in the reply or
        // failure callback for that refresh.
        commonAdapter.setEnableLoadMore(false);
        collagePresenter.getTeamMoneyRecordList(mNextRequestPage);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        collagePresenter.getTeamMoneyRecordList(mNextRequestPage);
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void getTeamMoneyRecordList(TeamMoneyRecodeEntity teamMoneyRecodeEntity) {
        // A page with rows hides the empty-state text. A null or empty page shows it only when
        // mNextRequestPage is 1, so an empty later page leaves earlier rows and the text as they
        // were.
        if (teamMoneyRecodeEntity.getData() != null && teamMoneyRecodeEntity.getData().size() > 0) {
            tvNoData.setVisibility(View.GONE);
        } else {
            if (mNextRequestPage == 1) {
                tvNoData.setVisibility(View.VISIBLE);
            }
        }
        // The rows go to the base helper together with the isRefresh flag, which separates a
        // refreshed page from an appended one.
        setQuickData(commonAdapter, isRefresh, teamMoneyRecodeEntity.getData());
        // Only a refresh turned load-more off, so only a refresh turns it back on here.
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }
        stopRefresh();
        loadFinish();
    }

    @Override
    public void onFail() {
        // A failed refresh restores load-more, and a failed load-more marks the adapter's
        // load-more as failed. The two flags are checked separately, and the loading state and the
        // spinner are cleared either way.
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
    public void getTeamProductList(GollageProListEntity gollageProListEntity) {

    }

    @Override
    public void getTeamProductDetail(CollageProInfoEntity collageProInfoEntity) {

    }

    @Override
    public void toCreateTeamOrder(CollageOrderSureEntity collageOrderSureEntity) {

    }

    @Override
    public void getTeamOrderList(List<CollageOrderListEntity> collageOrderListEntities) {

    }

    @Override
    public void getTeamOrderDetail(GollageOrderInfoEntity gollageOrderInfoEntity) {

    }

    @Override
    public void getTeamOrderShippingInfo(ShippingEntity shippingEntity) {

    }

    @Override
    public void getTeamOrderActionList(PinTuanOrderEntity pinTuanOrderEntity) {

    }

    @Override
    public void cashOutTeamMoney() {

    }

    @Override
    public void cashOutTeamPrize() {

    }

    @Override
    public void getTeamPrizeRecordList(TeamMoneyRecodeEntity teamMoneyRecodeEntity) {

    }

    @Override
    public void getUserTeamInviteInfo(TeamInviteEntity teamInviteEntity) {

    }

    @Override
    public void getUserTeamMoneyDetail(TeamMoneyEntity teamMoneyEntity) {

    }

    @Override
    public void getUserTeamPrizeDetail(TeamMoneyEntity teamMoneyEntity) {

    }

    @Override
    public void createTeamOrder(ValueItem valueItem) {

    }

}
