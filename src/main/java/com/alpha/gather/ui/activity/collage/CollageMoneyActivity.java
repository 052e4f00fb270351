/*
 * Shows either the user's purchase balance or purchase earnings, chosen by whether the "type"
 * extra is non-empty. start puts the caller's value under "type". initWidget picks the mode, sets
 * the title and asks the presenter for the money or the prize detail. The presenter answers in
 * getUserTeamMoneyDetail or getUserTeamPrizeDetail, which keep the entity and fill the texts. The
 * record button opens a record screen chosen by mode, and the cash-out button opens the cash-out
 * screen and posts the kept entity as a sticky event. A Finish_ACTIVITY ItemEvent closes the
 * screen.
 */
package com.alpha.gather.ui.activity.collage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alpha.gather.R;
import com.alpha.gather.entity.CollageOrderListEntity;
import com.alpha.gather.entity.CollageOrderSureEntity;
import com.alpha.gather.entity.CollageProInfoEntity;
import com.alpha.gather.entity.GollageOrderInfoEntity;
import com.alpha.gather.entity.GollageProListEntity;
import com.alpha.gather.entity.ItemEvent;
import com.alpha.gather.entity.PinTuanOrderEntity;
import com.alpha.gather.entity.ShippingEntity;
import com.alpha.gather.entity.TeamInviteEntity;
import com.alpha.gather.entity.TeamMoneyEntity;
import com.alpha.gather.entity.TeamMoneyRecodeEntity;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.CollageContract;
import com.alpha.gather.mvp.presenter.consume.CollagePresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.utils.IntentUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：余额和收益页面
 */
public class CollageMoneyActivity extends BaseToolBarActivity implements CollageContract.View {


    @InjectView(R.id.tv_title)
    protected TextView tvTitle;
    @InjectView(R.id.tv_money)
    protected TextView tvMoney;
    @InjectView(R.id.bt_recode)
    protected TextView btRecode;
    @InjectView(R.id.bt_tixain)
    protected TextView btTixain;
    @InjectView(R.id.tv_time)
    protected TextView tvTime;
    @InjectView(R.id.tv_info)
    protected TextView tvInfo;
    @InjectView(R.id.tv_is_tixian)
    protected TextView tvIsTixian;
    /**
     * Non-empty means balance mode; null or empty means earnings mode. It is also passed on to the
     * cash-out screen.
     */
    private String typeFrom;
    private CollagePresenter collagePresenter;
    /**
     * Latest detail response; it stays null until one arrives, and a cash-out click then posts
     * nothing.
     */
    private TeamMoneyEntity teamMoneyEntity;


    /**
     * Any non-empty typeFrom opens the screen in balance mode.
     */
    public static void start(Activity activity, String typeFrom) {
        Intent intent = new Intent(activity, CollageMoneyActivity.class);
        intent.putExtra("type", typeFrom);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collage_money;
    }

    //UI控件初始化
    @Override
    protected void initWidget() {
        super.initWidget();
        collagePresenter = new CollagePresenter(this);

        typeFrom = getIntent().getStringExtra("type");
        // Balance mode shows the cash-out button. Earnings mode greys the button, shows the
        // last-time label and requests the prize detail instead.
        if (!TextUtils.isEmpty(typeFrom)) {
            setTitle("抢购余额");

            collagePresenter.getUserTeamMoneyDetail();
            btTixain.setVisibility(View.VISIBLE);
        } else {
            setTitle("抢购收益");
            tvTitle.setText("抢购收益");
            btTixain.setBackgroundResource(R.drawable.bg_gray_soild_big);
            tvTime.setVisibility(View.VISIBLE);
            collagePresenter.getUserTeamPrizeDetail();
        }
        collagePresenter = new CollagePresenter(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.bt_recode, R.id.bt_tixain})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.bt_recode:
                // The record screen depends on mode: balance mode goes to CollageRecodeYuActivity,
                // earnings mode to CollageRecodeActivity.
                if (!TextUtils.isEmpty(typeFrom)) {
                    IntentUtil.redirectToNextActivity(this, CollageRecodeYuActivity.class);
                } else {
                    IntentUtil.redirectToNextActivity(this, CollageRecodeActivity.class);
                }
                break;
            case R.id.bt_tixain:
                // The mode is forwarded to the cash-out screen under the same "type" key.
                bundle.putString("type", typeFrom);
                IntentUtil.redirectToNextActivity(this, CollageCashOutActivity.class, bundle);
                if (teamMoneyEntity != null) {
                    // Posted sticky, so EventBus keeps the entity for subscribers that register
                    // after this call, including ones in a screen opened just before.
                    EventBus.getDefault().postSticky(teamMoneyEntity);
                }
                break;
        }
    }

    @Override
    public void getUserTeamInviteInfo(TeamInviteEntity teamInviteEntity) {

    }

    @Override
    public void createTeamOrder(ValueItem valueItem) {

    }

    @Override
    public void getUserTeamMoneyDetail(TeamMoneyEntity teamMoneyEntity) {
        this.teamMoneyEntity = teamMoneyEntity;
        // Balance mode shows the currency string followed by the cash-out amount; tvTime is left
        // as the layout set it.
        tvMoney.setText(getString(R.string.money_code) + teamMoneyEntity.getCanCashOutMoney());
        tvInfo.setText(teamMoneyEntity.getDesc());
    }

    @Override
    public void getUserTeamPrizeDetail(TeamMoneyEntity teamMoneyEntity) {
        this.teamMoneyEntity = teamMoneyEntity;
        // In earnings mode the cash-out button is shown only when the cash value list is
        // non-empty. Example: a null or empty list hides the button and shows tvIsTixian instead.
        tvMoney.setText(getString(R.string.money_code) + teamMoneyEntity.getTeamPrize());
        tvInfo.setText(teamMoneyEntity.getDesc());
        tvTime.setText("最近一次抢购时间： " + teamMoneyEntity.getLastActionTeamAt());
        if (teamMoneyEntity.getCashValueList() != null && teamMoneyEntity.getCashValueList().size() > 0) {
            btTixain.setVisibility(View.VISIBLE);
        } else {
            tvIsTixian.setVisibility(View.VISIBLE);
            btTixain.setVisibility(View.GONE);
        }
    }

    @Override
    public void cashOutTeamMoney() {

    }

    @Override
    public void cashOutTeamPrize() {

    }

    @Override
    public void getTeamProductDetail(CollageProInfoEntity goodsInfo) {

    }

    @Override
    public void getTeamProductList(GollageProListEntity goodsCategory) {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void getTeamOrderList(List<CollageOrderListEntity> list) {

    }

    @Override
    public void getTeamOrderDetail(GollageOrderInfoEntity collageOrderEntity) {

    }

    @Override
    public void getTeamPrizeRecordList(TeamMoneyRecodeEntity teamMoneyRecodeEntity) {

    }

    @Override
    public void getTeamMoneyRecordList(TeamMoneyRecodeEntity teamMoneyRecodeEntity) {

    }

    @Override
    public void toCreateTeamOrder(CollageOrderSureEntity collageOrderSureEntity) {

    }

    @Override
    public void getTeamOrderShippingInfo(ShippingEntity shippingEntity) {

    }

    @Override
    public void getTeamOrderActionList(PinTuanOrderEntity teamOrderActionEntity) {

    }

    /**
     * EventBus 通信
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEveEnt(ItemEvent item) {
        // Runs on the main thread; null events and any activity value other than Finish_ACTIVITY
        // are ignored.
        if (item != null) {
            if (item.getActivity() == ItemEvent.ACTIVITY.Finish_ACTIVITY) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initWidget, so the finished screen no longer receives events.
        EventBus.getDefault().unregister(this);

    }
}
