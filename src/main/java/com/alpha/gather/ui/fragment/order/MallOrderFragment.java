/*
 * Lists mall orders of one type in pages of ten, with pull-to-refresh and load-more, and handles
 * the action buttons under each order. initWidget reads the type, registers with EventBus, creates
 * four presenters that report back through this fragment's view interfaces, and starts a refresh.
 * onRefresh and onLoadMore set the shared page counter mNextRequestPage and request that page.
 * showOrderList then merges the result into the adapter's list. showOrderSuccess and
 * showReceiveOrder post an OrderPayEvent, and watchOrder reloads page one on every such event.
 */
package com.alpha.gather.ui.fragment.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.event.OrderPayEvent;
import com.alpha.gather.entity.mall.MallOrderItem;
import com.alpha.gather.entity.pay.PlaceOrderResponse;
import com.alpha.gather.entity.pay.ScanMerchantWrap;
import com.alpha.gather.mvp.contract.order.OrderCancelContract;
import com.alpha.gather.mvp.contract.order.OrderContractV2;
import com.alpha.gather.mvp.contract.order.OrderPayContract;
import com.alpha.gather.mvp.contract.order.OrderReceiveContract;
import com.alpha.gather.mvp.presenter.order.OrderCancelPresenter;
import com.alpha.gather.mvp.presenter.order.OrderMyPresenter;
import com.alpha.gather.mvp.presenter.order.OrderPayPresenter;
import com.alpha.gather.mvp.presenter.order.OrderReceivePresenter;
import com.alpha.gather.ui.activity.base.BaseActivity;
import com.alpha.gather.ui.activity.mall.MallMailActivity;
import com.alpha.gather.ui.activity.mall.MallOrderDetailActivity;
import com.alpha.gather.ui.activity.mall.MallOrderEvaluateActivity;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.alpha.gather.ui.adapter.section.MallOrderAdapter;
import com.alpha.gather.ui.fragment.base.BaseFragment;
import com.alpha.gather.ui.view.dialog.ConfirmDialog;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallOrderFragment extends BaseFragment implements OrderContractV2.View,
        OnRefreshLoadMoreListener,
        MallOrderAdapter.HeaderSectionClick, MallOrderAdapter.FooterSectionClick,
        OrderPayContract.View, OrderCancelContract.View, OrderReceiveContract.View {

    /**
     * Argument key for the order type. newInstance writes it and initWidget reads it, so instances
     * must be created through newInstance.
     */
    public static final String TYPE = "TYPE";
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    TextView tvNoData;

    MallOrderAdapter mallOrderAdapter;

    /**
     * Handed to the adapter at construction. showOrderList clears and extends it in place, then
     * notifies the adapter, instead of replacing it.
     */
    List<MallOrderItem> list = new ArrayList<>();
    OrderMyPresenter orderMyPresenter;
    OrderPayPresenter orderPayPresenter;
    OrderCancelPresenter orderCancelPresenter;
    OrderReceivePresenter orderReceivePresenter;

    String type;

    public static MallOrderFragment newInstance(String type) {
        MallOrderFragment fragment = new MallOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        type = getArguments().getString(TYPE);
        // Registered here and unregistered in onDestroy, so watchOrder receives OrderPayEvent
        // posts for the fragment's whole life.
        EventBus.getDefault().register(this);
        orderMyPresenter = new OrderMyPresenter(this);
        orderPayPresenter = new OrderPayPresenter(this);
        orderCancelPresenter = new OrderCancelPresenter(this);
        orderReceivePresenter = new OrderReceivePresenter(this);
        initRecycler();
        // The listener and adapter are set before autoRefresh, which starts a refresh at once and
        // so calls onRefresh to load page one.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        smartRefreshLayout.autoRefresh(0, 0, 0, false);
    }

    protected void initRecycler() {
        mallOrderAdapter = new MallOrderAdapter(getContext(), list);
        mallOrderAdapter.setHeaderSectionClick(this);
        mallOrderAdapter.setFooterSectionClick(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mallOrderAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_order;
    }

    /**
     * Page 1 with no items shows tvNoData, empties the list and leaves load-more enabled. Page 3
     * with 4 items appends them, and since 4 < 10 it marks no more data. Page 1 with 4 items still
     * allows load-more, because the short-page check skips page 1. An empty later page leaves
     * tvNoData unchanged.
     */
    @Override
    public void showOrderList(List<MallOrderItem> list) {
        if (list != null && list.size() > 0) {
            tvNoData.setVisibility(View.GONE);
        } else if (mNextRequestPage == 1) {
            tvNoData.setVisibility(View.VISIBLE);
        }
        if (mNextRequestPage == 1) {
            this.list.clear();
        }
        if (list != null) {
            this.list.addAll(list);
        }
        mallOrderAdapter.notifyDataSetChanged();
        int size = list == null ? 0 : list.size();
        // This 10 must match the page size requested in fetchData.
        if (mNextRequestPage != 1 && size < 10) {
            stopRefresh(true);
        } else {
            stopRefresh(false);
        }
    }

    @Override
    public void laodOrderListFail() {
        // Undoes the increment from fetchData so the next load-more asks for the same page again;
        // page 1 is never lowered.
        if (mNextRequestPage > 1) {
            mNextRequestPage--;
        }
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

    /**
     * Pull-to-refresh restarts at page 1, while load-more advances first, e.g. from 2 to 3. Either
     * way it then requests ten orders of this fragment's type.
     */
    private void fetchData(Boolean isPullRefresh) {
        if (isPullRefresh) {
            mNextRequestPage = 1;
        } else {
            mNextRequestPage++;
        }
        orderMyPresenter.getOnlineOrderListV2(type, mNextRequestPage, 10);
    }

    /**
     * Ends both the refresh and the load-more animation, whichever was running. The null check
     * skips this once reset has cleared the bound views.
     */
    protected void stopRefresh(boolean isNoMoreData) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            if (isNoMoreData) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onSectionHeadClick(int position, MallOrderItem item) {
        MallOrderDetailActivity.start(getActivity(), item.getId());
    }

    @Override
    public void onSectionFooterClick(int position, final MallOrderItem mallOrderItem, View view) {
        User user = SharedPreferenceManager.getUser();
        switch (view.getId()) {
            case R.id.payView://支付
                // The non-cancelable dialog stays up until a presenter callback that calls
                // closeDialog runs.
                showWaitingDialog("加载中...", false);
                orderPayPresenter.getOnlineOrderPayDetail(user.getSelfId() + "", mallOrderItem.getOrderNum());
                break;
            case R.id.barterMailBackView://邮寄回
                // Both mail-back buttons open MallMailActivity with the order id and number. The
                // boolean is false here and true for returnMailBackView.
                MallMailActivity.start(getActivity(), false,
                        mallOrderItem.getId(), mallOrderItem.getOrderNum());
                break;
            case R.id.returnMailBackView://邮寄回
                MallMailActivity.start(getActivity(), true,
                        mallOrderItem.getId(), mallOrderItem.getOrderNum());
                break;
            case R.id.cancelOrderView://取消订单
                // mallOrderItem is final so the anonymous listener can capture it. The cancel
                // request is sent only after the user confirms, with an empty string as its second
                // argument.
                ConfirmDialog.show(getActivity(), "取消订单", "您确定要取消订单么？",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showWaitingDialog("处理中...", false);
                                orderCancelPresenter.cancelOnlineOrder(mallOrderItem.getId(), "");
                            }
                        });
                break;
            case R.id.confirmReceiveView://确认收货
                // Receipt is likewise confirmed first, and the waiting dialog opened on confirm is
                // closed by a later presenter callback.
                ConfirmDialog.show(getActivity(), "确定收货", "您确定此订单已收货吗？商家将收到货款",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showWaitingDialog("处理中...", false);
                                orderReceivePresenter.receiptOnlineOrder(mallOrderItem.getId());
                            }
                        });
                break;
            case R.id.evaluateView://评价
                MallOrderEvaluateActivity.start(getActivity(), mallOrderItem.getId());
                break;
            default:
                break;
        }
    }

    @Override
    public void getOnlineOrderPayDetailSuccess(ScanMerchantWrap merchantWrap) {
        // Opens the payment screen with the returned data, then dismisses the dialog opened by the
        // pay button.
        PaymentDetailActivity.startFromOrder(getActivity(), merchantWrap.getData());
        closeDialog();
    }

    @Override
    public void payFail() {
        closeDialog();
    }

    /**
     * Delivered on the main thread because fetchData leads to view updates. Any OrderPayEvent,
     * including those this class posts, reloads page 1 in every registered instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void watchOrder(OrderPayEvent event) {
        fetchData(true);
    }

    /**
     * Both dialog helpers cast the host activity, so the fragment must be attached to a
     * BaseActivity or a ClassCastException follows.
     */
    protected void showWaitingDialog(String msg, boolean isCancelable) {
        ((BaseActivity) getActivity()).showWaitingDialog(msg, isCancelable);
    }

    protected void closeDialog() {
        ((BaseActivity) getActivity()).closeWaitingDialog();
    }

    @Override
    public void showOrderSuccess(String orderNum) {
        closeDialog();
        // Posting makes watchOrder reload this list, and any other registered MallOrderFragment
        // reloads too.
        EventBus.getDefault().post(new OrderPayEvent(2));
    }

    @Override
    public void cancelFail() {
        closeDialog();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from holding and calling this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showReceiveOrder(String orderNum) {
        closeDialog();
        // As in showOrderSuccess, the posted event triggers a reload from page 1.
        EventBus.getDefault().post(new OrderPayEvent(3));
    }

    @Override
    public void loadRequestFail() {
        closeDialog();
    }

    @Override
    public void showPayOnlineOrder(PlaceOrderResponse response) {
        //什么都不做
    }

}
