/*
 * Applies the settings the app's web pages share to a WebView: full-size layout, JavaScript and
 * DOM storage, wide viewport with overview mode, UTF-8 as the default encoding, and a back key
 * that steps through page history.
 */
package com.cylemex.worker.ui.web;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView的基本设置
 */
public class WebViewInitializer {

    /**
     * Configures and returns the same view it was given, so the call can be chained.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public WebView createWebView(final WebView webView) {
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); // 页面通过js桥调用原生
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // 返回键先回退网页历史
        webView.setOnKeyListener((v, keyCode, event) -> {
            // Only key-down is handled, so one press goes back one page; with no history the key
            // falls through to the activity.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                    && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            return false;
        });
        return webView;
    }
}
