/*
 * Shows the breakdown of one commission item. It reads the BenefitItem and user id from the
 * launching intent, shows a loading state, and asks ConsumeModel for the item's detail records.
 * The first record of a non-empty answer fills the two header text views and the rest fill the
 * list; an error, a non-200 status or an empty body shows the empty state. A separate helper maps
 * the item's point type to one of several benefit fragments and loads it into a container view.
 */
package com.alpha.gather.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.BenefitDetailListItem;
import com.alpha.gather.entity.BenefitItem;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.model.ConsumeModel;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.CommonAdapter;
import com.alpha.gather.ui.fragment.benefit.BenefitCashOutFragment;
import com.alpha.gather.ui.fragment.benefit.BenefitConsumptionFragment;
import com.alpha.gather.ui.fragment.benefit.BenefitDistrictGenerationFragment;
import com.alpha.gather.ui.fragment.benefit.BenefitMemberPromotionFragment;
import com.alpha.gather.ui.fragment.benefit.BenefitMerchantPromotionFragment;
import com.alpha.gather.ui.fragment.benefit.BenefitMonthSalaryFragment;
import com.alpha.gather.ui.fragment.benefit.BenefitWebStorePromotionFragment;
import com.github.nukc.stateview.StateView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class BenefitsDetailActivity extends BaseToolBarActivity {

    /**
     * Key under which initFragment reads the item from the intent and passes it to the fragment in
     * a Bundle.
     */
    public static final String BENEFIT_ITE = "BENEFIT_ITE";

    /**
     * Stores the item under "benefitItem" and the user id under "vUserId", the keys initWidget
     * reads back.
     */
    public static void start(Activity activity, BenefitItem item, String vUserId) {
        Intent intent = new Intent(activity, BenefitsDetailActivity.class);
        intent.putExtra("benefitItem", item);
        intent.putExtra("vUserId", vUserId);
        activity.startActivity(intent);
    }

    /**
     * These three views are assigned by BenefitsDetailActivity$$ViewInjector.
     */
    TextView typeNameView;
    TextView valueView;
    RecyclerView recyclerView;

    CommonAdapter commonAdapter;
    BenefitItem benefitItem;
    ConsumeModel consumeModel;
    String vUserId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_benefit_detail;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("收益详情");
         // The intent must carry a BenefitItem, since its id is read unchecked when the request is
         // built below.
         benefitItem = (BenefitItem) getIntent().getSerializableExtra("benefitItem");
        vUserId = getIntent().getStringExtra("vUserId");
        consumeModel = new ConsumeModel();

        // 初始化 StateView
        mStateView = (StateView) findViewById(R.id.stateView);
        // The loading view stays up until one of the callbacks switches to the content or empty
        // state.
        mStateView.setLoadingResource(R.layout.state_view_loading);
        mStateView.showLoading();

        // The adapter starts empty; rows are added only once the response arrives.
        commonAdapter = new CommonAdapter(new ArrayList(0));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setAdapter(commonAdapter);

        // The answer can arrive after the activity has closed, so both onError and onNext check
        // mIsDestroy before touching any view.
        consumeModel.getAwardRecordDetail(vUserId, benefitItem.getId(), new Observer<BaseResponse<List<BenefitDetailListItem>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mIsDestroy) {
                    return;
                }
                mStateView.showEmpty();
            }

            @Override
            public void onNext(BaseResponse<List<BenefitDetailListItem>> baseResponse) {
                if (mIsDestroy){
                    return;
                }
                // This checks the status carried in the response body, not the HTTP code.
                if (baseResponse.getStatus() == 200 ){
                    List<BenefitDetailListItem> itemList = baseResponse.getBody();
                    if (itemList != null && itemList.size() > 0) {
                        mStateView.showContent();

                        // remove(0) changes the list in place. With four records, the first sets
                        // the header key and value and the other three become rows. With one
                        // record the header is filled and the list stays empty.
                        BenefitDetailListItem totalItem = itemList.remove(0);
                        typeNameView.setText(totalItem.getKey());
                        valueView.setText(totalItem.getValue());
                        commonAdapter.addData(itemList);
                    } else {
                        mStateView.showEmpty();
                    }
                } else {
                    mStateView.showEmpty();
                }
            }
        });
    }

    private void initFragment() {
        // The item is read here under BENEFIT_ITE, not the "benefitItem" key that start uses.
        BenefitItem item = (BenefitItem) getIntent().getSerializableExtra(BENEFIT_ITE);
        Bundle bun = new Bundle();
        bun.putSerializable(BENEFIT_ITE, item);
        Fragment instance = getFragment(item);
        instance.setArguments(bun);
        loadFragment(instance);

    }

    protected Fragment getFragment(BenefitItem benefitItem){
        // Switching on a String throws NullPointerException when getPointType returns null. Any
        // unlisted type falls to default and gets the same cash-out fragment as "CASH_OUT".
        switch (benefitItem.getPointType()){
            case "CASH_OUT":
                return new BenefitCashOutFragment();
            case "MEMBER_REFERRAL":
                return new BenefitMemberPromotionFragment();
            case "MERCHANT_REFERRAL":
                return new BenefitMerchantPromotionFragment();
            case "ONLINE_REFERRAL":
                return new BenefitWebStorePromotionFragment();
            case "ONLINE_MONTH_SALARY":
                return new BenefitMonthSalaryFragment();
            case "AREA_AGENT":
                return new BenefitDistrictGenerationFragment();
            case "CONSUME":
                return new BenefitConsumptionFragment();
            default:
                return new BenefitCashOutFragment();
        }
    }

    private void loadFragment(Fragment benefitMonthSalaryFragment) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, benefitMonthSalaryFragment);
        // The replace runs at once instead of being queued, and it does not throw when called
        // after the activity state is saved; in that case the change can be lost when the state is
        // restored.
        transaction.commitNowAllowingStateLoss();
    }



}
