/*
 * Shows one team order's details for the order id passed in the launching intent's "id" extra.
 * initWidget looks up the views, creates a CollagePresenter and requests the order detail; the
 * presenter answers through getTeamOrderDetail, which fills the texts and three lists and shows
 * the confirm-receipt bar only for orders of type NO_RECEIPT. Confirming receipt goes through
 * OrderReceivePresenter, and its showReceiveOrder callback requests the detail again so the screen
 * shows the new state. The other CollageContract callbacks take no action here.
 */
package com.alpha.gather.ui.activity.collage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.CollageOrderListEntity;
import com.alpha.gather.entity.CollageOrderSureEntity;
import com.alpha.gather.entity.CollageProInfoEntity;
import com.alpha.gather.entity.GollageOrderInfoEntity;
import com.alpha.gather.entity.GollageProListEntity;
import com.alpha.gather.entity.PinTuanOrderEntity;
import com.alpha.gather.entity.ProductsBean;
import com.alpha.gather.entity.ShippingEntity;
import com.alpha.gather.entity.TeamInviteEntity;
import com.alpha.gather.entity.TeamMoneyEntity;
import com.alpha.gather.entity.TeamMoneyRecodeEntity;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.CollageContract;
import com.alpha.gather.mvp.contract.order.OrderReceiveContract;
import com.alpha.gather.mvp.presenter.consume.CollagePresenter;
import com.alpha.gather.mvp.presenter.order.OrderReceivePresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.KeyValueOrderAdapter;
import com.alpha.gather.ui.adapter.KeyValueOrderHuiAdapter;
import com.alpha.gather.ui.adapter.PingTuanGoodsListAdapter;
import com.alpha.gather.ui.view.dialog.ConfirmDialog;
import com.alpha.gather.utils.DialogUtils;
import com.alpha.gather.utils.IntentUtil;

import java.util.List;

import butterknife.InjectView;
import butterknife.OnClick;

public class CollageOrderInfoActivity extends BaseToolBarActivity implements CollageContract.View, OrderReceiveContract.View {
    protected TextView tvOrderNum;
    protected TextView tvState;
    protected TextView userNameView;
    protected TextView addressLabelView;
    protected TextView addressView;
    protected TextView phoneView;
    protected TextView storeNameView;
    protected RecyclerView mRecycel;
    protected RecyclerView mRecycelInfo;
    protected RecyclerView mRecycelTime;
    private LinearLayout linSure;
    @InjectView(R.id.tv_wu_liu)
    TextView tvWuLiu;
    private CollagePresenter collagePresenter;
    private OrderReceivePresenter orderReceivePresenter;
    private PingTuanGoodsListAdapter goodsListAdapter;
    private KeyValueOrderAdapter keyValueAdapter;
    /**
     * Last detail received; it stays null until the first response, which is why the store-name
     * click checks it.
     */
    private GollageOrderInfoEntity gollageOrderInfoEntity;
    /**
     * Read once from the intent and reused for detail reloads, the receipt request and the
     * logistics screen.
     */
    private String orderId;
    /**
     * Set only when a response carries a non-empty order number; the copy click puts this value on
     * the clipboard.
     */
    private String orderNum;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("订单详情");
        // Must be read before the detail request below, which sends it; getStringExtra gives null
        // when the extra is absent.
        orderId = getIntent().getStringExtra("id");
        // Views are looked up before the request so getTeamOrderDetail has them to fill.
        initView();
        collagePresenter = new CollagePresenter(this);
        collagePresenter.getTeamOrderDetail(orderId);
        // Only needed once the user confirms receipt, so creating it after the detail request is
        // enough.
        orderReceivePresenter = new OrderReceivePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collage_order_info;
    }

    private void initView() {
        tvWuLiu = findViewById(R.id.tv_wu_liu);
        userNameView = findViewById(R.id.userNameView);
        addressLabelView = findViewById(R.id.addressLabelView);
        addressView = findViewById(R.id.addressView);
        tvOrderNum = findViewById(R.id.tv_order_num);
        tvState = findViewById(R.id.tv_state);
        storeNameView = findViewById(R.id.storeNameView);
        mRecycel = findViewById(R.id.mRecycel);
        mRecycelInfo = findViewById(R.id.mRecycel_info);
        mRecycelTime = findViewById(R.id.mRecycel_time);
        linSure = findViewById(R.id.lin_sure);
        // Each list needs a layout manager before the adapters set in getTeamOrderDetail can lay
        // out rows.
        mRecycelInfo.setLayoutManager(new LinearLayoutManager(this));
        mRecycel.setLayoutManager(new LinearLayoutManager(this));
        mRecycelTime.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void getTeamOrderDetail(GollageOrderInfoEntity entity) {
        this.gollageOrderInfoEntity = entity;
        storeNameView.setText(entity.getMerchantName());
        // With an empty order number the row keeps its old text and orderNum keeps its earlier
        // value.
        if (!TextUtils.isEmpty(entity.getOrderNum())) {
            orderNum = entity.getOrderNum();
            // Renders the label, then "(click to copy)" in small red text, then the number, e.g.
            // "订单号(点击复制):12345".
            String str = "订单号<font color= \"#ff0000\"><small>(点击复制)</small></font>:" + entity.getOrderNum();
            tvOrderNum.setText(Html.fromHtml(str));
        }
        tvState.setText(entity.getOrderTypeName());
        // With no address the name, label and address rows keep whatever they showed before.
        if (entity.getAddress() != null) {
            userNameView.setText(entity.getAddress().getName() + "  " + entity.getAddress().getPhoneNum());
            addressLabelView.setText(entity.getAddress().getAddressLabel());
            addressView.setText(entity.getAddress().getAddressDetail());
        }
        //商品列表
        if (entity.getProductList() != null && entity.getProductList().size() > 0) {
            goodsListAdapter = new PingTuanGoodsListAdapter(entity.getProductList());
            mRecycel.setAdapter(goodsListAdapter);
            // Tapping a product opens CollageInfoActivity with that product's id under the "pid"
            // key.
            goodsListAdapter.setOnItemClickListener((adapter, view, position) -> {
                ProductsBean itemD = (ProductsBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("pid", itemD.getProductId());
                IntentUtil.redirectToNextActivity(CollageOrderInfoActivity.this, CollageInfoActivity.class, bundle);
            });
        }
        if (entity.getPayDetail() != null && entity.getPayDetail().size() > 0) {
            // The pay-detail adapter also gets the order type, so its rows can depend on the
            // order's state.
            keyValueAdapter = new KeyValueOrderAdapter(entity.getPayDetail(), entity.getOrderType());
            mRecycelInfo.setAdapter(keyValueAdapter);
        }
        if (entity.getDetail() != null && entity.getDetail().size() > 0) {
            mRecycelTime.setAdapter(new KeyValueOrderHuiAdapter(entity.getDetail()));
        }
        // When the order type is empty the bar's visibility is left unchanged; NO_RECEIPT
        // (awaiting receipt) shows it and any other type hides it.
        if (!TextUtils.isEmpty(entity.getOrderType()))
            if (TextUtils.equals("NO_RECEIPT", entity.getOrderType())) {
                //待收货
                linSure.setVisibility(View.VISIBLE);
            } else {
                linSure.setVisibility(View.GONE);
            }
        // The logistics line is shown only when there is shipping info; this method never hides it
        // again.
        if (!TextUtils.isEmpty(entity.getLastShippingInfo())) {
            tvWuLiu.setVisibility(View.VISIBLE);
            tvWuLiu.setText(entity.getLastShippingInfo());
        }
    }

    @OnClick({R.id.storeNameView, R.id.tv_wu_liu, R.id.bt_sure, R.id.tv_order_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.storeNameView://店铺点击
                // The detail may not have arrived yet, in which case the tap does nothing.
                if (gollageOrderInfoEntity != null) {
                    DialogUtils.showPhoneDialog(this, gollageOrderInfoEntity.getMerchantPhoneNum());
                }
                break;
            case R.id.bt_sure://确定收货
                // The receipt request is sent only after the user confirms in the dialog; its
                // result comes back in showReceiveOrder.
                ConfirmDialog.show(this, "确定收货", "您确定已收货？", dialog -> {
                    orderReceivePresenter.receiptOnlineOrder(orderId);
                });
                break;
            case R.id.tv_order_num:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies orderNum as last stored by getTeamOrderDetail.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", orderNum));
                App.getContext().showMessage("订单号复制成功");
                break;
            case R.id.tv_wu_liu://查看物流信息
                Bundle bundle = new Bundle();
                // The logistics screen gets the order id under "id", the same key this activity
                // reads.
                bundle.putString("id", orderId);
                IntentUtil.redirectToNextActivity(this, LogisticsActivity.class, bundle);
                break;

        }
    }


    @Override
    public void onFail() {

    }

    @Override
    public void getTeamProductList(GollageProListEntity entity) {

    }

    @Override
    public void getTeamProductDetail(CollageProInfoEntity entity) {

    }

    @Override
    public void toCreateTeamOrder(CollageOrderSureEntity entity) {

    }

    @Override
    public void createTeamOrder(ValueItem entity) {

    }

    @Override
    public void getTeamOrderList(List<CollageOrderListEntity> list) {

    }

    @Override
    public void getTeamOrderShippingInfo(ShippingEntity entity) {

    }

    @Override
    public void getTeamOrderActionList(PinTuanOrderEntity entity) {

    }

    @Override
    public void getUserTeamInviteInfo(TeamInviteEntity entity) {

    }

    @Override
    public void getUserTeamMoneyDetail(TeamMoneyEntity entity) {

    }

    @Override
    public void getUserTeamPrizeDetail(TeamMoneyEntity entity) {

    }

    @Override
    public void getTeamPrizeRecordList(TeamMoneyRecodeEntity entity) {

    }

    @Override
    public void cashOutTeamPrize() {

    }

    @Override
    public void getTeamMoneyRecordList(TeamMoneyRecodeEntity entity) {

    }

    @Override
    public void cashOutTeamMoney() {

    }

    @Override
    public void loadRequestFail() {

    }

    @Override
    public void showReceiveOrder(String bean) {
        // After receipt, reloading the detail updates the state text and lets the NO_RECEIPT check
        // hide the confirm bar; the returned string is not used.
        collagePresenter.getTeamOrderDetail(orderId);
    }
}
