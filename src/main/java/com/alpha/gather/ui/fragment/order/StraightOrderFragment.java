/*
 * Shows a paged list of offline consumption orders for one type, loaded 10 at a time through
 * StraightOrderPresenter into a SmartRefreshLayout. Pull-down, the automatic refresh at start and
 * two EventBus events go through fetchData(true), which resets the page to 1, and pull-up goes
 * through fetchData(false). Results land in showOrderList, which replaces or appends rows, toggles
 * the empty-state text and closes the indicators. loadFail rolls the page counter back.
 */
package com.alpha.gather.ui.fragment.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.ItemEvent;
import com.alpha.gather.entity.OfflineConsumptionItem;
import com.alpha.gather.entity.StraigtOrderInfoEntity;
import com.alpha.gather.entity.event.OrderPayEvent;
import com.alpha.gather.mvp.contract.StraigtOrderContract;
import com.alpha.gather.mvp.presenter.StraightOrderPresenter;
import com.alpha.gather.ui.adapter.StraightOrderAdapter;
import com.alpha.gather.ui.fragment.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StraightOrderFragment extends BaseFragment implements
        OnRefreshLoadMoreListener, StraigtOrderContract.View {

    public final static String TYPE = "TYPE";
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    TextView tvNoData;
    StraightOrderAdapter straightOrderAdapter;
    StraightOrderPresenter straigtOrderPresenter;
    /**
     * Rows shown by the adapter; page 1 replaces its contents and later pages append.
     */
    List<OfflineConsumptionItem> list = new ArrayList<>();
    String type;

    public static StraightOrderFragment newInstance(String type) {
        StraightOrderFragment fragment = new StraightOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_order;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        type = getArguments().getString(TYPE);
        initRecycler();
        // The listener is attached before autoRefresh so the automatic refresh reaches onRefresh
        // and loads page 1.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        smartRefreshLayout.autoRefresh(0, 0, 0, false);
        EventBus.getDefault().register(this);
    }

    protected void initRecycler() {
        straigtOrderPresenter = new StraightOrderPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        straightOrderAdapter = new StraightOrderAdapter(list);
        recyclerView.setAdapter(straightOrderAdapter);
    }

    @Override
    public void showOrderList(List<OfflineConsumptionItem> data) {
        // tvNoData is null once the injector's reset has run, so a late answer is dropped.
        if (tvNoData == null) return;
        if (data != null && data.size() > 0) tvNoData.setVisibility(View.GONE);
        else if (mNextRequestPage == 1) tvNoData.setVisibility(View.VISIBLE);
        if (mNextRequestPage == 1) list.clear();
        if (data != null) list.addAll(data);
        straightOrderAdapter.notifyDataSetChanged();
        int lenth = data == null ? 0 : data.size();
        // Fewer than 10 rows on a later page means the end was reached: page 3 with 7 rows shows
        // no-more-data, while page 1 with 7 rows only finishes normally.
        if (mNextRequestPage != 1 && lenth < 10) stopRefresh(true);
        else stopRefresh(false);
    }

    @Override
    public void cancelDeskPay() {

    }

    @Override
    public void showOrderInfo(StraigtOrderInfoEntity info) {

    }

    @Override
    public void loadFail() {
        // Undoes the increment from fetchData(false): a failed request for page 3 sets the counter
        // back to 2, so the next pull-up asks for page 3 again; page 1 stays 1.
        if (mNextRequestPage > 1) mNextRequestPage--;
        stopRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        fetchData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        fetchData(true);
    }

    private void fetchData(Boolean isRefresh) {
        // Pages start at 1; a refresh restarts there and a load-more asks for the page after the
        // last one requested.
        mNextRequestPage = isRefresh ? 1 : mNextRequestPage + 1;
        straigtOrderPresenter.getOrderList(type, mNextRequestPage, 10);
    }

    protected void stopRefresh(boolean showNoMore) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            if (showNoMore) smartRefreshLayout.finishLoadMoreWithNoMoreData();
            else smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Any OrderPayEvent reloads page 1 regardless of its status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEveEnt(OrderPayEvent e) {
        fetchData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventF(ItemEvent itemEvent) {
        if (itemEvent == null) return;
        if (itemEvent.getActivity() == ItemEvent.ACTIVITY.Finish_ACTIVITY)
            fetchData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initWidget.
        EventBus.getDefault().unregister(this);
    }
}
