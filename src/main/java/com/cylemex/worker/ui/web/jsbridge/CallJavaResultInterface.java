/*
 * Receives a named handler call from web content, with JSON data and an optional reply callback.
 */
package com.cylemex.worker.ui.web.jsbridge;

import org.json.JSONObject;

/**
 * web调用java接口
 */

public interface CallJavaResultInterface {
    public void callHandler(String pHandlerName, JSONObject pJsonData, final JavaCallJs pJsCallBack);
}
