/*
 * Shows the details of one reservation order. The order id comes from the starting intent; the
 * screen shows a loading state and asks OnlineBookOrderDetailPresenter for that order. The
 * presenter answers through one of three contract callbacks. A non-null order is stored in
 * bookOrderDetail, switches the state view to content and fills the views. A null order, an
 * intercepted request or a failure all show the empty state. The phone row click also reads
 * bookOrderDetail, so dialing only works after a successful load.
 */
package com.alpha.gather.ui.activity.dish;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.dish.BookOrderDetail;
import com.alpha.gather.mvp.contract.dish.OnlineBookOrderDetailContract;
import com.alpha.gather.mvp.presenter.dish.OnlineBookOrderDetailPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.dish.DishDetailAdapter;
import com.alpha.gather.ui.adapter.dish.ValueAdaper;
import com.alpha.gather.utils.PhoneUtil;
import com.github.nukc.stateview.StateView;

public class OnlineBookDetailActivity extends BaseToolBarActivity implements OnlineBookOrderDetailContract.View {
    StateView stateView;
    TextView orderidView;
    TextView statusView;
    TextView merchantNameView;
    TextView merchantPhoneNumView;
    RecyclerView dishRecyclerView;
    RecyclerView keyRecyclerView;
    /**
     * Null until getReserveOrderDetailSuccess stores the presenter's answer; initViews and
     * llPhoneViewClick both read it.
     */
    BookOrderDetail bookOrderDetail;
    LinearLayout llMarketTView;
    TextView deliveryAddressView;
    TextView deliveryDisplayView;
    TextView deliveryPhoneView;
    TextView deliverTypeView;
    TextView deliveryTimeView;

    OnlineBookOrderDetailPresenter onlineBookOrderDetailPresenter;
    DishDetailAdapter dishDetailAdapter;
    ValueAdaper valueAdaper;

    /**
     * Order id read from the intent extra "id". It is -1 when the extra is absent, and that -1 is
     * still sent to the presenter.
     */
    int id;

    /**
     * The id travels under the extra key "id", which initWidget reads back with the same key.
     */
    public static void start(Activity context, int id) {
        Intent intent = new Intent(context, OnlineBookDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_book_detail;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        id = getIntent().getIntExtra("id", -1);
        setTitle("订单详情");
        // Loading stays visible until one of the three presenter callbacks replaces it with
        // content or the empty view.
        stateView.showLoading();
        // The presenter gets this activity as its contract view, so its results arrive through the
        // getReserveOrderDetail callbacks below.
        onlineBookOrderDetailPresenter = new OnlineBookOrderDetailPresenter(this);
        onlineBookOrderDetailPresenter.getReserveOrderDetail(id);
    }

    /**
     * With no loaded order or no merchant number, only a "no contact number" message is shown. A
     * number that fails PhoneUtil.isPhoneNumberValid shows a wrong-format message instead of
     * dialing.
     */
    public void llPhoneViewClick() {
        if (bookOrderDetail != null && bookOrderDetail.getMerchantPhoneNum() != null) {
            if (!PhoneUtil.isPhoneNumberValid(bookOrderDetail.getMerchantPhoneNum())) {
                App.getContext().showMessage("电话号码格式不对");
                return;
            }
            PhoneUtil.callPhone(this, bookOrderDetail.getMerchantPhoneNum());
        } else {
            App.getContext().showMessage("联系电话不存在");
        }

    }


    /**
     * Reads bookOrderDetail without a null check, so it is only called after a non-null order has
     * been stored.
     */
    private void initViews() {
        orderidView.setText("订单编号：" + bookOrderDetail.getOrderNum());
        statusView.setText(bookOrderDetail.getReserveStatusName());

        merchantNameView.setText(bookOrderDetail.getMerchantName());
        merchantPhoneNumView.setText("电话：" + bookOrderDetail.getMerchantPhoneNum());


        // The delivery block is shown only when the offline type is exactly "DELIVERY". For any
        // other type the whole block is GONE and takes no space.
        if (bookOrderDetail.getOfflineType().equals("DELIVERY")) {
            llMarketTView.setVisibility(View.VISIBLE);
            deliveryAddressView.setText("收货地址：" + bookOrderDetail.getDeliveryAddress());
            deliveryDisplayView.setText("收货人：" + bookOrderDetail.getDeliveryName());
            deliveryPhoneView.setText("联系电话：" + bookOrderDetail.getDeliveryPhone());
            deliverTypeView.setText("配送方式：" + bookOrderDetail.getDeliverType());
            deliveryTimeView.setText("送货时间：" + bookOrderDetail.getDeliverTime());
        } else {
            llMarketTView.setVisibility(View.GONE);
        }


        // Each list gets its own LinearLayoutManager, because one layout manager can serve only
        // one RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);

        // Nested scrolling is off and auto-measure is on, so the list sizes itself to its items
        // instead of scrolling on its own.
        dishRecyclerView.setNestedScrollingEnabled(false);
        dishRecyclerView.setLayoutManager(linearLayoutManager);
        dishDetailAdapter = new DishDetailAdapter(bookOrderDetail.getProductList());
        dishRecyclerView.setAdapter(dishDetailAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setSmoothScrollbarEnabled(true);
        linearLayoutManager2.setAutoMeasureEnabled(true);

        keyRecyclerView.setNestedScrollingEnabled(false);
        keyRecyclerView.setLayoutManager(linearLayoutManager2);
        // The second list shows the order's getDetail() entries through ValueAdaper.
        valueAdaper = new ValueAdaper(bookOrderDetail.getDetail());
        keyRecyclerView.setAdapter(valueAdaper);

    }


    @Override
    public void getReserveOrderDetailSuccess(BookOrderDetail response) {
        // The response is stored before the null check. A null response therefore also clears an
        // earlier order, and llPhoneViewClick then reports that no number exists.
        bookOrderDetail = response;
        if (response != null) {
            stateView.showContent();
            initViews();
        } else {
            stateView.showEmpty();
        }
    }

    /**
     * An intercepted request is handled like a failure: the empty state replaces the loading view.
     */
    @Override
    public void getReserveOrderDetailIntercept() {
        stateView.showEmpty();
    }

    @Override
    public void getReserveOrderDetailFail() {
        stateView.showEmpty();
    }


}
