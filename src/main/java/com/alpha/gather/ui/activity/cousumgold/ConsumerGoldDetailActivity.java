/*
 * Shows one consumer gold package: a header image, a tip line and a searchable, paged list of
 * merchants, with share, recharge and QR code actions. initWidget creates the presenter and wires
 * the search box, the app bar, the list and pull-to-refresh, then sends the first request. refresh
 * and loadMore send the same request with the current search text, the last known location, page
 * mNextRequestPage and a page size of 10. The presenter answers through getDetailSuccess,
 * getDetailFail or getDetailIntercept, which use the inherited isRefresh and isLoadMore flags to
 * update the adapter and stop the loading indicators. Closing the screen posts a PUSH_ACTIVITY
 * event on the default EventBus.
 */
package com.alpha.gather.ui.activity.cousumgold;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.Address;
import com.alpha.gather.entity.ItemEvent;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.cousumgold.ConsumeMoneyResponse;
import com.alpha.gather.entity.cousumgold.MerchantCousumer;
import com.alpha.gather.mvp.contract.consume.ConsumerGoldDetailContract;
import com.alpha.gather.mvp.presenter.consume.ConsumerGoldDetailPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.activity.merchant.MerchantDetailsActivity;
import com.alpha.gather.ui.adapter.CommonAdapter;
import com.alpha.gather.utils.GlideUtil;
import com.alpha.gather.utils.ShareUtils;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 消费金详情
 */

public class ConsumerGoldDetailActivity extends BaseToolBarActivity implements TextWatcher
        , ConsumerGoldDetailContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Filled by ConsumerGoldDetailActivity$$ViewInjector.inject and set back to null by its reset.
     */
    ImageView shareView;
    SwipeRefreshLayout swipeLayout;
    AppBarLayout appBarLayout;
    EditText searchView;
    RecyclerView recyclerView;
    ImageView imageView;
    TextView tipView;

    ConsumerGoldDetailPresenter consumerGoldDetailPresenter;
    CommonAdapter commonAdapter;
    /**
     * Latest detail response. It stays null until the first success, and shareViewClick checks
     * only for its presence.
     */
    ConsumeMoneyResponse consumeMoneyResponse;

    /**
     * Double.MIN_VALUE is the smallest positive double, not a negative marker. Once a stored
     * location has been read, later null reads keep the old coordinates.
     */
    double lat = Double.MIN_VALUE;
    double lon = Double.MIN_VALUE;
    /**
     * Trimmed search box text, sent with every request. It is an empty string until the user
     * types.
     */
    String search = "";

    public static void start(Context context) {
        Intent intent = new Intent(context, ConsumerGoldDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consumer_gold_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        setTitle("消费金详情");
        consumerGoldDetailPresenter = new ConsumerGoldDetailPresenter(this);
        searchView.addTextChangedListener(this);

        // refresh comes after the list setup so that commonAdapter and its listeners exist when
        // getDetailSuccess handles the reply.
        initAppbar();
        initRecycler();
        refresh();

        // throttleFirst lets the first tap in each one-second window through and drops the rest,
        // so rapid taps start at most one share per second.
        RxView.clicks(shareView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    shareViewClick();
                });
    }

    protected void initAppbar() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and negative while it
                // collapses. Pull-to-refresh is enabled only when fully expanded, so dragging down
                // on a collapsed bar does not trigger a refresh.
                if (verticalOffset >= 0) {
                    swipeLayout.setEnabled(true);
                } else {
                    swipeLayout.setEnabled(false);
                }
            }
        });
    }

    protected void initRecycler() {
        // The list starts empty. setOnLoadMoreListener ties paging to recyclerView so that
        // reaching the end calls onLoadMoreRequested.
        commonAdapter = new CommonAdapter(new ArrayList<MerchantCousumer>());
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commonAdapter);

        commonAdapter.setOnItemClickListener(this);

        swipeLayout.setColorSchemeResources(R.color.color_58DCBE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    protected void refresh() {
        super.refresh();

        User user = SharedPreferenceManager.getUser();

        Address currentLoc = SharedPreferenceManager.getCurrentLoc();
        if (currentLoc != null) {
            lat = currentLoc.getLat();
            lon = currentLoc.getLon();
        }

        // The page index is the inherited mNextRequestPage, which this class never assigns. The
        // page size is fixed at 10.
        consumerGoldDetailPresenter.getVirtualMoneyPackageDetail(user.getSelfId() + "", search, lat, lon, mNextRequestPage, 10);
    }

    @Override
    protected void loadMore() {
        super.loadMore();

        User user = SharedPreferenceManager.getUser();

        Address currentLoc = SharedPreferenceManager.getCurrentLoc();
        if (currentLoc != null) {
            lat = currentLoc.getLat();
            lon = currentLoc.getLon();
        }

        // This is the same request as in refresh. The inherited isRefresh flag decides how the
        // result is applied once it reaches getDetailSuccess.
        consumerGoldDetailPresenter.getVirtualMoneyPackageDetail(user.getSelfId() + "", search, lat, lon, mNextRequestPage, 10);
    }

    @Override
    protected void stopRefresh() {
        // The null check covers calls made after the injector's reset has cleared swipeLayout.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * Shares fixed text and a bundled image keyed by the user's id. No field of the response is
     * used, only the fact that one has arrived.
     */
    public void shareViewClick() {
        if (consumeMoneyResponse == null)
            return;

        User user = SharedPreferenceManager.getUser();
        Bitmap bitmap = BitmapFactory.decodeResource(App.getContext().getResources(), R.mipmap.img_share_virtual);
        ShareUtils.shareVirtual(user.getSelfId() + "", "充值获得消费金优惠多多",
                "充值获得消费金优惠多多", bitmap);
    }

    public void rechargeViewClick() {
        RechargeConsumActivity.start(this);
    }

    public void qrCodeViewClick() {
        ConsumerQRCodeActivity.start(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the box rather than s. Every edit starts a new refresh, so typing "ab" sends two
        // requests, one for "a" and one for "ab".
        search = searchView.getText().toString().trim();
        refresh();
    }

    @Override
    public void getDetailSuccess(ConsumeMoneyResponse consumeMoneyResponse) {
        this.consumeMoneyResponse = consumeMoneyResponse;
        // Loads the response picture, passing img_consume_gold as the default image.
        GlideUtil.showImgDef(consumeMoneyResponse.getPic(), R.mipmap.img_consume_gold, imageView);

        // Example: realPrice 100, priceAll 120 and merchantCount 5 give "充100元，获得120元消费" on the
        // first line and "可在5家商家享受打折优惠" on the second.
        String tip = "充" + consumeMoneyResponse.getRealPrice()
                + "元，获得" + consumeMoneyResponse.getPriceAll() + "元消费\n"
                + "可在" + consumeMoneyResponse.getMerchantCount() + "家商家享受打折优惠";
        tipView.setText(tip);

        // isRefresh is passed so the base helper can tell a refresh page apart from a load-more
        // page.
        setQuickData(commonAdapter, isRefresh, consumeMoneyResponse.getData());

        // Load more is switched back on after each refresh result, and stays as it was after a
        // load-more result.
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }
        stopRefresh();
        loadFinish();
    }

    @Override
    public void getDetailFail() {
        // Both error paths end every loading state. A failed refresh re-enables paging, a failed
        // page marks the adapter's load-more as failed, and then both indicators stop.
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }

        if (isLoadMore) {
            commonAdapter.loadMoreFail();
        }
        loadFinish();
        stopRefresh();
    }

    @Override
    public void getDetailIntercept() {
        // Handled exactly like getDetailFail.
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }

        if (isLoadMore) {
            commonAdapter.loadMoreFail();
        }
        loadFinish();
        stopRefresh();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because the adapter is only given MerchantCousumer items in this class.
        MerchantCousumer merchantCousumer = (MerchantCousumer) commonAdapter.getItem(position);
        MerchantDetailsActivity.start(this, merchantCousumer.getMerchantId(), merchantCousumer.getMerchantName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every close of this screen, so default EventBus subscribers hear PUSH_ACTIVITY
        // however the user leaves.
        EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.PUSH_ACTIVITY));
    }
}
