/*
 * Shows a group-buy order for confirmation before it is created, then submits it. The screen shows
 * the products, the payment breakdown, the total and the delivery address. initWidget reads a
 * product list stored as a sticky ArrayList event on EventBus and asks CollagePresenter for a
 * preview; the toCreateTeamOrder callback then fills the address block, both lists and the total.
 * The address can be replaced through MyReceiveAddressActivity, whose result comes back through
 * onActivityResult. Submitting sends the address id and the same list to createTeamOrder, and its
 * callback opens the payment screen. onDestroy removes the sticky list and unregisters from
 * EventBus.
 */
package com.alpha.gather.ui.activity.collage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.CollageOrderListEntity;
import com.alpha.gather.entity.CollageOrderSureEntity;
import com.alpha.gather.entity.CollageProInfoEntity;
import com.alpha.gather.entity.GollageOrderInfoEntity;
import com.alpha.gather.entity.GollageProListEntity;
import com.alpha.gather.entity.ItemEvent;
import com.alpha.gather.entity.MyReceiveAddress;
import com.alpha.gather.entity.PinTuanOrderEntity;
import com.alpha.gather.entity.ProSubmitEntitiy;
import com.alpha.gather.entity.ShippingEntity;
import com.alpha.gather.entity.TeamInviteEntity;
import com.alpha.gather.entity.TeamMoneyEntity;
import com.alpha.gather.entity.TeamMoneyRecodeEntity;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.CollageContract;
import com.alpha.gather.mvp.presenter.consume.CollagePresenter;
import com.alpha.gather.ui.activity.address.MyReceiveAddressActivity;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.activity.pay.PaymentPinTuanDetailActivity;
import com.alpha.gather.ui.adapter.KeyValueOrderAdapter;
import com.alpha.gather.ui.adapter.PingTuanGoodsListAdapter;
import com.alpha.gather.utils.XToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollageOrderSureActivity extends BaseToolBarActivity implements CollageContract.View, TextWatcher {
    protected ImageView ivAddAddress;
    protected TextView userNameView;
    protected TextView tvLabel;
    protected TextView tvAddress;
    protected LinearLayout linAdress;
    protected RecyclerView productRecyclerView;
    protected RecyclerView mRecycelInfo;
    protected TextView tvTotalMoney;
    protected TextView btSubmit;
    private PingTuanGoodsListAdapter goodsListAdapter;
    private KeyValueOrderAdapter keyValueAdapter;
    /**
     * Set only by initAddress when the address it is given has a name. Until then it is null, and
     * onClick refuses to submit.
     */
    private String addressId;
    /**
     * Request code for the address picker; onActivityResult ignores results that arrive with any
     * other code.
     */
    public static final int REQUEST = 100;
    /**
     * Product list taken from the sticky event. It is the input for the preview, the payload of
     * the final order and the object removed from EventBus in onDestroy.
     */
    private List<ProSubmitEntitiy> entitiyList;
    private CollagePresenter collagePresenter;


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_address:
            case R.id.lin_adress:
                // The icon and the address row both open the address picker and wait for its
                // result under REQUEST.
                MyReceiveAddressActivity.start(this, true, REQUEST);
                break;
            case R.id.bt_submit:
                // Submission needs a stored address id and non-empty name and address text. If any
                // of the three is empty, a toast asks the user to pick an address.
                if (TextUtils.isEmpty(addressId)
                        || TextUtils.isEmpty(userNameView.getText().toString()) ||
                        TextUtils.isEmpty(tvAddress.getText().toString())) {
                    XToastUtil.showToast(this, "请选择地址");
                    return;
                }

                collagePresenter.createTeamOrder(addressId, entitiyList);
                break;
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("订单确认");
        productRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        productRecyclerView.setNestedScrollingEnabled(false);
        mRecycelInfo.setLayoutManager(new LinearLayoutManager(this));
        mRecycelInfo.setNestedScrollingEnabled(false);
        collagePresenter = new CollagePresenter(this);
        // Looks up the sticky event by the raw ArrayList class, so it returns whatever sticky
        // ArrayList is currently posted, or null. On null no preview is requested and both lists
        // stay without adapters.
        entitiyList = EventBus.getDefault().getStickyEvent(ArrayList.class);
        if (entitiyList != null) {
            collagePresenter.toCreateTeamOrder(entitiyList);
        }
        // Typing in, or setting, the name text toggles the submit button through afterTextChanged.
        userNameView.addTextChangedListener(this);
        // Paired with unregister in onDestroy; while registered, the screen receives ItemEvent
        // posts.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collage_order_sure_info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the code and RESULT_OK must match, so a cancelled pick leaves the current address
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST) {
            MyReceiveAddress address = (MyReceiveAddress) data.getSerializableExtra("item");
            initAddress(address);
        }
    }

    /**
     * A non-empty name counts as a real address: the detail row is shown, the add icon is hidden
     * and the id is stored as a string. For example, name "A" and phone "123" display as "A  123",
     * with two spaces. Setting the name text also fires afterTextChanged, which enables submit.
     */
    private void initAddress(MyReceiveAddress address) {
        if (!TextUtils.isEmpty(address.getName())) {
            linAdress.setVisibility(View.VISIBLE);
            ivAddAddress.setVisibility(View.GONE);
            userNameView.setText(address.getName() + "  " + address.getPhoneNum());
            tvLabel.setText(address.getAddressLabel());
            tvAddress.setText(address.getAreaAddress() + address.getAddressDetail());
            addressId = "" + address.getId();
        } else {
            linAdress.setVisibility(View.GONE);
            ivAddAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the preview and order-creation callbacks have work on this screen; the other contract
     * callbacks are left empty.
     */
    @Override
    public void getTeamProductList(GollageProListEntity result) {

    }

    @Override
    public void getTeamProductDetail(CollageProInfoEntity result) {

    }

    @Override
    public void getUserTeamInviteInfo(TeamInviteEntity result) {

    }

    @Override
    public void toCreateTeamOrder(CollageOrderSureEntity result) {
        // Fills the address block from the preview's default address, if it has one.
        initAddress(result.getAddress());
        // Only the first merchant's products are listed; with no merchants the product list gets
        // no adapter.
        if (result.getMerchants() != null && result.getMerchants().size() > 0) {
            goodsListAdapter = new PingTuanGoodsListAdapter(result.getMerchants().get(0).getProducts());
            productRecyclerView.setAdapter(goodsListAdapter);
        }
        if (result.getPayDetail() != null && result.getPayDetail().size() > 0) {
            keyValueAdapter = new KeyValueOrderAdapter(result.getPayDetail(), "");
            mRecycelInfo.setAdapter(keyValueAdapter);
        }
        // The total is shown with the currency prefix from the money_code string resource.
        tvTotalMoney.setText(getString(R.string.money_code) + result.getTotalMoney());
    }

    @Override
    public void createTeamOrder(ValueItem result) {
        // Starts payment with the value returned for the created order. This screen is not
        // finished here; it closes when a Finish_ACTIVITY ItemEvent arrives.
        PaymentPinTuanDetailActivity.start(this,result.getValue());
    }

    @Override
    public void getTeamOrderList(List<CollageOrderListEntity> result) {

    }

    @Override
    public void getTeamOrderShippingInfo(ShippingEntity result) {

    }

    @Override
    public void getTeamOrderActionList(PinTuanOrderEntity result) {

    }

    @Override
    public void getTeamOrderDetail(GollageOrderInfoEntity result) {

    }

    @Override
    public void getUserTeamMoneyDetail(TeamMoneyEntity result) {

    }

    @Override
    public void getUserTeamPrizeDetail(TeamMoneyEntity result) {

    }

    @Override
    public void getTeamMoneyRecordList(TeamMoneyRecodeEntity result) {

    }

    @Override
    public void cashOutTeamPrize() {

    }

    @Override
    public void cashOutTeamMoney() {

    }

    @Override
    public void getTeamPrizeRecordList(TeamMoneyRecodeEntity result) {

    }

    @Override
    public void onFail() {

    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread. Any other ItemEvent
     * activity value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEveEnt(ItemEvent event) {
        if (event == null) {
            return;
        }
        if (event.getActivity() == ItemEvent.ACTIVITY.Finish_ACTIVITY) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the sticky list keeps a later instance of this screen from reading the same
        // products again.
        if (entitiyList != null) {
            EventBus.getDefault().removeStickyEvent(entitiyList);
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after every change to the name text, including the one made by initAddress. Non-empty
     * text enables submit and empty text disables it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            btSubmit.setEnabled(true);
        } else {
            btSubmit.setEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
