/*
 * Shows one tab of online orders as a paged list with pull-to-refresh and load-more, loaded
 * through OrderPresenter 10 at a time. initWidget reads the tab type, builds the adapter and
 * starts the first refresh. The presenter answers through showOrderList or laodOrderListFail,
 * which re-enable load-more and stop the spinner. Row taps and row buttons open order screens, and
 * EventBus status events reload the list only when they affect this tab's type.
 */
package com.alpha.gather.ui.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.R;
import com.alpha.gather.entity.OrderItem;
import com.alpha.gather.entity.event.OrderPayEvent;
import com.alpha.gather.mvp.contract.order.OrderCancelContract;
import com.alpha.gather.mvp.contract.order.OrderContract;
import com.alpha.gather.mvp.presenter.order.OrderPresenter;
import com.alpha.gather.ui.activity.order.CancelOrderActivity;
import com.alpha.gather.ui.activity.order.MerchantEvaluationActivity;
import com.alpha.gather.ui.activity.order.OrderDetailActivity;
import com.alpha.gather.ui.activity.order.ReturnGoodsActivity;
import com.alpha.gather.ui.adapter.OrderAdapter;
import com.alpha.gather.ui.fragment.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment implements OrderContract.View,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, OrderCancelContract.View {

    /**
     * Argument key under which newInstance stores the tab type and initWidget reads it back.
     */
    public final static String TYPE = "String";

    String type; // ALL,NO_PAID,NO_DELIVERED,NO_RECEIPT,NO_COMMENT

    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    OrderAdapter orderAdapter;
    OrderPresenter presenter;

    /**
     * Puts the type in the arguments bundle, so the value survives the system recreating the
     * fragment.
     */
    public static OrderFragment newInstance(String type) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showOrderSuccess(String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Registered here and unregistered in onDestroy; watchOrder receives events only between
        // the two calls.
        EventBus.getDefault().register(this);
        presenter = new OrderPresenter(this);
        type = getArguments().getString(TYPE);

        orderAdapter = new OrderAdapter(new ArrayList<OrderItem>());
        orderAdapter.setOnItemClickListener(this);
        // Row buttons: each of the three view ids opens its own order screen with the tapped item,
        // and taps on any other child view are ignored.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final OrderItem orderItem = orderAdapter.getItem(position);
                if (view.getId() == R.id.cancelOrderView) {
                    CancelOrderActivity.start(getActivity(), orderItem);
                } else if (view.getId() == R.id.returnGoodsView) {
                    ReturnGoodsActivity.start(getActivity(), orderItem);
                } else if (view.getId() == R.id.goEvaluateView) {
                    MerchantEvaluationActivity.start(getActivity(), orderItem);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setColorSchemeResources(R.color.color_58DCBE);
        swipeLayout.setOnRefreshListener(this);
        // setRefreshing(true) only shows the spinner and does not call onRefresh, so the first
        // load is started explicitly with refresh().
        swipeLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void showOrderList(List<OrderItem> orderItems) {
        // After a refresh, load-more is switched back on here, undoing the disable in refresh().
        setQuickData(orderAdapter, isRefresh, orderItems);
        if (isRefresh) {
            orderAdapter.setEnableLoadMore(true);
        }
        stopRefresh();
        loadFinish();
    }

    @Override
    public void cancelFail() {

    }

    @Override
    public void laodOrderListFail() {
        // Mirrors showOrderList: a failed refresh still re-enables load-more, and a failed
        // load-more marks the adapter footer as failed so the user can retry.
        if (isRefresh) {
            orderAdapter.setEnableLoadMore(true);
        }
        if (isLoadMore) {
            orderAdapter.loadMoreFail();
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
        // Load-more stays off until the refresh answers, so scrolling to the end cannot ask for
        // another page while the first is loading.
        orderAdapter.setEnableLoadMore(false);
        presenter.getOnlineOrderList(type, mNextRequestPage, 10);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        presenter.getOnlineOrderList(type, mNextRequestPage, 10);
    }

    @Override
    protected void stopRefresh() {
        // swipeLayout is null after the injector's reset; the isRefreshing check skips the call
        // when no spinner is showing.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen with the tapped order attached under the key ORDER_ITEM.
        OrderItem orderItem = (OrderItem) adapter.getItem(position);
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("ORDER_ITEM", orderItem);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void watchOrder(OrderPayEvent event) {
        // Each status refreshes only the tabs it can change, plus ALL; for example status 3
        // reloads ALL, NO_RECEIPT and NO_COMMENT but leaves NO_PAID untouched. Codes outside 1 to
        // 5 are ignored.
        int action = event.getOrderStatus();
        switch (action) {
            case 1:
                if (type.equals("ALL") || type.equals("NO_PAID") || type.equals("NO_DELIVERED")) {
                    refresh();
                }
                break;
            case 2://取消
                if (type.equals("ALL") || type.equals("NO_PAID") || type.equals("NO_DELIVERED")) {
                    refresh();
                }
                break;
            case 3:
                if (type.equals("ALL") || type.equals("NO_RECEIPT") || type.equals("NO_COMMENT")) {
                    refresh();
                }
                break;
            case 4:
                if (type.equals("ALL") || type.equals("NO_RECEIPT")) {
                    refresh();
                }
                break;
            case 5://评论成功
                if (type.equals("ALL") || type.equals("NO_COMMENT")) {
                    refresh();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initWidget; EventBus would otherwise keep this fragment
        // and keep calling watchOrder after it is destroyed.
        EventBus.getDefault().unregister(this);
        stopRefresh();
        presenter.destroy();
        super.onDestroy();
    }
}
