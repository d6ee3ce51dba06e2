/*
 * Static entry points that forward a named handler call from the page to a
 * CallJavaResultInterface, with or without a callback for replying to JavaScript.
 */
package com.cylemex.worker.ui.web.jsbridge;

import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONObject;

public class HostJsScope {

    public static void callHandler(WebView pWebView,
                                   CallJavaResultInterface pCallJavaResultInterface
            , String pHandlerName, JSONObject pJsonData) {
        callHandler(pWebView, pCallJavaResultInterface, pHandlerName, pJsonData, null);
    }

    public static void callHandler(WebView pWebView,
                                   CallJavaResultInterface pCallJavaResultInterface
            , String pHandlerName, JSONObject pJsonData, final JavaCallJs pJsCallBack) {
        // A null or empty handler name is dropped without calling the interface.
        if (TextUtils.isEmpty(pHandlerName)) return;
        pCallJavaResultInterface.callHandler(pHandlerName, pJsonData, pJsCallBack);
    }
}
