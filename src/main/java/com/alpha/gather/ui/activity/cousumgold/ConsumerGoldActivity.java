/*
 * Lists the merchants where the user holds consumer gold, with money totals, a search box,
 * pull-to-refresh, paging and sharing an amount. Every reload goes through refresh or loadMore,
 * which call the base class and then loadData. loadData sends the user id, search text, location
 * and the inherited page number to UserVirtualPresenter, and its callbacks update the totals and
 * the list and end the refresh state. Editing the search text and pulling down both start a
 * refresh. The share icon opens an amount dialog, and a successful share is handed to ShareUtils,
 * followed by a refresh.
 */
package com.alpha.gather.ui.activity.cousumgold;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.Address;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.coupon.ShareCouponResponse;
import com.alpha.gather.entity.cousumgold.MerchantCousumer;
import com.alpha.gather.entity.cousumgold.UserConsumeResponse;
import com.alpha.gather.mvp.contract.consume.UserVirtualContract;
import com.alpha.gather.mvp.presenter.consume.UserVirtualPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.activity.merchant.MerchantDetailsActivity;
import com.alpha.gather.ui.adapter.CommonAdapter;
import com.alpha.gather.ui.view.MoneyTextWatcher;
import com.alpha.gather.ui.view.dialog.BottomDialog;
import com.alpha.gather.utils.ShareUtils;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ConsumerGoldActivity extends BaseToolBarActivity implements
        BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        UserVirtualContract.View,
        TextWatcher {


    ImageView shareView;

    LinearLayout llShareView;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ConsumerGoldActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consumer_gold;
    }

    SwipeRefreshLayout swipeLayout;

    AppBarLayout appBarLayout;

    EditText searchView;

    RecyclerView recyclerView;

    TextView allVirtualMoneyView;

    TextView useVirtualMoneyView;

    TextView virtualMoneyView;

    CommonAdapter commonAdapter;

    UserVirtualPresenter userVirtualPresenter;

    /**
     * Double.MIN_VALUE is the smallest positive double, not a negative one. It is sent as is until
     * a location is stored, and once read, a location stays in these fields for later requests.
     */
    double lat = Double.MIN_VALUE, lon = Double.MIN_VALUE;

    /**
     * Trimmed search text sent with every request; empty at start.
     */
    String search = "";

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("消费金");
        userVirtualPresenter = new UserVirtualPresenter(this);
        // The activity is the watcher, so each edit runs afterTextChanged and reloads the list.
        searchView.addTextChangedListener(this);
        initRecycler();
        initAppbar();
        // Runs after initRecycler because its response writes into commonAdapter.
        refresh();

        // throttleFirst passes the first tap in each one-second window and drops the rest, so a
        // quick double tap opens one dialog.
        RxView.clicks(shareView).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            shareViewClick();
        });
    }

    protected void initRecycler() {
        final List<MerchantCousumer> mockList = new ArrayList<>();
        commonAdapter = new CommonAdapter(mockList);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commonAdapter);

        commonAdapter.setOnItemClickListener(this);

        swipeLayout.setColorSchemeResources(R.color.color_58DCBE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commonAdapter);
        // Binding the load-more listener to recyclerView lets the adapter call onLoadMoreRequested
        // when the end of the list is reached.
        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setOnRefreshListener(this);
    }

    public void rechargeViewClick() {

        RechargeConsumActivity.start(this);

    }

    /**
     * Last successful list response; shareViewClick does nothing while it is null.
     */
    UserConsumeResponse userConsumeResponse;

    public void shareViewClick() {
        // Null until the first list request succeeds, so the share icon does nothing before then.
        if (userConsumeResponse == null) {
            return;
        }
        View shareVtl = LayoutInflater.from(this).inflate(R.layout.dialog_share_xfj, null);

        TextView cancelView = (TextView) shareVtl.findViewById(R.id.cancelView);
        TextView confirmView = (TextView) shareVtl.findViewById(R.id.confirmView);
        EditText numView = (EditText) shareVtl.findViewById(R.id.numView);

        // The override only calls the parent watcher.
        numView.addTextChangedListener(new MoneyTextWatcher(numView) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
            }
        });
        final Dialog dialog = BottomDialog.showCenterDialog(this, shareVtl, false);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog closes first, whether or not the amount passes the check below.
                if (dialog != null) {
                    dialog.dismiss();
                }
                String num = numView.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    App.getContext().showMessage("请输入分享金额");
                    return;
                }
                // The waiting dialog stays open until one of the three share callbacks closes it.
                showWaitingDialog("分享中...", false);
                User user = SharedPreferenceManager.getUser();
                // The amount is sent as the trimmed text the user typed.
                userVirtualPresenter.doShareVirtualMoney("" + user.getSelfId(), num);
            }
        });
    }


    protected void initAppbar() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 with the app bar fully expanded and negative as it
                // collapses, so pull-to-refresh works only with the bar fully open; an offset of
                // -12, for example, disables it.
                if (verticalOffset >= 0) {
                    swipeLayout.setEnabled(true);
                } else {
                    swipeLayout.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reads the box directly rather than the Editable; both hold the same text here.
        search = searchView.getText().toString().trim();

        refresh();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes commonAdapter, the only adapter that registers this listener.
        MerchantCousumer merchantCousumer = (MerchantCousumer) commonAdapter.getItem(position);
        MerchantDetailsActivity.start(this, merchantCousumer.getMerchantId(), merchantCousumer.getMerchantName());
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
    protected void refresh() {
        super.refresh();
        loadData();
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        loadData();
    }

    /**
     * The location is re-read for each page, so a moved location applies from the next page on.
     */
    protected void loadData() {
        User user = SharedPreferenceManager.getUser();
        Address currentLoc = SharedPreferenceManager.getCurrentLoc();
        if (currentLoc != null) {
            lat = currentLoc.getLat();
            lon = currentLoc.getLon();
        }
        // The page size is fixed at 10; appending an empty string turns the user id into a string.
        userVirtualPresenter.getUserVirtualMoneyDetail(user.getSelfId() + "", search, lat, lon, mNextRequestPage, 10);

    }


    @Override
    protected void stopRefresh() {
        // The null check covers a callback that arrives after reset has cleared the field.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void getUserVirtualMoneyDetailSuccess(UserConsumeResponse userConsumeResponse) {
        // Totals are set from every response, load-more pages included.
        this.userConsumeResponse = userConsumeResponse;

        allVirtualMoneyView.setText(userConsumeResponse.getAllVirtualMoney());
        useVirtualMoneyView.setText(userConsumeResponse.getUseVirtualMoney());
        virtualMoneyView.setText(userConsumeResponse.getVirtualMoney());


        // The rows go to setQuickData together with the inherited isRefresh flag.
        setQuickData(commonAdapter, isRefresh, userConsumeResponse.getData());
        // After a refresh, load-more is turned back on for the new list.
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }
        stopRefresh();
        loadFinish();
    }

    @Override
    public void getUserVirtualMoneyDetailFail() {
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }
        // Only a failed load-more marks the adapter's load-more as failed; a failed refresh only
        // re-enables load-more.
        if (isLoadMore) {
            commonAdapter.loadMoreFail();
        }

        loadFinish();
        stopRefresh();
    }

    @Override
    public void getUserVirtualMoneyDetailIntercept() {
        // Handled exactly as getUserVirtualMoneyDetailFail.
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
    public void doShareVirtualMoneySuccess(ShareCouponResponse shareCouponResponse) {
        // The share image is decoded from a bundled resource on each share.
        Bitmap bitmap = BitmapFactory.decodeResource(App.getContext().getResources(), R.mipmap.img_share_vtl);
        ShareUtils.shareVtl("" + shareCouponResponse.getFromUserId(), shareCouponResponse.getShareId(), "我的消费金送给你", "我的消费金送给你", bitmap);
        closeWaitingDialog();
        // Reloads the totals and the list after the share.
        refresh();
    }

    @Override
    public void doShareVirtualMoneyFail() {
        // Failure only closes the waiting dialog; the typed amount is not kept.
        closeWaitingDialog();
    }

    @Override
    public void doShareVirtualMoneyIntercept() {
        closeWaitingDialog();
    }
}
