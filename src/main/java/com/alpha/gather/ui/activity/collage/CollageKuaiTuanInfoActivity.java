/*
 * Shows a paged list of a team's order actions for the team id passed to start. The window is
 * sized to 85% of the screen width and closes when touched outside. initWidget reads the id, then
 * initView binds the views, creates the presenter and adapter, and triggers the first refresh.
 * Refresh and load-more both call getTeamOrderActionList with the team id and the inherited page
 * counter; the presenter answers through getTeamOrderActionList or onFail, and both end the
 * refresh and load state. A "no data" label appears when the first page comes back empty, and the
 * confirm button closes the screen.
 */
package com.alpha.gather.ui.activity.collage;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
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
import com.alpha.gather.ui.activity.base.BaseActivity;
import com.alpha.gather.ui.adapter.PingInfoListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CollageKuaiTuanInfoActivity extends BaseActivity implements CollageContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout swipeLayout;
    protected TextView btSure;
    protected TextView tvNoData;

    private CollagePresenter collagePresenter;
    private PingInfoListAdapter pingInfoListAdapter;

    /**
     * Entry point. The team id travels as the "id" extra, which initWidget reads back, so the two
     * keys must match.
     */
    public static void start(Activity activity, String teamId) {
        Intent intent = new Intent(activity, CollageKuaiTuanInfoActivity.class);
        intent.putExtra("id", teamId);
        activity.startActivity(intent);
    }

    private String teamId;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ping_tuan;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("");
        // Read before initView, because initView ends with the first request, and that request
        // sends teamId.
        teamId = getIntent().getStringExtra("id");
        initView();

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width is 85% of the display width, truncated to whole pixels; e.g. a 1080 px wide
        // display gives 918 px. Height follows the content.
        layoutParams.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.85);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        // 点击窗口外时关闭
        setFinishOnTouchOutside(true);
    }

    private void initView() {
        recyclerView = findViewById(R.id.mGrid);
        swipeLayout = findViewById(R.id.mSwipe);
        btSure = findViewById(R.id.bt_sure);
        tvNoData = findViewById(R.id.tv_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The presenter is created here, before the onRefresh call below that uses it.
        collagePresenter = new CollagePresenter(this);
        pingInfoListAdapter = new PingInfoListAdapter(new ArrayList<>());
        recyclerView.setAdapter(pingInfoListAdapter);
        pingInfoListAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setColorSchemeResources(R.color.color_384067);
        swipeLayout.setOnRefreshListener(this);
        btSure.setOnClickListener(v -> finish());

        // Calls onRefresh directly, without first switching the swipe spinner on.
        onRefresh();
    }


    @Override
    public void getTeamOrderActionList(PinTuanOrderEntity entity) {
        // A non-empty page always hides the label. A null or empty page shows it only when the
        // page counter is 1, so an empty later page leaves an already filled list without it.
        if (entity.getData() != null && entity.getData().size() > 0) {
            tvNoData.setVisibility(View.GONE);
        } else {
            if (mNextRequestPage == 1) {
                tvNoData.setVisibility(View.VISIBLE);
            }
        }
        // Rows go to setQuickData even when null or empty, with isRefresh telling it whether this
        // was a refresh.
        setQuickData(pingInfoListAdapter, isRefresh, entity.getData());
        if (isRefresh) {
            pingInfoListAdapter.setEnableLoadMore(true);
        }
        stopRefresh();
        loadFinish();
    }


    @Override
    public void onFail() {
        // A failed refresh turns load-more back on just as a successful one does. A failed
        // load-more marks the adapter footer as failed so it can be retried.
        if (isRefresh) {
            pingInfoListAdapter.setEnableLoadMore(true);
        }
        if (isLoadMore) {
            pingInfoListAdapter.loadMoreFail();
        }
        loadFinish();
        stopRefresh();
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
        // Turned off during a refresh so the list end cannot start an overlapping load; both
        // callbacks turn it back on when isRefresh is set.
        pingInfoListAdapter.setEnableLoadMore(false);
        collagePresenter.getTeamOrderActionList(teamId, mNextRequestPage);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // Same call as refresh; it is sent after super.loadMore, so any page or flag change made
        // there is already in effect.
        collagePresenter.getTeamOrderActionList(teamId, mNextRequestPage);
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // Skips the layout when it is null or when its spinner is not showing.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * This empty callback and the rest below belong to the shared contract and have no effect on
     * this screen.
     */
    @Override
    public void createTeamOrder(ValueItem entity) {

    }

    @Override
    public void cashOutTeamMoney() {

    }

    @Override
    public void cashOutTeamPrize() {

    }

    @Override
    public void getTeamOrderDetail(GollageOrderInfoEntity entity) {

    }

    @Override
    public void getTeamProductDetail(CollageProInfoEntity entity) {

    }

    @Override
    public void getUserTeamInviteInfo(TeamInviteEntity entity) {

    }

    @Override
    public void getUserTeamMoneyDetail(TeamMoneyEntity entity) {

    }

    @Override
    public void getUserTeamPrizeDetail(TeamMoneyEntity entity) {

    }

    @Override
    public void getTeamProductList(GollageProListEntity entity) {

    }

    @Override
    public void toCreateTeamOrder(CollageOrderSureEntity entity) {

    }

    @Override
    public void getTeamMoneyRecordList(TeamMoneyRecodeEntity entity) {

    }

    @Override
    public void getTeamPrizeRecordList(TeamMoneyRecodeEntity entity) {

    }

    @Override
    public void getTeamOrderList(List<CollageOrderListEntity> entity) {

    }

    @Override
    public void getTeamOrderShippingInfo(ShippingEntity entity) {

    }
}
