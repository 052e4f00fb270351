/*
 * Shows the detail rows of one points record that the list screen passes in. start puts the record
 * and the user id into the intent. initWidget reads them back, builds an empty list adapter, shows
 * the loading state and asks the presenter for that record's details. The presenter answers
 * through getPointRecordDetailSuccess, which shows the content and fills the list. On failure it
 * calls getPointRecordDetailFail, which shows the empty state.
 */
package com.alpha.gather.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alpha.gather.R;
import com.alpha.gather.entity.IntegralItem;
import com.alpha.gather.entity.KeyValues;
import com.alpha.gather.mvp.contract.integral.IntegralDetailsContract;
import com.alpha.gather.mvp.presenter.integral.IntegralDetailsPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.IntegralDetailAdapter;
import com.github.nukc.stateview.StateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分详情
 */

public class IntegralDetailsActivity extends BaseToolBarActivity implements IntegralDetailsContract.View{

    public static final String INTEGRAL_ITEM = "INTEGRAL_ITEM";
    IntegralDetailsPresenter integralDetailsPresenter;
    StateView stateView;
    RecyclerView recyclerView;
    IntegralDetailAdapter integralDetailAdapter;
    IntegralItem integralItem;
    String vUserId;
    public static void start(Activity activity,IntegralItem integralItem,String vUserId){
        Intent intent=new Intent(activity,IntegralDetailsActivity.class);
        // initWidget reads the record back with getSerializableExtra under this same key.
        intent.putExtra(INTEGRAL_ITEM,integralItem);
        intent.putExtra("vUserId",vUserId);
        activity.startActivity(intent);
    }
    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("红包详情");
        vUserId=getIntent().getStringExtra("vUserId");
        integralItem= (IntegralItem) getIntent().getSerializableExtra(INTEGRAL_ITEM);
        integralDetailsPresenter=new IntegralDetailsPresenter(this);
        // The adapter has to exist before the request goes out, because both presenter callbacks
        // hand it to the base render methods.
        initRecycle();
        stateView.showLoading();
        // The intent must carry the record: if it is missing, integralItem is null and getId
        // throws here, before any request is sent.
        integralDetailsPresenter.getPointRecordDetail(vUserId,integralItem.getId());
    }

    protected void initRecycle() {
        List<KeyValues> list = new ArrayList<>();
        integralDetailAdapter = new IntegralDetailAdapter(list);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(integralDetailAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_detail;
    }

    @Override
    public void getPointRecordDetailSuccess(List<KeyValues> keyValues) {
        stateView.showContent();
        renderList(integralDetailAdapter,keyValues);
    }

    @Override
    public void getPointRecordDetailFail() {
        // A failed request shows the empty state instead of leaving the loading view up.
        stateView.showEmpty();
        renderFail(integralDetailAdapter);
    }
}
