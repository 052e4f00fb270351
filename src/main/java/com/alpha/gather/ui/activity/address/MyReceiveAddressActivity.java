/*
 * Shows the user's delivery addresses in a RecyclerView, loaded through MyReceiveAddressPresenter,
 * which answers through showAddressList or loadAdressFail. Each row's edit view opens the edit
 * screen for that address, and the add button opens the add screen. When the screen is started
 * with isSelect true, tapping a row returns that address to the caller as the "item" extra with
 * RESULT_OK. Every ReceiveAddressEvent on EventBus, as posted after an add, edit or delete,
 * triggers a fresh load.
 */
package com.alpha.gather.ui.activity.address;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.MyReceiveAddress;
import com.alpha.gather.entity.event.ReceiveAddressEvent;
import com.alpha.gather.mvp.contract.receiveaddress.MyReceiveAddressContract;
import com.alpha.gather.mvp.presenter.receiveaddress.MyReceiveAddressPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 我的收货地址
 */
public class MyReceiveAddressActivity extends BaseToolBarActivity implements MyReceiveAddressContract.View {
    RecyclerView recyclerView;
    Button addView;
    BaseQuickAdapter<MyReceiveAddress, BaseViewHolder> baseQuickAdapter;
    MyReceiveAddressPresenter myReceiveAddressPresenter;
    /**
     * Only the intent extra read in initWidget sets this; while it is false, tapping a row does
     * nothing.
     */
    boolean isSelect = false;

    /**
     * Opens the list for a result, so the caller receives the chosen address under this request
     * code.
     */
    public static void start(Activity activity,boolean isSelect,int request) {
        Intent intent = new Intent(activity, MyReceiveAddressActivity.class);
        intent.putExtra("isSelect", isSelect);
        activity.startActivityForResult(intent,request);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyReceiveAddressActivity.class);
        intent.putExtra("isSelect", false);
        activity.startActivity(intent);
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("我的收货地址");
        isSelect = getIntent().getBooleanExtra("isSelect",false);
        EventBus.getDefault().register(this);
        myReceiveAddressPresenter = new MyReceiveAddressPresenter(this);

        // The adapter starts with an empty list, and rows appear once showAddressList hands over
        // the loaded data.
        baseQuickAdapter = new BaseQuickAdapter<MyReceiveAddress, BaseViewHolder>(R.layout.item_my_receive_adress, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder holder, MyReceiveAddress address) {
                TextView addressLabelView = holder.getView(R.id.addressLabelView);
                TextView defaultLabelView = holder.getView(R.id.defaultLabelView);
                View lineView = holder.getView(R.id.lineView);
                // The divider is hidden only on the first row, so lines appear only between
                // addresses.
                if (holder.getAdapterPosition() == 0) {
                    lineView.setVisibility(View.GONE);
                } else {
                    lineView.setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.userNameView, address.getName());
                holder.setText(R.id.phoneView, address.getPhoneNum());
                // The shown address joins the area text and the detail text with no separator.
                holder.setText(R.id.addressView, address.getAreaAddress() + address.getAddressDetail());
                String label = address.getAddressLabel();
                if (!TextUtils.isEmpty(label)) {
                    addressLabelView.setText(label);
                    addressLabelView.setVisibility(View.VISIBLE);
                } else {
                    addressLabelView.setVisibility(View.GONE);
                }
                // The default badge is shown only for a defaulted value of exactly "Y"; an empty
                // value or any other value hides it.
                if (!TextUtils.isEmpty(address.getDefaulted())) {
                    if (address.getDefaulted().equals("Y")) {
                        defaultLabelView.setVisibility(View.VISIBLE);
                    } else {
                        defaultLabelView.setVisibility(View.GONE);
                    }
                } else {
                    defaultLabelView.setVisibility(View.GONE);
                }
                // Registering the edit view as a child click target is what lets the child-click
                // listener below receive its taps.
                holder.addOnClickListener(R.id.editTextView);
            }
        };
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                if (view.getId() == R.id.editTextView) {
                    MyReceiveAddress address = baseQuickAdapter.getItem(position);
                    EditReceiveAddressActivity.start(MyReceiveAddressActivity.this, address);
                }

            }
        });

        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isSelect) {//选择收货地址返回
                    MyReceiveAddress address = baseQuickAdapter.getItem(position);
                    Intent intent = new Intent();
                    intent.putExtra("item", address);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(baseQuickAdapter);

        //网络访问
        showWaitingDialog("加载中...", false);
        myReceiveAddressPresenter.getUserAddressList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_address;
    }

    public void addAddress() {
        //添加地址
        startActivity(new Intent(this,AddReceiveAddressActivity.class));
    }

    @Override
    public void showAddressList(List<MyReceiveAddress> list) {
        closeWaitingDialog();
        // A null list leaves the current rows as they are.
        if (list != null) {
            baseQuickAdapter.setNewData(list);
        }
    }

    @Override
    public void loadAdressFail() {
        closeWaitingDialog();
    }

    /**
     * Handles any ReceiveAddressEvent whatever its content, and every event reloads the whole list
     * behind a waiting dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginCallback(ReceiveAddressEvent event) {
        //网络访问
        showWaitingDialog("加载中...", false);
        myReceiveAddressPresenter.getUserAddressList();
    }

    @Override
    protected void onDestroy() {
        // This pairs with the register call in initWidget; without it the bus would keep
        // delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
