/*
 * Shows a paged, pull-to-refresh list of team orders in a fragment and opens detail, team-info or
 * logistics screens from its rows. initWidget builds the presenter, adapter and listeners, then
 * starts the first load. Swipe gestures call refresh and reaching the list end calls loadMore;
 * both ask CollagePresenter for the "NO_HIT" list at the inherited page counter mNextRequestPage.
 * Of the CollageContract.View callbacks, only getTeamOrderList and onFail act here.
 */
package com.alpha.gather.ui.activity.collage;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import com.alpha.gather.ui.adapter.CommonAdapter;
import com.alpha.gather.ui.fragment.base.BaseFragment;
import com.alpha.gather.utils.IntentUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own load-more, refresh and presenter-view listener, so the adapter, the
 * swipe layout and the presenter all call back into this one object.
 */
public class CollageOrderTwoFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, CollageContract.View {

    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    TextView tvNoData;
    private CollagePresenter collagePresenter;
    String type;
    CommonAdapter commonAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initRecycler();
    }

    protected void initRecycler() {
        // Both click listeners share this one Bundle, so each click overwrites its "id" entry
        // before starting the next screen.
        Bundle bundle = new Bundle();
        collagePresenter = new CollagePresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        commonAdapter = new CommonAdapter(new ArrayList<>());
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            CollageOrderListEntity collageOrderListEntity = (CollageOrderListEntity) baseQuickAdapter.getItem(i);
            bundle.putString("id", collageOrderListEntity.getId());
            IntentUtil.redirectToNextActivity(getActivity(), CollageOrderInfoActivity.class, bundle);
        });
        commonAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            CollageOrderListEntity collageOrderListEntity = (CollageOrderListEntity) baseQuickAdapter.getItem(i);
            // Routes by the clicked child view's id: bt_info opens the team-info screen with the
            // order id, and bt_wuliu puts the id in the bundle and opens LogisticsActivity; any
            // other id does nothing.
            switch (view.getId()) {
                case R.id.bt_info:
                    CollageKuaiTuanInfoActivity.start(getActivity(), collageOrderListEntity.getId());
                    break;
                case R.id.bt_wuliu:
                    bundle.putString("id", collageOrderListEntity.getId());
                    IntentUtil.redirectToNextActivity(getActivity(), LogisticsActivity.class, bundle);
                    break;
            }

        });
        // Registering with the RecyclerView makes the adapter call onLoadMoreRequested when the
        // list end is reached.
        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setColorSchemeResources(R.color.color_384067);
        swipeLayout.setOnRefreshListener(this);
        // Requests the first page as soon as the list is set up, without waiting for a pull
        // gesture.
        onRefresh();
    }

    @Override
    public void getTeamProductList(GollageProListEntity gollageProListEntity) {

    }

    @Override
    public void getTeamProductDetail(CollageProInfoEntity collageProInfoEntity) {

    }

    @Override
    public void toCreateTeamOrder(CollageOrderSureEntity collageOrderSureEntity) {

    }

    @Override
    public void getTeamOrderList(List<CollageOrderListEntity> collageOrderListEntities) {
        // A non-empty page hides the empty-state text. A null or empty page shows it only when
        // mNextRequestPage is 1, so an empty later page keeps the rows already shown without the
        // notice. Example: page 1 with 0 items shows the text, while page 3 with 0 items leaves it
        // as it was.
        if (collageOrderListEntities != null && collageOrderListEntities.size() > 0) {
            tvNoData.setVisibility(View.GONE);
        } else {
            if (mNextRequestPage == 1) {
                tvNoData.setVisibility(View.VISIBLE);
            }
        }
        renderList(commonAdapter, collageOrderListEntities);
    }

    @Override
    public void getTeamOrderDetail(GollageOrderInfoEntity gollageOrderInfoEntity) {

    }

    @Override
    public void getTeamOrderShippingInfo(ShippingEntity shippingEntity) {

    }

    @Override
    public void getTeamOrderActionList(PinTuanOrderEntity pinTuanOrderEntity) {

    }

    @Override
    public void onFail() {
        renderFail(commonAdapter);
    }

    @Override
    public void cashOutTeamMoney() {

    }

    @Override
    public void cashOutTeamPrize() {

    }

    @Override
    public void getTeamMoneyRecordList(TeamMoneyRecodeEntity teamMoneyRecodeEntity) {

    }

    @Override
    public void getTeamPrizeRecordList(TeamMoneyRecodeEntity teamMoneyRecodeEntity) {

    }

    @Override
    public void getUserTeamInviteInfo(TeamInviteEntity teamInviteEntity) {

    }

    @Override
    public void getUserTeamMoneyDetail(TeamMoneyEntity teamMoneyEntity) {

    }

    @Override
    public void getUserTeamPrizeDetail(TeamMoneyEntity teamMoneyEntity) {

    }

    @Override
    public void createTeamOrder(ValueItem valueItem) {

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
        // Load-more is switched off while a refresh is in flight, so a scroll cannot start a
        // second request alongside it.
        commonAdapter.setEnableLoadMore(false);
        // Refresh and loadMore send the same status string with the current mNextRequestPage, so
        // which page is fetched depends on how the base class moves that counter.
        collagePresenter.getTeamOrderList("NO_HIT", mNextRequestPage);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        collagePresenter.getTeamOrderList("NO_HIT", mNextRequestPage);
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // The null check covers calls after the views were reset, and the isRefreshing check
        // leaves an idle spinner alone.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }
}
