/*
 * Shows a paged list of reservation orders, either pickup or delivery, chosen by the "currentpage"
 * extra that start passes in. initWidget picks the title and reserve type, and then initRecycler
 * builds the presenter and adapter and asks for the first page. Pull-to-refresh and adapter
 * load-more both ask the presenter for the page in mNextRequestPage, and the answer comes back
 * through getReserveOrderList or onFail. A posted OrderPayEvent reloads the list, and the EventBus
 * registration made in initWidget is released in onDestroy.
 */
package com.alpha.gather.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.BookOrderDetailEntity;
import com.alpha.gather.entity.BookOrderEntity;
import com.alpha.gather.entity.event.OrderPayEvent;
import com.alpha.gather.mvp.contract.BookListContract;
import com.alpha.gather.mvp.presenter.BookListPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.CommonAdapter;
import com.alpha.gather.utils.IntentUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述：预约订单列表
 */

public class BookOrderListActivity extends BaseToolBarActivity implements BookListContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout smartRefreshLayout;
    TextView tvNoData;

    private CommonAdapter commonAdapter;
    /**
     * Raw "currentpage" extra. It is also handed to the adapter and to the detail screen as
     * "type".
     */
    String currentpage;
    private String reserveType;
    private BookListPresenter bookListPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    public static void start(Activity comingActivity, String currentpage) {
        Intent intent = new Intent(comingActivity, BookOrderListActivity.class);
        intent.putExtra("currentpage", currentpage);
        comingActivity.startActivity(intent);

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        currentpage = getIntent().getStringExtra("currentpage");
        // TextUtils.equals accepts null, so a missing extra, like any value other than "1", falls
        // into the delivery branch.
        if (TextUtils.equals(currentpage, "1")){
            setTitle("自提订单列表");
            reserveType = "FETCH";
        }else {
            setTitle("送货订单列表");
            reserveType = "DELIVER";
        }
        initRecycler();
        EventBus.getDefault().register(this);
    }

    protected void initRecycler() {
        // The presenter must exist before refresh() at the end of this method, because refresh
        // calls it directly.
        bookListPresenter = new BookListPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        commonAdapter = new CommonAdapter(new ArrayList<>(), currentpage);
        mRecyclerView.setAdapter(commonAdapter);
        // Tapping a row opens the order detail with four values: type, id, total money and receive
        // point.
        commonAdapter.setOnItemClickListener((adapter, view, position) -> {
            BookOrderEntity.BookOrderChlidEntity bookOrderEntity = (BookOrderEntity.BookOrderChlidEntity) commonAdapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("type", currentpage);
            bundle.putString("id", bookOrderEntity.getId());
            bundle.putString("money", bookOrderEntity.getTotalMoney());
            bundle.putString("point", bookOrderEntity.getReceivePoint());
            IntentUtil.redirectToNextActivity(this, BookingOrderInfoActivity.class, bundle);
        });
        // Taps on a child view of a row take the same route as taps on the whole row.
        commonAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BookOrderEntity.BookOrderChlidEntity bookOrderEntity = (BookOrderEntity.BookOrderChlidEntity) commonAdapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("type", currentpage);
            bundle.putString("id", bookOrderEntity.getId());
            bundle.putString("money", bookOrderEntity.getTotalMoney());
            bundle.putString("point", bookOrderEntity.getReceivePoint());
            IntentUtil.redirectToNextActivity(this, BookingOrderInfoActivity.class, bundle);
        });
        commonAdapter.setOnLoadMoreListener(this, mRecyclerView);
        smartRefreshLayout.setColorSchemeResources(R.color.color_384967);
        smartRefreshLayout.setOnRefreshListener(this);
        // setRefreshing(true) only shows the spinner and does not call onRefresh, so the first
        // page is requested explicitly on the next line.
        smartRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void getReserveOrderList(BookOrderEntity bookOrderEntity) {
        // An empty or missing data list shows the no-data text only when page 1 was requested. An
        // empty later page keeps whatever visibility the first page set.
        if (bookOrderEntity.getData() != null && bookOrderEntity.getData().size() > 0) {
            tvNoData.setVisibility(View.GONE);
        } else {
            if (mNextRequestPage == 1) {
                tvNoData.setVisibility(View.VISIBLE);
            }
        }
        setQuickData(commonAdapter, isRefresh, bookOrderEntity.getData());
        // refresh() switched load-more off, so only a refresh response turns it back on; a
        // load-more response leaves it as it is.
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }
        // The spinner and the base class's loading state are settled after every successful
        // response.
        stopRefresh();
        loadFinish();
    }

    @Override
    public void getReserveOrderDetail(BookOrderDetailEntity bookOrderDetailEntity) {

    }

    @Override
    public void cancelReserveOrder() {

    }

    @Override
    public void receiptMemberReserveOrder() {

    }

    @Override
    public void commentReserveOrder() {

    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }

    /**
     * 关闭刷新
     */
    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        if (null != smartRefreshLayout) {
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * 刷新
     */
    @Override
    protected void refresh() {
        super.refresh();
        // Load-more stays off while a refresh is in flight, so scrolling to the bottom cannot
        // start a second request at the same time. getReserveOrderList or onFail turns it back on.
        commonAdapter.setEnableLoadMore(false);
        bookListPresenter.getReserveOrderList(reserveType, mNextRequestPage);
    }

    /**
     * 加载更多
     */
    @Override
    protected void loadMore() {
        super.loadMore();
        // Uses the same presenter call as refresh; only the base class's page and flag handling
        // differs.
        bookListPresenter.getReserveOrderList(reserveType, mNextRequestPage);
    }

    @Override
    public void onFail() {
        // A failure restores load-more the same way a success does. A failed load-more page is
        // marked through loadMoreFail so the adapter can show its failure footer.
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }
        if (isLoadMore) {
            commonAdapter.loadMoreFail();
        }
        loadFinish();
        stopRefresh();
    }
    /**
     * Runs on the main thread, so refresh can touch the adapter and views directly. Any non-null
     * pay event triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderPayEvent event){
        if (event != null){
            refresh();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initWidget, so the bus stops delivering events to this
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
