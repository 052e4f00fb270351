/*
 * Pages through commission records filtered by month and type. Two pop-up lists, opened from the
 * date and type text views, set currentDate and currentType; each choice calls refresh, which
 * turns load-more off and asks BenefitListPresenter for page mNextRequestPage of 10 rows. loadMore
 * asks for the next page with the same filters. The presenter answers through showAwardRecordList
 * or loadAwardRecordListFail, which hand the rows to the base helper, turn paging back on after a
 * refresh and stop the spinner. The list of types arrives through getAwardTypeList and feeds the
 * type pop-up. isRefresh, isLoadMore and mNextRequestPage belong to the base class and are shared
 * across these methods.
 */
package com.alpha.gather.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.BenefitItem;
import com.alpha.gather.entity.MyDateItem;
import com.alpha.gather.entity.SmartSortItem;
import com.alpha.gather.mvp.contract.BenefitListContract;
import com.alpha.gather.mvp.presenter.BenefitListPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.CommonAdapter;
import com.alpha.gather.ui.view.SmartView;
import com.alpha.gather.utils.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.ArrayList;
import java.util.List;

public class BenefitsListActivity extends BaseToolBarActivity
        implements BenefitListContract.View, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Opens the list with the date, type and user-id filters that initWidget reads back.
     */
    public static void start(Activity activity, String date, String type, String vUserId) {
        Intent intent = new Intent(activity, BenefitsListActivity.class);
        intent.putExtra("date", date);
        intent.putExtra("type", type);
        intent.putExtra("vUserId", vUserId);
        activity.startActivity(intent);
    }

    /**
     * Passes only the total, so date, type and vUserId are null in the new activity. A null
     * currentType matches no listed type, so the type answer picks the first type and reloads.
     */
    public static void start(Activity activity, String money) {
        Intent intent = new Intent(activity, BenefitsListActivity.class);
        intent.putExtra("money", money);
        activity.startActivity(intent);
    }

    TextView dateSpinner;
    TextView typeSpinner;
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    TextView tvTotal;

    /**
     * Each pop-up field is null while its pop-up is closed; it is set when the pop-up opens and
     * cleared on dismiss or on a second tap.
     */
    SmartView dateViewDialog;
    SmartView typeViewDialog;
    String currentDate = "";
    String currentType = "";
    String vUserId;
    CommonAdapter commonAdapter;
    BenefitListPresenter benefitListPresenter;
    /**
     * Type entries are appended here when the type list arrives and are never cleared; the type
     * pop-up is built from this list each time it opens.
     */
    List<SmartView.ShowItemText> listAdd = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_benefit_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("佣金列表");
        // The date does not last: initSelectList sets currentDate to the first recent month. The
        // type-list answer keeps currentType when it lists it, else takes the first type.
        currentDate = getIntent().getStringExtra("date");
        currentType = getIntent().getStringExtra("type");
        vUserId = getIntent().getStringExtra("vUserId");
        // The total line is set only when a non-empty "money" extra was passed.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("money"))) {
            tvTotal.setText("合计：" + getIntent().getStringExtra("money"));
        }

        benefitListPresenter = new BenefitListPresenter(this);
        // The type request is sent before the first refresh. Its answer reloads the list only
        // when it changes currentType.
        benefitListPresenter.getAwardTypeList();

        // This must run after the views are bound, because getMonthList writes the date label and
        // overwrites currentDate.
        initSelectList();
        commonAdapter = new CommonAdapter(new ArrayList());
        commonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BenefitItem item = ((BenefitItem) adapter.getItem(position));

                BenefitsDetailActivity.start(BenefitsListActivity.this, item, vUserId);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commonAdapter);
        // The load-more listener is tied to this RecyclerView, so scrolling to the end of the list
        // calls onLoadMoreRequested.
        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setColorSchemeResources(R.color.color_58DCBE);
        swipeLayout.setOnRefreshListener(this);
        // The spinner is switched on by hand, because a refresh started from code does not go
        // through onRefresh.
        swipeLayout.setRefreshing(true);
        refresh();
    }

    private void initSelectList() {
        // 初始化Month列表
        getMonthList();

        dateSpinner.setOnClickListener(v -> {
            // A tap while the pop-up is showing closes it instead of opening another one.
            if (dateViewDialog != null && dateViewDialog.isShow()) {
                dateViewDialog.dismiss();
                dateViewDialog = null;
            } else {

                // getMonthList resets currentDate and the spinner text to the first month, so the
                // current choice is kept and put back each time the popup is built.
                String keepDate = currentDate;
                CharSequence keepLabel = dateSpinner.getText();
                dateViewDialog = new SmartView(this, getMonthList());
                currentDate = keepDate;
                dateSpinner.setText(keepLabel);
                dateViewDialog.setOnItemClick(new SmartView.OnItemClick() {
                    @Override
                    public void onItemClick(int position, SmartView.ShowItemText showItem) {
                        if (mIsDestroy) {
                            return;
                        }
                        SmartSortItem item = (SmartSortItem) showItem;
                        currentDate = item.getKey();
                        dateSpinner.setText(item.getValue());
                        // The list is reloaded with the newly chosen month and the current type.
                        refresh();
                    }
                });
                XPopup.Builder builder = new XPopup.Builder(this);
                builder.atView(v).setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {
                        dateViewDialog = null;
                    }
                }).asCustom(dateViewDialog);
                dateViewDialog.show();
            }
        });

        typeSpinner.setOnClickListener(v -> {

            if (typeViewDialog != null && typeViewDialog.isShow()) {
                typeViewDialog.dismiss();
                typeViewDialog = null;
            } else {
                // If the type list has not arrived yet, listAdd is empty and so is this pop-up.
                typeViewDialog = new SmartView(this,listAdd);
                typeViewDialog.setOnItemClick(new SmartView.OnItemClick() {
                    @Override
                    public void onItemClick(int position, SmartView.ShowItemText showItem) {
                        if (mIsDestroy) {
                            return;
                        }
                        SmartSortItem item = (SmartSortItem) showItem;
                        currentType = item.getKey();
                        // The label shows the entry's value, while the key is what goes to the
                        // presenter.
                        typeSpinner.setText(item.getValue());
                        refresh();
                    }
                });
                XPopup.Builder builder = new XPopup.Builder(this);
                builder.atView(v).setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {
                        typeViewDialog = null;
                    }
                }).asCustom(typeViewDialog);
                typeViewDialog.show();
            }
        });

    }

    /**
     * Each recent month becomes an entry whose key is the month's value and whose label is its
     * name. The method also sets currentDate and the date label to the first month, so
     * DateUtil.getRecent3M must return at least one entry, or get(0) throws.
     */
    private List<SmartView.ShowItemText> getMonthList() {
        List<SmartView.ShowItemText> datePickList = new ArrayList<>();
        List<MyDateItem> monthList = DateUtil.getRecent3M();
        for (int i = 0; i < monthList.size(); i++) {
            datePickList.add(new SmartSortItem(monthList.get(i).getValue(), monthList.get(i).getName()));
        }
        currentDate = monthList.get(0).getValue();
        dateSpinner.setText(monthList.get(0).getName());
        return datePickList;
    }

    @Override
    public void showAwardRecordList(List<BenefitItem> list) {
        // isRefresh tells the base helper whether this page starts the list or extends it.
        setQuickData(commonAdapter, isRefresh, list);
        if (isRefresh) {
            // Load-more was turned off by refresh, so it is turned back on only once the first
            // page has arrived.
            commonAdapter.setEnableLoadMore(true);
        }
        stopRefresh();
        loadFinish();
    }

    @Override
    public void loadAwardRecordListFail() {
        // A failed refresh turns paging back on as a successful one would, and a failed page load
        // marks the footer as failed so the user can try again.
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
    public void getAwardTypeList(List<SmartSortItem> typeList) {
        // A null or empty answer leaves listAdd, the type label and currentType unchanged.
        if (typeList != null && typeList.size()>0){
            for (int i = 0; i < typeList.size() ; i++) {
                listAdd.add(new SmartSortItem(typeList.get(i).getKey(),typeList.get(i).getValue()));
            }
            // The passed type stays when the list holds it. Otherwise the first type is taken and
            // the list reloaded with it, so the label and every page use one type.
            SmartSortItem chosen = typeList.get(0);
            // If currentType is "CONSUME" and the keys are CASH_OUT and CONSUME, CONSUME is chosen
            // and nothing reloads. If currentType is null, CASH_OUT is chosen and the list
            // reloads. When a key appears more than once, the last match wins.
            for (SmartSortItem type : typeList) {
                if (TextUtils.equals(type.getKey(), currentType)) {
                    chosen = type;
                }
            }
            typeSpinner.setText(chosen.getValue());
            if (!TextUtils.equals(chosen.getKey(), currentType)) {
                currentType = chosen.getKey();
                // The spinner is turned on here too, because this reload is started from code and
                // not by a swipe.
                swipeLayout.setRefreshing(true);
                refresh();
            }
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
        // Load-more stays off while the first page loads, so no page request overlaps the refresh.
        commonAdapter.setEnableLoadMore(false);
        // Page size is fixed at 10 rows for both refresh and loadMore.
        benefitListPresenter.getAwardRecordList(vUserId, currentDate, currentType, mNextRequestPage, 10);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        benefitListPresenter.getAwardRecordList(vUserId, currentDate, currentType, mNextRequestPage, 10);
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
        // The presenter is released and the spinner stopped before the base class tears the
        // activity down.
        benefitListPresenter.destroy();
        stopRefresh();
        super.onDestroy();
    }
}
