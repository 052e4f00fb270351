/*
 * Shows the order confirmation for one desk and routes the user to submit, choose seats, add
 * dishes or pay. initWidget reads the desk id and mode extras, binds views and asks
 * DianCanPresenter for the desk order; the reply in getConfirmDeskOrderInfo fills the list, totals
 * and button label and stores deskOrderEntity, orderNum and maxSeatNum. settleViewClick reads
 * those stored values and the offlineDeskStatus string to either call confirmDeskOrderInfo or open
 * PaymentDetailActivity, and the confirm reply branches on the same status. EventBus links it to
 * other screens: a KeyValusEntity updates tvProNum and reloads, and a finish ItemEvent closes it.
 */
package com.alpha.gather.ui.activity.order.scan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.DeskInfoEntity;
import com.alpha.gather.entity.DeskOrderEntity;
import com.alpha.gather.entity.ItemEvent;
import com.alpha.gather.entity.KeyValusEntity;
import com.alpha.gather.entity.ShopCartEntity;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.mvp.contract.DianCanContract;
import com.alpha.gather.mvp.presenter.DianCanPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.alpha.gather.ui.adapter.DianSureProductAdapter;
import com.alpha.gather.utils.DialogUtils;
import com.alpha.gather.utils.IntentUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 点餐确认
 */
public class DianCanSureActivity extends BaseToolBarActivity implements DianCanContract.View {
    protected RecyclerView mRecycel;
    protected TextView tvNum, tvMoney, tvInputNum;
    protected RelativeLayout btChoicePeo;
    protected EditText etInfo;
    protected TextView btRight, tvMore;
    protected ImageView ivDown;
    protected TextView shopCartMoneyView;
    protected TextView tvXfj;
    protected TextView settleView;
    protected LinearLayout btMore, linData;
    private DianSureProductAdapter dianSureProductAdapter;
    protected TextView tvZhuoNum;
    /**
     * Intent extras; only whether each is empty matters, except deskId, which every request sends,
     * and zuo, which is passed on to the seat chooser.
     */
    private String deskId, num, pay, cai, zuo;
    /**
     * Created in initWidget; onEvent and settleViewClick use it afterwards.
     */
    private DianCanPresenter dianCanPresenter;
    /**
     * Taken from the latest getConfirmDeskOrderInfo reply and passed to the seat chooser as "num".
     */
    private String maxSeatNum;
    /**
     * Taken from the latest load reply; when empty, settle confirms the order instead of opening
     * payment.
     */
    private String orderNum;
    /**
     * Its text is sent as the second argument of confirmDeskOrderInfo; it is set from the first
     * unsubmitted item or from a KeyValusEntity key.
     */
    protected TextView tvProNum;
    /**
     * Latest reply from either presenter callback; null until the first one arrives.
     */
    private DeskOrderEntity deskOrderEntity;
    protected TextView btAddCai;

    @Override
    protected void initWidget() {
        super.initWidget();
        initView();

        // Missing extras are null, and TextUtils.isEmpty treats null and "" alike, so an absent
        // extra selects the default branch below.
        deskId = getIntent().getStringExtra("deskId");
        num = getIntent().getStringExtra("num");
        pay = getIntent().getStringExtra("pay");
        cai = getIntent().getStringExtra("cai");
        zuo = getIntent().getStringExtra("zuo");

        // A non-empty num selects add-dish mode: other title, preset payment label and a visible
        // add button; the label can still be replaced once the load reply arrives.
        if (!TextUtils.isEmpty(num)) {
            setTitle("加菜确认");
            settleView.setText("支付");
            btAddCai.setVisibility(View.VISIBLE);
        } else {
            setTitle("点餐确认");
            btAddCai.setVisibility(View.GONE);
        }

        // Besides hiding lin_data, a non-empty pay changes what the settle click does.
        if (!TextUtils.isEmpty(pay)) {
            linData.setVisibility(View.GONE);
        }

        // cai can show the add button even when num is empty, undoing the GONE set just above.
        if (!TextUtils.isEmpty(cai)) {
            btAddCai.setVisibility(View.VISIBLE);
        }

        dianCanPresenter = new DianCanPresenter(this);
        // The reply arrives in getConfirmDeskOrderInfo(DeskOrderEntity), which fills the screen.
        dianCanPresenter.getConfirmDeskOrderInfo(deskId);

        // Registered after the presenter exists because onEvent calls it; paired with unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        mRecycel = (RecyclerView) findViewById(R.id.mRecycel);
        tvNum = (TextView) findViewById(R.id.tv_num);
        tvZhuoNum = (TextView) findViewById(R.id.tv_zhuo_num);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        btChoicePeo = (RelativeLayout) findViewById(R.id.bt_choice_peo);
        etInfo = (EditText) findViewById(R.id.et_info);
        tvInputNum = (TextView) findViewById(R.id.tv_input_num);
        shopCartMoneyView = (TextView) findViewById(R.id.shopCartMoneyView);
        tvXfj = (TextView) findViewById(R.id.tv_xfj);
        settleView = (TextView) findViewById(R.id.settleView);
        btRight = (TextView) findViewById(R.id.bt_right);
        tvMore = (TextView) findViewById(R.id.tv_more);
        ivDown = (ImageView) findViewById(R.id.iv_down);
        btMore = (LinearLayout) findViewById(R.id.bt_more);
        tvProNum = (TextView) findViewById(R.id.tv_pro_num);
        btAddCai = (TextView) findViewById(R.id.bt_add_cai);
        linData = (LinearLayout) findViewById(R.id.lin_data);

        mRecycel.setLayoutManager(new LinearLayoutManager(this));
        mRecycel.setNestedScrollingEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dian_can_sure;
    }


    /**
     * Every branch starts from a bundle holding deskId.
     */
    public void settleViewClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("deskId", deskId);
        switch (v.getId()) {
            //加菜
            case R.id.bt_add_cai:
                IntentUtil.redirectToNextActivity(this, DianCanIndexActivity.class, bundle);
                break;

            case R.id.bt_choice_peo:
                // The seat chooser gets the last loaded maxSeatNum, a fixed "add" flag and the zuo
                // extra.
                bundle.putString("num", maxSeatNum);
                bundle.putString("add", "add");
                bundle.putString("zuo", zuo);
                IntentUtil.redirectToNextActivity(this, ChoicePeoNumActivity.class, bundle);

                break;
            case R.id.settleView:
                // In pay mode the action depends on the latest status; if no reply has arrived or
                // its status is empty, the click does nothing. Outside pay mode it always
                // confirms.
                if (!TextUtils.isEmpty(pay)) {

                    if (deskOrderEntity != null && !TextUtils.isEmpty(deskOrderEntity.getOfflineDeskStatus())) {
                        String offlineDeskStatus = deskOrderEntity.getOfflineDeskStatus();

                        switch (offlineDeskStatus) {
                            case "ORDER_CONFIRM":
                                // No order number yet means the order is confirmed first;
                                // otherwise the existing order goes to payment with source "3".
                                if (TextUtils.isEmpty(orderNum)) {
                                    dianCanPresenter.confirmDeskOrderInfo(deskId, tvProNum.getText().toString(), etInfo.getText().toString());
                                } else {
                                    ScanMerchant scanMerchant1 = new ScanMerchant();
                                    scanMerchant1.setOrderNum(orderNum);
                                    scanMerchant1.setFromToHere("3");
                                    PaymentDetailActivity.start(this, scanMerchant1);
                                }
                                break;
                            // Same choice as ORDER_CONFIRM, but the payment request also carries
                            // pic "3".
                            case "ADD_CONFIRM":
                                if (TextUtils.isEmpty(orderNum)) {
                                    dianCanPresenter.confirmDeskOrderInfo(deskId, tvProNum.getText().toString(), etInfo.getText().toString());
                                } else {
                                    ScanMerchant scanMerchant = new ScanMerchant();
                                    scanMerchant.setOrderNum(orderNum);
                                    scanMerchant.setFromToHere("3");
                                    scanMerchant.setPic("3");
                                    PaymentDetailActivity.start(this, scanMerchant);
                                }

                                break;
                            case "ORDER_NO_CONFIRM":

                                // Confirms regardless of orderNum.
                                dianCanPresenter.confirmDeskOrderInfo(deskId, tvProNum.getText().toString(), etInfo.getText().toString());
                                break;

                            // Every other status opens payment with orderNum as stored, without
                            // checking that it is present.
                            default:
                                ScanMerchant scanMerchant = new ScanMerchant();
                                scanMerchant.setOrderNum(orderNum);
                                scanMerchant.setFromToHere("3");
                                PaymentDetailActivity.start(this, scanMerchant);

                                break;
                        }
                    }
                } else {
                    dianCanPresenter.confirmDeskOrderInfo(deskId, tvProNum.getText().toString(), etInfo.getText().toString());
                }

                break;
            default:
                break;
        }

    }

    @Override
    public void setSeatNumOfCart() {

    }

    @Override
    public void getDeskProductList(DeskInfoEntity data) {

    }

    @Override
    public void getDeskCart(ShopCartEntity data) {

    }

    @Override
    public void editDeskCart() {

    }

    /**
     * Presenter reply to confirmDeskOrderInfo; it replaces deskOrderEntity so a later settle click
     * sees the new status, but leaves the orderNum field unchanged and reads the order number from
     * data.
     */
    @Override
    public void confirmDeskOrderInfo(DeskOrderEntity data) {

        deskOrderEntity = data;
        // With an empty status the reply is only stored and nothing is shown.
        if (!TextUtils.isEmpty(deskOrderEntity.getOfflineDeskStatus())) {
            String offlineDeskStatus = deskOrderEntity.getOfflineDeskStatus();

            switch (offlineDeskStatus) {
                case "ADD_CONFIRM":
                case "ORDER_CONFIRM":
                    // After the desk number dialog, Finish_ACTIVITY is posted for other
                    // subscribers; this screen also receives it in onEventF.
                    DialogUtils.showDeskNumDialog(this, deskOrderEntity.getSerialNo(), () -> {
                        EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.Finish_ACTIVITY));
                        finish();
                    });


                    break;
                case "ADD_NO_CONFIRM":

                    // Goes straight to payment with the reply's order number, source "3" and
                    // serial "3".
                    ScanMerchant scanMerchant = new ScanMerchant();
                    scanMerchant.setOrderNum(deskOrderEntity.getOrderNum());
                    scanMerchant.setFromToHere("3");
                    scanMerchant.setSerialNo("3");
                    PaymentDetailActivity.start(DianCanSureActivity.this, scanMerchant);
                    break;
                case "PAY_CONFIRM":

                    // Like ADD_NO_CONFIRM, plus payPoint "3".
                    ScanMerchant scanMerchant1 = new ScanMerchant();
                    scanMerchant1.setOrderNum(deskOrderEntity.getOrderNum());
                    scanMerchant1.setFromToHere("3");
                    scanMerchant1.setSerialNo("3");
                    scanMerchant1.setPayPoint("3");
                    PaymentDetailActivity.start(DianCanSureActivity.this, scanMerchant1);
                    break;
                default:
                    // Other statuses show the dialog first; payment opens only from its callback.
                    DialogUtils.showDeskNumDialog(this, deskOrderEntity.getSerialNo(), () -> {
                        ScanMerchant scanMerchant2 = new ScanMerchant();
                        scanMerchant2.setOrderNum(data.getOrderNum());
                        scanMerchant2.setFromToHere("3");
                        PaymentDetailActivity.start(DianCanSureActivity.this, scanMerchant2);
                    });

                    break;
            }
        }


    }

    @Override
    public void clearDeskCart() {

    }

    /**
     * Handles the first load and every reload, overwriting the stored fields and the totals each
     * time.
     */
    @Override
    public void getConfirmDeskOrderInfo(DeskOrderEntity data) {

        deskOrderEntity = data;
        // Overwritten on each reply, with null too if the reply has none.
        orderNum = data.getOrderNum();
        maxSeatNum = data.getMaxSeatNum();
        tvNum.setText("共计" + data.getNum() + "个");
        tvMoney.setText(getString(R.string.money_code) + data.getOriginMoney());
        shopCartMoneyView.setText(getString(R.string.money_code) + data.getOriginMoney());
        tvXfj.setText(data.getDiscountMoney());
        // A null or empty item list keeps the previous adapter and tvProNum text.
        if (data.getOrderItemList() != null && data.getOrderItemList().size() > 0) {
            dianSureProductAdapter = new DianSureProductAdapter(data.getOrderItemList(), data.getOfflineDeskStatus());
            mRecycel.setAdapter(dianSureProductAdapter);

            // Stops at the first unsubmitted item; with items [submitted, unsubmitted seat "4"],
            // tvProNum shows "4". If all are submitted, the text is unchanged.
            for (int i = 0; i < data.getOrderItemList().size(); i++) {
                if (!data.getOrderItemList().get(i).isSubmit()) {
                    tvProNum.setText(data.getOrderItemList().get(i).getSeatNum());
                    break;
                }
            }

        }

        // ADD_NO_CONFIRM shows the submit label only when an order number exists, else keeps the
        // current label; ORDER_NO_CONFIRM always shows it; other statuses show the payment label.
        // An empty status leaves the label set in initWidget.
        if (!TextUtils.isEmpty(data.getOfflineDeskStatus())) {
            String offlineDeskStatus = data.getOfflineDeskStatus();

            switch (offlineDeskStatus) {
                case "ADD_NO_CONFIRM":
                    if (!TextUtils.isEmpty(data.getOrderNum())) {
                        settleView.setText("提交");
                    }
                    break;
                case "ORDER_NO_CONFIRM":
                    settleView.setText("提交");
                    break;
                default:
                    settleView.setText("支付");

                    break;
            }
        }
    }

    /**
     * Any KeyValusEntity posted on the bus is treated as a new seat value: its key goes into
     * tvProNum, then the order reloads, and that reply can overwrite tvProNum again from the first
     * unsubmitted item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KeyValusEntity event) {
        if (event != null) {
            tvProNum.setText(event.getKey());
            dianCanPresenter.getConfirmDeskOrderInfo(deskId);
        }
    }

    @Override
    public void loadFail() {

    }

    /**
     * Other ItemEvent kinds are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventF(ItemEvent messageEvent) {
        if (messageEvent == null)
            return;
        if (messageEvent.getActivity() == ItemEvent.ACTIVITY.Finish_ACTIVITY) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initWidget, so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
