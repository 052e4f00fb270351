/*
 * Shows the protocol HTML received in the "info" extra in a WebView and gates the next step on a
 * checkbox. Checking the box enables btNext, onNextClick refuses with a message unless the box is
 * checked, and otherwise opens BusinessWriteActivity.
 */
package com.alpha.gather.ui.activity.circle;

import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.utils.IntentUtil;

public class BusinessIndexActivity extends BaseToolBarActivity {
    WebView webView;
    CheckBox mCheckBox;
    TextView btNext;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("成为商圈服务商");
        // btNext's enabled state follows the checkbox: checked enables it, unchecked disables it.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    btNext.setEnabled(true);
                } else {
                    btNext.setEnabled(false);
                }
            }
        });
        // Settings are applied before the clients are set and before getData loads content.
        initWebView();
        webView.setWebChromeClient(getWebChromeClient());
        webView.setWebViewClient(getWebViewClient());
        getData();
    }

    private void getData() {
        // May be null when the guide screen had no reply before next was tapped.
        String html = getIntent().getStringExtra("info");
        // A null base URL makes the page load as about:blank, so relative links and resources in
        // the HTML do not resolve against any server.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buiness_index;
    }

    public void onNextClick() {
        // Tapping while unchecked shows a message through App and stays on this screen.
        if (!mCheckBox.isChecked()) {
            App.getContext().showMessage("请阅读勾选");
            return;
        }
        IntentUtil.redirectToNextActivity(this,BusinessWriteActivity.class);
    }


    /**
     * Has no overrides; setting any WebViewClient makes the WebView open clicked links itself
     * instead of handing them to another app.
     */
    protected class BaseWebViewClient extends WebViewClient {

    }

    protected class BaseWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Returns early when the view is gone; otherwise the received title is not used.
            if (webView == null) {
                return;
            }
        }
    }

    /**
     * Factories are protected, so a subclass can supply its own clients without touching
     * initWidget.
     */
    protected BaseWebChromeClient getWebChromeClient() {
        return new BaseWebChromeClient();
    }

    protected BaseWebViewClient getWebViewClient() {
        return new BaseWebViewClient();
    }

    private void initWebView() {
        if (webView != null) {
            // Passing true also clears the disk cache, not only the memory cache.
            webView.clearCache(true);
            webView.setHorizontalScrollBarEnabled(false);//设置是否显示水平滚动条
            WebSettings settings = webView.getSettings();
            settings.setDomStorageEnabled(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // 设置缓存模式
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            //让webView和手机屏幕的大小自适应 WebView的视图比例合适
            settings.setUseWideViewPort(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Mixed-content mode is set only on API 21 and above, where the setter exists.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            settings.setJavaScriptEnabled(true);
            settings.setSaveFormData(true);
            settings.setPluginState(WebSettings.PluginState.ON);
            // Trims the default user agent and appends a fixed app token, so the page can tell it
            // is running inside the app.
            settings.setUserAgentString(settings.getUserAgentString().trim() + " qdalpha/3.3.2");
        }
    }
}
