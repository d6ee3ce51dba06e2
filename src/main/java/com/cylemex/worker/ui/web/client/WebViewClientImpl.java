/*
 * Passes page load events to the hosting BaseWebActivity and to an optional listener: each start
 * calls startLoading and then onLoadStart, and each finish calls loadFinished and then onLoadEnd
 * with the page title.
 */
package com.cylemex.worker.ui.web.client;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cylemex.worker.ui.web.BaseWebActivity;
import com.cylemex.worker.ui.web.IPageLoadListener;

/**
 * 页面加载回调：显示加载进度，并通知页面加载监听
 */
public class WebViewClientImpl extends WebViewClient {

    private final BaseWebActivity mActivity;
    /**
     * Null until setPageLoadListener is called; each call replaces the previous listener, and
     * passing null stops the notifications.
     */
    private IPageLoadListener mIPageLoadListener = null;

    public WebViewClientImpl(BaseWebActivity activity) {
        mActivity = activity;
    }

    public void setPageLoadListener(IPageLoadListener listener) {
        mIPageLoadListener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        mActivity.startLoading();
        if (mIPageLoadListener != null) {
            mIPageLoadListener.onLoadStart();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mActivity.loadFinished();
        if (mIPageLoadListener != null) {
            mIPageLoadListener.onLoadEnd(view.getTitle());
        }
    }
}
