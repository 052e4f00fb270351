/*
 * Shows one order's detail screen by picking a fragment from the order's logistics state and
 * placing it in the layout's container. initWidget reads the serialized OrderItem from the
 * launching intent under ORDER_ITEM, copies it into a fresh argument bundle under the same key and
 * hands it to the chosen fragment, so each fragment reads the order from its own arguments.
 * getFragment maps the state string to a fragment class, and loadFragment swaps it in at once.
 */
package com.alpha.gather.ui.activity.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.alpha.gather.R;
import com.alpha.gather.entity.OrderItem;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.fragment.order.CancelledFragment;
import com.alpha.gather.ui.fragment.order.FinishFragment;
import com.alpha.gather.ui.fragment.order.WaitConfirmReturnGoodsFragment;
import com.alpha.gather.ui.fragment.order.WaitDeliverGoodsFragment;
import com.alpha.gather.ui.fragment.order.WaitEvaluateFragment;
import com.alpha.gather.ui.fragment.order.WaitPaymentFragment;
import com.alpha.gather.ui.fragment.order.WaitReceiveGoodsFragment;
import com.alpha.gather.ui.fragment.order.WaitReturnedGoodsFragment;

/**
 * ================================================
 * 描    述：订单详情
 * ================================================
 */
public class OrderDetailActivity extends BaseToolBarActivity {

    /**
     * Extra key shared by the launching intent and the fragment argument bundle; callers must put
     * the OrderItem under this exact key.
     */
    public static final String ORDER_ITEM = "ORDER_ITEM";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("订单详情");

        // Precondition: the intent carries an OrderItem under ORDER_ITEM, since getFragment reads
        // its logistics type directly.
        OrderItem orderItem = (OrderItem) getIntent().getSerializableExtra(ORDER_ITEM);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ORDER_ITEM, orderItem);

        Fragment fragment = getFragment(orderItem);
        // Arguments are set before the transaction, as setArguments must be called before the
        // fragment is attached.
        fragment.setArguments(bundle);
        loadFragment(fragment);
    }

    private Fragment getFragment(OrderItem orderItem) {
        // A String switch matches with equals, so the match is exact and case-sensitive; any
        // unlisted value, e.g. "REFUNDED", falls to default and gets the waiting-for-payment
        // screen.
        switch (orderItem.getLogisticsType()) {
            case "NO_PAID":  //待支付
                return new WaitPaymentFragment();
            case "NO_DELIVERED":  //待发货
                return new WaitDeliverGoodsFragment();
            case "NO_RECEIPT":   //待收货
                return new WaitReceiveGoodsFragment();
            case "NO_COMMENT":    //待评价
                return new WaitEvaluateFragment();
            case "FINISHED":    //已完成
                return new FinishFragment();
            case "CANCELED":    //已取消
                return new CancelledFragment();
            case "NO_CONFIRM_RETURN":  //待确认退货
                return new WaitConfirmReturnGoodsFragment();
            case "CONFIRM_RETURN":
                return new WaitReturnedGoodsFragment();
            default:
                return new WaitPaymentFragment();
        }
    }

    private void loadFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container, fragment);
        // commitNowAllowingStateLoss runs the transaction synchronously, so the fragment sits in
        // the container when initWidget returns, and it does not throw if the activity state has
        // already been saved.
        ft.commitNowAllowingStateLoss();
    }
}
