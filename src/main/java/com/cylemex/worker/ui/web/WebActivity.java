/*
 * Concrete web screen that acts as its own WebView initializer. It configures the view with
 * WebViewInitializer, attaches a WebViewClientImpl carrying a page-load listener, and attaches an
 * XKChromeClient whose JavaScript bridge calls land in jsCallJava. Titles from the load listener,
 * from the chrome client and from the setTitle handler all set the action bar title. After
 * initialization it asks the Router to load the intent's URL.
 */
package com.cylemex.worker.ui.web;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.cylemex.worker.R;
import com.cylemex.worker.ui.web.chromeclient.XKChromeClient;
import com.cylemex.worker.ui.web.client.WebViewClientImpl;
import com.cylemex.worker.ui.web.jsbridge.CallJavaResultInterface;
import com.cylemex.worker.ui.web.jsbridge.JavaCallJs;
import com.cylemex.worker.ui.web.route.RouteKeys;
import com.cylemex.worker.ui.web.route.Router;

import org.json.JSONObject;

/**
 * 内部WebActivity
 * <p>
 * 例子使用：
 * Route {@link Router#loadPage(Context, String)}
 */

public class WebActivity extends BaseWebActivity {

    private static final int REQUEST_CODE_LOGIN = 101;
    private IPageLoadListener mIPageLoadListener = null;

    /**
     * Starts this activity with the URL stored under the URL key's name, which BaseWebActivity
     * reads back in initData.
     */
    public static void launch(Context pContext, String pUrl) {
        Intent intent = new Intent(pContext, WebActivity.class);
        intent.putExtra(RouteKeys.URL.name(), pUrl);
        pContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Set before super.initView builds the WebView client, which takes the listener.
        setPageLoadListener(new IPageLoadListener() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadEnd(String title) {
                setHeaderTitle(title);
            }
        });
        super.initView();


        ((LinearLayout) findViewById(R.id.root)).addView(getWebView());
    }

    @Override
    protected void initData() {
        super.initData();
        // The lowercase "url" extra is a separate key from "URL"; when non-empty it replaces the
        // URL read in super.initData.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            setUrl(getIntent().getStringExtra("url"));
        }
        if (getUrl() != null) {
            Router.getInstance().loadPage(this, getUrl());
        }
    }

    public void setPageLoadListener(IPageLoadListener pIPageLoadListener) {
        mIPageLoadListener = pIPageLoadListener;
    }

    @Override
    public WebView initWebView(WebView webView) {
        WebViewInitializer initializer = new WebViewInitializer();
        return initializer.createWebView(webView);
    }

    @Override
    public WebViewClient initWebViewClient() {
        WebViewClientImpl webViewClient = new WebViewClientImpl(this);
        // The listener field is read when the client is built, so a listener set after initView
        // does not reach this client.
        webViewClient.setPageLoadListener(mIPageLoadListener);
        return webViewClient;
    }

    @Override
    public WebChromeClient initWebChromeClient() {
        // Bridge calls that arrive through the chrome client are routed to jsCallJava by handler
        // name.
        return new XKChromeClient(new CallJavaResultInterface() {
            @Override
            public void callHandler(String pHandlerName, JSONObject pJsonData, JavaCallJs pJsCallBack) {
                jsCallJava(pHandlerName, pJsonData, pJsCallBack);
            }
        }) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setHeaderTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        };
    }

    private void setHeaderTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    /**
     * Handles "exitApp" by finishing the activity and "setTitle" by reading the title from the
     * JSON data; any other handler name is ignored, and the callback is not used here.
     */
    private void jsCallJava(String pHandlerName, JSONObject pJsonData, JavaCallJs pJsCallBack) {
        switch (pHandlerName) {
            case "exitApp": {
                finish();
                break;
            }
            case "setTitle": {
                setTitle(pJsonData);
                break;
            }
        }
    }

    private void setTitle(JSONObject data) {
        // optString returns an empty string when the key is missing, so a payload without a title
        // clears the bar title.
        getSupportActionBar().setTitle(data.optString("title"));
    }

    /**
     * web调用java调用js回调函数
     */
    protected void javaCallJs(JavaCallJs pJsCallBack, Object... pArgs) {
        // A null callback means the page expects no reply, so nothing runs; a callback failure is
        // only printed and never rethrown.
        if (pJsCallBack == null) return;
        try {
            pJsCallBack.apply(getWebView(), pArgs);;
        } catch (JavaCallJs.JsCallbackException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isDarkMode(boolean isDarkMode) {
        return true;
    }

    /**
     * Returning this makes the activity's own initWebView, initWebViewClient and
     * initWebChromeClient the ones BaseWebActivity uses.
     */
    @Override
    public IWebViewInitializer setInitializer() {
        return this;
    }
}
