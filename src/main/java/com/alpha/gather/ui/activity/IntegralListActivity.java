/*
 * Shows a paged list of a user's points records, filtered by month and by type, with a total for
 * the current filters. initWidget fills the date spinner, wires the adapter and asks the presenter
 * for the type list. The first record request is sent only when that type list arrives, from
 * getPointTypeListSuccess. refresh and loadMore both send the current user, date, type and
 * mNextRequestPage to the presenter, 10 rows at a time. The presenter replies through
 * shoPointRecordList, loadPointRecordListFail and loadPointCount, using the base class flags
 * isRefresh and isLoadMore. Tapping a row opens the detail screen for that record.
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
import com.alpha.gather.entity.IntegralItem;
import com.alpha.gather.entity.IntegralTypeItem;
import com.alpha.gather.entity.MyDateItem;
import com.alpha.gather.mvp.contract.integral.IntegralListContract;
import com.alpha.gather.mvp.presenter.integral.IntegralListPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.CommonAdapter;
import com.alpha.gather.utils.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jaredrummler.materialspinner.MaterialSpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包列表
 */

public class IntegralListActivity extends BaseToolBarActivity implements  BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, IntegralListContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * The user id is read back in initWidget under the same key and sent with every list, count
     * and detail request.
     */
    public static void start(Activity activity, String vUserId){
        Intent intent=new Intent(activity,IntegralListActivity.class);
        intent.putExtra("vUserId",vUserId);
        activity.startActivity(intent);
    }

    MaterialSpinner dateSpinner;
    MaterialSpinner typeSpinner;
    TextView totalView;
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    TextView tvNoData;
    IntegralListPresenter integralListPresenter;
    CommonAdapter commonAdapter;
    /**
     * Items for the date spinner's setItems call; the adapter that initSelectList sets afterwards
     * is built from a second getRecent3M list.
     */
    List<MyDateItem> listDate = DateUtil.getRecent3M();
    /**
     * Stays empty until a month is picked, so the first requests go out with an empty date filter.
     */
    String currentDate="";
    /**
     * Matches the integralType of the ALL entry in getTypeList, so the first requests cover every
     * type.
     */
    String currentType="ALL";
    String vUserId;

    @Override
    protected void initWidget() {
        super.initWidget();
        vUserId=getIntent().getStringExtra("vUserId");
        setTitle("红包列表");
        initSelectList();
        integralListPresenter=new IntegralListPresenter(this);
        // Starts with an empty list; rows arrive later through setQuickData in shoPointRecordList.
        commonAdapter = new CommonAdapter(new ArrayList());
        commonAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commonAdapter);
        // The first record request waits on this call. getPointTypeListSuccess starts a refresh,
        // but getPointTypeListFail does not, so the list stays empty until the user pulls to
        // refresh or picks a filter.
        integralListPresenter.getPointTypeList();
        // Registering against the recycler view lets the adapter call onLoadMoreRequested when the
        // user scrolls to the end of the list.
        commonAdapter.setOnLoadMoreListener(this, recyclerView);

        swipeLayout.setColorSchemeResources(R.color.color_384067);
        swipeLayout.setOnRefreshListener(this);
    }
     private   void initSelectList(){
         dateSpinner.setItems(listDate);
         final List<MyDateItem> dateItems=DateUtil.getRecent3M();
         // This adapter replaces the labels from setItems: getItemText shows each entry's getName.
         MaterialSpinnerAdapter materialSpinnerAdapter=new MaterialSpinnerAdapter(this,dateItems){
             @Override
             public String getItemText(int index) {
                 MyDateItem item= (MyDateItem) getItem(index);
                 return item.getName();
             }
         };
         dateSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
             @Override
             public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                 MyDateItem item1= (MyDateItem) item;
                 currentDate=item1.getValue();
                 refresh();
             }
         });
         dateSpinner.setAdapter(materialSpinnerAdapter);
         typeSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
             @Override
             public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                 IntegralTypeItem item1= (IntegralTypeItem) item;
                 currentType=item1.getIntegralType();
                 refresh();
             }
         });

     }
     /**
      * Builds a fixed list of nine entries, with ALL first. Each entry pairs the type code sent
      * with requests with its display name.
      */
     public List<IntegralTypeItem> getTypeList(){
         List<IntegralTypeItem> list=new ArrayList<>();
         IntegralTypeItem integralTypeItem0=new IntegralTypeItem();
         integralTypeItem0.setIntegralType("ALL");
         integralTypeItem0.setName("全部类型");
         list.add(integralTypeItem0);
         IntegralTypeItem integralTypeItem=new IntegralTypeItem();
         integralTypeItem.setIntegralType("PRODUCT_BUY");
         integralTypeItem.setName("消费获得红包");
         list.add(integralTypeItem);
         IntegralTypeItem integralTypeItem1=new IntegralTypeItem();
         integralTypeItem1.setIntegralType("MEMBER_REFERRAL");
         integralTypeItem1.setName("会员推广红包");
         list.add(integralTypeItem1);
         IntegralTypeItem integralTypeItem2=new IntegralTypeItem();
         integralTypeItem2.setIntegralType("MERCHANT_REFERRAL");
         integralTypeItem2.setName("商家推广红包");
         list.add(integralTypeItem2);
         IntegralTypeItem integralTypeItem3=new IntegralTypeItem();
         integralTypeItem3.setIntegralType("AREA_AGENT");
         integralTypeItem3.setName("区代红包");
         list.add(integralTypeItem3);
         IntegralTypeItem integralTypeItem4=new IntegralTypeItem();
         integralTypeItem4.setIntegralType("CONSUME");
         integralTypeItem4.setName("红包消费");
         list.add(integralTypeItem4);
         IntegralTypeItem integralTypeItem5=new IntegralTypeItem();
         integralTypeItem5.setIntegralType("CARRY_OVER");
         integralTypeItem5.setName("结转");
         list.add(integralTypeItem5);
         IntegralTypeItem integralTypeItem6=new IntegralTypeItem();
         integralTypeItem6.setIntegralType("TRADING_AREA");
         integralTypeItem6.setName("商圈服务红包");
         list.add(integralTypeItem6);
         IntegralTypeItem integralTypeItem7=new IntegralTypeItem();
         integralTypeItem7.setIntegralType("PLATFORM");
         integralTypeItem7.setName("平台红包");
         list.add(integralTypeItem7);
         return list;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_list;
    }

    @Override
    public void shoPointRecordList(List<IntegralItem> keyValues) {
        // Hides the no-data label whenever rows arrive. The label is shown only for an empty reply
        // while mNextRequestPage is 1; an empty reply at any other page leaves it as it was.
        if (keyValues != null && keyValues.size() > 0) {
            tvNoData.setVisibility(View.GONE);
        } else if (mNextRequestPage == 1) {
            tvNoData.setVisibility(View.VISIBLE);
        }
        setQuickData(commonAdapter, isRefresh, keyValues);
        // refresh turns load-more off while a reload is in flight; it is turned back on here once
        // the reload's reply lands.
        if (isRefresh) {
            commonAdapter.setEnableLoadMore(true);
        }
        // The swipe indicator and the base loading state are both cleared, whether or not rows
        // came back.
        stopRefresh();
        loadFinish();

    }

    @Override
    public void loadPointRecordListFail(String msg) {
        // Failure runs the same cleanup. Load-more is turned back on after a failed refresh, and a
        // failed page fetch is reported to the adapter with loadMoreFail.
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
    public void loadPointCount(String pointCount) {
        // The total comes from the separate count request made in refresh, not from the list
        // reply.
        totalView.setText("合计 "+pointCount);
    }

    @Override
    public void getPointTypeListSuccess(List<IntegralTypeItem> integralTypeItems) {
        // A null reply is treated as an empty list so the spinner adapter can still be built.
        if(integralTypeItems==null) {
            integralTypeItems=new ArrayList<>();
        }
        MaterialSpinnerAdapter materialSpinnerAdapter=new MaterialSpinnerAdapter(this,integralTypeItems){
            @Override
            public String getItemText(int index) {
                IntegralTypeItem integralTypeItem= (IntegralTypeItem) getItem(index);
                return integralTypeItem.getName();
            }
        };
        typeSpinner.setAdapter(materialSpinnerAdapter);
        // The pull indicator is turned on by hand for this first load; stopRefresh turns it off
        // when the list reply or failure arrives.
        swipeLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void getPointTypeListFail() {
        // With no types the spinner gets an empty adapter, and no refresh is started.
        MaterialSpinnerAdapter materialSpinnerAdapter=new MaterialSpinnerAdapter(this,new ArrayList<IntegralTypeItem>()){
            @Override
            public String getItemText(int index) {
                IntegralTypeItem integralTypeItem= (IntegralTypeItem) getItem(index);
                return integralTypeItem.getName();
            }
        };
        typeSpinner.setAdapter(materialSpinnerAdapter);
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // Only clears the indicator when the layout is bound and the indicator is showing.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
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
        // Load-more stays off until shoPointRecordList or loadPointRecordListFail turns it back
        // on.
        commonAdapter.setEnableLoadMore(false);
        // Asks for one page of 10 rows, then separately asks for the total under the same user,
        // date and type.
        integralListPresenter.getPointRecordList(vUserId,currentDate,currentType,mNextRequestPage,10);
        integralListPresenter.getPointRecordCount(vUserId,currentDate,currentType);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // A next-page fetch requests only rows: the total depends on the filters, not the page, so
        // it is left unchanged.
        integralListPresenter.getPointRecordList(vUserId,currentDate,currentType,mNextRequestPage,10);
    }

    @Override
    protected void onDestroy() {
        integralListPresenter.destroy();
        stopRefresh();
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the tapped row's record and this screen's user id, so the detail request is made
        // for the same user.
        IntegralItem item= (IntegralItem) adapter.getItem(position);
        IntegralDetailsActivity.start(this,item,vUserId);
    }
}
