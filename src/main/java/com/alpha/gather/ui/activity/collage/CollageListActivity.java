/*
 * Shows a paged two-column grid of products for one setting id, with a horizontal strip of setting
 * tabs above it. initWidget colours the status bar, sets the title, builds both lists and
 * registers on EventBus. initRecycle reads the "setId" extra, creates the presenter and starts the
 * first refresh. The presenter answers through getTeamProductList, which fills the tabs, the grid
 * and the empty label and then ends the refresh and load state. Pull-to-refresh, load-more and tab
 * clicks all send getTeamProductList again with settingId and the inherited mNextRequestPage. A
 * Finish_ACTIVITY ItemEvent closes the screen, and onDestroy unregisters from EventBus.
 */
package com.alpha.gather.ui.activity.collage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.alpha.gather.R;
import com.alpha.gather.entity.CollageOrderListEntity;
import com.alpha.gather.entity.CollageOrderSureEntity;
import com.alpha.gather.entity.CollageProInfoEntity;
import com.alpha.gather.entity.GollageOrderInfoEntity;
import com.alpha.gather.entity.GollageProListEntity;
import com.alpha.gather.entity.ItemEvent;
import com.alpha.gather.entity.PinTuanOrderEntity;
import com.alpha.gather.entity.ShippingEntity;
import com.alpha.gather.entity.TeamInviteEntity;
import com.alpha.gather.entity.TeamMoneyEntity;
import com.alpha.gather.entity.TeamMoneyRecodeEntity;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.CollageContract;
import com.alpha.gather.mvp.presenter.consume.CollagePresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.CollageTabAdapter;
import com.alpha.gather.ui.adapter.CommonAdapter;
import com.alpha.gather.utils.IntentUtil;
import com.alpha.gather.utils.StatusBarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：天天抢购商品列表页面
 */
public class CollageListActivity extends BaseToolBarActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, CollageContract.View
        , BaseQuickAdapter.OnItemClickListener {

    /**
     * Grid adapter holding GollageProListEntity.DataBean items; its load-more is switched off
     * while a refresh is pending.
     */
    private CommonAdapter commonAdapter;
    @InjectView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @InjectView(R.id.swipeLayout)
    protected SwipeRefreshLayout swipeLayout;
    private CollagePresenter collagePresenter;
    @InjectView(R.id.statusBar)
    View statusBar;
    /**
     * Starts as the "setId" extra, or null when the extra is absent, and is replaced by the id of
     * a clicked tab; every product request sends it.
     */
    private String settingId;
    @InjectView(R.id.mRecycel)
    RecyclerView mRecycel;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Created only when the tab strip is first built, and onItemClick reads it, so tab clicks can
     * arrive only after it exists.
     */
    private CollageTabAdapter collageTabAdapter;
    @InjectView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Empty until a tab is clicked; once it is "1", later responses leave the built strip and its
     * selection untouched.
     */
    private String isChoice = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collage_goods_list;
    }

    //UI控件初始化
    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarColor(this, statusBar, R.color.f9bd2d);
        setTitle("天天抢购");
        initRecycle();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initRecycle() {
        settingId = getIntent().getStringExtra("setId");

        // The presenter and the adapter must exist before the refresh call below, which uses both.
        collagePresenter = new CollagePresenter(this);

        commonAdapter = new CommonAdapter(new ArrayList<>());
        // Opens the detail screen for the tapped product, passing its product id under "pid".
        commonAdapter.setOnItemClickListener((adapter, view, position) -> {
            GollageProListEntity.DataBean itme = (GollageProListEntity.DataBean) adapter.getItem(position);
            Bundle bundle=new Bundle();
            bundle.putString("pid",itme.getProductId());
            IntentUtil.redirectToNextActivity(this, CollageInfoActivity.class,bundle);

        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setColorSchemeResources(R.color.color_384067);
        swipeLayout.setOnRefreshListener(this);
        // Shows the spinner before the first request; stopRefresh hides it once getTeamProductList
        // or onFail runs.
        swipeLayout.setRefreshing(true);
        refresh();

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycel.setLayoutManager(linearLayoutManager);
        mRecycel.setNestedScrollingEnabled(false);
        mRecycel.setHasFixedSize(true);
        mRecycel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only logs the horizontal scroll offsets of the tab strip.
                Log.i("ppp", "onScrolled: " + dx + "----" + dy);
            }
        });
    }

    @Override
    public void getTeamProductList(GollageProListEntity goodsCategory) {
        // With exactly one setting the strip is hidden. With more than one, and no tab chosen yet,
        // the adapter is built, the first checked setting is selected and scrolled to, and the
        // strip is shown. Example: settings [A, B checked, C] select and scroll to index 1. A null
        // or empty list leaves the strip as it was.
        if (goodsCategory.getSettingList() != null && goodsCategory.getSettingList().size() > 0) {
            if (goodsCategory.getSettingList().size() == 1) {
                mRecycel.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(isChoice)) {
                    collageTabAdapter = new CollageTabAdapter(goodsCategory.getSettingList());
                    mRecycel.setAdapter(collageTabAdapter);
                    for (int i = 0; i < goodsCategory.getSettingList().size(); i++) {
                        if (goodsCategory.getSettingList().get(i).isChecked()) {
                            collageTabAdapter.setSelection(i);
                            mRecycel.scrollToPosition(i);
                            break;
                        }
                    }
                    collageTabAdapter.setOnItemClickListener(this);
                    mRecycel.setVisibility(View.VISIBLE);

                }
            }
        }
        if (goodsCategory.getData() != null && goodsCategory.getData().size() > 0) {
            tvNoData.setVisibility(View.GONE);
        } else {
            // The no-data label is shown only while mNextRequestPage is 1; an empty response at
            // any other value keeps the label's current visibility.
            if (mNextRequestPage == 1) {
                tvNoData.setVisibility(View.VISIBLE);
            }
        }
        setQuickData(commonAdapter, isRefresh, goodsCategory.getData());
        // refresh switched load-more off, so it is switched back on once a refreshed page has
        // arrived.
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }
        // Both the pull spinner and the load state are ended on every successful response.
        stopRefresh();
        loadFinish();
    }

    /**
     * This screen calls only getTeamProductList on the presenter, so this and the other callbacks
     * below have empty bodies.
     */
    @Override
    public void getUserTeamInviteInfo(TeamInviteEntity teamInviteEntity) {

    }

    @Override
    public void createTeamOrder(ValueItem valueItem) {

    }

    @Override
    public void getUserTeamMoneyDetail(TeamMoneyEntity teamMoneyEntity) {

    }

    @Override
    public void getUserTeamPrizeDetail(TeamMoneyEntity teamMoneyEntity) {

    }

    @Override
    public void cashOutTeamMoney() {

    }

    @Override
    public void cashOutTeamPrize() {

    }

    @Override
    public void getTeamProductDetail(CollageProInfoEntity goodsInfo) {

    }

    @Override
    public void getTeamOrderList(List<CollageOrderListEntity> list) {

    }

    @Override
    public void getTeamOrderDetail(GollageOrderInfoEntity collageOrderEntity) {

    }

    @Override
    public void getTeamPrizeRecordList(TeamMoneyRecodeEntity teamMoneyRecodeEntity) {

    }

    @Override
    public void getTeamMoneyRecordList(TeamMoneyRecodeEntity teamMoneyRecodeEntity) {

    }

    @Override
    public void toCreateTeamOrder(CollageOrderSureEntity collageOrderSureEntity) {

    }

    @Override
    public void getTeamOrderShippingInfo(ShippingEntity shippingEntity) {

    }

    @Override
    public void getTeamOrderActionList(PinTuanOrderEntity teamOrderActionEntity) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tab click selects that tab, takes its setting id as a string and sets isChoice so the
        // strip is not rebuilt. It then sets mNextRequestPage back to 1 and reloads the grid for
        // the new setting.
        collageTabAdapter.setSelection(position);
        settingId = "" + collageTabAdapter.getItem(position).getSettingId();
        isChoice = "1";
        mNextRequestPage = 1;
        refresh();
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        refresh();
    }


    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // Checks swipeLayout for null and clears the spinner only when it is showing.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);

        }
    }

    //上拉加载
    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }

    //加载网络数据
    protected void refresh() {
        super.refresh();
        // Load-more stays off while the refresh request is pending; getTeamProductList or onFail
        // switch it back on when isRefresh is set.
        commonAdapter.setEnableLoadMore(false);
        collagePresenter.getTeamProductList(settingId,
                mNextRequestPage);
    }

    protected void loadMore() {
        // Sends the same request as refresh with the current settingId and page, without switching
        // load-more off.
        super.loadMore();
        collagePresenter.getTeamProductList(settingId,
                mNextRequestPage);
    }

    @Override
    public void onFail() {
        // After a failed refresh load-more is switched back on, and after a failed load-more the
        // adapter shows its load-more failure state. Both spinners are then ended.
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);//失败了接着加载
        }
        if (isLoadMore) {
            commonAdapter.loadMoreFail();
        }
        loadFinish();
        stopRefresh();
    }

    /**
     * EventBus 通信
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventF(ItemEvent item) {
        // Runs on the main thread; null events and any activity value other than Finish_ACTIVITY
        // are ignored.
        if (item != null) {
            if (item.getActivity() == ItemEvent.ACTIVITY.Finish_ACTIVITY) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initWidget, so the finished screen no longer receives events.
        EventBus.getDefault().unregister(this);

    }
}
