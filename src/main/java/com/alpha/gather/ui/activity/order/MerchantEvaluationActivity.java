/*
 * Shows a finished order's number, time, merchant, total and earned points, and lets the user
 * submit a star rating for it. The OrderItem arrives in the launching Intent and is read in
 * initWidget, which needs the view fields already bound. Tapping the submit control sends the
 * rating through OrderEvaluationPresenter. Both success callbacks post an OrderPayEvent with
 * status 5 and close the screen, while commentFail only hides the waiting dialog. The remaining
 * view callbacks (cancel, receipt, list, detail, onFail) do nothing here.
 */
package com.alpha.gather.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.BookOrderDetailEntity;
import com.alpha.gather.entity.BookOrderEntity;
import com.alpha.gather.entity.OrderItem;
import com.alpha.gather.entity.event.OrderPayEvent;
import com.alpha.gather.mvp.contract.BookListContract;
import com.alpha.gather.mvp.contract.order.OrderEvaluationContract;
import com.alpha.gather.mvp.presenter.BookListPresenter;
import com.alpha.gather.mvp.presenter.OrderEvaluationPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.utils.DateUtil;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.greenrobot.eventbus.EventBus;

//商家评价
public class MerchantEvaluationActivity extends BaseToolBarActivity implements OrderEvaluationContract.View, BookListContract.View {

    TextView orderNumView;
    TextView timeView;
    TextView merchantNameView;
    TextView totalMoneryView;

    TextView receivePointView;
    SimpleRatingBar ratingBar;


    OrderEvaluationPresenter presenter;

    OrderItem orderItem;

    private BookListPresenter bookListPresenter;

    /**
     * Optional extra; when absent or empty the title reads as merchant evaluation, otherwise as
     * order evaluation.
     */
    private String type;//订单类型

    public static void start(Activity activity, OrderItem orderItem) {
        Intent intent = new Intent(activity, MerchantEvaluationActivity.class);
        intent.putExtra("orderItem", orderItem);
        activity.startActivity(intent);
    }

    /**
     * Same as the two-argument start but also passes an order type; any non-empty value switches
     * the title in initWidget.
     */
    public static void start(Activity activity, OrderItem orderItem, String orderType) {
        Intent intent = new Intent(activity, MerchantEvaluationActivity.class);
        intent.putExtra("orderItem", orderItem);
        intent.putExtra("type", orderType);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_evaluation;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        presenter = new OrderEvaluationPresenter(this);
        bookListPresenter = new BookListPresenter(this);

        // orderItem is dereferenced right below before any null check, so callers must always
        // supply it.
        orderItem = (OrderItem) getIntent().getSerializableExtra("orderItem");
        type = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(type)){
            setTitle("商家评价");
        }else{
            setTitle("订单评价");
        }
        orderNumView.setText(orderItem.getOrderNum());

        // Prefers the payment time string; if it is empty, the creation timestamp is formatted as
        // yyyy-MM-dd HH:mm instead.
        if (orderItem != null && !TextUtils.isEmpty(orderItem.getPayTime())){
            timeView.setText(orderItem.getPayTime());
        }else {
            String date = DateUtil.timeStap2Date(orderItem.getCreateAt(), "yyyy-MM-dd HH:mm");
            timeView.setText(date);
        }

        merchantNameView.setText(orderItem.getMerchantName());

        totalMoneryView.setText(orderItem.getTotalMoney());
        receivePointView.setText(orderItem.getReceivePoint());//获取的积分
    }

    public void pingjiaClick() {
        // The dialog stays up until one of the presenter callbacks closes it.
        showWaitingDialog("加载中...", false);
        // The float rating becomes text by concatenation, e.g. 3.5 stars gives "3.5" and 4 stars
        // gives "4.0".
        String rating=ratingBar.getRating()+"";
        // The third argument, the comment text, is always sent empty.
        presenter.commentOnlineOrder(orderItem.getId(), rating, "");
        Log.i("ppp","pingjiaClick: "+orderItem.getId()+"--"+rating);
    }

    @Override
    public void showPayOrderE(String result) {
        closeWaitingDialog();
        App.getContext().showMessage("评价成功");
        // Status 5 is posted after a successful evaluation; MyOrderActivity reacts only to status
        // 1, while OrderConfirmActivity finishes on any OrderPayEvent.
        EventBus.getDefault().post(new OrderPayEvent(5));

        finish();
    }


    @Override
    public void commentReserveOrder() {
        closeWaitingDialog();
        App.getContext().showMessage("评价成功");
        EventBus.getDefault().post(new OrderPayEvent(5));
        finish();
    }

    @Override
    public void commentFail() {
        closeWaitingDialog();
    }


    @Override
    public void cancelReserveOrder() {

    }

    @Override
    public void receiptMemberReserveOrder() {

    }

    @Override
    public void getReserveOrderList(BookOrderEntity bookOrderEntity) {

    }

    @Override
    public void getReserveOrderDetail(BookOrderDetailEntity gatherOrderDetailEntity) {

    }

    @Override
    public void onFail() {

    }




}
