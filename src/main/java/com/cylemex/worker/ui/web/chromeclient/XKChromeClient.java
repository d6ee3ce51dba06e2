/*
 * Chrome client that registers HostJsScope under the WebViewJavascriptBridge name through
 * InjectedChromeClient. In debug mode it also mirrors JavaScript alerts in a native dialog. Its
 * other overrides defer to the superclass.
 */
package com.cylemex.worker.ui.web.chromeclient;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.cylemex.worker.ui.web.jsbridge.CallJavaResultInterface;
import com.cylemex.worker.ui.web.jsbridge.HostJsScope;

/**
 * 显示Js的一些原生弹窗，debug
 */

public class XKChromeClient extends InjectedChromeClient {
    /**
     * Set to true and never changed here, so the alert dialog is always shown.
     */
    private boolean isDebug = true;

    private static final String BRIDGE_NAME = "WebViewJavascriptBridge";

    public XKChromeClient(CallJavaResultInterface pCallJavaResultInterface) {
        // The bridge name, the scope class and an empty method array are passed unchanged to
        // InjectedChromeClient.
        super(BRIDGE_NAME, HostJsScope.class, new String[]{}, pCallJavaResultInterface);
    }

    public XKChromeClient(String injectedName, Class cls, String[] methods, final CallJavaResultInterface pCallJavaResultInterface) {
        super(injectedName, cls, methods, pCallJavaResultInterface);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        if (isDebug) {
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(view.getContext())
                    .setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton("确认", null);
            // Dismissing the dialog cancels the JsResult, which releases the page's pending alert
            // call.
            localBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    result.cancel();
                }
            });
            localBuilder.show();
        }
        // The superclass's return value is passed back whether or not the dialog was shown.
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
