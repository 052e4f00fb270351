/*
 * Shows the user's team invite screen: a list whose header card holds the user's name, avatar,
 * level image, referral counts and a QR code, with a share button in the toolbar and a rule link
 * in the header. initWidget creates the presenter, builds the list, header and swipe control, and
 * starts the first request. The presenter answers through the CollageContract.View callbacks; only
 * getUserTeamInviteInfo and onFail act here, and both end the refresh and load state.
 * Pull-to-refresh and load-more send the same invite-info request with the inherited page counter,
 * so one response fills both the header and the rows.
 */
package com.alpha.gather.ui.activity.collage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.App;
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
import com.alpha.gather.ui.adapter.CollageInvitationAdapter;
import com.alpha.gather.utils.DisplayUtils;
import com.alpha.gather.utils.GlideUtil;
import com.alpha.gather.utils.IntentUtil;
import com.alpha.gather.utils.ShareUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.WriterException;
import com.google.zxing.encoding.EncodingHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请
 */
public class CollageInviteActivity extends BaseToolBarActivity implements CollageContract.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * recyclerView, btRight and swipeLayout must already be bound by the view injector when
     * initWidget runs, since it calls btRight.setImageResource straight away.
     */
    protected RecyclerView recyclerView;
    protected ImageView btRight;
    SwipeRefreshLayout swipeLayout;
    /**
     * These belong to the inflated header, not the activity layout, so they stay null until
     * initHead runs.
     */
    protected TextView tvName;
    protected ImageView ivQrcode;
    protected ImageView ivLevel;
    protected TextView tvTuiNum;
    protected ImageView ivHead;
    protected TextView btRule;


    private CollagePresenter collagePresenter;
    private CollageInvitationAdapter collageInvitationAdapter;
    /**
     * Latest invite response. It stays null until the first success, and while it is null the
     * share button and the rule link do nothing.
     */
    private TeamInviteEntity inviteEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collage_invite;
    }



    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("抢购邀请");
        btRight.setImageResource(R.mipmap.ic_orange_share);
        // The presenter must exist before initRecycle, because initRecycle ends by calling
        // refresh, which sends the first request through it.
        collagePresenter = new CollagePresenter(this);
        initRecycle();
    }

    private void initRecycle() {
        collageInvitationAdapter = new CollageInvitationAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The header must be added before the first request, since getUserTeamInviteInfo writes
        // into the header views.
        initHead();
        recyclerView.setAdapter(collageInvitationAdapter);
        collageInvitationAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setColorSchemeResources(R.color.color_384067);
        swipeLayout.setOnRefreshListener(this);
        // The spinner is switched on by hand because setRefreshing does not fire onRefresh;
        // refresh is then called directly.
        swipeLayout.setRefreshing(true);
        refresh();
    }

    private void initHead() {
        // Inflated against the list's parent for its layout params but not attached; the adapter
        // attaches it as a header row.
        View view = LayoutInflater.from(this).inflate(R.layout.lauout_invite_top_new, (ViewGroup) recyclerView.getParent(), false);
        tvName = view.findViewById(R.id.tv_name);
        ivQrcode = view.findViewById(R.id.iv_qrcode);
        ivLevel = view.findViewById(R.id.iv_level);
        ivHead = view.findViewById(R.id.iv_head);
        tvTuiNum = view.findViewById(R.id.tv_tui_num);
        btRule = view.findViewById(R.id.bt_rule);
        btRule.setOnClickListener(v -> {
            if (inviteEntity != null) {
                Bundle bundle = new Bundle();
                // Hands the rule page address to CollageRuleActivity under the "url" key.
                bundle.putString("url", inviteEntity.getTeamRuleUrl());
                IntentUtil.redirectToNextActivity(CollageInviteActivity.this, CollageRuleActivity.class, bundle);
            }
        });
        collageInvitationAdapter.addHeaderView(view);
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_right:
                if (inviteEntity != null) {
                    // The share image is decoded again on each tap.
                    Bitmap bmp = BitmapFactory.decodeResource(App.getContext().getResources(), R.mipmap.ic_jiu_pintuan);
                    ShareUtils.shareCollageTeam(inviteEntity.getValue(), "邀请您加入天天抢购，抢购失败还送现金哦！", "", bmp);
                }

                break;
        }
    }


    /**
     * This empty callback and the other empty ones below are part of the shared contract; this
     * screen ignores them.
     */
    @Override
    public void createTeamOrder(ValueItem entity) {

    }

    @Override
    public void cashOutTeamMoney() {

    }

    @Override
    public void cashOutTeamPrize() {

    }

    @Override
    public void getTeamOrderDetail(GollageOrderInfoEntity entity) {

    }

    @Override
    public void getTeamProductDetail(CollageProInfoEntity entity) {

    }

    @Override
    public void getUserTeamInviteInfo(TeamInviteEntity entity) {
        // Kept for the share button and rule link. They read the value string and the rule address
        // from it.
        inviteEntity = entity;
        tvName.setText(entity.getUsername());
        GlideUtil.showImgDef(entity.getProfilePic(), R.mipmap.ic_portrait, ivHead);
        GlideUtil.loadFit(CollageInviteActivity.this, entity.getTeamLevelShow(), ivLevel);
        tvTuiNum.setText("直推参团人数" + entity.getValidDirect() + "　团队参团人数" + entity.getValidTeam());
        try {
            // The same value string that is shared is encoded as the QR image, sized from 416 dp.
            // An encoding failure is only logged and leaves the previous image in place.
            Bitmap bitmap = EncodingHandler.createQRCode(entity.getValue(), DisplayUtils.dp2px(416));
            ivQrcode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // isRefresh tells setQuickData whether this is a refreshed page or a further one.
        // Load-more is turned back on only after a refresh, because refresh switched it off.
        setQuickData(collageInvitationAdapter, isRefresh, entity.getData());
        if (isRefresh) {
            collageInvitationAdapter.setEnableLoadMore(true);
        }
        // Both calls run on success and on failure, so the spinner and load flags are reset for
        // the next request.
        stopRefresh();
        loadFinish();
    }

    @Override
    public void getUserTeamMoneyDetail(TeamMoneyEntity entity) {

    }

    @Override
    public void getUserTeamPrizeDetail(TeamMoneyEntity entity) {

    }

    @Override
    public void getTeamProductList(GollageProListEntity entity) {

    }

    @Override
    public void getTeamOrderActionList(PinTuanOrderEntity entity) {

    }

    @Override
    public void toCreateTeamOrder(CollageOrderSureEntity entity) {

    }

    @Override
    public void onFail() {
        // Mirrors the success path. A failed refresh still turns load-more back on, and a failed
        // load-more puts the adapter footer into its fail state so the user can retry.
        if (isRefresh) {
            collageInvitationAdapter.setEnableLoadMore(true);
        }
        if (isLoadMore) {
            collageInvitationAdapter.loadMoreFail();
        }
        loadFinish();
        stopRefresh();
    }

    @Override
    public void getTeamMoneyRecordList(TeamMoneyRecodeEntity entity) {

    }

    @Override
    public void getTeamPrizeRecordList(TeamMoneyRecodeEntity entity) {

    }

    @Override
    public void getTeamOrderList(List<CollageOrderListEntity> entity) {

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
    public void getTeamOrderShippingInfo(ShippingEntity entity) {

    }

    @Override
    protected void refresh() {
        super.refresh();
        // Load-more is off while a refresh is in flight, so reaching the list end cannot fire a
        // second request at the same time; the callbacks turn it back on.
        collageInvitationAdapter.setEnableLoadMore(false);
        collagePresenter.getUserTeamInviteInfo(mNextRequestPage);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // Same request as refresh; it is sent after super.loadMore, so any page or flag change
        // made there is already in effect.
        collagePresenter.getUserTeamInviteInfo(mNextRequestPage);
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // Touches the spinner only when it is showing, and tolerates a null layout, e.g. after
        // reset cleared the field.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }
}
