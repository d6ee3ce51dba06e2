/*
 * Single shared instance that loads a URL into the WebView of the BaseWebActivity passed in as the
 * context.
 */
package com.cylemex.worker.ui.web.route;

import android.content.Context;

import com.cylemex.worker.ui.web.BaseWebActivity;

/**
 * 页面路由：把url加载到网页Activity的WebView中
 */
public final class Router {

    /**
     * Created eagerly; the private constructor keeps it the only instance.
     */
    private static final Router INSTANCE = new Router();

    private Router() {
    }

    public static Router getInstance() {
        return INSTANCE;
    }

    /**
     * context is the BaseWebActivity whose WebView shows the page.
     */
    public void loadPage(Context context, String url) {
        ((BaseWebActivity) context).getWebView().loadUrl(url);
    }
}
