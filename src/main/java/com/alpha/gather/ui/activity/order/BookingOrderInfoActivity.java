/*
 * Shows the detail of one reserved order and lets the member act on it according to its state.
 * initWidget reads the order id, pickup-or-delivery type, amount and points from the launching
 * intent, asks BookListPresenter for the detail and registers with EventBus. The presenter answers
 * through the BookListContract.View callbacks. getReserveOrderDetail caches the entity, fills the
 * text views and four lists, and shows only the buttons the current state allows. Clicks in
 * onTabClick call the presenter again or open payment, evaluation or the dialer, and each
 * successful cancel or receipt posts an OrderPayEvent and reloads the detail until onDestroy
 * unregisters.
 */
package com.alpha.gather.ui.activity.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.BookOrderDetailEntity;
import com.alpha.gather.entity.BookOrderEntity;
import com.alpha.gather.entity.OrderItem;
import com.alpha.gather.entity.event.OrderPayEvent;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.mvp.contract.BookListContract;
import com.alpha.gather.mvp.presenter.BookListPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.alpha.gather.ui.adapter.KeyValueAdapter;
import com.alpha.gather.ui.adapter.OrderInfoProductAdapter;
import com.alpha.gather.utils.PhoneUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预订单详情
 */
public class BookingOrderInfoActivity extends BaseToolBarActivity implements BookListContract.View {
    protected TextView tvOrderNum;
    protected TextView tvOrderState;
    protected TextView tvBusName;
    protected TextView tvKehuMobile;
    protected RecyclerView mRecyclerView;
    protected RecyclerView mRecyclerPeiSong;
    protected RecyclerView mRecyclerOrderInfo;
    protected RecyclerView mRecyclerDeliver;
    protected TextView btCancle;
    protected TextView btAdd;
    protected TextView btSure;
    protected TextView btPingJia;
    protected TextView btSureTiHuo;
    protected LinearLayout btCall;
    protected TextView tvRemark;

    /**
     * The four adapters back the four lists: products in mRecyclerView, pay details in
     * mRecyclerPeiSong, order details in mRecyclerOrderInfo and delivery details in
     * mRecyclerDeliver. Each adapter is rebuilt on every detail load.
     */
    private OrderInfoProductAdapter orderInfoProductAdapter;
    private KeyValueAdapter keyValueAdapter;
    private KeyValueAdapter orderDetialAdapter;
    private KeyValueAdapter deliverDetailAdapter;
    /**
     * Null until the first detail response arrives; onTabClick uses it as the sign that the detail
     * has loaded.
     */
    private BookOrderDetailEntity orderInfoEntity;
    private BookListPresenter bookListPresenter;
    private String orderId;
    private String orderType;
    /**
     * Amount and points come from the intent, not from the loaded detail, and only the pay-now
     * path passes them on.
     */
    private String totalMoney;
    private String pointMoney;

    @Override
    protected void initWidget() {
        super.initWidget();
        orderId = getIntent().getStringExtra("id");
        orderType = getIntent().getStringExtra("type");
        totalMoney = getIntent().getStringExtra("money");
        pointMoney=getIntent().getStringExtra("point");
        // Type "1" gives the pickup title and any other non-empty type gives the delivery title; a
        // null or empty type leaves the title unchanged.
        if (!TextUtils.isEmpty(orderType)) {
            if (orderType.equals("1")) {
                setTitle("自提订单详情");
            } else {
                setTitle("送货订单详情");
            }
        }

        bookListPresenter = new BookListPresenter(this);
        // The result comes back later through getReserveOrderDetail, and a null id is handed to
        // the presenter as it is.
        bookListPresenter.getReserveOrderDetail(orderId);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off on all four lists so that none of them scrolls on its
        // own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerPeiSong.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerPeiSong.setNestedScrollingEnabled(false);
        mRecyclerOrderInfo.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerOrderInfo.setNestedScrollingEnabled(false);
        mRecyclerDeliver.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerDeliver.setNestedScrollingEnabled(false);
        // Matched by the unregister in onDestroy; from here on, both @Subscribe methods receive
        // OrderPayEvent posts.
        EventBus.getDefault().register(this);
    }

    /**
     * Dispatches by view id. Cancel, pay, evaluate and call do nothing until the detail has
     * loaded, while both receipt buttons call the presenter with orderId at once; an id without a
     * case is ignored.
     */
    public void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                if (orderInfoEntity != null) {
                    // Cancels with an empty reason string; success comes back through
                    // cancelReserveOrder.
                    bookListPresenter.cancelReserveOrder(orderId,"");
                }
                break;
            case R.id.bt_add:
                if (orderInfoEntity != null) {
                    // Builds the payment request from the loaded detail. The picture is the first
                    // product's and stays unset when the product list is null or empty, while
                    // amount and points come from the intent extras.
                    ScanMerchant merchant = new ScanMerchant();
                    merchant.setMerchantName(orderInfoEntity.getMerchantName());
                    if (orderInfoEntity.getProductList() != null && !orderInfoEntity.getProductList().isEmpty()) {
                        merchant.setPic(orderInfoEntity.getProductList().get(0).getPic());
                    }
                    merchant.setMerchantName(orderInfoEntity.getMerchantName());
                    merchant.setOrderNum(orderInfoEntity.getOrderNum());
                    merchant.setTotalMoney(totalMoney);
                    merchant.setMerchantId(orderInfoEntity.getMerchantId());
                    merchant.setReceivePoint(pointMoney);
                    merchant.setFromToHere("2");
                    PaymentDetailActivity.startFromBookOrder(this, merchant);
                }

                break;
            case R.id.bt_sure:
                // Both receipt buttons confirm receipt the same way; they differ only in which
                // state shows them (NO_RECEIPT shows btSure, NO_USE shows btSureTiHuo).
                bookListPresenter.receiptMemberReserveOrder(orderId);

                break;
            case R.id.bt_sure_tihuo:
                bookListPresenter.receiptMemberReserveOrder(orderId);

                break;
            case R.id.bt_pingjia:
                if (orderInfoEntity != null) {
                    // Packs the fields the evaluation screen needs into an OrderItem, using the
                    // order's reserve time as its pay time and the intent's orderId as its id.
                    OrderItem item = new OrderItem();
                    item.setOrderNum(orderInfoEntity.getOrderNum());
                    item.setPayTime(orderInfoEntity.getReserveAt());
                    item.setMerchantName(orderInfoEntity.getMerchantName());
                    item.setTotalMoney(orderInfoEntity.getTotalMoney());
                    item.setReceivePoint(orderInfoEntity.getReceivePoint());
                    item.setId(orderId);
                    BookEvaluationActivity.start(this, item);
                }
                break;
            case R.id.bt_call:
                if (orderInfoEntity != null) {
                    // Dials the contact phone of the loaded order, the same number shown in
                    // tvKehuMobile.
                    PhoneUtil.callPhone(this, orderInfoEntity.getContactPhone());
                }
                break;
        }

    }

    /**
     * This screen shows a single order, so list results are ignored.
     */
    @Override
    public void getReserveOrderList(BookOrderEntity orderEntity) {

    }

    @Override
    public void getReserveOrderDetail(BookOrderDetailEntity orderInfoEntity) {
        this.orderInfoEntity = orderInfoEntity;
        orderInfoProductAdapter = new OrderInfoProductAdapter(orderInfoEntity.getProductList());
        mRecyclerView.setAdapter(orderInfoProductAdapter);
        tvOrderNum.setText(orderInfoEntity.getOrderNum());
        tvOrderState.setText(orderInfoEntity.getTypeName());
        tvBusName.setText(orderInfoEntity.getMerchantName());
        tvKehuMobile.setText(orderInfoEntity.getContactPhone());
        tvRemark.setText(orderInfoEntity.getRemark());
        // State table for the action buttons: NO_RECEIPT shows btSure, CREATE shows cancel and
        // pay, PAY_SUCCESS shows cancel only, NO_USE shows btSureTiHuo and NO_COMMENT shows
        // evaluate. CONFIRM, CANCELED, SUCCESS and any other value show none. An empty type leaves
        // the buttons' visibility as it was, and btCall is never hidden.
        if (!TextUtils.isEmpty(orderInfoEntity.getType())) {
            switch (orderInfoEntity.getType()) {
                case "NO_RECEIPT":
                    tvOrderState.setBackgroundResource(R.drawable.bg_gray_soild_big);
                    tvOrderState.setTextColor(getResources().getColor(R.color.white));
                    btCancle.setVisibility(View.GONE);
                    btAdd.setVisibility(View.GONE);
                    btSure.setVisibility(View.VISIBLE);
                    btPingJia.setVisibility(View.GONE);
                    btSureTiHuo.setVisibility(View.GONE);
                    break;
                case "CREATE":
                    tvOrderState.setBackgroundResource(R.drawable.bg_gray_soild_big);
                    tvOrderState.setTextColor(getResources().getColor(R.color.white));
                    btCancle.setVisibility(View.VISIBLE);
                    btAdd.setVisibility(View.VISIBLE);
                    btSure.setVisibility(View.GONE);
                    btPingJia.setVisibility(View.GONE);
                    btSureTiHuo.setVisibility(View.GONE);
                    break;
                case "PAY_SUCCESS":
                    tvOrderState.setBackgroundResource(R.drawable.bg_gray_soild_big);
                    tvOrderState.setTextColor(getResources().getColor(R.color.white));
                    btCancle.setVisibility(View.VISIBLE);
                    btAdd.setVisibility(View.GONE);
                    btSure.setVisibility(View.GONE);
                    btPingJia.setVisibility(View.GONE);
                    btSureTiHuo.setVisibility(View.GONE);
                    break;
                case "CONFIRM":
                    tvOrderState.setBackgroundResource(R.drawable.bg_gray_hollow_big);
                    tvOrderState.setTextColor(getResources().getColor(R.color.color_384967));
                    btCancle.setVisibility(View.GONE);
                    btAdd.setVisibility(View.GONE);
                    btSure.setVisibility(View.GONE);
                    btPingJia.setVisibility(View.GONE);
                    btSureTiHuo.setVisibility(View.GONE);
                    break;
                case "NO_USE":
                    tvOrderState.setBackgroundResource(R.drawable.bg_gray_hollow_big);
                    tvOrderState.setTextColor(getResources().getColor(R.color.color_384967));
                    btSureTiHuo.setVisibility(View.VISIBLE);
                    btCancle.setVisibility(View.GONE);
                    btAdd.setVisibility(View.GONE);
                    btSure.setVisibility(View.GONE);
                    btPingJia.setVisibility(View.GONE);
                    break;
                // CANCELED and SUCCESS change only the text color, so the state label keeps
                // whatever background it had from the layout or an earlier load.
                case "CANCELED":
                    tvOrderState.setTextColor(getResources().getColor(R.color.color_9e9ea0));
                    btCancle.setVisibility(View.GONE);
                    btAdd.setVisibility(View.GONE);
                    btSure.setVisibility(View.GONE);
                    btPingJia.setVisibility(View.GONE);
                    btSureTiHuo.setVisibility(View.GONE);
                    break;
                case "NO_COMMENT":
                    tvOrderState.setBackgroundResource(R.drawable.bg_gray_hollow_big);
                    tvOrderState.setTextColor(getResources().getColor(R.color.color_384967));
                    btCancle.setVisibility(View.GONE);
                    btAdd.setVisibility(View.GONE);
                    btPingJia.setVisibility(View.VISIBLE);
                    btSure.setVisibility(View.GONE);
                    btSureTiHuo.setVisibility(View.GONE);
                    break;
                case "SUCCESS":
                    tvOrderState.setTextColor(getResources().getColor(R.color.color_9e9ea0));
                    btCancle.setVisibility(View.GONE);
                    btAdd.setVisibility(View.GONE);
                    btSure.setVisibility(View.GONE);
                    btPingJia.setVisibility(View.GONE);
                    btSureTiHuo.setVisibility(View.GONE);
                    break;
                default:
                    tvOrderState.setBackgroundResource(R.drawable.bg_gray_hollow_big);
                    tvOrderState.setTextColor(getResources().getColor(R.color.color_384967));
                    btCancle.setVisibility(View.GONE);
                    btAdd.setVisibility(View.GONE);
                    btPingJia.setVisibility(View.GONE);
                    btSure.setVisibility(View.GONE);
                    btSureTiHuo.setVisibility(View.GONE);
                    break;
            }
        }
        // The pay-detail list always gets a new adapter, even for a null list, while the order and
        // delivery lists below are hidden when null or empty.
        keyValueAdapter = new KeyValueAdapter(orderInfoEntity.getPayDetail());
        mRecyclerPeiSong.setAdapter(keyValueAdapter);
        if (orderInfoEntity.getOrderDetail() != null && orderInfoEntity.getOrderDetail().size() > 0) {
            orderDetialAdapter = new KeyValueAdapter(orderInfoEntity.getOrderDetail());
            mRecyclerOrderInfo.setAdapter(orderDetialAdapter);
            mRecyclerOrderInfo.setVisibility(View.VISIBLE);
        } else {
            mRecyclerOrderInfo.setVisibility(View.GONE);
        }

        if (orderInfoEntity.getDeliverDetail() != null && orderInfoEntity.getDeliverDetail().size() > 0) {
            deliverDetailAdapter = new KeyValueAdapter(orderInfoEntity.getDeliverDetail());
            mRecyclerDeliver.setAdapter(deliverDetailAdapter);
            mRecyclerDeliver.setVisibility(View.VISIBLE);
        } else {
            mRecyclerDeliver.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFail() {

    }

    /**
     * Reloads on every OrderPayEvent, including the ones this activity posts itself after a cancel
     * or receipt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderPayEvent event) {
        if (event != null) {
            bookListPresenter.getReserveOrderDetail(orderId);
        }
    }

    /**
     * Also subscribed to OrderPayEvent, so an event with status 1 reaches both methods and
     * requests the detail twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSuc(OrderPayEvent event) {
        if (event != null) {
            if (event.getOrderStatus() == 1) {
                bookListPresenter.getReserveOrderDetail(orderId);
            }
        }
    }

    @Override
    public void cancelReserveOrder() {
        App.getContext().showMessage("取消成功");
        EventBus.getDefault().post(new OrderPayEvent());
        refresh();
    }

    @Override
    public void commentReserveOrder() {

    }

    @Override
    public void receiptMemberReserveOrder() {
        App.getContext().showMessage("操作成功");
        EventBus.getDefault().post(new OrderPayEvent());
        refresh();

    }


    @Override
    protected void refresh() {
        super.refresh();
        bookListPresenter.getReserveOrderDetail(orderId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_order_info;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
