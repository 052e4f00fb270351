/*
 * Withdrawal request screen: start passes the total award and user id as extras, initWidget shows
 * them, and commit sends the entered amount to CashOutPresenter behind a waiting dialog. The
 * result comes back through showCashOut, which confirms and finishes, or cashOutFail, which only
 * closes the dialog so the user can try again.
 */
package com.alpha.gather.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.mvp.contract.CashOutContract;
import com.alpha.gather.mvp.presenter.CashOutPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.utils.DecimalInputTextWatcher;

/**
 * Description :提现申请
 */
public class CashoutActivity extends BaseToolBarActivity implements CashOutContract.View {
    TextView allAwardView;
    TextView maxCashView;
    EditText cashOutNumView;
    String allAward = "0.00";
    String vUserId;
    CashOutPresenter presenter;
    int maxCashout=0;

    public static void start(Activity activity, String allAward,String vUserId) {
        Intent intent = new Intent(activity, CashoutActivity.class);
        intent.putExtra("allAward", allAward);
        intent.putExtra("vUserId", vUserId);
        activity.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        allAward = getIntent().getStringExtra("allAward");
        vUserId = getIntent().getStringExtra("vUserId");
        presenter = new CashOutPresenter(this);
        setTitle("提现");
        // A missing or empty extra falls back to "0.00", so the label is never blank.
        if (TextUtils.isEmpty(allAward)) {
            allAward = "0.00";
        }
        allAwardView.setText(allAward);
        maxCashView.setText(maxCashout+"");
        cashOutNumView.addTextChangedListener(new DecimalInputTextWatcher(cashOutNumView, 2));
    }

    public void commit() {
        String amount = cashOutNumView.getText().toString().trim();
        // Whitespace-only input is trimmed to empty and rejected here, without any request.
        if (TextUtils.isEmpty(amount)) {
            App.getContext().showMessage("请输入提现金额");
            return;
        }
        // The dialog opened here is closed by both showCashOut and cashOutFail, so any new result
        // callback must close it too.
        showWaitingDialog("提现中...", false);
        presenter.cashOut(vUserId, amount);
        Log.i("ppp", "commit: " + amount);
    }

    @Override
    public void showCashOut(String result) {
        closeWaitingDialog();
        App.getContext().showMessage("提现申请成功");
        finish();
    }

    @Override
    public void cashOutFail() {
        closeWaitingDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cashout;
    }

    @Override
    public void getMemberPrizeList() {

    }

    @Override
    public void prizeCashOut() {

    }
}
