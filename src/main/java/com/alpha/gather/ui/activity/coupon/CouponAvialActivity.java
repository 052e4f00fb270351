/*
 * Lets the user pick coupons for one merchant's order and returns the choice to the caller.
 * startFor launches it for a result with the merchant id and order total, and initWidget asks the
 * presenter for the coupons valid for the current user. getValidCouponListSuccess builds the list
 * with items marked isUse already selected. Taps toggle selection in the adapter's
 * position-to-boolean map, subject to three limits checked in onItemClick, and refreshShow
 * rewrites the summary after each change. Confirming packs the chosen user coupon ids and their
 * summed price into a CouponTrans result.
 */
package com.alpha.gather.ui.activity.coupon;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.coupon.CouponSelectItem;
import com.alpha.gather.entity.coupon.CouponSelectResponse;
import com.alpha.gather.entity.coupon.CouponTrans;
import com.alpha.gather.mvp.contract.coupon.ValidCouponListContract;
import com.alpha.gather.mvp.presenter.pay.ValidCouponListPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.choice.CouponSelectAdapter;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CouponAvialActivity extends BaseToolBarActivity implements ValidCouponListContract.View, BaseQuickAdapter.OnItemClickListener {
  CouponSelectAdapter couponSelectAdapter;
  RecyclerView recyclerView;
  TextView selectDesView;
  ValidCouponListPresenter validCouponListPresenter;
  String totalMoney;
  String merchantId;

  /**
   * i is the request code, and the result comes back to the caller's onActivityResult with it.
   * totalMoney must be a decimal string, since onItemClick parses it with BigDecimal.
   */
  public static void startFor(Activity activity, String merchantId, String totalMoney, int i){
    Intent intent = new Intent(activity,CouponAvialActivity.class);
    intent.putExtra("merchantId",merchantId);
    intent.putExtra("totalMoney",totalMoney);
    activity.startActivityForResult(intent,i);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_coupon_avial;
  }

  @Override
  protected void initWidget() {
    super.initWidget();
    setTitle("本店可用优惠券");
    merchantId = getIntent().getStringExtra("merchantId");
    totalMoney = getIntent().getStringExtra("totalMoney");
    validCouponListPresenter = new ValidCouponListPresenter(this);
    User user = SharedPreferenceManager.getUser();
    // The user's id becomes a string by concatenation; the answer arrives in
    // getValidCouponListSuccess or getValidCouponListFail.
    validCouponListPresenter.getValidCouponList(""+ user.getSelfId(),merchantId, totalMoney);
  }

  protected void initRecycler(List<CouponSelectItem> list) {
    couponSelectAdapter = new CouponSelectAdapter(list);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(couponSelectAdapter);
    couponSelectAdapter.setOnItemClickListener(this);

  }

  /**
   * Sums item prices exactly with BigDecimal and prints the total as a double, so two selected
   * coupons priced 5 and 10 show a count of 2 and a value of 15.0. Does nothing before the adapter
   * exists.
   */
  protected void refreshShow(){
    if (couponSelectAdapter == null){
      return;
    }
    String des = "已选择"+ couponSelectAdapter.getSelectedList().size()+"张优惠券,价值";

    List<CouponSelectItem> l =  couponSelectAdapter.getSelectedList() ;
    if (l.size() == 0){
      des += "0元";
    }else{
      BigDecimal m = new BigDecimal(0);
      for (CouponSelectItem item: l){
        m = m.add(new BigDecimal(item.getPrice()));
      }
      des += m.doubleValue() +"元";
    }
    selectDesView.setText(des);
  }

  public void confirmViewClick(){
    // With no adapter or nothing selected, the result is still RESULT_OK but carries a null
    // CouponTrans, so the caller must read null as no coupon.
    if (couponSelectAdapter ==null || couponSelectAdapter.getSelectedList().size() ==0){
      Intent intent = new Intent();
      intent.putExtra("CouponTrans",(Serializable)null);
      setResult(RESULT_OK,intent);
      finish();
      return;
    }
    List<Long> userCouponIdList = new ArrayList<>();
    BigDecimal m = new BigDecimal(0);
    for( CouponSelectItem item : couponSelectAdapter.getSelectedList()){
      userCouponIdList.add(item.getUserCouponId());
      m = m.add(new BigDecimal(item.getPrice()));
    }
    CouponTrans couponTrans = new CouponTrans();
    couponTrans.setMoney(m.doubleValue());
    couponTrans.setUserCouponIdList(userCouponIdList);
    Intent intent = new Intent();
    intent.putExtra("CouponTrans",couponTrans);
    setResult(RESULT_OK,intent);
    finish();
  }


  @Override
  public void getValidCouponListIntercept() {

  }

  @Override
  public void getValidCouponListSuccess(CouponSelectResponse couponSelectResponse) {
    List<CouponSelectItem> l = couponSelectResponse.getData();
    // A null list is replaced by an empty one so the adapter is still built and the summary still
    // reads zero.
    if (l == null){
      l = new ArrayList<>();
    }
    int i = l.size();
    initRecycler(l);
    if (l.size() >0) {

      for (int i0 = 0; i0 <i;i0++){
        if (l.get(i0).isUse()){
          // Preselection is keyed by list index, the same key onItemClick uses for positions.
          couponSelectAdapter.getIsSelected().put(i0, true);
        }
      }

      couponSelectAdapter.notifyDataSetChanged();
    }

    refreshShow();
  }

  @Override
  public void getValidCouponListFail() {

  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // A position missing from the map and one mapped to false both count as unselected and get the
    // same three checks; only a true entry is toggled off, and that needs no check.
    CouponSelectItem item =  couponSelectAdapter.getItem(position);
    if (!couponSelectAdapter.getIsSelected().containsKey(position)) {

      if (new BigDecimal(totalMoney).compareTo(new BigDecimal(item.getOrderMinMoney())) < 0) {
        App.getContext().showMessage("消费金额小于优惠券金额");
        return;
      }
      // getListFilter counts the selected coupons that share this couponId, so at most
      // getMaxUserNum of one kind can be chosen.
      if (getListFilter(item.getCouponId()).size() >= item.getMaxUserNum()) {
        App.getContext().showMessage("该类优惠券最多选" + item.getMaxUserNum());
        return;
      }
      // The third check compares totalMoney with this coupon's minimum plus the minimums of all
      // selected coupons, as computed by getSelecsM. With a total of 100, one selected coupon of
      // minimum 50 and a new one of minimum 60, the sum is 110, which exceeds 100, so the tap is
      // refused.
      if (new BigDecimal(totalMoney).compareTo(new BigDecimal(getSelecsM(item.getOrderMinMoney()))) < 0) {

        App.getContext().showMessage("优惠券超出消费金额");
        return;
      }
      couponSelectAdapter.getIsSelected().put(position, true);
      couponSelectAdapter.notifyItemChanged(position);
      refreshShow();
      return;
    }

    if (!couponSelectAdapter.getIsSelected().get(position)){
      if (new BigDecimal(totalMoney).compareTo( new BigDecimal(item.getOrderMinMoney())) <0){
        App.getContext().showMessage("消费金额小于优惠券金额");
        return;
      }
      if(getListFilter(item.getCouponId()).size() >= item.getMaxUserNum()){
        App.getContext().showMessage("该类优惠券最多选"+item.getMaxUserNum()+"张");
        return;
      }
      if (new BigDecimal(totalMoney).compareTo( new BigDecimal(getSelecsM(item.getOrderMinMoney()))) <0){

        App.getContext().showMessage("优惠券超出消费金额");
        return;
      }
      couponSelectAdapter.getIsSelected().put(position, true);
      couponSelectAdapter.notifyItemChanged(position);
    }else{
      couponSelectAdapter.getIsSelected().put(position, false);
      couponSelectAdapter.notifyItemChanged(position);
    }
    refreshShow();
  }

  List<CouponSelectItem>getListFilter(String couponId){
    List<CouponSelectItem> l0 = new ArrayList<>();
    if (couponSelectAdapter== null){
      return l0;
    }
    List<CouponSelectItem> l = couponSelectAdapter.getSelectedList();
    List<CouponSelectItem> rst = new ArrayList<>();
    for ( CouponSelectItem item : l ) {
      if (item.getCouponId().equals(couponId)){
        rst.add(item);
      }
    }
    return  rst;
  }

  // Given minimum order money plus that of all selected coupons
  String getSelecsM(String orderMoney){
    BigDecimal m = new BigDecimal(orderMoney);
    m = m.add(new BigDecimal(getSelectMoney()));
    return (""+m.doubleValue());
  }
  /**
   * Adds up the minimum order money of the selected coupons and returns it as text, or "0.0" when
   * there is no adapter or no selection.
   */
  String getSelectMoney(){
    if (couponSelectAdapter == null){
      return "0.0";
    }
    List<CouponSelectItem> l =  couponSelectAdapter.getSelectedList() ;
    if (l.size() == 0){
      return "0.0";
    }else{
      BigDecimal m = new BigDecimal(0);
      for (CouponSelectItem item: l){
        m = m.add(new BigDecimal(item.getOrderMinMoney()));
      }
      return (""+m.doubleValue());
    }
  }
}
