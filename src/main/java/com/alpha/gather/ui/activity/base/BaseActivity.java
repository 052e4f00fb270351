/*
 * Provides the shared setup and teardown for the app's screens. onCreate inflates the subclass
 * layout from getLayoutId, binds views through ButterKnife, registers the activity with
 * BaseAppManager, styles a light status bar, runs the initWidget and initData hooks, and registers
 * a connectivity receiver that onDestroy unregisters. The isRefresh, isLoadMore and
 * mNextRequestPage fields record whether a list load is a pull-down refresh or a load-more;
 * renderList and renderFail read them to drive a BaseQuickAdapter. A single progress dialog is
 * shown and closed through runnables posted to baseHandler.
 */
package com.alpha.gather.ui.activity.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.base.BaseAppManager;
import com.alpha.gather.ui.view.BiciProgressDialog;
import com.alpha.gather.utils.NetworkStateReceiver;
import com.alpha.gather.utils.StatusBarUtil;
import com.alpha.gather.utils.ViewsUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nukc.stateview.StateView;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Built with no Looper argument, so it uses the Looper of the thread constructing the
     * activity, and posted dialog work runs there in posting order.
     */
    protected Handler baseHandler = new Handler();
    protected BiciProgressDialog progressDialog;
    protected boolean isInit = true;    // 是否初始化
    protected boolean isRefresh = false;        // 下拉刷新进来的
    protected boolean isLoadMore = false;       // 上啦加载进来的
    protected StateView mStateView;
    /**
     * Set to true at the start of onDestroy and public, so code holding this activity can check
     * whether it is being torn down.
     */
    public boolean mIsDestroy;
    /**
     * 1-based page index: refresh() resets it to 1 and setQuickData advances it after each
     * delivered page.
     */
    protected int mNextRequestPage = 1;
    private NetworkStateReceiver networkStateReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the setContentView override below, so views are injected before initWidget and
        // initData run and both hooks can use injected fields.
        setContentView(getLayoutId());
        BaseAppManager.getInstance().addActivity(this);
        StatusBarUtil.statusBarLightMode(this);
        StatusBarUtil.cleanStatusBar(this);//去掉透明度
        StatusBarUtil.setStatusBarColor(this, R.color.white);//背景色
        initWidget();
        initData();
        networkStateReceiver = new NetworkStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver stays registered for the activity's whole life and is unregistered in
        // onDestroy.
        registerReceiver(networkStateReceiver, filter);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Injection follows every layout change, so a subclass that sets a new layout gets its
        // fields bound again.
        ButterKnife.inject(this);
    }

    protected void initWidget() {
    }

    /**
     * 初始化数据
     */
    protected void initData() {

    }

    /**
     * 获取布局文件id
     *
     * @return 布局文件id
     */
    protected abstract int getLayoutId();

    /**
     * Resets the page to 1 so the next request starts over, and marks the load as a refresh for
     * renderList and renderFail.
     */
    protected void refresh() {         // 下拉加载数据的时候，只下拉操作
        isRefresh = true;
        isLoadMore = false;
        mNextRequestPage = 1;
    }

    /**
     * Leaves mNextRequestPage alone, because setQuickData already advanced it when the previous
     * page arrived.
     */
    protected void loadMore() {        // 上啦加载数据
        isRefresh = false;
        isLoadMore = true;
    }

    protected void loadFinish() {
        isRefresh = false;
        isLoadMore = false;
    }

    /**
     * 使用quickadapter 的 setData 方法
     */
    protected void setQuickData(BaseQuickAdapter adapter, boolean refresh, List data) {
        // The page advances on every call, even when the page is empty. Example: after refresh()
        // the page is 1; the first result raises it to 2, so the next load-more asks for page 2.
        mNextRequestPage++;
        // Null data counts as an empty page.
        int size = data == null ? 0 : data.size();
        if (refresh) {
            // A refresh replaces the adapter contents, passing data through unchanged even when it
            // is null.
            adapter.setNewData(data);
        } else {
            // On load-more, an empty page adds nothing to the adapter.
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // A page of fewer than 4 items ends load-more, passing the refresh flag to loadMoreEnd.
        // Example: 3 items gives loadMoreEnd, while 4 or more gives loadMoreComplete so the
        // adapter can ask for the next page.
        if (size < 4) {
            adapter.loadMoreEnd(refresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Relies on isRefresh having been set by refresh() or loadMore() before the request went out.
     */
    protected void renderList(BaseQuickAdapter adapter, List data) {//刷新
        setQuickData(adapter, isRefresh, data);
        if (isRefresh) {
            // Load-more is switched back on after each successful refresh.
            adapter.setEnableLoadMore(true);
        }
        // Clears both flags, so each later load needs refresh() or loadMore() again.
        stopRefresh();
    }

    protected void renderFail(BaseQuickAdapter adapter) {        // 请求数据失败
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
        }
        if (isLoadMore) {
            // Only a failed load-more puts the adapter's footer into its failed state; a failed
            // refresh just re-enables load-more.
            adapter.loadMoreFail();
        }
        stopRefresh();
    }

    /**
     * The base version only resets the flags; subclasses can override it to stop their own refresh
     * widgets as well.
     */
    protected void stopRefresh() {
        loadFinish();
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so the flag is already true during teardown.
        mIsDestroy = true;
        super.onDestroy();
        ButterKnife.reset(this);
        BaseAppManager.getInstance().removeActivity(this);
        ViewsUtil.closeSoftInput(this);
        // The dismissal is posted to baseHandler, so it runs after onDestroy returns.
        closeWaitingDialog();
        // Any exception from unregistering is swallowed, so teardown still completes.
        try {
            if (networkStateReceiver != null) {
                unregisterReceiver(networkStateReceiver);
            }
        } catch (Exception e) {
        }
    }

    public void showWaitingDialog(String msgText, boolean canCancel) {
        showLoadingDialogInternal(msgText, canCancel, null);
    }

    protected void showLoadingDialogInternal(final CharSequence msgText,
                                             final boolean canCancel, final DialogInterface.OnCancelListener cancelListener) {
        // The dialog is created once and reused, so canCancel and cancelListener from the first
        // call stay in force until closeWaitingDialog sets the field back to null.
        if (progressDialog == null) {
            progressDialog = new BiciProgressDialog(BaseActivity.this, canCancel, cancelListener);
        }
        // Showing is posted to the handler and skipped while the activity is finishing; any
        // exception from show is printed, not thrown.
        baseHandler.post(() -> {
            try {
                if (!isFinishing()) {
                    progressDialog.show(msgText);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void closeWaitingDialog() {
        Log.d("dialog", getClass() + " closeWaitingDialog ====== " + progressDialog);
        // Posted like the show, so it runs after any show already queued; nulling the field lets
        // the next show build a fresh dialog with new options.
        baseHandler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    progressDialog = null;
                }
            }
        });
    }

    /**
     * 触屏事件监听
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While any view has focus, a touch that reaches the activity hides the keyboard and
        // returns that call's result in place of the default handling.
        if (getCurrentFocus() != null) {
            return ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }
}
