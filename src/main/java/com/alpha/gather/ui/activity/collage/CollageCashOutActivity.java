/*
 * Withdraws either team money or team prize through a CollagePresenter, depending on whether the
 * intent carries a non-empty type extra. initWidget reads a sticky TeamMoneyEntity from EventBus,
 * fills the amount, fee and description views from it, and sets the withdraw button's first
 * enabled state. Later, text changes and CashValueListBean events from the bus update the amount
 * field and the button. onClick sends the entered amount to the presenter; on success a dialog is
 * shown and the screen finishes. onDestroy removes the sticky entity and unregisters from the bus.
 */
package com.alpha.gather.ui.activity.collage;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.CollageOrderListEntity;
import com.alpha.gather.entity.CollageOrderSureEntity;
import com.alpha.gather.entity.CollageProInfoEntity;
import com.alpha.gather.entity.GollageOrderInfoEntity;
import com.alpha.gather.entity.GollageProListEntity;
import com.alpha.gather.entity.ItemEvent;
import com.alpha.gather.entity.PinTuanOrderEntity;
import com.alpha.gather.entity.ShippingEntity;
import com.alpha.gather.entity.TeamInviteEntity;
import com.alpha.gather.entity.TeamMoneyEntity;
import com.alpha.gather.entity.TeamMoneyRecodeEntity;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.CollageContract;
import com.alpha.gather.mvp.presenter.consume.CollagePresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.MoneySelectSignAdapter;
import com.alpha.gather.ui.view.XGridViewForScrollView;
import com.alpha.gather.utils.DecimalInputTextWatcher;
import com.alpha.gather.utils.DialogUtils;
import com.alpha.gather.utils.MoneyUtil;
import com.alpha.gather.utils.XToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述： 提现管理
 */
public class CollageCashOutActivity extends BaseToolBarActivity implements CollageContract.View, TextWatcher {

    protected TextView tvMoney;

    protected TextView tvSxf;

    protected EditText etMoney;

    protected TextView btTixain;

    protected TextView tvTxhSxf;

    protected TextView tvRealMoney;

    protected TextView tvInfo;

    protected LinearLayout linYe;

    protected XGridViewForScrollView mGrid;

    private CollagePresenter collagePresenter;

    /**
     * Taken from the sticky bus event in initWidget. It may stay null, in which case no view text
     * is set from it.
     */
    private TeamMoneyEntity teamMoneyEntity;

    /**
     * 收益  佣金
     */
    private String typeFrom;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_collage_cash_out;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("提现");

        // A non-empty type selects team-money mode, and an empty or missing one selects prize
        // mode. Each later mode check tests this same field.
        typeFrom = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(typeFrom)){
            // In team-money mode the amount cannot be edited, so it comes from the entity's input
            // value set below.
            etMoney.setEnabled(false);
            etMoney.addTextChangedListener(new DecimalInputTextWatcher(etMoney,2));
        }

        // Added in both modes, but afterTextChanged only acts in prize mode.
        etMoney.addTextChangedListener(this);
        collagePresenter = new CollagePresenter(this);
        // getStickyEvent returns null unless a TeamMoneyEntity was posted sticky before this
        // screen opened; with null, none of the amount views are filled.
        teamMoneyEntity = EventBus.getDefault().getStickyEvent(TeamMoneyEntity.class);
        if (teamMoneyEntity != null) {
            if (!TextUtils.isEmpty(typeFrom)){
                tvMoney.setText(getString(R.string.money_code) + teamMoneyEntity.getCanCashOutMoney());
                tvSxf.setText("当前提现手续费：" + teamMoneyEntity.getCashOutServiceRate());

                linYe.setVisibility(View.VISIBLE);
                etMoney.setText(teamMoneyEntity.getInputValue());
            }else {
                tvMoney.setText(getString(R.string.money_code) + teamMoneyEntity.getTeamPrize());
                tvSxf.setText("当前提现手续费：" + teamMoneyEntity.getCashOutServiceRateShow());

                linYe.setVisibility(View.GONE);
                mGrid.setVisibility(View.VISIBLE);

                // Prize mode shows fixed amounts from the entity's cash value list in a grid, in
                // place of the balance row.
                MoneySelectSignAdapter adapter = new MoneySelectSignAdapter(this,teamMoneyEntity.getCashValueList());
                mGrid.setAdapter(adapter);
                // Only usable items change the adapter's selection; a null or unusable item is
                // ignored.
                mGrid.setOnItemClickListener((parent, view, position, id) -> {
                    TeamMoneyEntity.CashValueListBean item = (TeamMoneyEntity.CashValueListBean) parent.getAdapter().getItem(position);
                    if (item != null && item.isUsable()){
                        adapter.changeState(position);
                    }
                });
            }

            tvTxhSxf.setText("手续费：" + teamMoneyEntity.getCashOutService());
            tvRealMoney.setText("实际到账：" + teamMoneyEntity.getCashOutValue());
            tvInfo.setText(teamMoneyEntity.getDesc());

            // Sets the button's first state: an empty cashable amount disables it, and so do the
            // exact strings matched below.
            if (TextUtils.isEmpty(teamMoneyEntity.getCanCashOutMoney())) {
                btTixain.setEnabled(false);
            } else {
                // The match is on the text, not the value. For example, "0.00" disables the
                // button, but "0.000" or "00" falls through to default.
                switch (teamMoneyEntity.getCanCashOutMoney()) {
                    case "0.0":
                    case "0.00":
                    case "0":
                        btTixain.setEnabled(false);
                        break;
                    default:
                        // Even with a nonzero balance, prize mode starts with the button disabled
                        // until the amount field gets text.
                        if (!TextUtils.isEmpty(typeFrom)){
                            btTixain.setEnabled(true);
                        }else {
                            btTixain.setEnabled(false);
                        }
                }
            }
        }
        // Registers whether or not the entity was found, so onEveEnt can still fill the amount
        // field.
        EventBus.getDefault().register(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_tixain:
                // An empty amount stops here with a toast, and no request is sent.
                if (TextUtils.isEmpty(etMoney.getText().toString())) {
                    XToastUtil.showToast(this, "请输入提现金额");
                    return;
                }
                // Uses the same mode test as initWidget to pick which presenter call gets the
                // amount.
                if (!TextUtils.isEmpty(typeFrom)){
                    collagePresenter.cashOutTeamMoney(etMoney.getText().toString());
                }else {
                    collagePresenter.cashOutTeamPrize(etMoney.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Enables the button only when money is at least the entity's minimum and MoneyUtil.moneyComp
     * returns false for money against the cashable amount. For example, money "5" with a minimum
     * of "10" disables it.
     */
    private void reshMoney(String money, String type) {
        try {
            if (Double.parseDouble(money) < Double.parseDouble(teamMoneyEntity.getMinCanCashOutMoney()) || MoneyUtil.moneyComp(money, teamMoneyEntity.getCanCashOutMoney())) {
                btTixain.setEnabled(false);
            } else {
                btTixain.setEnabled(true);
            }
        } catch (Exception e) {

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
        // In prize mode any non-empty text enables the button; in team-money mode the state set in
        // initWidget stays.
        if (TextUtils.isEmpty(typeFrom)) jumpValus();
    }

    /**
     * Runs on the main thread, so it can set the EditText directly. Setting the text fires
     * afterTextChanged, which in prize mode checks the button again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEveEnt(TeamMoneyEntity.CashValueListBean item) {
        if (item != null) {
            // A bean with an empty input value clears the field, which disables the button in
            // prize mode. A null bean changes nothing.
            if (!TextUtils.isEmpty(item.getInputValue())) {
                etMoney.setText(item.getInputValue());
            } else {
                etMoney.setText("");
            }
        }
    }

    /**
     * The enabled state depends only on whether the field is empty, not on the amount's size or
     * the cashable balance.
     */
    private void jumpValus() {
        if (TextUtils.isEmpty(etMoney.getText().toString())) {
            btTixain.setEnabled(false);
        } else {
            btTixain.setEnabled(true);
        }
    }

    /**
     * Contract callbacks this screen does not use have empty bodies, and onFail also leaves the
     * screen unchanged.
     */
    @Override
    public void getUserTeamMoneyDetail(TeamMoneyEntity entity) {

    }

    @Override
    public void getTeamMoneyRecordList(TeamMoneyRecodeEntity recodeEntity) {

    }

    @Override
    public void cashOutTeamMoney() {
        // Confirming the dialog posts a Finish_ACTIVITY ItemEvent to the bus before finishing;
        // dismissing it only finishes this screen.
        DialogUtils.showBaseDelDialog(this, "提现成功", "已提现到您的微信账户", "确认", "", "1", new DialogUtils.OnResultDataCallback() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
                finish();
            }

            @Override
            public void onDismiss() {
                finish();
            }
        });
    }

    @Override
    public void getUserTeamPrizeDetail(TeamMoneyEntity entity) {

    }

    @Override
    public void getTeamPrizeRecordList(TeamMoneyRecodeEntity recodeEntity) {

    }

    @Override
    public void cashOutTeamPrize() {
        DialogUtils.showBaseDelDialog(this, "提现成功", "已提现到您的微信账户", "确认", "", "1", new DialogUtils.OnResultDataCallback() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
                finish();
            }

            @Override
            public void onDismiss() {
                finish();
            }
        });
    }

    @Override
    public void getUserTeamInviteInfo(TeamInviteEntity teamInviteEntity) {

    }

    @Override
    public void getTeamProductList(GollageProListEntity gollageProListEntity) {

    }

    @Override
    public void getTeamProductDetail(CollageProInfoEntity teamProductDetail) {

    }

    @Override
    public void createTeamOrder(ValueItem valueItem) {

    }

    @Override
    public void toCreateTeamOrder(CollageOrderSureEntity collageOrderSureEntity) {

    }

    @Override
    public void getTeamOrderDetail(GollageOrderInfoEntity collageOrderInfoEntity) {

    }

    @Override
    public void getTeamOrderShippingInfo(ShippingEntity shippingEntity) {

    }

    @Override
    public void getTeamOrderActionList(PinTuanOrderEntity pinTuanOrderEntity) {

    }

    @Override
    public void getTeamOrderList(List<CollageOrderListEntity> collageOrderEntity) {

    }

    @Override
    public void onFail() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the sticky entity stops a later opening of this screen from reading these old
        // amounts.
        if (teamMoneyEntity != null) EventBus.getDefault().removeStickyEvent(teamMoneyEntity);
        // Pairs with the register call in initWidget, so the bus stops delivering events to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
