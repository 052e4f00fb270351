/*
 * Paged list of recommended merchants that are already online, loaded through
 * CommitOnlinePresenter. initWidget builds an empty list and fires the first refresh.
 * Swipe-to-refresh and scroll-to-end go through refresh and loadMore, which call the base-class
 * version first and then request page mNextRequestPage. Responses come back through onLineSuccess
 * or onLineFail and are handed to the base class's renderList or renderFail. Unlike the applying
 * page, it sets no item click and subscribes to nothing on EventBus.
 */
package com.alpha.gather.ui.fragment.merchant;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.merchant.MerchantCommitOnline;
import com.alpha.gather.mvp.contract.merchant.CommitOnlineContract;
import com.alpha.gather.mvp.presenter.merchant.CommitOnlinePresenter;
import com.alpha.gather.ui.adapter.CommonAdapter;
import com.alpha.gather.ui.fragment.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家推广列表的“已上线”页：我推荐并已上线的商家，每行显示昨日营业额和新增会员。
 * 下拉刷新、上拉加载更多，每页10条。
 */
public class OnlineMerchantFragment extends BaseFragment implements CommitOnlineContract.View,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private static final int PAGE_SIZE = 10;

    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    TextView tvNoData;

    CommonAdapter commonAdapter;
    CommitOnlinePresenter commitOnlinePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        swipeLayout = findView(R.id.swipeLayout);
        recyclerView = findView(R.id.recyclerView);
        tvNoData = findView(R.id.tv_no_data);

        commitOnlinePresenter = new CommitOnlinePresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows are added only by renderList after a response; no click listener is set, so the
        // rows are display-only.
        commonAdapter = new CommonAdapter(new ArrayList());
        recyclerView.setAdapter(commonAdapter);
        // Scrolling to the end calls onLoadMoreRequested.
        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setColorSchemeResources(R.color.color_384067);
        swipeLayout.setOnRefreshListener(this);
        // 代码里setRefreshing(true)不会触发onRefresh，第一次加载直接调用refresh()
        swipeLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onLineSuccess(List<MerchantCommitOnline> result) {
        // 第一页没有数据时显示空提示，后面的页为空时保留已显示的行
        if (result != null && result.size() > 0) {
            tvNoData.setVisibility(View.GONE);
        } else if (mNextRequestPage == 1) {
            tvNoData.setVisibility(View.VISIBLE);
        }
        // Called for empty and null results too, so the base class sees every response.
        renderList(commonAdapter, result);
    }

    @Override
    public void onLineFail() {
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
        // 刷新时先关掉加载更多，两个请求不会重叠
        commonAdapter.setEnableLoadMore(false);
        // The request is built after super.refresh(), so it uses the page as the base class left
        // it.
        commitOnlinePresenter.getActiveMerchantList(mNextRequestPage, PAGE_SIZE);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // Sends the page as left by super.loadMore().
        commitOnlinePresenter.getActiveMerchantList(mNextRequestPage, PAGE_SIZE);
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed only if initWidget created it, which also covers a fragment
        // destroyed before its views were set up.
        if (commitOnlinePresenter != null) {
            commitOnlinePresenter.destroy();
        }
        super.onDestroy();
    }
}
