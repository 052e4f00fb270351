/*
 * Shows one online merchant as a header above a two-column grid of its products, fetched 10 at a
 * time. The header holds the name, score, trade count, introduction and a call button. The
 * merchant id comes from the launching intent, or from onNewIntent when the activity is reused.
 * refresh and loadMore send it with mNextRequestPage to WebStoreDetailPresenter. Its
 * showWebStoreDetail callback fills the header on the first load or a refresh and hands the
 * products to the adapter. The star button runs through AddCollectPresenter, and webStoreDetail,
 * null until the first response arrives, is shared by the phone, share and favorite handlers.
 */
package com.alpha.gather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.ItemEvent;
import com.alpha.gather.entity.ProductItem;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.WebStoreDetail;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.AddCollectContract;
import com.alpha.gather.mvp.contract.WebStoreDetailContract;
import com.alpha.gather.mvp.presenter.WebStoreDetailPresenter;
import com.alpha.gather.mvp.presenter.collection.AddCollectPresenter;
import com.alpha.gather.ui.activity.base.BaseActivity;
import com.alpha.gather.ui.activity.mall.MallProductDetailActivity;
import com.alpha.gather.ui.adapter.ProductAdapter;
import com.alpha.gather.ui.view.decoration.MarginDecorationHead;
import com.alpha.gather.utils.GlideUtil;
import com.alpha.gather.utils.PhoneUtil;
import com.alpha.gather.utils.ShareUtils;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoredetailsActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener,
        WebStoreDetailContract.View
        ,
        AddCollectContract.View

{

    ImageView backView;
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    ImageView shareView;
    ImageView starView;

    /**
     * initWidget replaces this with the intent extra, which is null if the extra is absent;
     * starViewClick checks for that null.
     */
    String merchantId = "";

    ProductAdapter commodityAdapter;
    WebStoreDetailPresenter webStorePresenter;
    AddCollectPresenter addCollectPresenter;
    View viewHeader;
    /**
     * Tracks whether the header's introduction shows one line (false) or all of its lines (true).
     */
    boolean isExpandDescripe = false;
    WebStoreDetail webStoreDetail;

    public static void start(Context context, String merchantId) {
        Intent intent = new Intent(context, StoredetailsActivity.class);
        intent.putExtra("merchantId", merchantId);
        context.startActivity(intent);
    }

    public static void startNew(Context context, String merchantId) {
        Intent intent = new Intent(context, StoredetailsActivity.class);
        intent.putExtra("merchantId", merchantId);
        // FLAG_ACTIVITY_NEW_TASK is needed when the caller's context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_details;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        webStorePresenter = new WebStoreDetailPresenter(this);
        addCollectPresenter = new AddCollectPresenter(this);

        merchantId = getIntent().getStringExtra("merchantId");

        commodityAdapter = new ProductAdapter(new ArrayList<>());
        commodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductItem productItem = commodityAdapter.getItem(position);
                MallProductDetailActivity.start(StoredetailsActivity.this, productItem.getProductId());
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new MarginDecorationHead(15, 5));
        recyclerView.setAdapter(commodityAdapter);
        // Load-more is tied to recyclerView, so scrolling to the grid's end calls
        // onLoadMoreRequested.
        commodityAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setColorSchemeResources(R.color.color_58DCBE);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setRefreshing(true);

        // The header must exist before refresh, because showWebStoreDetail writes into viewHeader.
        initHeader();
        refresh();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent, so the id is read again
        // before reloading.
        setIntent(intent);
        merchantId = getIntent().getStringExtra("merchantId");
        swipeLayout.setRefreshing(true);
        refresh();
    }

    private void initHeader() {
        // The RecyclerView's parent supplies the layout params, but the view is not attached to it
        // because the adapter adds it as a header.
        viewHeader = LayoutInflater.from(this).inflate(R.layout.header_at_store_details, (ViewGroup) recyclerView.getParent(), false);
        final TextView detailTextView = (TextView) viewHeader.findViewById(R.id.detailTextView);
        // The introduction starts collapsed, which matches isExpandDescripe being false.
        detailTextView.setMaxLines(1);
        viewHeader.findViewById(R.id.phoneView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call button needs a loaded detail with a phone number that passes the format
                // check; otherwise it shows a message and stops.
                if (webStoreDetail == null || webStoreDetail.getContactPhone() == null) {
                    App.getContext().showMessage("联系电话不存在");
                    return;
                }
                if (!PhoneUtil.isPhoneNumberValid(webStoreDetail.getContactPhone())) {
                    App.getContext().showMessage("电话号码格式不对");
                    return;
                }
                PhoneUtil.callPhone(StoredetailsActivity.this, webStoreDetail.getContactPhone());
            }
        });

        viewHeader.findViewById(R.id.downBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpandDescripe) {
                    isExpandDescripe = false;
                    detailTextView.setMaxLines(1);
                } else {
                    isExpandDescripe = true;
                    // Integer.MAX_VALUE lifts the line limit so the whole introduction shows.
                    detailTextView.setMaxLines(Integer.MAX_VALUE);
                }
            }
        });

        commodityAdapter.addHeaderView(viewHeader);
    }

    private void initHeadData(View headView, WebStoreDetail detail) {
        TextView nameView = (TextView) headView.findViewById(R.id.nameView);
        nameView.setText(detail.getName());
        ImageView imageView = (ImageView) headView.findViewById(R.id.imageView);
        SimpleRatingBar ratingBar = (SimpleRatingBar) headView.findViewById(R.id.ratingBar);
        TextView pingfenTextView = (TextView) headView.findViewById(R.id.pingfenTextView);
        String score = detail.getScore();
        // score must parse as a float. For example, "4.5" sets the rating to 4.5 and the label to
        // "4.5分".
        ratingBar.setRating(Float.parseFloat(score));
        pingfenTextView.setText(score + "分");

        TextView tradeNumView = (TextView) headView.findViewById(R.id.tradeNumView);
        // The trade count gets a suffix, so 12 is shown as "12单".
        tradeNumView.setText(detail.getTradeNum() + "单");

        TextView detailTextView = (TextView) headView.findViewById(R.id.detailTextView);
        detailTextView.setText(detail.getIntroduction());

        GlideUtil.showLegueItemImage(detail.getPic(), imageView);
    }

    public void backClick() {
        finish();
    }

    public void starViewClick() {
        if (merchantId == null) {
            App.getContext().showMessage("加载出错...");
            return;
        }
        // The dialog stays up until favorite or favoriteFail closes it.
        showWaitingDialog("加载中...", false);
        // The id is sent with the type tag ONLINE_MERCHANT.
        addCollectPresenter.addFavorite(merchantId, "ONLINE_MERCHANT");
    }

    public void shareViewClick() {
        User user = SharedPreferenceManager.getUser();
        // Sharing needs both a stored user and a loaded detail, and returns quietly without
        // either.
        if (user == null || webStoreDetail == null) return;

        Bitmap shareIcon = BitmapFactory.decodeResource(App.getContext().getResources(), R.mipmap.img_prod_detail_share);
        // The user's selfId is turned into a string, and the store name fills two of the
        // arguments.
        ShareUtils.shareMallStore(user.getSelfId() + "", merchantId, webStoreDetail.getName(), webStoreDetail.getName(), shareIcon);
    }

    @Override
    protected void stopRefresh() {
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void showWebStoreDetail(WebStoreDetail entity) {
        // The detail is stored even when it is null, so the handlers always see the latest
        // response.
        webStoreDetail = entity;
        if (entity != null) {
            // On every response the star's state follows the server's favorite flag.
            starView.setSelected(entity.isFavorite());
            // Load-more pages do not touch the header. It is filled only on the first load or a
            // refresh.
            if (isInit || isRefresh) {
                viewHeader.setVisibility(View.VISIBLE);
                webStoreDetail = entity;
                initHeadData(viewHeader, entity);
            }
            List<ProductItem> productItems = entity.getProductList();
            // isRefresh lets the base helper tell a fresh first page from a page to append.
            setQuickData(commodityAdapter, isRefresh, productItems);
            if (isRefresh) commodityAdapter.setEnableLoadMore(true);
        } else {
            // A null response hides the header, turns load-more back on after a refresh and marks
            // a failed load-more.
            viewHeader.setVisibility(View.GONE);
            if (isRefresh) commodityAdapter.setEnableLoadMore(true);
            if (isLoadMore) commodityAdapter.loadMoreFail();
            loadFinish();
            stopRefresh();

        }
        // These run on both branches. Clearing isInit means later responses no longer count as the
        // first load.
        stopRefresh();
        loadFinish();
        isInit = false;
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
        webStorePresenter.getOnlineMerchantDetail(merchantId, mNextRequestPage, 10);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        webStorePresenter.getOnlineMerchantDetail(merchantId, mNextRequestPage, 10);
    }

    @Override
    public void favorite(ValueItem data) {
        closeWaitingDialog();
        // The local favorite flag is flipped on success rather than read back from the server.
        // This is skipped if `webStoreDetail` has not loaded yet.
        if (webStoreDetail != null) {
            webStoreDetail.setFavorite(!webStoreDetail.isFavorite());
            starView.setSelected(webStoreDetail.isFavorite());
        }
        App.getContext().showMessage(data.getValue());
    }

    @Override
    public void favoriteFail() {
        closeWaitingDialog();
        // The flag changes only on success, so a set flag means the failed request was an
        // unfavorite, and the message is chosen to match.
        if (webStoreDetail != null && webStoreDetail.isFavorite()) {
            App.getContext().showMessage("取消收藏失败");
        } else {
            App.getContext().showMessage("收藏失败");
        }
    }

    @Override
    protected void onDestroy() {
        // Both presenters are stopped, and an ItemEvent with PUSH_ACTIVITY is posted on the
        // default EventBus before the base destroy runs.
        webStorePresenter.destroy();
        addCollectPresenter.destroy();
        EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.PUSH_ACTIVITY));
        super.onDestroy();
    }


}
