package com.cylemex.worker.ui.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 *该接口用于WebView初始化相关配置，建议使用时在继承自BaseWebActivity的类中实现
 */

public interface IWebViewInitializer {

    //WebView的初始化，可以在该方法中对WebView进行一些基本的设置
    WebView initWebView(WebView webView);

    //初始化WebViewClient，自定义WebViewClient时使用
    WebViewClient initWebViewClient();

    //初始化WebChromeClient，自定义WebChromeClient时使用
    WebChromeClient initWebChromeClient();

}
