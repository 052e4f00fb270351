/*
 * Shows a paged list of members referred by the user whose id arrives in the launching intent,
 * with pull-to-refresh, scroll-to-load-more and two date filters. Each spinner choice sets a
 * filter string and restarts the list through refresh, which asks MemberPresenter for the first
 * page and for the referral count. loadMore asks for the next page with the same filters. The
 * presenter answers through showMemeberList, loadMemberListFail and showMemberReferrerCount, which
 * feed the adapter and clear the refresh and load-more state held by the base class in isRefresh,
 * isLoadMore and mNextRequestPage.
 */
package com.alpha.gather.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.MemberListItem;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.MemberContract;
import com.alpha.gather.mvp.presenter.MemberPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.CommonAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class MemberListActivity extends BaseToolBarActivity implements MemberContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    MaterialSpinner directDateSpinner;
    MaterialSpinner secondhandDateSpinner;
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;

    MemberPresenter memberPresenter;
    CommonAdapter commonAdapter;

    /**
     * Both spinners share these two entries, and only the selected index is used: position 0 means
     * no filter.
     */
    String[] dates = {"全部","本月新增"};

    String vUserId;

    /**
     * Filter values sent with every list request: empty for the first spinner entry and "Y" for
     * the second.
     */
    String direct = "";
    String indirect = "";

    TextView directTotalView;

    View viewHeader;
    TextView tvRecomNum;

    /**
     * Launches the list for the given user; initWidget reads the id back under the same extra key.
     */
    public static void start(Activity activity, String vUserId) {
        Intent intent = new Intent(activity, MemberListActivity.class);
        intent.putExtra("vUserId", vUserId);
        activity.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        vUserId = getIntent().getStringExtra("vUserId");

        setTitle("会员推广列表");

        memberPresenter = new MemberPresenter(this);
        directDateSpinner.setItems(dates);
        directDateSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // Example: choosing the second entry (position 1) sets direct to "Y" and reloads
                // the list from the start with that filter.
                if (position == 0) {
                    direct = "";
                } else {
                    direct = "Y";
                }
                refresh();
            }
        });

        secondhandDateSpinner.setItems(dates);
        secondhandDateSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                if (position == 0) {
                    indirect = "";
                } else {
                    indirect = "Y";
                }
                refresh();
            }
        });

        commonAdapter = new CommonAdapter(new ArrayList<>());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commonAdapter);
        // Load-more is tied to the RecyclerView, so the adapter calls onLoadMoreRequested when the
        // end of the list is reached.
        commonAdapter.setOnLoadMoreListener(this, recyclerView);

        swipeLayout.setColorSchemeResources(R.color.color_58DCBE);
        swipeLayout.setOnRefreshListener(this);
        // The spinner is shown at once because the first refresh below starts without a user pull.
        swipeLayout.setRefreshing(true);

        refresh();
    }


    @Override
    public void showMemeberList(List<MemberListItem> list) {
        // setQuickData uses isRefresh to choose between replacing the list and appending the page.
        setQuickData(commonAdapter, isRefresh, list);
        if (isRefresh) {
            // Turns load-more back on, since refresh switched it off, now that the first page is
            // in.
            commonAdapter.setEnableLoadMore(true);
        }
        stopRefresh();
        loadFinish();
    }

    @Override
    public void loadMemberListFail() {
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }
        // Only a failed load-more is reported to the adapter, so the adapter leaves its loading
        // state instead of staying stuck in it.
        if (isLoadMore) {
            commonAdapter.loadMoreFail();
        }
        loadFinish();
        stopRefresh();
    }


    @Override
    public void showMemberReferrerCount(ValueItem valueItem) {
        // A null count leaves the previous text in place.
        if (valueItem != null) {

            tvRecomNum.setText("直推合计：" + valueItem.getValue() + "人");

        }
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
        // Load-more stays off while a refresh is pending, so a scroll to the bottom cannot request
        // a next page before the first page has replaced the list.
        commonAdapter.setEnableLoadMore(false);
        // Page size is 10, and the page number is whatever the base refresh leaves in
        // mNextRequestPage.
        memberPresenter.getMemberReferrerList(vUserId, direct, indirect, mNextRequestPage, 10);

        // The count request takes only the user id and the direct filter.
        memberPresenter.getMemberReferrerCount(vUserId, direct);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        memberPresenter.getMemberReferrerList(vUserId, direct, indirect, mNextRequestPage, 10);
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // The null check covers a call made after the views were reset, and setRefreshing is
        // skipped when no spinner is showing.
        if (swipeLayout != null && swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
    }


    @Override
    protected void onDestroy() {
        // The presenter is released before the refresh state is cleared and the base class tears
        // the activity down.
        memberPresenter.destroy();
        stopRefresh();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_list;
    }



}
