/*
 * Lists online reservation orders page by page, with pull-to-refresh and load-more, and opens
 * OnlineBookDetailActivity for a tapped order. initWidget creates the presenter before initViews
 * and refresh, because refresh sends its request through the presenter. Both refresh and loadMore
 * ask the presenter for a page of 10 at mNextRequestPage. Each result callback hands the list or
 * the failure to the base renderList or renderFail and then stops the spinner.
 */
package com.alpha.gather.ui.activity.dish;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.R;
import com.alpha.gather.entity.dish.BookOrderItem;
import com.alpha.gather.mvp.contract.dish.OnlineBookOrderContract;
import com.alpha.gather.mvp.presenter.dish.OnlineBookOrderPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.dish.OnlineBookOrderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class OnlineBookActivity extends BaseToolBarActivity implements OnlineBookOrderContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    OnlineBookOrderAdapter onlineBookOrderAdapter;
    OnlineBookOrderPresenter onlineBookOrderPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_book;
    }

    public static void start(Activity context) {
        Intent starter = new Intent(context, OnlineBookActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("在线预订订单");
        onlineBookOrderPresenter = new OnlineBookOrderPresenter(this);
        initViews();
        refresh();
    }

    protected void initViews() {
        onlineBookOrderAdapter = new OnlineBookOrderAdapter(new ArrayList<BookOrderItem>());
        // Tapping a row and tapping its llContainerImageView child both open the detail screen
        // with that order's id.
        onlineBookOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BookOrderItem bookOrderItem = onlineBookOrderAdapter.getItem(position);
                OnlineBookDetailActivity.start(OnlineBookActivity.this, bookOrderItem.getId());
            }
        });
        onlineBookOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.llContainerImageView) {
                    BookOrderItem bookOrderItem = onlineBookOrderAdapter.getItem(position);
                    OnlineBookDetailActivity.start(OnlineBookActivity.this, bookOrderItem.getId());
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(onlineBookOrderAdapter);
        // Load-more needs the RecyclerView to detect when the end is reached. The spinner is set
        // running here because initWidget calls refresh right after.
        onlineBookOrderAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setColorSchemeResources(R.color.color_58DCBE);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setRefreshing(true);
    }


    @Override
    public void getReserveOrderListSuccess(List<BookOrderItem> bookOrderItems) {
        renderList(onlineBookOrderAdapter, bookOrderItems);
        stopRefresh();
    }

    @Override
    public void getReserveOrderListIntercept() {
        renderFail(onlineBookOrderAdapter);
        stopRefresh();
    }

    @Override
    public void getReserveOrderListFail() {
        renderFail(onlineBookOrderAdapter);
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
        // Load-more is turned off while a refresh is running, so scrolling to the end cannot send
        // an overlapping page request. super.refresh() runs first, so the request uses the page
        // the base class holds after its own refresh step.
        onlineBookOrderAdapter.setEnableLoadMore(false);
        onlineBookOrderPresenter.getReserveOrderList("", mNextRequestPage, 10);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        onlineBookOrderPresenter.getReserveOrderList("",mNextRequestPage,10);
    }

    /**
     * The null check lets this run from onDestroy without touching an unbound layout, and it only
     * clears the spinner when one is showing.
     */
    @Override
    protected void stopRefresh() {
        if (null != swipeLayout && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        onlineBookOrderPresenter.destroy();
        stopRefresh();
        super.onDestroy();
    }
}
