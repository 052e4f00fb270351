/*
 * Shows a paged, searchable list of online merchants. initWidget builds the presenter and an empty
 * adapter, turns the spinner on and asks for the first page. The presenter answers through
 * showWebStoreList or getWebStoreListFail, which pass results to the base class's render helpers.
 * Pull-to-refresh, the adapter's load-more and every edit to the search box all end in refresh or
 * loadMore. Both send the current name, orderType and mNextRequestPage, with a page size of 10.
 * Tapping a row opens that merchant's details, and tapping one of its three product slots opens
 * that product.
 */
package com.alpha.gather.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alpha.gather.R;
import com.alpha.gather.entity.ProductItem;
import com.alpha.gather.entity.WebStoreDetail;
import com.alpha.gather.mvp.contract.WebStoreListContract;
import com.alpha.gather.mvp.presenter.WebStoreListPresenter;
import com.alpha.gather.ui.activity.base.BaseActivity;
import com.alpha.gather.ui.adapter.StoreListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class StoreListActivity extends BaseActivity implements
         WebStoreListContract.View,
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, TextWatcher {

    EditText searchView;
    ImageView backView;
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;


    /**
     * name holds the trimmed search text sent as the filter, and an empty string means no filter.
     * Nothing in this class changes orderType.
     */
    String name = "";
    String orderType = "";

    WebStoreListPresenter webStoreListPresenter;
    StoreListAdapter storeListAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        webStoreListPresenter = new WebStoreListPresenter(this);

        // The adapter starts empty, and pages reach it only through renderList.
        storeListAdapter = new StoreListAdapter(new ArrayList<>());
        storeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WebStoreDetail detail = storeListAdapter.getItem(position);
                StoredetailsActivity.start(StoreListActivity.this, detail.getMerchantId());
            }
        });
        storeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WebStoreDetail detail = storeListAdapter.getItem(position);
                // The slots productL1, productL2 and productL3 read items 0, 1 and 2 of the row's
                // product list.
                switch (view.getId()) {
                    case R.id.productL1:
                        ProductItem productItem = detail.getProductList().get(0);
                        ProductDetailActivity.start(StoreListActivity.this, productItem.getId());
                        break;
                    case R.id.productL2:
                        productItem = detail.getProductList().get(1);
                        ProductDetailActivity.start(StoreListActivity.this, productItem.getId());
                        break;
                    case R.id.productL3:
                        productItem = detail.getProductList().get(2);
                        ProductDetailActivity.start(StoreListActivity.this, productItem.getId());
                        break;
                }
            }
        });
        // Passing recyclerView lets the adapter call onLoadMoreRequested when the list is scrolled
        // to its end.
        storeListAdapter.setOnLoadMoreListener(this,recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(storeListAdapter);
        swipeLayout.setColorSchemeResources(R.color.color_58DCBE);
        swipeLayout.setOnRefreshListener(this);
        // The first load is started from code rather than by a pull, so the spinner is switched on
        // by hand here; stopRefresh switches it off again.
        swipeLayout.setRefreshing(true);

        refresh();
        searchView.addTextChangedListener(this);
    }

    public void backClick() {
        finish();
    }

    @Override
    public void showWebStoreList(List<WebStoreDetail> list) {
        renderList(storeListAdapter, list);
    }

    @Override
    public void getWebStoreListFail() {
        renderFail(storeListAdapter);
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
        // The base call runs first, so the page sent is whatever value it leaves in
        // mNextRequestPage.
        webStoreListPresenter.getOnlineMerchantList(name, orderType, mNextRequestPage, 10);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        webStoreListPresenter.getOnlineMerchantList(name, orderType, mNextRequestPage, 10);
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // Nothing happens if the layout is gone or no spinner is showing.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter check covers a destroy that comes before initWidget created it.
        stopRefresh();
        if (webStoreListPresenter != null) webStoreListPresenter.destroy();

        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit, keystrokes included, starts a new query with the trimmed text. For example,
        // typing "ab " sends "ab", and clearing the box sends "".
        name = s.toString().trim();
        refresh();
    }
}
