/*
 * Shows the details of one direct-pay order whose id arrives through start. initView creates
 * StraightOrderPresenter, asks it for the order info and sets up two vertical RecyclerViews.
 * showOrderInfo, the presenter's callback, writes the merchant name into the title view and gives
 * each list a KeyValueZhiFuAdapter built from one of the entity's two detail lists. The other
 * contract callbacks have empty bodies here.
 */
package com.alpha.gather.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.OfflineConsumptionItem;
import com.alpha.gather.entity.StraigtOrderInfoEntity;
import com.alpha.gather.mvp.contract.StraigtOrderContract;
import com.alpha.gather.mvp.presenter.StraightOrderPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.KeyValueZhiFuAdapter;

import java.util.List;

public class StraightOrderInfoActivity extends BaseToolBarActivity implements StraigtOrderContract.View {

    protected RecyclerView mRecycel;
    protected RecyclerView mRecycelTwo;
    protected TextView tvTitle;
    private String orderId;
    private KeyValueZhiFuAdapter keyValueZhiFuAdapter;
    StraightOrderPresenter straigtOrderPresenter;

    public static void start(Activity activity, String orderId) {
        Intent intent = new Intent(activity, StraightOrderInfoActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_straight_order_info;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Null if the launcher left out "orderId"; it is passed to the presenter as is.
        orderId = getIntent().getStringExtra("orderId");

        setTitle("直付订单明细");
        initView();
    }

    private void initView() {
        straigtOrderPresenter = new StraightOrderPresenter(this);

        straigtOrderPresenter.getOrderInfo(orderId);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        mRecycel = (RecyclerView) findViewById(R.id.mRecycel);
        mRecycelTwo = (RecyclerView) findViewById(R.id.mRecycelTwo);
        mRecycel.setLayoutManager(new LinearLayoutManager(this));
        mRecycelTwo.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off on both lists, so neither sends nested scroll events to a
        // scrolling parent.
        mRecycel.setNestedScrollingEnabled(false);
        mRecycelTwo.setNestedScrollingEnabled(false);
    }

    @Override
    public void showOrderList(List<OfflineConsumptionItem> offlineConsumptionItems) {
    }

    @Override
    public void showOrderInfo(StraigtOrderInfoEntity straigtOrderInfoEntity) {
        // A new adapter is built on every call, so a repeated callback replaces both lists'
        // contents rather than adding to them.
        tvTitle.setText(straigtOrderInfoEntity.getMerchantName());
        mRecycel.setAdapter(new KeyValueZhiFuAdapter(straigtOrderInfoEntity.getDetail1()));
        mRecycelTwo.setAdapter(new KeyValueZhiFuAdapter(straigtOrderInfoEntity.getDetail2()));
    }

    @Override
    public void loadFail() {
    }

    @Override
    public void cancelDeskPay() {
    }
}
