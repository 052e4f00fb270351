/*
 * Shows one online mall order and offers the actions its status allows. initWidget reads the order
 * id, registers with EventBus, creates four presenters that call back into this view, sets up two
 * lists, shows the loading state and requests the detail. getOnlineOrderDetailV2Success stores the
 * order and fills the address, lists, pay bar and footer buttons, and the click handlers then read
 * that stored order. showOrderSuccess and showReceiveOrder post an OrderPayEvent, which this
 * screen's own receivePay also receives, so the screen closes; onDestroy unregisters.
 */
package com.alpha.gather.ui.activity.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.MyReceiveAddress;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.event.OrderPayEvent;
import com.alpha.gather.entity.mall.MallOrderDetail;
import com.alpha.gather.entity.mall.MallOrderItem;
import com.alpha.gather.entity.pay.PlaceOrderResponse;
import com.alpha.gather.entity.pay.ScanMerchantWrap;
import com.alpha.gather.mvp.contract.mall.MallOrderDetailContract;
import com.alpha.gather.mvp.contract.order.OrderCancelContract;
import com.alpha.gather.mvp.contract.order.OrderPayContract;
import com.alpha.gather.mvp.contract.order.OrderReceiveContract;
import com.alpha.gather.mvp.presenter.mall.MallOrderDetailPresenter;
import com.alpha.gather.mvp.presenter.order.OrderCancelPresenter;
import com.alpha.gather.mvp.presenter.order.OrderPayPresenter;
import com.alpha.gather.mvp.presenter.order.OrderReceivePresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.alpha.gather.ui.adapter.mall.DetailItemAdapter;
import com.alpha.gather.ui.adapter.mall.OrderItemAdapter;
import com.alpha.gather.ui.adapter.mall.PayDetailItemAdapter;
import com.alpha.gather.ui.view.dialog.ConfirmDialog;
import com.alpha.gather.utils.PhoneUtil;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.github.nukc.stateview.StateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallOrderDetailActivity extends BaseToolBarActivity implements MallOrderDetailContract.View, OrderPayContract.View, OrderCancelContract.View, OrderReceiveContract.View {

    /**
     * These view fields are assigned by the matching view injector and become null after its
     * reset.
     */
    StateView stateView;
    TextView userNameView;
    TextView phoneView;
    TextView addressLabelView;
    TextView addressView;
    RecyclerView productRecyclerView;
    RecyclerView payDetailRecyclerView;
    RecyclerView detailRecyclerView;
    TextView orderNumView;
    TextView statusView;
    TextView storeNameView;
    LinearLayout llFootView;
    TextView returnMailBackView;
    TextView barterMailBackView;
    TextView evaluateView;
    TextView confirmReceiveView;
    TextView cancelOrderView;
    LinearLayout llPayView;
    TextView totalMoneryView;

    DetailItemAdapter detailItemAdapter;
    PayDetailItemAdapter payDetailAdapter;
    OrderItemAdapter orderItemAdapter;

    MallOrderDetailPresenter mallOrderDetailPresenter;
    OrderPayPresenter orderPayPresenter;
    OrderCancelPresenter orderCancelPresenter;
    OrderReceivePresenter orderReceivePresenter;

    /**
     * Order id read from the "id" extra that start puts in the intent; it is null if the extra is
     * absent.
     */
    String id;

    /**
     * Stays null until the detail request succeeds; phoneImageViewClick checks for that, while
     * confirmOrderViewClick and statusProcessClick dereference it directly.
     */
    MallOrderDetail mallOrderDetail;


    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, MallOrderDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_order_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("订单详情");
        id = getIntent().getStringExtra("id");

        // Registration lets receivePay see OrderPayEvent posts; it is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);


        mallOrderDetailPresenter = new MallOrderDetailPresenter(this);
        orderPayPresenter = new OrderPayPresenter(this);
        orderCancelPresenter = new OrderCancelPresenter(this);
        orderReceivePresenter = new OrderReceivePresenter(this);

        // The pay-detail and detail adapters are built with empty lists before the request, so the
        // success callback only swaps in data; the product adapter is instead built when data
        // arrives.
        initPayDetail();
        initDetails();

        stateView.showLoading();
        User user = SharedPreferenceManager.getUser();
        // The user's selfId is turned into a string by concatenation with an empty string before
        // it is sent with the order id.
        mallOrderDetailPresenter.getOnlineOrderDetailV2(user.getSelfId() + "", id);
    }


    /**
     * A new OrderItemAdapter is created on every call, replacing any previous one. Nested
     * scrolling is turned off and auto-measure is on, so the list sizes to its content rather than
     * scrolling by itself.
     */
    protected void initRecycler(List<MallOrderItem.ProductBean> productBeanList) {
        orderItemAdapter = new OrderItemAdapter(productBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        productRecyclerView.setLayoutManager(linearLayoutManager);
        productRecyclerView.setNestedScrollingEnabled(false);
        productRecyclerView.setAdapter(orderItemAdapter);
    }

    protected void initPayDetail() {
        payDetailAdapter = new PayDetailItemAdapter(new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        payDetailRecyclerView.setLayoutManager(linearLayoutManager);
        payDetailRecyclerView.setNestedScrollingEnabled(false);
        payDetailRecyclerView.setAdapter(payDetailAdapter);
    }

    protected void initDetails() {
        detailItemAdapter = new DetailItemAdapter(new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        detailRecyclerView.setLayoutManager(linearLayoutManager);
        detailRecyclerView.setNestedScrollingEnabled(false);
        detailRecyclerView.setAdapter(detailItemAdapter);
    }

    /**
     * Returns early if the detail has not loaded yet, since the merchant phone number comes from
     * it.
     */
    public void phoneImageViewClick() {
        if (mallOrderDetail == null) return;
        PhoneUtil.callPhone(this, mallOrderDetail.getMerchantPhoneNum());
    }

    /**
     * Fetches payment details for this order's number; the result arrives in
     * getOnlineOrderPayDetailSuccess, or in payFail, and each of them closes the waiting dialog.
     */
    public void confirmOrderViewClick() {
        showWaitingDialog("支付中...", false);
        User user = SharedPreferenceManager.getUser();
        orderPayPresenter.getOnlineOrderPayDetail(user.getSelfId() + "", mallOrderDetail.getOrderNum());
    }

    /**
     * Branches on the clicked view's id. Cancel and confirm-receipt first ask through a
     * ConfirmDialog and only call their presenter from its click handler. Evaluate opens
     * MallOrderEvaluateActivity. The two mail-back buttons open MallMailActivity with true for the
     * return button and false for the exchange button.
     */
    public void statusProcessClick(View view) {
        switch (view.getId()) {
            case R.id.cancelOrderView://取消订单
                ConfirmDialog.show(this, "取消订单", "您确定要取消订单么？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showWaitingDialog("处理中...", false);
                        // The second argument is passed as an empty string.
                        orderCancelPresenter.cancelOnlineOrder(mallOrderDetail.getId(), "");
                    }
                });
                break;
            case R.id.confirmReceiveView://确认收货
                ConfirmDialog.show(this, "确定收货", "您确定已收货？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showWaitingDialog("处理中...", false);
                        orderReceivePresenter.receiptOnlineOrder(mallOrderDetail.getId());
                    }
                });
                break;
            case R.id.evaluateView://去评价
                MallOrderEvaluateActivity.start(this, mallOrderDetail.getId());
                break;
            case R.id.barterMailBackView://换货寄回
                MallMailActivity.start(this, false, mallOrderDetail.getId(), mallOrderDetail.getOrderNum());
                break;
            case R.id.returnMailBackView://退货寄回
                MallMailActivity.start(this, true, mallOrderDetail.getId(), mallOrderDetail.getOrderNum());
                break;
        }
    }

    /**
     * 待付款，待发货，待收货，待换货，待退货，待评价
     */
    public void initStatusView(String status) {
        // Everything is hidden first so that only the button for the current status remains
        // visible, even on a repeated call. For example, "NO_RECEIPT" shows the footer with only
        // confirmReceiveView, while a status matching no case leaves the whole footer hidden. A
        // null status throws NullPointerException in the string switch.
        initGoneAll();
        switch (status) {
            case "NO_PAID":
                llFootView.setVisibility(View.VISIBLE);
                cancelOrderView.setVisibility(View.VISIBLE);
                break;
            case "NO_DELIVERED":
                llFootView.setVisibility(View.VISIBLE);
                cancelOrderView.setVisibility(View.VISIBLE);
                break;
            case "NO_RECEIPT":
                llFootView.setVisibility(View.VISIBLE);
                confirmReceiveView.setVisibility(View.VISIBLE);
                break;
            case "NO_CHANGE":
                llFootView.setVisibility(View.VISIBLE);
                barterMailBackView.setVisibility(View.VISIBLE);
                break;
            case "NO_RETURN":
                llFootView.setVisibility(View.VISIBLE);
                returnMailBackView.setVisibility(View.VISIBLE);
                break;
            case "NO_COMMENT":
                llFootView.setVisibility(View.VISIBLE);
                evaluateView.setVisibility(View.VISIBLE);
                break;
            case "FINISHED":
                llFootView.setVisibility(View.GONE);
                break;

        }

    }

    /**
     * Covers the footer and all five status buttons; llPayView is not touched here and is handled
     * in the success callback instead.
     */
    protected void initGoneAll() {
        llFootView.setVisibility(View.GONE);
        returnMailBackView.setVisibility(View.GONE);
        evaluateView.setVisibility(View.GONE);
        confirmReceiveView.setVisibility(View.GONE);
        cancelOrderView.setVisibility(View.GONE);
        barterMailBackView.setVisibility(View.GONE);
    }

    /**
     * Left empty, so this callback changes nothing on screen.
     */
    @Override
    public void showPayOnlineOrder(PlaceOrderResponse placeOrderResponse) {

    }

    @Override
    public void showOrderSuccess(String msg) {
        closeWaitingDialog();
        // The event value 2 does not matter to receivePay here, which finishes on any
        // OrderPayEvent.
        EventBus.getDefault().post(new OrderPayEvent(2));
    }

    @Override
    public void showReceiveOrder(String msg) {
        closeWaitingDialog();
        EventBus.getDefault().post(new OrderPayEvent(3));
    }

    @Override
    public void getOnlineOrderDetailV2Success(MallOrderDetail mallOrderDetail) {
        stateView.showContent();
        this.mallOrderDetail = mallOrderDetail;

        // The address is used without a null check, so a detail without one throws here.
        MyReceiveAddress myReceiveAddress = mallOrderDetail.getAddress();
        userNameView.setText(myReceiveAddress.getName());
        phoneView.setText(myReceiveAddress.getPhoneNum());
        addressView.setText(myReceiveAddress.getAddressDetail());
        addressLabelView.setText(myReceiveAddress.getAddressLabel());

        initRecycler(mallOrderDetail.getProductList());
        payDetailAdapter.setNewData(mallOrderDetail.getPayDetail());
        // A null or empty detail list hides the detail list view; it is not made visible again in
        // this class.
        if (mallOrderDetail.getDetail() == null || mallOrderDetail.getDetail().size() == 0) {
            detailRecyclerView.setVisibility(View.GONE);
        } else {
            detailItemAdapter.setNewData(mallOrderDetail.getDetail());
        }

        // Only "NO_PAID" shows the pay bar, with the total prefixed by ¥; for example, a total of
        // 12.5 displays as "¥12.5". The comparison throws if orderType is null.
        if (mallOrderDetail.getOrderType().equals("NO_PAID")) {//待支付
            llPayView.setVisibility(View.VISIBLE);
            totalMoneryView.setText("¥" + mallOrderDetail.getTotalMoney());
        } else {
            llPayView.setVisibility(View.GONE);
        }

        orderNumView.setText("订单号：" + mallOrderDetail.getOrderNum());
        storeNameView.setText(mallOrderDetail.getMerchantName());
        statusView.setText(mallOrderDetail.getOrderTypeName());

        // The footer buttons are driven by the same orderType that decided the pay bar above.
        initStatusView(mallOrderDetail.getOrderType());

    }

    @Override
    public void getOnlineOrderDetailV2Fail() {
        // On failure the empty state is shown and mallOrderDetail stays null, so only the phone
        // click is guarded.
        stateView.showEmpty();
    }

    @Override
    public void cancelFail() {
        closeWaitingDialog();
    }

    @Override
    public void loadRequestFail() {
        closeWaitingDialog();
    }

    @Override
    public void getOnlineOrderPayDetailSuccess(ScanMerchantWrap scanMerchantWrap) {
        // Opens the payment screen with the wrapped data first and then closes the waiting dialog.
        PaymentDetailActivity.startFromOrder(this, scanMerchantWrap.getData());
        closeWaitingDialog();
    }

    @Override
    public void payFail() {
        closeWaitingDialog();
    }


    /**
     * Finishes on every OrderPayEvent whatever its value, including the ones this activity posts
     * and the value 5 posted by MallOrderEvaluateActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivePay(OrderPayEvent orderPayEvent) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
