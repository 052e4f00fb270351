/*
 * Paged list of merchant applications that are still under review or were rejected, loaded through
 * CommitApplyingPresenter. initWidget builds an empty list and starts the first refresh.
 * Swipe-to-refresh and scroll-to-end go through refresh and loadMore, which call the base-class
 * version first and then request page mNextRequestPage. The presenter answers through
 * applyingSuccess or applyingFail, and these hand the result to the base class's renderList or
 * renderFail. The fragment stays registered on EventBus until onDestroy, so a MerchantStatus event
 * reloads the list.
 */
package com.alpha.gather.ui.fragment.merchant;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.event.MerchantStatus;
import com.alpha.gather.entity.merchant.MerchantCommitApplying;
import com.alpha.gather.mvp.contract.merchant.CommitApplyingContract;
import com.alpha.gather.mvp.presenter.merchant.CommitApplyingPresenter;
import com.alpha.gather.ui.activity.merchant.MerchantVerifyDetailActivity;
import com.alpha.gather.ui.adapter.CommonAdapter;
import com.alpha.gather.ui.fragment.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家推广列表的“申请中”页：我提交的、还在审核或审核失败的商家申请。
 * 点一行打开审核详情（审核失败的可以去修改重新提交）；提交成功（MerchantStatus事件）后刷新列表。
 * 下拉刷新、上拉加载更多，每页10条。
 */
public class ApplyingMerchantFragment extends BaseFragment implements CommitApplyingContract.View,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private static final int PAGE_SIZE = 10;

    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    TextView tvNoData;

    CommonAdapter commonAdapter;
    CommitApplyingPresenter commitApplyingPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The isRegistered check stops a second initWidget on the same instance from registering
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        swipeLayout = findView(R.id.swipeLayout);
        recyclerView = findView(R.id.recyclerView);
        tvNoData = findView(R.id.tv_no_data);

        commitApplyingPresenter = new CommitApplyingPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; rows only appear once renderList receives the first response.
        commonAdapter = new CommonAdapter(new ArrayList());
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds a raw list, so each item is cast; the cast needs the presenter
                // to deliver only MerchantCommitApplying rows. The detail page gets both the
                // merchant id and its audit status.
                MerchantCommitApplying item = (MerchantCommitApplying) adapter.getItem(position);
                MerchantVerifyDetailActivity.start(getActivity(), item.getMerchantId(), item.getAuditStatus());
            }
        });
        // Binds load-more to this RecyclerView, so scrolling to the end calls onLoadMoreRequested.
        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setColorSchemeResources(R.color.color_384067);
        swipeLayout.setOnRefreshListener(this);
        // 代码里setRefreshing(true)不会触发onRefresh，第一次加载直接调用refresh()
        swipeLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void applyingSuccess(List<MerchantCommitApplying> result) {
        // 第一页没有数据时显示空提示，后面的页为空时保留已显示的行
        if (result != null && result.size() > 0) {
            tvNoData.setVisibility(View.GONE);
        } else if (mNextRequestPage == 1) {
            tvNoData.setVisibility(View.VISIBLE);
        }
        // Also called for empty and null results, so the base class sees every response.
        renderList(commonAdapter, result);
    }

    @Override
    public void applyingFail() {
        renderFail(commonAdapter);
    }

    /**
     * 商家资料提交成功后重新拉取申请列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMerchantStatus(MerchantStatus merchantStatus) {
        // Goes through onRefresh, so a refresh triggered by the event follows the same path as a
        // swipe.
        onRefresh();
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
        // mNextRequestPage is read after super.refresh(), so the request uses the page as the base
        // class left it.
        commitApplyingPresenter.getApplyMerchantList(mNextRequestPage, PAGE_SIZE);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // Likewise sends the page as left by super.loadMore().
        commitApplyingPresenter.getApplyMerchantList(mNextRequestPage, PAGE_SIZE);
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // The null check makes this a no-op while swipeLayout is not assigned.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the fragment is torn down, so no MerchantStatus event reaches it
        // afterwards. The presenter is destroyed only if initWidget created it.
        EventBus.getDefault().unregister(this);
        if (commitApplyingPresenter != null) {
            commitApplyingPresenter.destroy();
        }
        super.onDestroy();
    }
}
