/*
 * Shows the prize-amount screen. It supplies the layout and title, creates a CashOutPresenter with
 * this activity as its view, and opens the cash-out screen when the bound button is tapped. The
 * CashOutContract.View callbacks are implemented with empty bodies.
 */
package com.alpha.gather.ui.activity.person;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.mvp.contract.CashOutContract;
import com.alpha.gather.mvp.presenter.CashOutPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.utils.IntentUtil;

public class LuckActivity extends BaseToolBarActivity implements CashOutContract.View {

    protected TextView tvMoney;
    protected TextView tvProfitMoney;
    protected TextView btCode;
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout swipeLayout;
    private CashOutPresenter cashOutPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_luck;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("中奖金额");
        // The presenter gets this activity as its view, so any of its results arrive through the
        // CashOutContract callbacks below.
        cashOutPresenter = new CashOutPresenter(this);
    }

    /**
     * The view argument is not checked. Any click routed here opens LuckCashOutActivity, and the
     * binder routes only btCode's clicks here.
     */
    public void onClick(View view) {
        IntentUtil.redirectToNextActivity(this, LuckCashOutActivity.class);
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
