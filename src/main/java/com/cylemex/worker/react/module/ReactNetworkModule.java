/*
 * Gives React Native JavaScript an HTTP bridge. sendRequest sends either a GET with query
 * parameters built from a map or a POST with a JSON body through the RNService client, then
 * answers through a success callback and an error callback. Responses are handled on the main
 * thread, checked for success by ExceptionHandler and reduced to the JSON text of their data
 * field. Failures reach the error callback with a code and a message, and a kickout also navigates
 * to the main screen. The service is created lazily by checkAndInitService, which each request
 * calls right before using mService.
 */
package com.cylemex.worker.react.module;

import android.text.TextUtils;
import android.util.Log;

import com.cylemex.android.common.app.BaseApp;
import com.cylemex.android.common.extension.DataExtKt;
import com.cylemex.android.common.net.ExceptionHandler;
import com.cylemex.android.common.net.NetworkIniter;
import com.cylemex.android.common.net.exception.BizException;
import com.cylemex.android.common.net.exception.TickOutException;
import com.cylemex.android.common.rx.RxCompatException;
import com.cylemex.android.common.rx.RxCompatSubscriber;
import com.cylemex.worker.app.App;
import com.cylemex.worker.logic.network.api.RNService;
import com.cylemex.worker.react.util.GsonParseUtil;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class ReactNetworkModule extends ReactContextBaseJavaModule {


    /**
     * Created lazily and shared by every request this module sends; null until the first request.
     */
    private RNService mService;

    public ReactNetworkModule(ReactApplicationContext app) {
        super(app);
    }

    private void checkAndInitService() {
        // Rebuilds when no client exists yet, or when privacy is not agreed and the network layer
        // is uninitialized; network setup runs before the service is created from the app's
        // client.
        if ((!App.getAgreedPrivacy() && !NetworkIniter.isInitialized()) || mService == null) {
            App.networkInit(BaseApp.instance);
            mService = BaseApp.instance.genNetworkClient(false).create(RNService.class);
        }
    }

    @ReactMethod
    public void sendRequest(String url, Integer method, ReadableMap params,
                            ReadableMap data, final Callback successCallback, final Callback errorCallback) {
        // Only method 1 means POST; any other number, such as 0 or 2, falls through to GET. GET
        // ignores data and POST ignores params.
        if (method == 1) {
            // 请求方式为POST
            requestByPost(url, data, successCallback, errorCallback);
        } else {
            // 请求方式为GET
            requestByGet(url, params, successCallback, errorCallback);
        }

    }

    private void requestByGet(String url, ReadableMap params, final Callback successCallback, final Callback errorCallback) {
        // 对get方法的路径进行组装
        if (params != null) {
            // Example: params {page: 2, q: "a b", x: null} becomes page=2&q=a+b, since x is
            // dropped as empty, and the url gets ?page=2&q=a+b appended. Key order follows the
            // HashMap, not the JS object.
            String paramsString = assembleGetMethodParams(parseParamsToMap(params));
            if (!TextUtils.isEmpty(paramsString)) {
                url = url + "?" + paramsString;
            } else {
                url = "" + url;
            }
        } else {
            url = "" + url;
        }
        // Called right before use so that mService is non-null when get is invoked.
        checkAndInitService();
        // observeOn moves the callbacks to the main thread; subscribing is what starts the
        // request.
        mService.get(url).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCompatSubscriber<ResponseBody>() {
                    @Override
                    public void onNextCompat(ResponseBody responseBody) {
                        // 对返回结果进行解析
                        try {
                            // Any exception here, including the one thrown for a non-success
                            // server result, goes to handleErrorResponse, so a failed parse
                            // reaches JS through the error callback instead of the success one.
                            String data = parseResponseBody(responseBody);
                            // 成功的回调函数把data返回
                            successCallback.invoke(data);
                        } catch (Exception e) {
                            handleErrorResponse(e, errorCallback);
                        }
                    }

                    @Override
                    public void onErrorCompat(RxCompatException e) {
                        // Calls the error callback before the kickout navigation, passing null
                        // where handleErrorResponse passes a trace.
                        errorCallback.invoke(e.getCode(), e.getOriginMsg(), null);
                        // 被踢下线
                        if (e.getCode() == RxCompatException.KICKOUT_CODE) {
                            DataExtKt.nav2MainWithKickout(e.getOriginMsg());
                        }
                    }

                    @Override
                    public void onCompletedCompat() {

                    }
                });
    }

    private String assembleGetMethodParams(Map<String, String> params) {
        StringBuilder getMethodParams = new StringBuilder();
        for (Map.Entry<String, String> item : params.entrySet()) {
            String name = item.getKey();
            String value = item.getValue();
            try {
                // Form encoding turns spaces into + and & into %26; if encoding fails, the raw
                // value is kept.
                value = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Empty values, including the empty string stored for a JS null, are left out entirely
            // rather than sent as name=.
            if (!TextUtils.isEmpty(value)) {
                // 参数值不为空，把参数名和参数值使用&符号拼接上
                getMethodParams.append("&");
                getMethodParams.append(name);
                getMethodParams.append("=");
                getMethodParams.append(value);
            }
        }
        if (getMethodParams.toString().length() > 0) {
            // Every pair is prefixed with &, so the first character is cut off; for example,
            // &a=1&b=2 becomes a=1&b=2.
            return getMethodParams.toString().substring(1);
        } else {
            return "";
        }
    }

    private void requestByPost(String url, ReadableMap data, final Callback successCallback, final Callback errorCallback) {
        try {
            // The body is built before the service is touched, so a conversion failure sends
            // nothing and ends in the catch below.
            String dataString = GsonParseUtil.convertMapToJson(data).toString();

            checkAndInitService();
            // Always sent as UTF-8 JSON, with the url passed unchanged and no query string added.
            mService.post(url, RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), dataString))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxCompatSubscriber<ResponseBody>() {
                        @Override
                        public void onNextCompat(ResponseBody responseBody) {
                            try {
                                String data = parseResponseBody(responseBody);
                                successCallback.invoke(data);
                            } catch (Exception e) {
                                handleErrorResponse(e, errorCallback);
                            }
                        }

                        @Override
                        public void onErrorCompat(RxCompatException e) {
                            errorCallback.invoke(e.getCode(), e.getOriginMsg(), null);
                            // 被踢下线
                            if (e.getCode() == RxCompatException.KICKOUT_CODE) {
                                DataExtKt.nav2MainWithKickout(e.getOriginMsg());
                            }
                        }

                        @Override
                        public void onCompletedCompat() {

                        }
                    });


        } catch (JSONException e) {
            e.printStackTrace();
            // Reports a null code and a null trace, matching the three-argument shape used in
            // onErrorCompat.
            errorCallback.invoke(null, e.getMessage(), null);
        }
    }

    private void handleErrorResponse(Exception e, Callback errorCallback) {
        // JS receives three arguments only for RxCompatException; every other branch passes two.
        if (e instanceof RxCompatException) {
            // 调用js的错误回调函数，返回码、返回消息、返回链路跟踪id
            errorCallback.invoke(((RxCompatException) e).getCode(), ((RxCompatException) e).getOriginMsg(), ((RxCompatException) e).getTrace());
        } else if (e instanceof BizException) {
            // 调用js的错误回调函数，返回码、返回消息
            errorCallback.invoke(((BizException) e).getErrCode(), e.getMessage());
        } else if (e instanceof TickOutException) {
            // Reports to JS first, then navigates away with the same message.
            errorCallback.invoke(null, e.getMessage());
            DataExtKt.nav2MainWithKickout(e.getMessage());
        } else {
            // Covers parse failures, such as a top-level response that is not a JSON object, which
            // Gson raises from getAsJsonObject.
            errorCallback.invoke(null, e.getMessage());
        }
    }

    /**
     * 解析返回结果
     */
    private String parseResponseBody(ResponseBody responseData) throws IOException {
        // string() reads the whole body and closes it, so the body can be consumed only once.
        String jsonString = responseData.string();
        JsonParser parser = new JsonParser();  //创建JSON解析器

        // Throws if the response text is not a JSON object, for example a bare array; the caller
        // maps that to the generic error branch.
        JsonObject result = parser.parse(jsonString).getAsJsonObject();
        // 请求不成功时抛出异常
        ExceptionHandler.INSTANCE.throwExceptionWhenNotSuccess(result);

        // Every branch returns JSON text for JS to parse: a missing or null data gives null, and
        // arrays and objects give their serialized form.
        JsonElement data = result.get("data");
        if (data == null || data.isJsonNull()) {
            return "null";
        } else if (data.isJsonArray()) {
            return data.getAsJsonArray().toString();
        } else if (data.isJsonPrimitive()) {
            Gson gson = new Gson();
            // Primitives become a quoted JSON string: number 5 becomes "5" with quotes and true
            // becomes "true" with quotes, so JS sees strings, not numbers or booleans.
            return gson.toJson(data.getAsString());
        } else {
            return data.getAsJsonObject().toString();
        }
    }

    private Map<String, String> parseParamsToMap(ReadableMap params) {
        Map<String, String> result = new HashMap<>();
        if (params != null) {
            ReadableMapKeySetIterator iterator = params.keySetIterator();
            while (iterator.hasNextKey()) {
                String key = iterator.nextKey();
                ReadableType type = params.getType(key);
                if (type == ReadableType.Number) {
                    double number = params.getDouble(key);
                    // JS numbers arrive as doubles; whole values are printed without a fraction,
                    // so 3.0 gives 3 while 2.5 stays 2.5.
                    result.put(key, number == Math.rint(number) ? "" + (long) number : "" + number);
                } else if (type == ReadableType.Boolean) {
                    result.put(key, "" + params.getBoolean(key));
                } else if (type == ReadableType.String) {
                    result.put(key, params.getString(key));
                } else if (type == ReadableType.Map) {
                    // Nested maps and arrays are stored as their toString text, not as an encoded
                    // query structure.
                    result.put(key, params.getMap(key).toString());
                } else if (type == ReadableType.Array) {
                    result.put(key, params.getArray(key).toString());
                } else if (type == ReadableType.Null) {
                    // Stored as empty so that assembleGetMethodParams omits the key.
                    result.put(key, "");
                }
            }
        }

        Log.d("react native params", result.toString());
        return result;
    }

    /**
     * Builds JSON object text from a ReadableMap with every value stored as a string: numbers read
     * through getInt, booleans as their text, and nulls as empty.
     */
    private String parseParamsToJson(ReadableMap params) throws JSONException {
        JSONObject result = new JSONObject();
        if (params != null) {
            ReadableMapKeySetIterator iterator = params.keySetIterator();
            while (iterator.hasNextKey()) {
                String key = iterator.nextKey();
                ReadableType type = params.getType(key);
                if (type == ReadableType.Number) {
                    result.put(key, "" + params.getInt(key));
                } else if (type == ReadableType.Boolean) {
                    result.put(key, "" + params.getBoolean(key));
                } else if (type == ReadableType.String) {
                    result.put(key, params.getString(key));
                } else if (type == ReadableType.Map) {
                    result.put(key, params.getMap(key).toString());
                } else if (type == ReadableType.Array) {
                    result.put(key, params.getArray(key).toString());
                } else if (type == ReadableType.Null) {
                    result.put(key, "");
                }
            }
        }

        Log.d("react native params", result.toString());
        return result.toString();
    }

    @Override
    public String getName() {
        // The name JavaScript uses to look up this module among the native modules; changing it
        // breaks JS callers.
        return "ReactNetworkModule";
    }
}
