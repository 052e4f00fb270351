/*
 * Shows the review result for one merchant. start passes the merchant id and audit status as
 * extras; initWidget reads them, sets up an empty list and a loading state, and asks
 * MerchantVerifyDetailPresenter for the detail. The presenter answers through detailSuccess, which
 * fills the name, list and reason, or through detailFail, which shows the empty state. The
 * activity registers with EventBus in initWidget and unregisters in onDestroy, and while
 * registered any MerchantStatus event closes it. A failed audit shows an update row that opens
 * SettingMerchantInfoActivity for the same merchant.
 */
package com.alpha.gather.ui.activity.merchant;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.event.MerchantStatus;
import com.alpha.gather.entity.merchant.MerchantVerifyResponse;
import com.alpha.gather.mvp.contract.merchant.MerchantVerifyDetailContract;
import com.alpha.gather.mvp.presenter.merchant.MerchantVerifyDetailPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBar2Activity;
import com.alpha.gather.ui.adapter.CommonAdapter;
import com.github.nukc.stateview.StateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MerchantVerifyDetailActivity extends BaseToolBar2Activity implements MerchantVerifyDetailContract.View{
    TextView nameView;
    RecyclerView recyclerView;

    LinearLayout llUpdateView;
    TextView reasonView;


    String merchantId;
    String auditStatus;
    MerchantVerifyDetailPresenter merchantVerifyDetailPresenter;
    CommonAdapter commonAdapter;
    /**
     * Both extras are read back under the same keys in initWidget, where auditStatus is compared
     * against "AUDIT_FAIL".
     */
    public static void start(Activity activity, String merchantId, String auditStatus){
        Intent intent = new Intent(activity, MerchantVerifyDetailActivity.class);
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("auditStatus", auditStatus);
        activity.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        EventBus.getDefault().register(this);
        setTitle("审核详情");
        merchantId = getIntent().getStringExtra("merchantId");
        auditStatus = getIntent().getStringExtra("auditStatus");
        // Only the "AUDIT_FAIL" status reveals the update row; every other status hides it.
        if(auditStatus.equals("AUDIT_FAIL")){
            llUpdateView.setVisibility(View.VISIBLE);
        }else {
            llUpdateView.setVisibility(View.GONE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets the layout manager size the list to its items, and with nested
        // scrolling off the list starts no nested scrolls of its own.
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts empty and is filled later by setNewData in detailSuccess.
        commonAdapter = new CommonAdapter(new ArrayList());
        recyclerView.setAdapter(commonAdapter);

        // mStateView is inherited; it shows loading until the presenter answers through
        // detailSuccess or detailFail.
        mStateView = (StateView) findViewById(R.id.stateView);
        mStateView.showLoading();
        merchantVerifyDetailPresenter = new MerchantVerifyDetailPresenter(this);
        merchantVerifyDetailPresenter.getIronMerchantDetail(merchantId);
    }
    public void updateViewClick(){
        // The empty first argument is passed as is; the second is the merchant whose audit failed.
        SettingMerchantInfoActivity.start(this,"",merchantId);

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_verify;
    }
    @Override
    protected void onDestroy() {
        // Matches the register call in initWidget, so no MerchantStatus events reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        merchantVerifyDetailPresenter.destroy();
        super.onDestroy();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMerchantStatus(MerchantStatus merchantStatus){

        finish();

    }

    @Override
    public void detailSuccess(MerchantVerifyResponse merchantVerifyResponse) {
        mStateView.showContent();
        nameView.setText(merchantVerifyResponse.getName());
        List data = merchantVerifyResponse.getData();
        commonAdapter.setNewData(data);
        // A null or empty reason leaves reasonView with whatever text it already had.
        if(!TextUtils.isEmpty(merchantVerifyResponse.getReason()))
        reasonView.setText(merchantVerifyResponse.getReason());
    }

    @Override
    public void detailFail() {
        mStateView.showEmpty();
    }
}
