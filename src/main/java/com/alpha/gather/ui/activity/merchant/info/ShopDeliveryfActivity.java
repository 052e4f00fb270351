/*
 * Runs the delivery checkout screen. On start it reads the sticky shopping-cart event, reduces its
 * items to product id and quantity pairs, and asks the presenter for a draft delivery order. The
 * presenter answers through the ShopSendContract.View callbacks, which fill in prices, a default
 * address and the date and time options. Picking or defaulting an address starts a distance check,
 * and its result decides whether the settle button submits sendEntity. The returned order number
 * opens the payment screen, a posted OrderPayEvent closes this one, and onDestroy unregisters and
 * drops the sticky cart.
 */
package com.alpha.gather.ui.activity.merchant.info;

import android.content.Intent;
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
import com.alpha.gather.entity.MyReceiveAddress;
import com.alpha.gather.entity.ProductListEntity;
import com.alpha.gather.entity.ShopCartEntity;
import com.alpha.gather.entity.ShopDeliverPostEntity;
import com.alpha.gather.entity.ShopSendPostEntity;
import com.alpha.gather.entity.event.OrderPayEvent;
import com.alpha.gather.entity.pay.PlaceOrderResponse;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.ShopSendContract;
import com.alpha.gather.mvp.presenter.StopSendPresenter;
import com.alpha.gather.ui.activity.address.MyReceiveAddressActivity;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.alpha.gather.ui.view.dialog.BaseTimeDialog;
import com.alpha.gather.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//配送发货
public class ShopDeliveryfActivity extends BaseToolBarActivity implements ShopSendContract.View, TextWatcher {

    /**
     * Request code passed to the address picker and matched again in onActivityResult.
     */
    public static final int REQUEST = 100;
    protected TextView btAdd;
    protected TextView tvTell;
    protected TextView tvFrom;
    protected TextView btChoice;
    protected TextView tvAddress;
    protected TextView tvTime;
    protected LinearLayout btTime;
    protected TextView tvShop;
    protected LinearLayout btShop;
    protected TextView tvMoney;
    protected TextView tvPeisong;
    protected TextView tvBaoFei;
    protected EditText etInfo;
    protected TextView tvNum;
    protected TextView tvPayMoney;
    protected TextView btJiesuan;
    protected TextView tvNoPei;
    protected LinearLayout linHaveData;
    protected StopSendPresenter stopSendPresenter;
    /**
     * Draft order from the presenter; it stays null until toCreateDeliverOrder runs, which is why
     * the time and goods buttons check it first.
     */
    protected CreatFetchOrderEntity creatFetchOrderEntity;
    /**
     * Id of the chosen address as a string; when it is empty, settling is refused.
     */
    protected String addressId;
    /**
     * Collects the expected day and time range from the time dialog, then the address, remark and
     * products at submit.
     */
    protected ShopDeliverPostEntity sendEntity;
    protected List<ProductListEntity> productList;
    protected ShopCartEntity shopCartEntity;
    /**
     * Result of the latest distance check; while it is null, the settle button does nothing.
     */
    private ValueItem valueItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_deliver;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("配送发货");
        // The presenter must exist before load(), which calls it.
        stopSendPresenter = new StopSendPresenter(this);
        etInfo.addTextChangedListener(this);
        load();
        sendEntity = new ShopDeliverPostEntity();
        // Registration lets onEvent receive OrderPayEvent and is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    protected void load() {
        // Read as a sticky event, so the cart must have been posted before this screen opens; it
        // stays available until onDestroy removes it.
        shopCartEntity = EventBus.getDefault().getStickyEvent(ShopCartEntity.class);
        // With no cart or an empty one, no draft is requested, creatFetchOrderEntity stays null,
        // and the time and goods buttons stay inert.
        if (shopCartEntity != null && shopCartEntity.getProductItems() != null && shopCartEntity.getProductItems().size() > 0) {
            ShopSendPostEntity item = new ShopSendPostEntity();
            productList = new ArrayList<>();
            // Only quantity and product id are copied; for example, a cart of two items yields two
            // entries, and this list is reused at submit.
            for (int i = 0; i < shopCartEntity.getProductItems().size(); i++) {
                ProductListEntity listEntity = new ProductListEntity();
                listEntity.setNum(shopCartEntity.getProductItems().get(i).getNum());
                listEntity.setProductId(shopCartEntity.getProductItems().get(i).getProductId());
                productList.add(listEntity);
            }
            item.setProductList(productList);
            stopSendPresenter.toCreateDeliverOrder(item);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_add:
            case R.id.bt_choice:
                // Both the add button and the change button open the picker in selection mode; the
                // result arrives in onActivityResult.
                MyReceiveAddressActivity.start(this, true, REQUEST);
                break;
            case R.id.bt_time:
                // The dialog opens only when the draft offers at least one date.
                if (creatFetchOrderEntity != null && creatFetchOrderEntity.getDateLimitList().size() > 0) {
                    final BaseTimeDialog baseTimeDialog = new BaseTimeDialog(this, creatFetchOrderEntity.getDateLimitList(), creatFetchOrderEntity.getTimeLimitList());
                    baseTimeDialog.setOnClickDataListener(new BaseTimeDialog.OnClickDataListener() {
                        @Override
                        public void onSuccess() {
                            // The displayed time equals expectRange, and the submit check relies
                            // on this text being empty until the dialog succeeds.
                            tvTime.setText(baseTimeDialog.getWorkTwo());
                            sendEntity.setExpectDay(baseTimeDialog.getWork());
                            sendEntity.setExpectRange(baseTimeDialog.getWorkTwo());
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    baseTimeDialog.show();
                }

                break;
            case R.id.bt_shop:
                if (creatFetchOrderEntity != null && creatFetchOrderEntity.getCartDto() != null && creatFetchOrderEntity.getCartDto().getProductItems() != null) {
                    DialogUtils.showSendDialog(this, creatFetchOrderEntity.getCartDto().getProductItems());
                }
                break;
            case R.id.bt_jiesuan:
                // Submission needs a passed distance check. A failed check shows its description,
                // and with no result yet the tap is ignored.
                if (valueItem != null && valueItem.isCanUse()) {
                    if (TextUtils.isEmpty(addressId)) {
                        App.getContext().showMessage("请选择地址");
                        return;
                    }
                    // The time is checked through the displayed text, which only the dialog's
                    // onSuccess sets.
                    if (TextUtils.isEmpty(tvTime.getText().toString())) {
                        App.getContext().showMessage("请选择配送时间");
                        return;
                    }
                    sendEntity.setAddressId(addressId);
                    sendEntity.setRemark(etInfo.getText().toString());
                    sendEntity.setProductList(productList);
                    stopSendPresenter.createDeliverOrder(sendEntity);
                } else if (valueItem != null) {
                    App.getContext().showMessage(valueItem.getDesc());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK counts, so cancelling the picker keeps the earlier address and check
        // result.
        if (requestCode == REQUEST && resultCode == RESULT_OK) {
            initAddress((MyReceiveAddress) data.getSerializableExtra("item"));
        }
    }

    private void initAddress(MyReceiveAddress item) {
        linHaveData.setVisibility(View.VISIBLE);
        btAdd.setVisibility(View.GONE);
        tvTell.setText(item.getPhoneNum());
        tvFrom.setText(item.getAddressLabel());
        tvAddress.setText(item.getAreaAddress() + item.getAddressDetail());
        addressId = item.getId() + "";
        // The merchant id comes from the draft, so an address picked before the draft arrives gets
        // no distance check and valueItem keeps its old value.
        if (!TextUtils.isEmpty(addressId) && creatFetchOrderEntity != null) {
            stopSendPresenter.checkDeliveryDistanceRange(addressId, creatFetchOrderEntity.getMerchantId());
        }
    }

    @Override
    public void favoriteFail() {
    }

    @Override
    public void createFetchOrder(PlaceOrderResponse item) {
    }

    @Override
    public void toCreateFetchOrder(CreatFetchOrderEntity item) {

    }

    @Override
    public void toCreateDeliverOrder(CreatFetchOrderEntity item) {
        // Storing the draft enables the time and goods buttons.
        creatFetchOrderEntity = item;
        if (creatFetchOrderEntity.getCartDto() != null && creatFetchOrderEntity.getCartDto().getProductItems() != null) {
            tvShop.setText("共" + creatFetchOrderEntity.getCartDto().getProductItems().size() + "件");
        }
        tvMoney.setText(creatFetchOrderEntity.getProductMoney());
        tvBaoFei.setText(creatFetchOrderEntity.getPackagePrice());
        tvPeisong.setText(creatFetchOrderEntity.getFreight());
        // For example, a minimum delivery price of 30 shows 满30免费配送.
        tvNoPei.setText("满" + creatFetchOrderEntity.getMinDeliveryPrice() + "免费配送");
        tvPayMoney.setText("¥" + creatFetchOrderEntity.getTotalMoney());
        //判断是否有默认地址
        if (creatFetchOrderEntity.getAddress() != null) {
            // A default address counts only when it has a phone number; otherwise the add button
            // is shown instead.
            if (!TextUtils.isEmpty(creatFetchOrderEntity.getAddress().getPhoneNum())) {
                linHaveData.setVisibility(View.VISIBLE);
                btAdd.setVisibility(View.GONE);
                tvTell.setText(creatFetchOrderEntity.getAddress().getPhoneNum());
                tvFrom.setText(creatFetchOrderEntity.getAddress().getAddressLabel());
                tvAddress.setText(creatFetchOrderEntity.getAddress().getAreaAddress() + creatFetchOrderEntity.getAddress().getAddressDetail());
                addressId = creatFetchOrderEntity.getAddress().getId() + "";
                if (!TextUtils.isEmpty(addressId)) {
                    // A default address is checked the same way as a picked one, so settling can
                    // work without opening the picker.
                    stopSendPresenter.checkDeliveryDistanceRange(addressId, creatFetchOrderEntity.getMerchantId());
                }
            } else {
                linHaveData.setVisibility(View.GONE);
                btAdd.setVisibility(View.VISIBLE);
            }
        } else {
            linHaveData.setVisibility(View.GONE);
            btAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void createDeliverOrder(PlaceOrderResponse item) {
        ScanMerchant scanMerchant = new ScanMerchant();
        scanMerchant.setFromToHere("2");
        // The payment screen receives the order number from the response's value.
        scanMerchant.setOrderNum(item.getValue());
        PaymentDetailActivity.startFromBookOrder(this, scanMerchant);
    }

    @Override
    public void checkDeliveryDistanceRange(ValueItem item) {
        // Each new check overwrites the previous result, so changing the address re-gates the
        // settle button.
        valueItem = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field's full length rather than the changed range; for example, 12 characters
        // show 12/30.
        int num = etInfo.getText().length();
        tvNum.setText(num + "/30");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderPayEvent event) {
        // Any pay event closes the screen, so the user does not return to a submitted checkout.
        if (event != null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (shopCartEntity != null) {
            // Removing the sticky cart stops a later instance of this screen from reloading the
            // same cart.
            EventBus.getDefault().removeStickyEvent(shopCartEntity);
        }
    }
}
