/*
 * Reuses H5Activity with its own layout. After the base WebView setup, it makes pages fit the
 * screen width and enables pinch zoom with the on-screen zoom buttons hidden.
 */
package com.lordevo.inspection.ui.common.h5;

import android.webkit.WebSettings;

import com.lordevo.inspection.R;

/**
 * 在线预览文档（Office 在线预览等外部地址）："url" 与 "title" 同 H5Activity，页面可缩放
 */
public class URLH5Activity extends H5Activity {

    @Override
    protected int getLayoutId() {
        return R.layout.ac_url_h5;
    }

    @Override
    protected void initView() {
        // Must run first so that webView is assigned and configured before these extra settings
        // are added.
        super.initView();
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
    }
}
