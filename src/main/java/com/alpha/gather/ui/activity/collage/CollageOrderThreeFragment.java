/*
 * Shows a paged list of the user's group-buy orders, filtered by the status string in type, with
 * pull-to-refresh and load-more. Both gestures first run the base fragment's refresh or loadMore
 * and then ask CollagePresenter for page mNextRequestPage. The getTeamOrderList callback passes
 * the rows to renderList, and onFail calls renderFail. Tapping a row opens the order detail, and
 * the row buttons open the sell, logistics or group-info screens for that order's id.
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

public class CollageOrderThreeFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, CollageContract.View {
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    TextView tvNoData;
    /**
     * Status filter sent with every list request; nothing in this class changes it.
     */
    String type = "NO_DELIVERED";

    CommonAdapter commonAdapter;
    private CollagePresenter collagePresenter;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initRecycler();
    }

    protected void initRecycler() {
        // One Bundle is shared by the click handlers. Each handler that uses it writes the id key
        // just before navigating, so every screen it opens gets the id of the row that was tapped.
        Bundle bundle = new Bundle();
        collagePresenter = new CollagePresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        commonAdapter = new CommonAdapter(new ArrayList<>());
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows are CollageOrderListEntity objects, as supplied to renderList by
            // getTeamOrderList.
            CollageOrderListEntity pinTuan = (CollageOrderListEntity) adapter.getItem(position);
            bundle.putString("id", pinTuan.getId());
            IntentUtil.redirectToNextActivity(getActivity(), CollageOrderInfoActivity.class, bundle);
        });

        // The adapter decides which row views report child clicks. Ids not matched below do
        // nothing.
        commonAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CollageOrderListEntity pinTuan = (CollageOrderListEntity) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.bt_miao_sell:
                    bundle.putString("id", pinTuan.getId());
                    IntentUtil.redirectToNextActivity(getActivity(), CollageSellActivity.class, bundle);
                    break;
                case R.id.bt_wuliu:
                    bundle.putString("id", pinTuan.getId());
                    IntentUtil.redirectToNextActivity(getActivity(), LogisticsActivity.class, bundle);
                    break;
                case R.id.bt_info:
                    CollageKuaiTuanInfoActivity.start(getActivity(), pinTuan.getId());
                    break;
            }
        });
        // Ties load-more to scrolling this RecyclerView; the adapter then calls
        // onLoadMoreRequested.
        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setColorSchemeResources(R.color.color_384067);
        swipeLayout.setOnRefreshListener(this);
        // Loads the first page at once. The presenter and the adapter must already exist at this
        // point, because refresh uses both.
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void getTeamProductList(GollageProListEntity result) {

    }

    @Override
    public void getTeamProductDetail(CollageProInfoEntity result) {

    }

    @Override
    public void getUserTeamInviteInfo(TeamInviteEntity result) {

    }

    @Override
    public void toCreateTeamOrder(CollageOrderSureEntity result) {

    }

    @Override
    public void createTeamOrder(ValueItem result) {

    }

    @Override
    public void getTeamOrderList(List<CollageOrderListEntity> result) {
        // A non-empty page hides the empty message. A null or empty result shows it only when
        // mNextRequestPage is 1, so an empty later page leaves the loaded rows on screen without
        // the message. In every case the result still goes to renderList.
        if (result != null && result.size() > 0) {
            tvNoData.setVisibility(View.GONE);
        } else {
            if (mNextRequestPage == 1) {
                tvNoData.setVisibility(View.VISIBLE);
            }
        }
        renderList(commonAdapter, result);
    }

    @Override
    public void getTeamOrderShippingInfo(ShippingEntity result) {

    }

    @Override
    public void getTeamOrderActionList(PinTuanOrderEntity result) {

    }

    @Override
    public void getTeamOrderDetail(GollageOrderInfoEntity result) {

    }

    @Override
    public void getUserTeamMoneyDetail(TeamMoneyEntity result) {

    }

    @Override
    public void getUserTeamPrizeDetail(TeamMoneyEntity result) {

    }

    @Override
    public void getTeamMoneyRecordList(TeamMoneyRecodeEntity result) {

    }

    @Override
    public void cashOutTeamPrize() {

    }

    @Override
    public void cashOutTeamMoney() {

    }

    @Override
    public void getTeamPrizeRecordList(TeamMoneyRecodeEntity result) {

    }

    @Override
    public void onFail() {
        // Failure handling for the list is left to the base fragment's renderFail.
        renderFail(commonAdapter);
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
        // Load-more is turned off so that scrolling cannot request another page while the refresh
        // request is running.
        commonAdapter.setEnableLoadMore(false);
        collagePresenter.getTeamOrderList(type, mNextRequestPage);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // Requests whatever page number the base loadMore left in mNextRequestPage.
        collagePresenter.getTeamOrderList(type, mNextRequestPage);
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // The null check covers calls made when the layout is not bound. The spinner is turned off
        // only if it is showing.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }
}
