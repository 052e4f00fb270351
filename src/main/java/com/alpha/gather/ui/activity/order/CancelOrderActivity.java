/*
 * Lets the member cancel an online order with an optional reason. start passes the order as an
 * intent extra, and initWidget shows its number and amount. cancelOrderClick sends the id and the
 * trimmed reason through OrderCancelPresenter, which reports back through showOrderSuccess or
 * cancelFail.
 */
package com.alpha.gather.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.OrderItem;
import com.alpha.gather.entity.event.OrderPayEvent;
import com.alpha.gather.mvp.contract.order.OrderCancelContract;
import com.alpha.gather.mvp.presenter.order.OrderCancelPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 取消订单
 */

public class CancelOrderActivity extends BaseToolBarActivity implements OrderCancelContract.View {

    TextView orderNumView;
    TextView orderTotalMoneyView;
    EditText reasonView;

    OrderCancelPresenter presenter;
    OrderItem orderItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_cancel;
    }

    /**
     * Use this to open the screen, because initWidget reads the "orderItem" extra and uses it
     * without a null check.
     */
    public static void start(Activity context, OrderItem orderItem) {
        Intent intent = new Intent(context, CancelOrderActivity.class);
        intent.putExtra("orderItem", orderItem);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        presenter = new OrderCancelPresenter(this);
        orderItem = (OrderItem) getIntent().getSerializableExtra("orderItem");

        setTitle("取消订单");
        orderNumView.setText(orderItem.getOrderNum());
        // A total of 12.5 shows as ¥12.5; the value is printed as returned, with no formatting.
        orderTotalMoneyView.setText("¥" + orderItem.getTotalMoney());
    }

    public void cancelOrderClick() {
        showWaitingDialog("加载中...", false);
        // An empty reason is sent as an empty string, and the waiting dialog stays up until one of
        // the two callbacks closes it.
        presenter.cancelOnlineOrder(orderItem.getId(), reasonView.getText().toString().trim());
    }

    public void cancelClick() {
        finish();
    }

    @Override
    public void showOrderSuccess(String data) {
        closeWaitingDialog();
        App.getContext().showMessage("订单取消成功");
        // Posting the event lets registered screens, such as the booking-order detail, reload
        // before this screen finishes.
        EventBus.getDefault().post(new OrderPayEvent(2));
        finish();
    }

    @Override
    public void cancelFail() {
        // Only the dialog closes, so the user can retry from the same screen.
        closeWaitingDialog();
    }
}
