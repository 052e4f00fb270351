/*
 * Screen that lists the user's receive addresses and offers a button to add a new one. initWidget
 * sets up two vertical lists inside a NestedScrollView, creates the presenter and asks it for the
 * address list. The presenter answers through the contract's showAddressList or loadAdressFail.
 * Only mRecycle is given an adapter here; mRecycleYuan gets its layout manager but no data in this
 * class.
 */
package com.alpha.gather.ui.activity.merchant.info;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.MyReceiveAddress;
import com.alpha.gather.mvp.contract.receiveaddress.MyReceiveAddressContract;
import com.alpha.gather.mvp.presenter.receiveaddress.MyReceiveAddressPresenter;
import com.alpha.gather.ui.activity.address.AddReceiveAddressActivity;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.AddressListAdapter;
import com.alpha.gather.utils.IntentUtil;

import java.util.List;

public class AddAddressActivity extends BaseToolBarActivity implements MyReceiveAddressContract.View {
    protected TextView tvNoAddress;
    protected TextView tvNoJuliAddress;
    protected RecyclerView mRecycle;
    protected RecyclerView mRecycleYuan;
    protected TextView btAdd;
    protected LinearLayout linYuan;
    protected NestedScrollView mNestedScrollView;

    private MyReceiveAddressPresenter myReceiveAddressPresenter;
    private AddressListAdapter addressListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("选择收货地址");
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list scrolls with the enclosing NestedScrollView
        // instead of on its own.
        mRecycle.setNestedScrollingEnabled(false);

        mRecycleYuan.setLayoutManager(new LinearLayoutManager(this));
        mRecycleYuan.setNestedScrollingEnabled(false);

        // The request is made after both layout managers are set, so when showAddressList arrives
        // mRecycle is ready to take an adapter.
        myReceiveAddressPresenter = new MyReceiveAddressPresenter(this);
        myReceiveAddressPresenter.getUserAddressList();
    }

    /**
     * Called by the view injector's listener for bt_add; any other id is ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.bt_add){
            IntentUtil.redirectToNextActivity(this, AddReceiveAddressActivity.class);
        }
    }

    @Override
    public void showAddressList(List<MyReceiveAddress> list) {
        // A null or empty list leaves the screen unchanged, so an adapter set by an earlier call
        // stays in place; each non-empty list gets a fresh adapter.
        if (list != null && list.size() > 0){
            addressListAdapter = new AddressListAdapter(list);
            mRecycle.setAdapter(addressListAdapter);
        }
    }

    @Override
    public void loadAdressFail() {

    }
}
