/*
 * Runs the in-store pickup checkout. It takes the shopping cart handed over as a sticky EventBus
 * event, asks the presenter for a pickup-order draft, and shows the draft's item count and
 * amounts. The user then picks a pickup time and enters contact details, which are checked before
 * the order is submitted. The draft is held in creatFetchOrderEntity and gates the time and item
 * dialogs, while sendEntity collects the chosen time, contact, remark and product list. A
 * successful submit opens the payment detail screen, and any OrderPayEvent later closes this one.
 */
package com.alpha.gather.ui.activity.merchant.info;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.CreatFetchOrderEntity;
import com.alpha.gather.entity.ProductItemsBean;
import com.alpha.gather.entity.ProductListEntity;
import com.alpha.gather.entity.SendEntity;
import com.alpha.gather.entity.ShopCartEntity;
import com.alpha.gather.entity.ShopSendPostEntity;
import com.alpha.gather.entity.event.OrderPayEvent;
import com.alpha.gather.entity.pay.PlaceOrderResponse;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.ShopSendContract;
import com.alpha.gather.mvp.presenter.StopSendPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.alpha.gather.ui.view.dialog.BaseTimeDialog;
import com.alpha.gather.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自提
 */
public class ShopYourselfActivity extends BaseToolBarActivity implements ShopSendContract.View, TextWatcher {
    protected TextView tvTime;
    protected EditText etTihuoren;
    protected EditText etTihuoMobile;
    protected TextView tvShop;
    protected TextView tvMoney;
    protected TextView tvBaoFei;
    protected EditText etInfo;
    protected TextView tvNum;
    protected TextView tvPayMoney;
    protected TextView btJiesuan;
    protected LinearLayout btShop;
    private StopSendPresenter stopSendPresenter;
    /**
     * Accumulates the order request: the time dialog fills expectDay and expectRange, and checkout
     * adds the contact name, phone, remark and productList before sending it.
     */
    private SendEntity sendEntity;
    /**
     * Null until toCreateFetchOrder stores the draft; until then the time and item buttons return
     * without doing anything.
     */
    private CreatFetchOrderEntity creatFetchOrderEntity;
    private ShopCartEntity shopCartEntity;
    /**
     * One entry per cart item carrying only quantity and product id; stays null when the sticky
     * cart is missing or has no items.
     */
    private List<ProductListEntity> productList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_peisong;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        setTitle("到店自提");
        stopSendPresenter = new StopSendPresenter(this);

        etInfo.addTextChangedListener(this);
        // The cart is read from a sticky event rather than the intent; without one, no draft is
        // requested and the summary views are never filled.
        shopCartEntity = EventBus.getDefault().getStickyEvent(ShopCartEntity.class);

        if (shopCartEntity != null) {
            if (shopCartEntity.getProductItems() != null && shopCartEntity.getProductItems().size() > 0) {
                ShopSendPostEntity shopSendPostEntity = new ShopSendPostEntity();
                productList = new ArrayList<>();
                // Copies only num and productId from each cart item, so a cart with two items
                // yields two ProductListEntity objects holding those two values each.
                for (int i = 0; i < shopCartEntity.getProductItems().size(); i++) {
                    ProductListEntity productListeEntity = new ProductListEntity();
                    productListeEntity.setNum(shopCartEntity.getProductItems().get(i).getNum());
                    productListeEntity.setProductId(shopCartEntity.getProductItems().get(i).getProductId());
                    productList.add(productListeEntity);
                }
                shopSendPostEntity.setProductList(productList);
                stopSendPresenter.toCreateFetchOrder(shopSendPostEntity);
            }
            // Removing the sticky event means a later getStickyEvent call does not return this
            // same cart again.
            EventBus.getDefault().removeStickyEvent(shopCartEntity);
        }

        // sendEntity is created fresh here, so values from an earlier instance are not carried
        // over.
        sendEntity = new SendEntity();
        // Registers for OrderPayEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void favoriteFail() {

    }

    /**
     * Single click handler for all three bound buttons, chosen by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_time:
                // Without a draft, or with an empty time-slot list, the time dialog is not opened
                // at all.
                if (creatFetchOrderEntity == null || creatFetchOrderEntity.getTimeLimitList()==null || creatFetchOrderEntity.getTimeLimitList().size()<=0) {
                    return;
                }
                BaseTimeDialog baseTimeDialog = new BaseTimeDialog(ShopYourselfActivity.this, creatFetchOrderEntity.getDateLimitList(), creatFetchOrderEntity.getTimeLimitList());
                baseTimeDialog.setOnClickDataListener(new BaseTimeDialog.OnClickDataListener() {
                    @Override
                    public void onSuccess() {
                        // The same getWorkTwo value is both shown and stored as expectRange, while
                        // getWork goes to expectDay.
                        tvTime.setText(baseTimeDialog.getWorkTwo());
                        sendEntity.setExpectDay(baseTimeDialog.getWork());
                        sendEntity.setExpectRange(baseTimeDialog.getWorkTwo());
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                baseTimeDialog.show();
                break;
            case R.id.bt_shop:
                if (creatFetchOrderEntity == null || creatFetchOrderEntity.getCartDto() == null || creatFetchOrderEntity.getCartDto().getProductItems() == null) {
                    return;
                }
                DialogUtils.showSendDialog(ShopYourselfActivity.this, creatFetchOrderEntity.getCartDto().getProductItems());
                break;

            case R.id.bt_jiesuan:
                // In this code the time text is written only by the dialog callback above, so an
                // empty value means no slot has been picked yet.
                if (TextUtils.isEmpty(tvTime.getText().toString())) {
                    App.getContext().showMessage("请选择提货时间");
                    return;
                }

                if (TextUtils.isEmpty(etTihuoren.getText().toString())) {
                    App.getContext().showMessage("请输入提货人");
                    return;
                }

                if (TextUtils.isEmpty(etTihuoMobile.getText().toString())) {
                    App.getContext().showMessage("请输入提货人电话");
                    return;
                }

                if (!TextUtils.isEmpty(etTihuoMobile.getText().toString())) {
                    // A phone passes only when it has exactly 11 characters and starts with "1":
                    // "12345678901" passes, while "1234567890" (10 characters) and "22345678901"
                    // fail.
                    if (etTihuoMobile.getText().toString().length() != 11 || !etTihuoMobile.getText().toString().startsWith("1")) {
                        App.getContext().showMessage("请输入正确提货人电话");
                        return;
                    }
                }
                sendEntity.setConnectName(etTihuoren.getText().toString());
                sendEntity.setConnectPhone(etTihuoMobile.getText().toString());
                sendEntity.setRemark(etInfo.getText().toString());
                // This is the list built from the cart in initWidget, and it is null if the cart
                // was missing or empty.
                sendEntity.setProductList(productList);
                stopSendPresenter.createFetchOrder(sendEntity);
            default:
                break;
        }
    }

    @Override
    public void toCreateDeliverOrder(CreatFetchOrderEntity creatFetchOrderEntity) {
    }

    @Override
    public void checkDeliveryDistanceRange(ValueItem valueItem) {

    }

    @Override
    public void toCreateFetchOrder(CreatFetchOrderEntity creatFetchOrderEntity) {
        // Stored so the time and item buttons can later use its date, time and cart lists.
        this.creatFetchOrderEntity = creatFetchOrderEntity;
        if (creatFetchOrderEntity.getCartDto() != null && creatFetchOrderEntity.getCartDto().getProductItems() != null) {
            // Shows the size of the item list, not the sum of quantities: two items with quantity
            // 3 each display "共2件".
            tvShop.setText("共" + creatFetchOrderEntity.getCartDto().getProductItems().size() + "件");
        }
        tvMoney.setText(creatFetchOrderEntity.getProductMoney());
        tvBaoFei.setText(creatFetchOrderEntity.getPackagePrice());
        // Only the total gets the currency sign prefix; product money and the packaging fee are
        // shown as returned.
        tvPayMoney.setText("¥" + creatFetchOrderEntity.getTotalMoney());
    }

    @Override
    public void createFetchOrder(PlaceOrderResponse placeOrderResponse) {
        ScanMerchant scanMerchant = new ScanMerchant();
        scanMerchant.setFromToHere("2");
        // The payment screen receives the order number from the response value together with the
        // fixed origin marker set above.
        scanMerchant.setOrderNum(placeOrderResponse.getValue());
        PaymentDetailActivity.startFromBookOrder(ShopYourselfActivity.this,scanMerchant);
    }


    @Override
    public void createDeliverOrder(PlaceOrderResponse placeOrderResponse) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field's full length instead of the callback arguments; for example, 12
        // characters display "12/30".
        int position = etInfo.getText().length();
        this.tvNum.setText(position + "/30");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Any non-null OrderPayEvent closes this screen, whatever its code, and the subscription
     * delivers it on the main thread where finish is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderPayEvent event) {
        if (event != null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initWidget, so the bus keeps no reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
