/*
 * Lists the user's favorites of one kind (merchants, online shops or online-shop goods) page by
 * page, and opens the matching detail screen when a row or one of its product tiles is tapped.
 * initWidget reads the kind from the arguments, creates the presenter and sets up the list, which
 * starts the first refresh, and only then starts a Baidu location client. refresh and loadMore
 * send the location saved in SharedPreferenceManager with each page request. When refresh finds no
 * saved location it sets isLoad, and onReceiveLocation repeats the refresh after saving the first
 * usable fix. Replies reach getFavoriteListSuccess or getFavoriteListFail, which pass them to
 * renderList or renderFail.
 */
package com.alpha.gather.ui.fragment.collection;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.Address;
import com.alpha.gather.entity.ProductItem;
import com.alpha.gather.entity.collection.CollectionMerchant;
import com.alpha.gather.entity.collection.CollectionOnlineShop;
import com.alpha.gather.entity.collection.CollectionProduct;
import com.alpha.gather.mvp.contract.collection.FavoriteListContract;
import com.alpha.gather.mvp.presenter.collection.FavoriteListPresenter;
import com.alpha.gather.ui.activity.ProductDetailActivity;
import com.alpha.gather.ui.activity.StoredetailsActivity;
import com.alpha.gather.ui.activity.merchant.MerchantDetailsActivity;
import com.alpha.gather.ui.adapter.CollectionCommonAdapter;
import com.alpha.gather.ui.fragment.base.BaseFragment;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MerchantFragment extends BaseFragment implements FavoriteListContract.View, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BDLocationListener {

    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    TextView  tvNoData;

    /**
     * Default kind only; initWidget overwrites it with the "favoriteType" argument before any
     * request is sent.
     */
    String favoriteType = "MERCHANT";
    /**
     * True while a refresh is waiting for a location: refresh sets it when no location is saved,
     * and onReceiveLocation clears it after running the deferred refresh.
     */
    private boolean isLoad;
    protected LocationClient mLocClient;
    /**
     * Coordinates of the last usable fix; requests read the saved Address rather than these
     * fields.
     */
    protected double lat;
    protected double lon;


    /**
     * One adapter serves all three kinds, so the item casts in the click handlers depend on
     * favoriteType matching the class the list was filled with.
     */
    CollectionCommonAdapter collectionCommonAdapter;

    FavoriteListPresenter favoriteListPresenter;

    /**
     * The type is stored under "favoriteType". onItemClick acts on "MERCHANT", "ONLINE_MERCHANT"
     * and "ONLINE_MERCHANT_GOOD", and any other value makes row taps do nothing.
     */
    public static MerchantFragment newInstance(String  type) {
        MerchantFragment fragment = new MerchantFragment();
        Bundle  bundle = new Bundle();
        bundle.putString("favoriteType",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Same layout as OnlineShopFragment and ProductFragment; the injector needs swipeLayout,
        // recyclerView and tv_no_data in it.
        return R.layout.fragment_collection_;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // favoriteType and the presenter must be set before initRecycyle, because initRecycyle
        // ends by calling refresh, which sends favoriteType through the presenter.
        favoriteType = getArguments().getString("favoriteType");
        favoriteListPresenter = new FavoriteListPresenter(this);
        initRecycyle();
        // Location starts after the first refresh. On a first run with nothing saved, that refresh
        // only sets isLoad, and the list waits for a fix.
        initLocation();
    }

    protected void initRecycyle() {
        collectionCommonAdapter = new CollectionCommonAdapter(new ArrayList<>());
        collectionCommonAdapter.setOnItemClickListener(this);
        collectionCommonAdapter.setOnItemChildClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(collectionCommonAdapter);
        // Passing recyclerView lets the adapter call onLoadMoreRequested when the list is scrolled
        // to its end.
        collectionCommonAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setColorSchemeResources(R.color.color_58DCBE);
        swipeLayout.setOnRefreshListener(this);
        // setRefreshing does not call onRefresh, so the spinner is switched on here and refresh is
        // called directly.
        swipeLayout.setRefreshing(true);
        refresh();
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // 定位初始化
        mLocClient = new LocationClient(getActivity());
        // Fixes are delivered to this fragment's onReceiveLocation.
        mLocClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setIsNeedAddress(true);
        option.setCoorType("gcj02"); // 设置坐标类型
        // Fixes are requested every 2000 ms until onReceiveLocation stops the client after the
        // first usable fix.
        option.setScanSpan(2000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * 商家列表或其他
     */
    @Override
    public void getFavoriteListSuccess(JsonObject jsonObject) {
        // The list class is chosen by the reply's "type" field, not by favoriteType. Any type
        // other than "MERCHANT" and "ONLINE_MERCHANT" is parsed as CollectionProduct.
        String type = jsonObject.get("type").getAsString();
        if (type.equals("MERCHANT")) {
            /**
             * 商家列表,并通过GSON解析
             */
            JsonArray jsonList  = jsonObject.getAsJsonArray("list");
            // A missing "list" gives an empty list, so renderList still runs, with zero items.
            List<CollectionMerchant> merchantList = jsonList == null ? new ArrayList<CollectionMerchant>() : new Gson().fromJson(jsonList.toString(),
                    new TypeToken<List<CollectionMerchant>>(){}.getType());

            // The no-data text is shown only for an empty first page. With mNextRequestPage at 1
            // and no items it becomes visible, while an empty page 3 leaves it as it was.
            if(jsonList != null && jsonList.size() > 0){
                tvNoData.setVisibility(View.GONE);
            }else{
                if(mNextRequestPage == 1){
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }
            renderList(collectionCommonAdapter,merchantList);
        }else if(type.equals("ONLINE_MERCHANT")){
            JsonArray jsonList  = jsonObject.getAsJsonArray("list");
            List<CollectionOnlineShop> onlineMerchantList = jsonList == null ? new ArrayList<CollectionOnlineShop>() : new Gson().fromJson(jsonList.toString(),
                    new TypeToken<List<CollectionOnlineShop>>(){}.getType());

            if(jsonList != null && jsonList.size() > 0){
                tvNoData.setVisibility(View.GONE);
            }else{
                if(mNextRequestPage == 1){
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }
            renderList(collectionCommonAdapter,onlineMerchantList);
        }else{
            // Fallback for every other type, including "ONLINE_MERCHANT_GOOD".
            JsonArray jsonList  = jsonObject.getAsJsonArray("list");
            List<CollectionProduct> productList = jsonList == null ? new ArrayList<CollectionProduct>() : new Gson().fromJson(jsonList.toString(),
                    new TypeToken<List<CollectionProduct>>(){}.getType());
            if(jsonList != null && jsonList.size() > 0){
                tvNoData.setVisibility(View.GONE);
            }else{
                if(mNextRequestPage == 1){
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }
            renderList(collectionCommonAdapter,productList);
        }
    }

    @Override
    public void getFavoriteListFail() {
        // The failure carries no details, so how it is shown is left to renderFail.
        renderFail(collectionCommonAdapter);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh takes the same path as the initial load.
        refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Load-more is switched off so the adapter does not ask for a next page while the list is
        // being reloaded.
        collectionCommonAdapter.setEnableLoadMore(false);
        /**
         * 收藏列表
         */
        Address currentLoc = SharedPreferenceManager.getCurrentLoc();
        // A request is sent only if a location has been saved. Lat and lon go as strings, and the
        // page size is 10. Without one, the list loads when the first location fix arrives.
        if(currentLoc != null){
            favoriteListPresenter.getFavoriteList(favoriteType,currentLoc.getLat() + "",currentLoc.getLon() + "",mNextRequestPage,10);
        }else{
            isLoad = true;
        }
    }

    @Override
    protected void loadMore() {
        super.loadMore();

        /**
         * 收藏列表
         */
        Address currentLoc = SharedPreferenceManager.getCurrentLoc();
        // Without a saved location nothing is sent. Unlike refresh, isLoad is not set, so this
        // page is not requested again when a fix arrives.
        if(currentLoc != null){
            favoriteListPresenter.getFavoriteList(favoriteType,currentLoc.getLat() + "",currentLoc.getLon() + "",mNextRequestPage,10);
        }
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // swipeLayout may be null, since the injector's reset nulls it, so it is checked before
        // use.
        if ( swipeLayout!= null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatch is on the fragment's favoriteType, so each cast below must match the class that
        // getFavoriteListSuccess chose from the reply's "type".
        switch (favoriteType){
            case "MERCHANT":
                /**
                 * 商家列表条目点击
                 */
                CollectionMerchant collectionMerchant = (CollectionMerchant) collectionCommonAdapter.getItem(position);
                MerchantDetailsActivity.start(getActivity(),collectionMerchant.getMerchantId(),collectionMerchant.getName());
                break;
            case "ONLINE_MERCHANT":

                /**
                 * 网店列表条目点击
                 */
                CollectionOnlineShop collectionOnlineShop = (CollectionOnlineShop) collectionCommonAdapter.getItem(position);
                StoredetailsActivity.start(getActivity(),collectionOnlineShop.getMerchantId());
                break;
            case "ONLINE_MERCHANT_GOOD":

                /**
                 * 网店商品列表item点击
                 */
                CollectionProduct collectionProduct = (CollectionProduct) collectionCommonAdapter.getItem(position);
                ProductDetailActivity.start(getActivity(),collectionProduct.getId());
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only online-shop rows react to child clicks; the other kinds ignore them.
        switch (favoriteType){
            case "ONLINE_MERCHANT":

                /**
                 * 网店列表中商品点击
                 */
                CollectionOnlineShop collectionOnlineShop = (CollectionOnlineShop) collectionCommonAdapter.getItem(position);
                // The three product tiles map to fixed positions in the shop's product list:
                // productL1 to index 0, productL2 to 1 and productL3 to 2. Tapping productL2, for
                // example, opens the second product's detail.
                switch (view.getId()){

                    case R.id.productL1:
                        ProductItem productItem1 = collectionOnlineShop.getProductList().get(0);
                        ProductDetailActivity.start(getActivity(),productItem1.getId());
                        break;
                    case R.id.productL2:
                        ProductItem productItem2 = collectionOnlineShop.getProductList().get(1);
                        ProductDetailActivity.start(getActivity(),productItem2.getId());
                        break;
                    case R.id.productL3:
                        ProductItem productItem3 = collectionOnlineShop.getProductList().get(2);
                        ProductDetailActivity.start(getActivity(),productItem3.getId());
                        break;
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The listener is removed and the client stopped before the reference is dropped, so no
        // further fix is handled for a fragment whose view is gone.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(this);
            mLocClient.stop();
            mLocClient = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onReceiveLocation(BDLocation result) {
        // Null fixes and fixes with an error status are ignored, and scanning continues.
        if (result != null && (result.getLocType() == BDLocation.TypeGpsLocation
                || result.getLocType() == BDLocation.TypeNetWorkLocation
                || result.getLocType() == BDLocation.TypeOffLineLocation)) {
            lat = result.getLatitude();
            lon = result.getLongitude();
            // The fix is saved as the current Address, which later refresh and loadMore calls read
            // as their coordinates.
            Address loc = new Address();
            loc.setLat(lat);
            loc.setLon(lon);
            loc.setCityName(result.getCity());
            loc.setAreaName(result.getDistrict());
            loc.setCode(result.getAdCode());
            SharedPreferenceManager.saveCurrentLoc(loc);
            // Runs the refresh that was put off for lack of a location, and clears the flag so it
            // runs once.
            if (isLoad) {
                refresh();
                isLoad = false;
            }
            // Scanning stops after the first usable fix. mLocClient is null if onDestroyView has
            // already run.
            if (mLocClient != null) {
                mLocClient.stop();
            }
        }
    }
}
