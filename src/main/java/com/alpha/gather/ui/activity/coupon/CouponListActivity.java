/*
 * Shows the signed-in user's coupons in two lists: coupon packs in one RecyclerView and single
 * coupons in another. initWidget builds both lists empty, then asks UserCouponListPresenter for
 * the user's coupons near the stored location. The presenter answers through the contract
 * callbacks: getUserCouponListSuccess fills whichever list has data and shows its heading, or
 * shows the no-data text when both are empty. Tapping a row opens the gift or detail screen for
 * that pack or coupon.
 */
package com.alpha.gather.ui.activity.coupon;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.Address;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.coupon.CouponItem;
import com.alpha.gather.entity.coupon.CouponPackItem;
import com.alpha.gather.entity.coupon.UserCoupon;
import com.alpha.gather.mvp.contract.coupon.UserCouponListContract;
import com.alpha.gather.mvp.presenter.pay.UserCouponListPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.CommonAdapter;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponListActivity extends BaseToolBarActivity implements
        UserCouponListContract.View,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * Set by the view injector; null before inject and after reset.
     */
    RecyclerView packRecyclerView;

    CommonAdapter packAdapter;

    RecyclerView recyclerView;

    CommonAdapter commonAdapter;

    TextView tvTitle;

    TextView tvTitleTwo;

    TextView tvNoData;

    UserCouponListPresenter userCouponListPresenter;

    public static void start(Activity context) {
        Intent intent = new Intent(context, CouponListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_list;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("优惠券");
        // The presenter must exist before the request on the last line, and both adapters must
        // exist before its success callback calls setNewData.
        userCouponListPresenter = new UserCouponListPresenter(this);
        // Read before the lists are built but used only in the request below.
        User user = SharedPreferenceManager.getUser();
        initRecyclerPack();
        initRecycler();

        // Coordinates stay 0, 0 when no current location is stored.
        double lat = 0;
        double lon = 0;
        Address currentLoc = SharedPreferenceManager.getCurrentLoc();
        if (currentLoc != null) {
            lat = currentLoc.getLat();
            lon = currentLoc.getLon();
        }
        userCouponListPresenter.getUserCouponList("" + user.getSelfId(),lat,lon);
    }

    protected void initRecyclerPack() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        packRecyclerView.setLayoutManager(linearLayoutManager);
        // With auto-measure on and nested scrolling off, the list does not take scroll events of
        // its own from an enclosing scrolling parent.
        packRecyclerView.setNestedScrollingEnabled(false);

        // Starts empty; rows arrive only through setNewData in the success callback.
        final List<CouponPackItem> mockList = new ArrayList<>();
        packAdapter = new CommonAdapter(mockList);
        packRecyclerView.setAdapter(packAdapter);

        packAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from packAdapter, so the cast holds as long as that adapter holds
                // only CouponPackItem rows, as the success callback gives it.
                CouponPackItem couponPackItem = (CouponPackItem) packAdapter.getItem(position);
                CouponGiftActivity.start(CouponListActivity.this,couponPackItem.getCouponPackageId(),couponPackItem.getUserCouponPackageId(),true);
            }
        });


    }

    protected void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        final List<CouponItem> mockList = new ArrayList<>();
        commonAdapter = new CommonAdapter(mockList);
        recyclerView.setAdapter(commonAdapter);

        // The activity itself handles taps on single coupons.
        commonAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes commonAdapter, because only commonAdapter registers the activity as its
        // listener.
        CouponItem couponItem = (CouponItem) commonAdapter.getItem(position);
        CouponDetailActivity.start(this,couponItem.getCouponId(),couponItem.getUserCouponId(),true);
    }


    @Override
    public void getUserCouponListSuccess(UserCoupon userCoupon) {
        List<CouponPackItem> couponPacks = userCoupon.getPackageList();
        List<CouponItem> couponItems = userCoupon.getOneList();

        // Null and empty count alike: packs null and items of size 0 hide both headings and show
        // the no-data text, and neither adapter changes.
        if((couponPacks == null || couponPacks.size() <=0) && (couponItems == null || couponItems.size() <= 0)) {
            tvNoData.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            tvTitleTwo.setVisibility(View.GONE);
            return;
        }

        // Each list is handled on its own. With 2 packs and 0 items, only tvTitle is shown and
        // packAdapter replaced, while tvTitleTwo keeps its layout visibility and commonAdapter
        // stays empty.
        if(couponPacks != null && couponPacks.size() > 0) {
            tvTitle.setVisibility(View.VISIBLE);
            // The raw List cast lets the typed list go into the untyped CommonAdapter.
            packAdapter.setNewData((List) couponPacks);
        }
        if(couponItems != null && couponItems.size() > 0) {
            tvTitleTwo.setVisibility(View.VISIBLE);
            commonAdapter.setNewData((List) couponItems);
        }

    }

    /**
     * Failure and intercept leave both lists empty and the no-data text at its layout state.
     */
    @Override
    public void getUserCouponListFail() {

    }

    @Override
    public void getUserCouponListIntercept() {

    }
}
