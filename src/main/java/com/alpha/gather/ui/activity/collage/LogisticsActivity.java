/*
 * Shows the shipping trace of one order in a list that can be pulled to refresh. On setup it reads
 * the order id from the launching intent, creates the presenter and asks it for shipping info. The
 * presenter's answer arrives in getTeamOrderShippingInfo, which fills the RecyclerView with a new
 * adapter. A pull sends the same request again with the stored id.
 */
package com.alpha.gather.ui.activity.collage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alpha.gather.R;
import com.alpha.gather.entity.CollageOrderListEntity;
import com.alpha.gather.entity.CollageOrderSureEntity;
import com.alpha.gather.entity.CollageProInfoEntity;
import com.alpha.gather.entity.GollageOrderInfoEntity;
import com.alpha.gather.entity.GollageProListEntity;
import com.alpha.gather.entity.PinTuanOrderEntity;
import com.alpha.gather.entity.ShippingEntity;
import com.alpha.gather.entity.TeamInviteEntity;
import com.alpha.gather.entity.TeamMoneyEntity;
import com.alpha.gather.entity.TeamMoneyRecodeEntity;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.CollageContract;
import com.alpha.gather.mvp.presenter.consume.CollagePresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.LogisticsListAdapter;

import java.util.List;

public class LogisticsActivity extends BaseToolBarActivity implements CollageContract.View, SwipeRefreshLayout.OnRefreshListener {

  LogisticsListAdapter commonAdapter;
  protected RecyclerView recyclerView;
  protected SwipeRefreshLayout swipeLayout;
  private CollagePresenter collagePresenter;
  private String orderId;
  @Override
  protected int getLayoutId() {
    return R.layout.activity_base_list_write;
  }

  @Override
  protected void initWidget() {
    super.initWidget();
    setTitle("物流详情");
    collagePresenter = new CollagePresenter(this);
    // The "id" extra is kept in orderId because onRefresh repeats the request with it;
    // getStringExtra gives null when the extra is absent, and that null is what gets sent.
    orderId = getIntent().getStringExtra("id");
    collagePresenter.getTeamOrderShippingInfo(orderId);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    swipeLayout.setOnRefreshListener(this);
  }

  /**
   * Of the CollageContract.View callbacks, only getTeamOrderShippingInfo does anything here; this
   * one and the others, including onFail, do nothing, so a failed request leaves the current list
   * unchanged.
   */
  @Override
  public void getTeamProductList(GollageProListEntity gollageProListEntity) {

  }

  @Override
  public void getTeamProductDetail(CollageProInfoEntity collageProInfoEntity) {

  }

  @Override
  public void getTeamOrderDetail(GollageOrderInfoEntity gollageOrderInfoEntity) {

  }

  @Override
  public void getTeamMoneyRecordList(TeamMoneyRecodeEntity teamMoneyRecodeEntity) {

  }

  @Override
  public void getTeamPrizeRecordList(TeamMoneyRecodeEntity teamMoneyRecodeEntity) {

  }

  @Override
  public void toCreateTeamOrder(CollageOrderSureEntity collageOrderSureEntity) {

  }

  @Override
  public void getUserTeamMoneyDetail(TeamMoneyEntity teamMoneyEntity) {

  }

  @Override
  public void getUserTeamInviteInfo(TeamInviteEntity teamInviteEntity) {

  }

  @Override
  public void getUserTeamPrizeDetail(TeamMoneyEntity teamMoneyEntity) {

  }

  @Override
  public void getTeamOrderList(List<CollageOrderListEntity> collageOrderListEntities) {

  }

  @Override
  public void getTeamOrderActionList(PinTuanOrderEntity pinTuanOrderEntity) {

  }

  @Override
  public void createTeamOrder(ValueItem valueItem) {

  }

  @Override
  public void cashOutTeamMoney() {

  }

  @Override
  public void cashOutTeamPrize() {

  }

  @Override
  public void getTeamOrderShippingInfo(ShippingEntity entity) {

    // Every response builds a fresh adapter from the entries and the order state and swaps it in,
    // so the new list replaces the previous one instead of being appended to it.
    commonAdapter = new LogisticsListAdapter(entity.getData(), entity.getState());
    recyclerView.setAdapter(commonAdapter);
  }

  @Override
  public void onFail() {

  }


  @Override
  public void onRefresh() {
    collagePresenter.getTeamOrderShippingInfo(orderId);
    // The spinner is hidden as soon as the request is sent, not when the response arrives.
    swipeLayout.setRefreshing(false);
  }
}
