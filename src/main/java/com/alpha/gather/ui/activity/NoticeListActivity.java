/*
 * Shows a paged notice list with pull-to-refresh and load-more, and opens NoticeDetailActivity for
 * a tapped notice. refresh and loadMore both ask NoticePresenter for pages of ten items. The
 * presenter replies through showNoticeList or loadFail, which update the adapter and clear the
 * refresh and load-more flags kept by the base class.
 */
package com.alpha.gather.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.R;
import com.alpha.gather.entity.NoticeItem;
import com.alpha.gather.mvp.contract.NoticeContract;
import com.alpha.gather.mvp.presenter.NoticePresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.CommonAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class NoticeListActivity extends BaseToolBarActivity
        implements BaseQuickAdapter.OnItemClickListener,
                   BaseQuickAdapter.RequestLoadMoreListener,
                   SwipeRefreshLayout.OnRefreshListener,
                   NoticeContract.View {

    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;

    NoticePresenter noticePresenter;


    CommonAdapter commonAdapter;

    @Override
    protected void initWidget() {
        super.initWidget();

        setTitle("公告");

        noticePresenter = new NoticePresenter(this);
        // The list starts empty; the first page arrives through showNoticeList.
        commonAdapter = new CommonAdapter(new ArrayList());
        commonAdapter.setOnItemClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnLoadMoreListener(this, recyclerView);

        swipeLayout.setColorSchemeResources(R.color.color_384067);
        swipeLayout.setOnRefreshListener(this);
        // Shows the spinner for the initial load started below.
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
        // Load-more stays off until the first page or a failure arrives, so a next-page request
        // cannot overlap a refresh.
        commonAdapter.setEnableLoadMore(false);
        noticePresenter.getNoticeList(mNextRequestPage, 10);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        noticePresenter.getNoticeList(mNextRequestPage, 10);
    }

    @Override
    protected void stopRefresh() {
        // Skips the call when the views are already gone or no spinner is showing.
        if (swipeLayout != null && swipeLayout.isRefreshing())
            swipeLayout.setRefreshing(false);
    }

    @Override
    public void showNoticeList(List<NoticeItem> list) {
        // isRefresh decides whether the page replaces the list or is appended to it.
        setQuickData(commonAdapter, isRefresh, list);
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }
        stopRefresh();
        loadFinish();
    }

    @Override
    public void loadFail() {
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }
        // Only a load-more failure is passed to the adapter, which then leaves its loading state.
        if (isLoadMore)
            commonAdapter.loadMoreFail();
        loadFinish();
        stopRefresh();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initWidget has created the
        // presenter.
        if (noticePresenter != null) noticePresenter.destroy();
        stopRefresh();
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter holds the NoticeItem entries supplied by showNoticeList, so the cast
        // matches; the item is handed to the detail screen under DETAIL.
        NoticeItem noticeItem = (NoticeItem) adapter.getItem(position);
        Intent intent = new Intent(this, NoticeDetailActivity.class);
        intent.putExtra(NoticeDetailActivity.DETAIL, noticeItem);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_list;
    }
}
