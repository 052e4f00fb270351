/*
 * Collects a star rating and a text comment for one online order and submits them. initWidget
 * reads the order id, creates the presenter and registers this activity as the text and rating
 * listener, then sets the first label. Rating changes refresh the label, and text edits refresh
 * the character counter. commitViewClick refuses a zero score and otherwise sends the id, score
 * and content. On success it posts an OrderPayEvent and finishes; on failure it only closes the
 * dialog.
 */
package com.alpha.gather.ui.activity.mall;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.event.OrderPayEvent;
import com.alpha.gather.mvp.contract.order.OrderEvaluationContract;
import com.alpha.gather.mvp.presenter.OrderEvaluationPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.greenrobot.eventbus.EventBus;

public class MallOrderEvaluateActivity extends BaseToolBarActivity implements TextWatcher, SimpleRatingBar.OnRatingBarChangeListener, OrderEvaluationContract.View {

    TextView evTextView;

    SimpleRatingBar ratingBar;
    EditText contentView;
    TextView numView;

    OrderEvaluationPresenter orderEvaluationPresenter;

    String id;

    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, MallOrderEvaluateActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_order_evaluate;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("评价");
        id = getIntent().getStringExtra("id");

        orderEvaluationPresenter = new OrderEvaluationPresenter(this);

        contentView.addTextChangedListener(this);
        ratingBar.setOnRatingBarChangeListener(this);

        refreshEvTxt();
    }

    public void commitViewClick() {

        // The cast drops any fraction, so a rating of 3.5 is treated as 3.
        int score = (int) ratingBar.getRating();

        // A zero score stops submission with a message; an empty comment is still sent.
        if (score == 0) {
            App.getContext().showMessage("请选择");
            return;
        }

        String content = contentView.getText().toString();
        showWaitingDialog("提交中...", false);
        orderEvaluationPresenter.commentOnlineOrder(id, score + "", content);
    }


    protected void refreshEvTxt() {

        int score = (int) ratingBar.getRating();

        // Maps scores 0 to 5 to labels; any other value leaves the previous text in place.
        switch (score) {
            case 0:
                evTextView.setText("请选择");
                break;
            case 1:
                evTextView.setText("不满意");
                break;
            case 2:
                evTextView.setText("一般");
                break;
            case 3:
                evTextView.setText("满意");
                break;
            case 4:
                evTextView.setText("非常满意");
                break;
            case 5:
                evTextView.setText("超级满意");
                break;

        }

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int size = s.toString().length();

        // Counts the characters of the current text, so 42 characters show "42/100"; no limit is
        // enforced here.
        numView.setText(size + "/100");
    }

    @Override
    public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
        refreshEvTxt();
    }

    @Override
    public void showPayOrderE(String msg) {
        // Value 5 is ignored by MallOrderDetailActivity's subscriber, which finishes on any
        // OrderPayEvent.
        EventBus.getDefault().post(new OrderPayEvent(5));
        closeWaitingDialog();
        finish();
    }

    @Override
    public void commentFail() {
        closeWaitingDialog();
    }
}
