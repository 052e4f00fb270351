/*
 * Shows the cash-out screen. initWidget sets the title, registers the activity as the TextWatcher
 * of the amount field and creates a CashOutPresenter. Tapping submit shows a result dialog through
 * DialogUtils. The text-watcher methods and the CashOutContract.View callbacks have empty bodies.
 */
package com.alpha.gather.ui.activity.person;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.mvp.contract.CashOutContract;
import com.alpha.gather.mvp.presenter.CashOutPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.utils.DialogUtils;

public class LuckCashOutActivity extends BaseToolBarActivity implements TextWatcher, CashOutContract.View {

    protected TextView tvMoney;
    protected EditText etMoney;
    protected TextView tvCashMoney;
    protected TextView btSubmit;
    private CashOutPresenter cashOutPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_luck_cash_out;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("提现");
        // etMoney must already be bound here. The base initWidget runs first and the binder fills
        // the field, so the watcher can be registered.
        etMoney.addTextChangedListener(this);
        cashOutPresenter = new CashOutPresenter(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void onClick(View view) {
        // The arguments are the title, the message, two button labels ("" and "确认") and "1". The
        // last one is read inside DialogUtils. The amount in etMoney is not read, and the
        // presenter is not called before the dialog is shown.
        DialogUtils.showBaseDelDialog(this, "提现成功", "已提现到您的微信账户", "","确认", "1", new DialogUtils.OnResultDataCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onDismiss() {
            }
        });

    }


    @Override
    public void getMemberPrizeList() {

    }

    @Override
    public void showCashOut(String data) {

    }

    @Override
    public void cashOutFail() {

    }

    @Override
    public void prizeCashOut() {

    }
}
