package com.cylemex.worker.ui.web.jsbridge;

import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * js回调函数：页面调用桥时传入的function，apply把结果交回给它
 */
public class JavaCallJs {

    private final String mInjectedName;
    private final int mId;

    /**
     * id is the number under which the injected bridge object injectedName keeps the function.
     */
    public JavaCallJs(String injectedName, int id) {
        mInjectedName = injectedName;
        mId = id;
    }

    /**
     * Calls the page's function with args, each a JSON value (JSONObject, String, Number...).
     */
    public void apply(WebView webView, Object... args) throws JsCallbackException {
        if (webView == null) {
            throw new JsCallbackException("no page to call back: " + mId);
        }
        JSONArray values = new JSONArray();
        for (Object arg : args) {
            values.put(JSONObject.wrap(arg));
        }
        webView.evaluateJavascript(mInjectedName + "._callback(" + mId + "," + values + ")", null);
    }

    public static class JsCallbackException extends Exception {
        public JsCallbackException(String message) {
            super(message);
        }
    }
}
