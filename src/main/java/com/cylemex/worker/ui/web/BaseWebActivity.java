/*
 * Base activity that builds one WebView during view setup. It asks the subclass's initializer to
 * configure the view and to supply its view and chrome clients, then forwards the activity's
 * pause, resume and destroy to it. The page URL comes from the intent's URL extra in initData and
 * can be replaced through setUrl. mWebView and mIsWebViewAvailable together track whether a usable
 * view exists.
 */
package com.cylemex.worker.ui.web;

import android.webkit.WebView;

import com.cylemex.android.common.view.BaseActivity;
import com.cylemex.worker.R;
import com.cylemex.worker.ui.web.route.RouteKeys;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * 封装WebView基本操作
 */

public abstract class BaseWebActivity extends BaseActivity implements IWebViewInitializer {

    private WebView mWebView = null;
    private final ReferenceQueue<WebView> WEB_VIEW_QUEUE = new ReferenceQueue<>();
    /**
     * Set to true once initWebView has configured the view and to false on destroy; getWebView
     * returns null while it is false.
     */
    private boolean mIsWebViewAvailable = false;

    private String mUrl = null; // 需要被初始化的url 如果存在，初始化时加载

    @Override
    protected void initData() {
        super.initData();
        mUrl = getIntent().getStringExtra(RouteKeys.URL.name());
    }

    @Override
    protected void initView() {
        super.initView();
        initWebView();
    }

    /**
     * If a view already exists, this only clears and destroys it; a new view is built and
     * configured only when the field is null.
     */
    private void initWebView() {
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        } else {
            final IWebViewInitializer initializer = setInitializer();
            Objects.requireNonNull(initializer, "Initializer is null!");
            mWebView = new WeakReference<>(new WebView(this),
                    WEB_VIEW_QUEUE).get();
            mWebView = initializer.initWebView(mWebView);
            mWebView.setWebViewClient(initializer.initWebViewClient());
            mWebView.setWebChromeClient(initializer.initWebChromeClient());
            mIsWebViewAvailable = true;
        }
    }

    public WebView getWebView() {
        Objects.requireNonNull(mWebView, "WebView IS NULL!");
        return !mIsWebViewAvailable ? null : mWebView;
    }

    public String getUrl() {
        Objects.requireNonNull(mUrl, "URL IS NULL!");
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // The view is cleared and destroyed after the superclass's destroy, and the field is reset
        // so that later onPause or onResume calls skip it.
        super.onDestroy();
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
            mIsWebViewAvailable = false;
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_webview;
    }

    public abstract IWebViewInitializer setInitializer();

}
