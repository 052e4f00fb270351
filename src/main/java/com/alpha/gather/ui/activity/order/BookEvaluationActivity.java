/*
 * Lets the user rate a reserved order and write a comment, then sends both through the presenter
 * and closes on success. The order arrives as a serializable intent extra through start, and the
 * rating bar updates a text label as it changes. pingjiaClick requires a rating and some text
 * before calling commentReserveOrder. On success it posts an OrderPayEvent, so subscribers to that
 * event, such as the pickup checkout here, finish as well.
 */
package com.alpha.gather.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.BookOrderDetailEntity;
import com.alpha.gather.entity.BookOrderEntity;
import com.alpha.gather.entity.OrderItem;
import com.alpha.gather.entity.event.OrderPayEvent;
import com.alpha.gather.mvp.contract.BookListContract;
import com.alpha.gather.mvp.presenter.BookListPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.greenrobot.eventbus.EventBus;

public class BookEvaluationActivity extends BaseToolBarActivity implements BookListContract.View, TextWatcher {
    SimpleRatingBar ratingBar;
    EditText etInfo;
    TextView tvNum;

    OrderItem orderItem;
    private BookListPresenter bookListPresenter;

    /**
     * Passes the order under the key "orderItem", which initWidget reads back with the same key.
     */
    public static void start(Activity activity, OrderItem orderItem) {
        Intent intent = new Intent(activity, BookEvaluationActivity.class);
        intent.putExtra("orderItem", orderItem);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_list_evaluation;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        bookListPresenter = new BookListPresenter(this);
        // The extra is cast back to OrderItem, and pingjiaClick later reads its id, so the
        // activity must be started with it, as start does.
        orderItem = (OrderItem) getIntent().getSerializableExtra("orderItem");

        setTitle("订单评价");

        etInfo.addTextChangedListener(this);


        ratingBar.setOnRatingBarChangeListener((simpleRatingBar, rating, fromUser) -> {
            // The float rating is truncated, so 2.5 shows the label for 2 and 0.5 the label for 0.
            switch ((int) rating) {
                case 0:
                case 1:
                    tvRating.setText("不满意");
                    break;
                case 2:
                    tvRating.setText("一般");
                    break;
                case 3:
                    tvRating.setText("满意");
                    break;
                case 4:
                    tvRating.setText("非常满意");
                    break;
                case 5:
                    tvRating.setText("超级满意");
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Filled by the injector like the other view fields, even though it is declared after
     * initWidget.
     */
    TextView tvRating;

    public void pingjiaClick() {
        // Sent as the float's text form, so a rating of 4 goes out as "4.0".
        String ratingType = "" + ratingBar.getRating();
        if (ratingBar.getRating() <= 0) {
            App.getContext().showMessage("请选择评分");
            return;
        }
        if (TextUtils.isEmpty(etInfo.getText().toString())) {
            App.getContext().showMessage("请输入评价描述");
            return;
        }

        // The waiting dialog stays open until commentReserveOrder or onFail closes it.
        showWaitingDialog("加载中...", false);
        bookListPresenter.commentReserveOrder(orderItem.getId(), ratingType, etInfo.getText().toString());
    }

    @Override
    public void getReserveOrderList(BookOrderEntity bookOrderEntity) {

    }

    @Override
    public void getReserveOrderDetail(BookOrderDetailEntity bookOrderDetailEntity) {

    }

    @Override
    public void cancelReserveOrder() {

    }

    @Override
    public void commentReserveOrder() {
        closeWaitingDialog();
        App.getContext().showMessage("评论成功");
        // Event code 5 is posted before finishing; ShopYourselfActivity finishes on any
        // OrderPayEvent regardless of its code.
        EventBus.getDefault().post(new OrderPayEvent(5));

        finish();
    }

    @Override
    public void receiptMemberReserveOrder() {

    }

    @Override
    public void onFail() {
        closeWaitingDialog();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Same counter as the pickup screen but against 100; for example, 40 characters display
        // "40/100".
        int length = etInfo.getText().length();
        tvNum.setText(length + "/100");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
