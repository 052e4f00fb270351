/*
 * Confirms a mall purchase: it takes the selected cart items from the Intent, asks the server to
 * price them, loads the user's default delivery address, and on confirmation creates the order and
 * opens the payment screen. Three presenters drive the flow and report back through the view
 * callbacks: address loading through showDefAddress or loadAddressFail, pricing through the
 * toCreateOnlineOrder callbacks, and order creation through the createOnlineOrder callbacks.
 * myReceiveAddress is the shared state that decides whether the confirm control is enabled and
 * whether submission proceeds. A WeChat pay result or any OrderPayEvent can close the screen.
 */
package com.alpha.gather.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.MyReceiveAddress;
import com.alpha.gather.entity.OrderConfirmItem;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.event.OrderPayEvent;
import com.alpha.gather.entity.event.ShopCartRefreshEvent;
import com.alpha.gather.entity.mall.MallStoreIt;
import com.alpha.gather.entity.mall.OrderConfirmReq;
import com.alpha.gather.entity.mall.OrderConfirmRes;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.entity.pay.WechatPayReq;
import com.alpha.gather.mvp.contract.SubmitOrderContract;
import com.alpha.gather.mvp.contract.mall.ToCreateOrderContract;
import com.alpha.gather.mvp.contract.receiveaddress.DefReceiveAddressContract;
import com.alpha.gather.mvp.presenter.SubmitOrderPresenter;
import com.alpha.gather.mvp.presenter.mall.ToCreateOrderPresenter;
import com.alpha.gather.mvp.presenter.receiveaddress.DefReceiveAddressPresenter;
import com.alpha.gather.ui.activity.address.MyReceiveAddressActivity;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.alpha.gather.ui.adapter.OrderConfirmAdapter;
import com.alpha.gather.ui.adapter.section.OrderConfirmSectionAdapter;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.alpha.gather.utils.WXUtils;
import com.github.nukc.stateview.StateView;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class OrderConfirmActivity extends BaseToolBarActivity implements DefReceiveAddressContract.View, OrderConfirmAdapter.OnAmountChangeListener2, SubmitOrderContract.View, WXUtils.PayCallback, ToCreateOrderContract.View {
    /**
     * Request code for the address picker; onActivityResult only accepts results tagged with it.
     */
    public static final int REQUEST = 100;

    View myReceiveAddressView;
    View selectAddressView;

    LinearLayout addressContentView;
    TextView userNameView;
    TextView phoneView;
    TextView addressView;
    TextView addressLabelView;


    TextView totalMoneryView;
    TextView freightView;
    TextView confirmOrderView;

    RecyclerView recyclerView;

    OrderConfirmSectionAdapter orderConfirmSectionAdapter;


    DefReceiveAddressPresenter presenter;
    SubmitOrderPresenter submitOrderPresenter;
    ToCreateOrderPresenter toCreateOrderPresenter;

    List<OrderConfirmItem> list;


    /**
     * Null until a default address loads or the picker returns one; confirmOrderClick refuses to
     * submit while it or its id is null.
     */
    MyReceiveAddress myReceiveAddress;

    /**
     * Replaced in initWidget by the Intent extra; the same list is sent both for pricing and for
     * order creation.
     */
    List<OrderConfirmReq> orderConfirmReqs = new ArrayList<>();

    public static void start(Activity activity, List<? extends OrderConfirmReq> orderConfirmReqs) {
        Intent intent = new Intent(activity, OrderConfirmActivity.class);
        // The cast needs the list to be Serializable at runtime, as an ArrayList is; a list that
        // is not Serializable fails here.
        intent.putExtra("orderConfirmReqs", (Serializable) orderConfirmReqs);
        activity.startActivity(intent);
    }

    OrderConfirmItem orderConfirmItem;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        orderConfirmReqs = (List<OrderConfirmReq>) getIntent().getSerializableExtra("orderConfirmReqs");


        presenter = new DefReceiveAddressPresenter(this);
        submitOrderPresenter = new SubmitOrderPresenter(this);
        toCreateOrderPresenter = new ToCreateOrderPresenter(this);


        setTitle("订单确认");
        // mStateView is inherited; it shows a loading state until an address callback calls
        // showContent.
        mStateView = (StateView) findViewById(R.id.stateView);

        list = getList();
        mStateView.showLoading();
        // The address request and the pricing request are both started here; their callbacks fill
        // separate parts of the screen.
        presenter.getUserDefaultAddress();//获取地址

        User user = SharedPreferenceManager.getUser();
        // The user id is sent as a string through concatenation, e.g. id 42 becomes "42".
        toCreateOrderPresenter.toCreateOnlineOrder(user.getSelfId()+"",orderConfirmReqs);

        // 防止重复点击提交订单
        RxView.clicks(confirmOrderView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                // throttleFirst lets only the first tap in each one-second window through, e.g.
                // taps at 0.0s and 0.4s submit once, and a tap at 1.2s submits again.
                confirmOrderClick();
            }
        });

        // Unregistered in onDestroy, after super.onDestroy.
        EventBus.getDefault().register(this);

    }


    public void receiveAddressClick() {
        MyReceiveAddressActivity.start(this, true, REQUEST);
    }

    protected List<OrderConfirmItem> getList() {
        List<OrderConfirmItem> list = new ArrayList<>();
        list.add(orderConfirmItem);
        return list;
    }

    /**
     * Nested scrolling is turned off and auto-measure on, so the list measures to its full content
     * instead of scrolling by itself.
     */
    protected void initConfirmList(List<MallStoreIt> mallStoreList) {
        orderConfirmSectionAdapter = new OrderConfirmSectionAdapter(this, mallStoreList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(orderConfirmSectionAdapter);

    }


    /**
     * Same test as refreshConfirmView: with no address or no address id, it only shows a prompt
     * and sends nothing.
     */
    public void confirmOrderClick() {
        if (myReceiveAddress == null || myReceiveAddress.getId() == null) {
            App.getContext().showMessage("请选择收货地址");
            return;
        }

        // Closed by whichever createOnlineOrder callback comes back.
        showWaitingDialog("加载中..", false);

        User user = SharedPreferenceManager.getUser();
        toCreateOrderPresenter.createOnlineOrder(user.getSelfId()+"",
                myReceiveAddress.getId()+"", orderConfirmReqs);

    }

    /**
     * Run after every address change so the confirm control is enabled only when an address with
     * an id is held.
     */
    protected void refreshConfirmView() {
        if (myReceiveAddress == null || myReceiveAddress.getId() == null) {
            confirmOrderView.setEnabled(false);
        } else {
            confirmOrderView.setEnabled(true);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the current address unchanged.
        if (requestCode == REQUEST && resultCode == RESULT_OK) {
            myReceiveAddress = (MyReceiveAddress) data.getSerializableExtra("item");
            initAddress();
            refreshConfirmView();
        }
    }

    private void initAddress() {
        addressContentView.setVisibility(View.VISIBLE);
        selectAddressView.setVisibility(View.GONE);

        userNameView.setText(myReceiveAddress.getName());
        phoneView.setText(myReceiveAddress.getPhoneNum());
        // Area and detail are joined with no separator.
        addressView.setText(myReceiveAddress.getAreaAddress() + myReceiveAddress.getAddressDetail());
        addressLabelView.setText(myReceiveAddress.getAddressLabel());
    }

    @Override
    public void showDefAddress(MyReceiveAddress myReceiveAddress) {
        mStateView.showContent();

        // With no usable default, the field keeps its current value and the select-address prompt
        // replaces the address block.
        if (myReceiveAddress == null || myReceiveAddress.getId() == null) {
            addressContentView.setVisibility(View.GONE);
            selectAddressView.setVisibility(View.VISIBLE);
        } else {
            this.myReceiveAddress = myReceiveAddress;
            initAddress();
        }
        refreshConfirmView();
    }

    @Override
    public void loadAddressFail() {
        mStateView.showContent();

        addressContentView.setVisibility(View.GONE);
        selectAddressView.setVisibility(View.VISIBLE);
        refreshConfirmView();
    }


    @Override
    public void onAmountChange(View view, int position, int value) {
        list.get(position).setNum(value+"");
        Double.parseDouble(list.get(position).getPrice());
    }

    @Override
    public void showUnified(WechatPayReq wechatPayReq) {

        // Registered before WeChat is launched so the result reaches call(int), which unregisters
        // it again.
        App.getContext().registerPayCallback(this);
        WXUtils.toWxpay(this, wechatPayReq);

    }

    @Override
    public void placeOrderFail() {
        closeWaitingDialog();
        App.getContext().showMessage("订单提交失败");
    }

    @Override
    protected void onDestroy() {
        submitOrderPresenter.destroy();
        presenter.destroy();
        // Also unregistered here in case a payment never reported back.
        App.getContext().unRegisterPayCallback(this);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void call(int code) {
        closeWaitingDialog();
        App.getContext().unRegisterPayCallback(this);
        // Code 0 means success: open the orders screen on tab 2, awaiting shipment, and close this
        // one; any other code only shows a failure message and keeps the screen open.
        if (code == 0) {
            App.getContext().showMessage("支付成功");
            MyOrderActivity.start(this, 2);
            finish();
        } else {
            App.getContext().showMessage("支付失败");

        }
    }

    @Override
    public void toCreateOnlineOrderSuccess(OrderConfirmRes orderConfirmRes) {
        // Amounts are shown with a ¥ prefix, e.g. freight 8 shows as ¥8.
        initConfirmList(orderConfirmRes.getMerchants());
        freightView.setText("¥" + orderConfirmRes.getFreight());
        totalMoneryView.setText("¥"+orderConfirmRes.getTotalMoney());
    }

    @Override
    public void toCreateOnlineOrderIntercept() {
        // On intercept or failure the goods list is set up empty, so the RecyclerView still gets
        // an adapter.
        initConfirmList(new ArrayList<>());
    }

    @Override
    public void toCreateOnlineOrderFail() {
        initConfirmList(new ArrayList<>());
    }

    @Override
    public void createOnlineOrderSuccess(ScanMerchant scanMerchant) {
        // Tells cart listeners to refresh, then opens payment with the returned ScanMerchant.
        EventBus.getDefault().post(new ShopCartRefreshEvent());
        PaymentDetailActivity.startFromOrder(this,scanMerchant);
        closeWaitingDialog();
    }

    @Override
    public void createOnlineOrderIntercept() {
        closeWaitingDialog();
    }

    @Override
    public void createOnlineOrderFail() {
        closeWaitingDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderPayEvent orderPayEvent) {
        // Any OrderPayEvent, whatever its status, closes this screen, including the status 5
        // posted after an evaluation.
        if (orderPayEvent != null) {
            finish();
        }
    }
}
