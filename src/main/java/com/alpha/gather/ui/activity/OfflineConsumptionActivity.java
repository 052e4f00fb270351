/*
 * Shows a paged list of offline consumption records for a month picked from a spinner, with a
 * total for that month above it. initWidget builds the spinner, adapter, header and swipe layout,
 * then starts the first refresh. refresh and loadMore ask the presenter for pages of 10 using
 * currentDate and the inherited page counter. The presenter answers through showOfflinePayList,
 * loadOfflinePayListFail and showOfflinePayRecordCount, which use the inherited isRefresh and
 * isLoadMore flags to choose how the adapter and swipe indicator are updated.
 */
package com.alpha.gather.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.MyDateItem;
import com.alpha.gather.entity.OfflineConsumptionItem;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.OfflinePayListContract;
import com.alpha.gather.mvp.presenter.OfflinePayListPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.CommonAdapter;
import com.alpha.gather.utils.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jaredrummler.materialspinner.MaterialSpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OfflineConsumptionActivity
    extends
        BaseToolBarActivity
    implements
    OfflinePayListContract.View,
    BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {

    OfflinePayListPresenter presenter;
    CommonAdapter commonAdapter;
    View viewHeader;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline_consumption;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("线下消费");
        // The presenter must exist before refresh() runs at the end of this method, because
        // refresh() calls it directly.
        presenter = new OfflinePayListPresenter(this);
        initDateList();
        // The adapter starts empty and is filled only when showOfflinePayList hands it records.
        commonAdapter = new CommonAdapter(new ArrayList());
        commonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every data item is an OfflineConsumptionItem, which holds as
                // long as only showOfflinePayList fills the adapter.
                OfflineConsumptionItem item = (OfflineConsumptionItem)commonAdapter.getItem(position);
                OfflineConsumptionDetailActivity.start(OfflineConsumptionActivity.this,item);
            }
        });


        // The RecyclerView's parent is passed only so the header gets the right layout params;
        // attachToRoot is false because the adapter adds the header itself.
        viewHeader = LayoutInflater.from(this).inflate(R.layout.header_list_offline_consumption, (ViewGroup) recyclerView.getParent(), false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.addHeaderView(viewHeader);

        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setColorSchemeResources(R.color.color_58DCBE);
        swipeLayout.setOnRefreshListener(this);
        // The indicator is turned on by hand because the refresh() call below starts a load
        // without a swipe gesture.
        swipeLayout.setRefreshing(true);

        refresh();
    }

    MaterialSpinner dateSpinner;

    TextView countPointView;
    private void initDateList() {

        // Each spinner item's name is what the user sees, and its value becomes currentDate, which
        // filters both the list and the total.
        final List<MyDateItem> dateResponseItems = DateUtil.getRecent3M();
        MaterialSpinnerAdapter dateAdapter = new MaterialSpinnerAdapter(this, dateResponseItems) {
            @Override
            public String getItemText(int position) {
                return ((MyDateItem)getItem(position)).getName();
            }
        };

        dateSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner spinner, int position, long id, Object item) {
                MyDateItem eventItem = (MyDateItem) item;
                currentDate = eventItem.getValue();
                // Choosing a month reloads from the first state the base refresh sets up, rather
                // than appending to the old month's rows.
                refresh();
            }
        });

        dateSpinner.setAdapter(dateAdapter);
    }

    /**
     * Sent unchanged to both presenter calls; it stays empty until the spinner reports a
     * selection.
     */
    String  currentDate = "";

    @Override
    public void showOfflinePayList(List<OfflineConsumptionItem> data) {
        setQuickData(commonAdapter, isRefresh, data);
        // Load more is turned off in refresh() while page one loads, so it is turned back on only
        // when a refresh answer arrives.
        if (isRefresh){
            commonAdapter.setEnableLoadMore(true);
        }
        stopRefresh();
        loadFinish();
    }

    /**
     * 失败
     */
    @Override
    public void loadOfflinePayListFail() {
        if (isRefresh){
            commonAdapter.setEnableLoadMore(true);
        }
        // Only a failed load-more request marks the adapter's load-more footer as failed; a failed
        // refresh only stops the indicator.
        if (isLoadMore){
            commonAdapter.loadMoreFail();
        }
        loadFinish();
        stopRefresh();
    }

    @Override
    public void showOfflinePayRecordCount(ValueItem value) {
        // The label shows "合计：" followed by the raw value from the count request.
        countPointView.setText("合计："+value.getValue());
    }


    SwipeRefreshLayout swipeLayout;

    RecyclerView recyclerView;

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
        // Blocks load-more requests while page one reloads, so a scroll to the bottom can't ask
        // for a second page at the same time.
        commonAdapter.setEnableLoadMore(false);
        // Page size is 10. The list and the total are requested side by side, so their answers can
        // arrive in either order.
        presenter.getOfflinePayRecordList(currentDate, mNextRequestPage, 10);
        presenter.getOfflinePayRecordCount(currentDate);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // Only the list is fetched here, since the total depends on currentDate alone and doesn't
        // change between pages.
        presenter.getOfflinePayRecordList(currentDate, mNextRequestPage, 10);
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // The null check matters because onDestroy also calls stopRefresh.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before the base teardown so it stops its work while the
        // activity is being destroyed.
        if (presenter != null) {
            presenter.destroy();
        }
        stopRefresh();
        super.onDestroy();
    }
}
