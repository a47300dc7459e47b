/*
 * Hosts a WebView with JavaScript and DOM storage on, and loads the url extra under a toolbar
 * title taken from the title extra. If that extra is empty, the page's own title is shown once the
 * page reports it. initView configures the WebView before initData loads the url. The back key
 * walks the page history before leaving, and the WebView is destroyed with the activity.
 */
package com.lordevo.inspection.ui.common.h5;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lordevo.inspection.R;
import com.norvabex.baselib.base.BaseActivity;

/**
 * 网页：打开 "url"，标题为 "title"；没有标题时显示网页自己的标题
 */
public class H5Activity extends BaseActivity {

    Toolbar toolbar;
    TextView tvTitle;
    /**
     * Package-visible so URLH5Activity can change its settings after calling super.initView().
     */
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_h5;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);
        initToolbar(toolbar);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 页面内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The extra is read again on every title callback, so a title passed by the caller
                // is never overwritten by the page.
                if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                    tvTitle.setText(title);
                }
            }
        });
    }

    @Override
    protected void initData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        // With no url, the WebView stays blank and nothing is reported to the user.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // 先在网页里后退，退到第一页再关闭
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy(), while the activity is still being
        // torn down.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
