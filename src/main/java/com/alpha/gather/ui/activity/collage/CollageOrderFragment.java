/*
 * Shows a paged, pull-to-refresh list of team orders with status "NO_START" and opens detail
 * screens when rows or their buttons are tapped. initWidget wires the adapter, click handlers,
 * load-more and swipe listeners itself and then starts the first refresh. Both refresh and
 * loadMore ask CollagePresenter for the page held in the inherited mNextRequestPage. The presenter
 * answers through getTeamOrderList, which sets the empty-state text and passes the rows to
 * renderList, or through onFail. The view fields are package-private so the injector in this
 * package can assign them.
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

public class CollageOrderFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, CollageContract.View{

    CommonAdapter commonAdapter;

    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    TextView tvNoData;
    private CollagePresenter collagePresenter;


    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        // One Bundle is shared by both click handlers; each tap overwrites its "id" key before
        // redirecting, so the next screen gets the order just tapped.
        final Bundle bundle = new Bundle();
        collagePresenter = new CollagePresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        commonAdapter = new CommonAdapter(new ArrayList());
        recyclerView.setAdapter(commonAdapter);
        // The lambda parameter is view1 because Java forbids reusing the name of initWidget's view
        // parameter inside the lambda. A row tap opens CollageOrderInfoActivity for the tapped
        // order's id.
        commonAdapter.setOnItemClickListener((adapter, view1, position) -> {
                CollageOrderListEntity collageOrderListEntity = (CollageOrderListEntity) adapter.getItem(position);
                bundle.putString("id", collageOrderListEntity.getId());
                IntentUtil.redirectToNextActivity(getActivity(), CollageOrderInfoActivity.class, bundle);
        });
        // Buttons inside a row: bt_info opens CollageKuaiTuanInfoActivity through its own start
        // helper, bt_wuliu opens LogisticsActivity with the id in the shared bundle, and other
        // child ids do nothing.
        commonAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            final CollageOrderListEntity collageOrderListEntity = (CollageOrderListEntity) adapter.getItem(position);
            switch (view1.getId()) {
                case R.id.bt_info:
                    CollageKuaiTuanInfoActivity.start(getActivity(), collageOrderListEntity.getId());
                    break;
                case R.id.bt_wuliu:
                    bundle.putString("id", collageOrderListEntity.getId());
                    IntentUtil.redirectToNextActivity(getActivity(), LogisticsActivity.class, bundle);
                    break;
            }
        });
        // Registers this fragment so that scrolling to the end of the list calls
        // onLoadMoreRequested.
        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setColorSchemeResources(R.color.color_384067);
        swipeLayout.setOnRefreshListener(this);
        // Initial load; it must come last because refresh uses collagePresenter and commonAdapter,
        // which are assigned above.
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }


    @Override
    public void getTeamOrderList(List<CollageOrderListEntity> collageOrderListEntities) {
        // A non-empty result hides the empty-state text. A null or empty one shows it only on page
        // 1, so an empty page 3 leaves the text as it was.
        if (collageOrderListEntities!=null &&collageOrderListEntities.size()>0) {
            tvNoData.setVisibility(View.GONE);
        }else if (mNextRequestPage==1){
            tvNoData.setVisibility(View.VISIBLE);
        }
        // The list is handed on even when null or empty.
        renderList(commonAdapter, collageOrderListEntities);
    }

    /**
     * Empty, like the product, order-creation, money, prize and record callbacks below; this
     * screen acts only on getTeamOrderList and onFail.
     */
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
        // Load-more is switched off before the refresh request so the adapter cannot start a page
        // request alongside it.
        commonAdapter.setEnableLoadMore(false);
        // The status filter is written inline here and in loadMore, so both must change together;
        // only the inherited page value tells the two requests apart.
        collagePresenter.getTeamOrderList("NO_START",mNextRequestPage);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        collagePresenter.getTeamOrderList("NO_START",mNextRequestPage);
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // Only the null check is made, for views already cleared by the injector's reset;
        // setRefreshing(false) is called even when no spinner is showing.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onFail() {
        // Failures go to the inherited renderFail together with the list adapter.
        renderFail(commonAdapter);
    }

    @Override
    public void createTeamOrder(ValueItem valueItem) {

    }

    @Override
    public void getUserTeamInviteInfo(TeamInviteEntity teamInviteEntity) {

    }

    @Override
    public void getUserTeamMoneyDetail(TeamMoneyEntity teamMoneyEntity) {

    }

    @Override
    public void cashOutTeamMoney() {

    }

    @Override
    public void getUserTeamPrizeDetail(TeamMoneyEntity teamMoneyEntity) {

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
    public void getTeamOrderDetail(GollageOrderInfoEntity gollageOrderInfoEntity) {

    }

    @Override
    public void getTeamOrderActionList(PinTuanOrderEntity pinTuanOrderEntity) {

    }

    /**
     * Empty as well; the bt_wuliu button opens LogisticsActivity with the order id rather than
     * using this callback.
     */
    @Override
    public void getTeamOrderShippingInfo(ShippingEntity shippingEntity) {

    }
}
