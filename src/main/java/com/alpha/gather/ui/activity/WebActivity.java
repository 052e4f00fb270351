/*
 * Opens a URL in a WebView under a toolbar. The title and URL come from the launching intent.
 * initWidget configures the WebView settings, attaches the chrome and view clients from
 * overridable factory methods, then loads the URL. The toolbar shows the title extra if it is
 * non-empty, otherwise the page's own title. On destroy a PUSH_ACTIVITY ItemEvent is posted on the
 * default EventBus.
 */
package com.alpha.gather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alpha.gather.R;
import com.alpha.gather.entity.ItemEvent;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;

import org.greenrobot.eventbus.EventBus;

public class WebActivity extends BaseToolBarActivity {

    WebView webView;
    /**
     * initWidget overwrites this with the "url" extra, so the default is replaced even when that
     * extra is null.
     */
    protected String webUrl = "http://www.baidu.com"; //路径
    protected String titleAll = ""; //title


    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startNew(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    protected class BaseWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (webView == null) return;
            // The title passed in the intent wins over the page title; the page title is used only
            // when titleAll is null or empty.
            if (!TextUtils.isEmpty(titleAll)) {
                setTitle(titleAll);
            } else {
                setTitle(title);
            }
        }

    }

    protected class BaseWebViewClient extends WebViewClient {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        titleAll = getIntent().getStringExtra("title");
        webUrl = getIntent().getStringExtra("url");
        initWebView();
        // Subclasses can swap in their own clients by overriding getWebChromeClient and
        // getWebViewClient; the base WebViewClient adds nothing of its own.
        webView.setWebChromeClient(getWebChromeClient());
        webView.setWebViewClient(getWebViewClient());
        webView.loadUrl(webUrl);
    }

    protected BaseWebChromeClient getWebChromeClient() {
        return new BaseWebChromeClient();
    }

    protected BaseWebViewClient getWebViewClient() {
        return new BaseWebViewClient() {
        };
    }

    private void initWebView() {
        if (webView != null) {
            // Clearing the cache together with LOAD_NO_CACHE makes each load fetch from the
            // network.
            webView.clearCache(true);
            webView.setHorizontalScrollBarEnabled(false);
            WebSettings webSettings = webView.getSettings();
            webSettings.setDomStorageEnabled(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setUseWideViewPort(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Secure pages may load plain HTTP images but no scripts or frames. The call exists
                // only from API 21, hence the version check.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webSettings.setJavaScriptEnabled(true);//支持js脚本
            webSettings.setSaveFormData(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);

            // The default agent is trimmed before the app tag is appended, giving "<default agent>
            // qdalpha/4.1.7".
            String ua = webSettings.getUserAgentString().trim();
            ua = ua + " qdalpha/4.1.7";

            webSettings.setUserAgentString(ua);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event is posted after the base destroy, while StoredetailsActivity posts it before.
        EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.PUSH_ACTIVITY));
    }
}
