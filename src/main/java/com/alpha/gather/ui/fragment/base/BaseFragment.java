/*
 * Gives fragments a shared lifecycle template and list-paging helpers. onCreate passes the
 * arguments to initBundle. onCreateView inflates getLayoutId() once, then runs onBindViewBefore,
 * ButterKnife injection, onRestartInstance when state was saved, initWidget and initData, and
 * returns that same root on later calls. Subclasses call refresh or loadMore before a request,
 * then renderList or renderFail with its result. These use the isRefresh and isLoadMore flags and
 * mNextRequestPage to drive a BaseQuickAdapter.
 */
package com.alpha.gather.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nukc.stateview.StateView;

import java.io.Serializable;
import java.util.List;

public abstract class BaseFragment extends Fragment{

    /**
     * 上下文
     */
    protected Context mContext;
    /**
     * View
     */
    protected View mRoot;
    /**
     * LayoutInflater
     */
    protected LayoutInflater mInflater;
    /**
     * 用于传值
     */
    protected Bundle mBundle;
    /**
     * 是否被销毁了
     */
    public boolean mIsDestroy;



    /**
     * StateView
     */
    protected StateView mStateView;
    /**
     * 是不是初始化中
     */
    protected boolean isInit = true;
    /**
     * 是不是刷新中
     */
    protected boolean isRefresh = false;
    /**
     * 是不是加载更多中
     */
    protected boolean isLoadMore = false;

    /**
     * Page to request next; refresh sets it to 1 and each setQuickData call adds 1, so after page
     * 1 of a refresh comes back it is 2.
     */
    protected int mNextRequestPage = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // mContext is only set between onAttach and onDetach, so code that runs after detach finds
        // it null.
        mContext = null;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() returns null when no arguments were set, so initBundle and any use of
        // mBundle must handle null.
        mBundle = getArguments();
        initBundle(mBundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A root kept from an earlier call is reused: it is removed from its old parent, because a
        // view can have only one parent, and none of the init hooks run again.
        if (mRoot != null) {
            ViewGroup parent = (ViewGroup) mRoot.getParent();
            if (parent != null) {
                parent.removeView(mRoot);
            }
        } else {
            mRoot = inflater.inflate(getLayoutId(), container, false);
            mInflater = inflater;
            // The order matters: onBindViewBefore sees the view before injection, injection fills
            // the bound fields, and only after that can initWidget and initData use those fields.
            onBindViewBefore(mRoot);
            ButterKnife.inject(this, mRoot);
            // Runs only on a fresh inflate with saved state, and always before initWidget.
            if (savedInstanceState != null) {
                onRestartInstance(savedInstanceState);
            }

            initWidget(mRoot);
            initData();
        }

        return mRoot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mIsDestroy = true;
        // Reset sets the injected view fields back to null, so they must not be used after
        // onDestroy.
        ButterKnife.reset(this);

        mBundle = null;
    }

    /**
     * 注入控件前的预处理
     */
    protected void onBindViewBefore(View root) {
    }

    //恢复Fragment时重新初始化当前页面所需要的参数
    protected void onRestartInstance(Bundle bundle) {
    }

    /**
     * 获取设置的Bundle数据
     */
    protected void initBundle(Bundle bundle) {
    }

    /**
     * 获取ContentViewID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected void initWidget(View root) {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    //显示列表数据
    @SuppressWarnings("unchecked")
    protected void renderList(BaseQuickAdapter adapter, List rspList) {
        // Passes the current isRefresh flag, so refresh results replace the list while load-more
        // results are appended.
        setQuickData(adapter,isRefresh, rspList);
        if (isRefresh)//下拉刷新完成后，重新开启上啦加载更多数据
            adapter.setEnableLoadMore(true);
        // Clears both flags once the result is shown.
        stopRefresh();
    }

    //显示列表数据
    @SuppressWarnings("unchecked")
    protected void renderFail(BaseQuickAdapter adapter) {
        if (isRefresh)//下拉刷新完成后，重新开启上啦加载更多数据
            adapter.setEnableLoadMore(true);
        if (isLoadMore)//上啦加载更多请求失败
            adapter.loadMoreFail();
        // Only setQuickData advances mNextRequestPage, so after a failed page a retry asks for the
        // same page.
        stopRefresh();
    }

    protected void stopRefresh(){
        loadFinish();
    }

    //刷新适配器信息
    protected void setQuickData(BaseQuickAdapter quickAdapter, boolean isRefresh, List data) {
        // Advances the page even when the result is empty or null.
        mNextRequestPage++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A refresh replaces the list even with null or empty data, while load-more appends
            // only non-empty pages.
            quickAdapter.setNewData(data);
        } else {
            if (size > 0) {
                quickAdapter.addData(data);
            }
        }
        // For example, a page of 3 rows calls loadMoreEnd, while a page of 10 calls
        // loadMoreComplete.
        if (size < 4) {//每页多于等于4个这认为可能还有数据,还可以继续加载更多
            quickAdapter.loadMoreEnd(isRefresh);
        } else {
            quickAdapter.loadMoreComplete();
        }
    }

    //下拉刷新中
    protected void refresh() {
        isRefresh = true;
        isLoadMore = false;
        // Starts again from page 1; loadMore leaves the page as the last setQuickData left it.
        mNextRequestPage=1;
    }

    //点击加载更多中
    protected void loadMore() {
        isRefresh = false;
        isLoadMore = true;
    }

    //加载完毕
    protected void loadFinish() {
        isRefresh = false;
        isLoadMore = false;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 封装的方法
    ///////////////////////////////////////////////////////////////////////////

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        // Works only after onCreateView has set mRoot; T is an unchecked cast, so a wrong type
        // fails where the caller assigns the result.
        return (T) mRoot.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Serializable> T getBundleSerializable(String key) {
        // Returns null when there are no arguments or no value under key.
        return mBundle == null ? null : (T) mBundle.getSerializable(key);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T setGone(int id) {
        // id must exist under mRoot, since the looked-up view is used without a null check; the
        // same holds for setVisibility and setInVisibility.
        View v = findView(id);
        v.setVisibility(View.GONE);
        return (T) v;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T setVisibility(int id) {
        View v = findView(id);
        v.setVisibility(View.VISIBLE);
        return (T) v;
    }

    protected void setInVisibility(int id) {
        findView(id).setVisibility(View.INVISIBLE);
    }

}
