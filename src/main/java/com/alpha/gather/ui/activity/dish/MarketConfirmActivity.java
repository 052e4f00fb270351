/*
 * Shows an order confirmation screen for one merchant's reserved cart, lets the user pick a
 * delivery address, and submits the order before handing off to payment. initWidget reads the five
 * extras that start writes, creates three presenters and sends two requests: one for the default
 * address, whose callbacks end the loading state, and one for the cart, whose callback fills the
 * list and total. The address can be replaced through MyReceiveAddressActivity via
 * onActivityResult, and confirmOrderViewClick needs myReceiveAddress to be set. A PaySuccessEvent
 * on the EventBus closes the screen, so registration in initWidget is paired with unregistration
 * in onDestroy.
 */
package com.alpha.gather.ui.activity.dish;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.MyReceiveAddress;
import com.alpha.gather.entity.dish.ReserveCartResponse;
import com.alpha.gather.entity.event.PaySuccessEvent;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.mvp.contract.dish.ReserveCartContract;
import com.alpha.gather.mvp.contract.dish.SubmitSupermarketOrderContract;
import com.alpha.gather.mvp.contract.receiveaddress.DefReceiveAddressContract;
import com.alpha.gather.mvp.presenter.dish.MShopCartAdapter;
import com.alpha.gather.mvp.presenter.dish.ReserveCartPresenter;
import com.alpha.gather.mvp.presenter.dish.SubmitSupermarketOrderPresenter;
import com.alpha.gather.mvp.presenter.receiveaddress.DefReceiveAddressPresenter;
import com.alpha.gather.ui.activity.address.MyReceiveAddressActivity;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.alpha.gather.utils.PhoneUtil;
import com.github.nukc.stateview.StateView;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketConfirmActivity extends BaseToolBarActivity implements DefReceiveAddressContract.View, SubmitSupermarketOrderContract.View, ReserveCartContract.View {
    /**
     * Request code for the address picker; onActivityResult only accepts a result that carries
     * this code.
     */
    public static final int REQUEST=100;
    DefReceiveAddressPresenter presenter;
    SubmitSupermarketOrderPresenter submitSupermarketOrderPresenter;
    String merchantId;
    String deliveryType;
    String quickMoney;
    String storeName;
    String phone;
    /**
     * Address the order is submitted with. It stays null until showDefAddress gets one with an id
     * or the picker returns one, and confirmOrderViewClick refuses to submit while it is null.
     */
    MyReceiveAddress myReceiveAddress;
    View myReceiveAddressView;
    TextView selectAddressView;
    LinearLayout addressContentView;
    TextView userNameView;
    TextView phoneView;
    TextView addressView;
    TextView totalMoneryView;
    TextView quickMoneyView;
    StateView stateView;
    TextView confirmOrderView;
    TextView merchantNameView;
    TextView contactPhoneView;
    RecyclerView recyclerView;
    ReserveCartPresenter reserveCartPresenter;
    MShopCartAdapter mShopCartAdapter;

    /**
     * The extras go in under the same keys that initWidget reads back; quickMoney is a decimal
     * string that is added to the cart total and may be empty.
     */
    public static void start(Activity context,String merchantId,String deliveryType,String quickMoney,String storeName,String phone) {
        Intent starter = new Intent(context, MarketConfirmActivity.class);
        starter.putExtra("merchantId",merchantId);
        starter.putExtra("deliveryType",deliveryType);
        starter.putExtra("quickMoney", quickMoney);
        starter.putExtra("storeName",storeName);
        starter.putExtra("phone", phone);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_confirm;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("订单确认");
        // Registered before any request is sent, so a PaySuccessEvent can finish this screen;
        // onDestroy undoes the registration.
        EventBus.getDefault().register(this);
        merchantId=getIntent().getStringExtra("merchantId");
        deliveryType=getIntent().getStringExtra("deliveryType");
        quickMoney=getIntent().getStringExtra("quickMoney");
        storeName=getIntent().getStringExtra("storeName");
        phone=getIntent().getStringExtra("phone");
        presenter=new DefReceiveAddressPresenter(this);
        submitSupermarketOrderPresenter=new SubmitSupermarketOrderPresenter(this);
        reserveCartPresenter=new ReserveCartPresenter(this);

        // Only showDefAddress and loadAddressFail switch the state view back to content, so the
        // address request alone decides when the loading view ends, whatever the cart request
        // does.
        stateView.showLoading();
        presenter.getUserDefaultAddress();
        reserveCartPresenter.getReserveCart(merchantId);
        // An empty or missing quickMoney leaves quickMoneyView with its layout text.
        if(!TextUtils.isEmpty(quickMoney)){
            quickMoneyView.setText("¥"+quickMoney);
        }
        merchantNameView.setText(storeName);
        contactPhoneView.setText(phone);
    }

    public void receiveAddressClick() {
        MyReceiveAddressActivity.start(this,true,REQUEST);
    }

    public void call(){
        if(phone==null){
            App.getContext().showMessage("联系电话不存在");
            return;
        }
        // A null phone is reported separately above; a number that is present but malformed is
        // rejected here before any dial is attempted.
        if(PhoneUtil.isPhoneNumberValid(phone)){
            PhoneUtil.callPhone(this,phone);
        }else {
            App.getContext().showMessage("电话号码格式不对");
        }
    }

    public void confirmOrderViewClick() {
        /**
         * 选中地址
         */
        if(myReceiveAddress==null){
            App.getContext().showMessage("请选择收货地址");
            return;
        }
        // The button is disabled and a waiting dialog is shown so repeated taps cannot submit the
        // order twice; each of the three submit callbacks closes the dialog and re-enables the
        // button.
        confirmOrderView.setEnabled(false);
        showWaitingDialog("加载中...",false);
        // The address id is concatenated with an empty string to pass it as a String.
        submitSupermarketOrderPresenter.submitSupermarketOrder(merchantId,myReceiveAddress.getId()+"",deliveryType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current address and its display unchanged.
        if (requestCode == REQUEST && resultCode == RESULT_OK) {
            myReceiveAddress=(MyReceiveAddress) data.getSerializableExtra("item");
            initAddress();
        }
    }

    /**
     * Requires myReceiveAddress to be non-null. It swaps the select prompt for the filled address
     * block and joins the area and detail into one line.
     */
    private void initAddress(){
        addressContentView.setVisibility(View.VISIBLE);
        selectAddressView.setVisibility(View.GONE);
        userNameView.setText(myReceiveAddress.getName());
        phoneView.setText(myReceiveAddress.getPhoneNum());
        addressView.setText(myReceiveAddress.getAreaAddress() + myReceiveAddress.getAddressDetail());
    }

    @Override
    public void getReserveCartSuccess(ReserveCartResponse reserveCartResponse) {
        mShopCartAdapter=new MShopCartAdapter(reserveCartResponse.getProductItems());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mShopCartAdapter);
        // When quickMoney is present it is added to the cart total with BigDecimal: a total of
        // "12.50" and quickMoney "3" give 15.50, shown as 合计：¥15.50, without binary floating-point
        // rounding.
        String money=reserveCartResponse.getTotalMoney();
        if(!TextUtils.isEmpty(quickMoney)){
            BigDecimal bigDecimal=(new BigDecimal(money)).add(new BigDecimal(quickMoney));
            totalMoneryView.setText("合计：¥"+bigDecimal.toString());
        }else{
            totalMoneryView.setText("合计：¥"+money);
        }
    }

    /**
     * Intercept and fail leave the list empty and the total text unchanged.
     */
    @Override
    public void getReserveCartIntercept() {

    }

    @Override
    public void getReserveCartFail() {

    }

    @Override
    public void showDefAddress(MyReceiveAddress myReceiveAddress) {
        stateView.showContent();
        // An address without an id counts as no default, so the user sees the select prompt
        // instead.
        if(myReceiveAddress!=null&&myReceiveAddress.getId()!=null){
            this.myReceiveAddress=myReceiveAddress;
            initAddress();
        }else{
            addressContentView.setVisibility(View.GONE);
            selectAddressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadAddressFail() {
        stateView.showContent();
        addressContentView.setVisibility(View.GONE);
        selectAddressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void submitSupermarketOrderSuccess(ScanMerchant scanMerchant) {
        // The button is re-enabled after payment opens, so coming back here without paying allows
        // another submit.
        PaymentDetailActivity.start(this,scanMerchant);
        closeWaitingDialog();
        confirmOrderView.setEnabled(true);
    }

    @Override
    public void submitSupermarketOrderIntercept() {
        closeWaitingDialog();
        confirmOrderView.setEnabled(true);
    }

    @Override
    public void submitSupermarketOrderFail() {
        closeWaitingDialog();
        confirmOrderView.setEnabled(true);
        App.getContext().showMessage("提交失败");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so finish() runs where Android expects activity calls; any
     * payment success posted while this screen is registered closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivePaySuccessEvent(PaySuccessEvent paySuccessEvent){
        finish();
    }
}
