/*
 * Connects page scripts to static Java methods through the prompt dialog. The constructor fixes
 * the exposed names and formats the injection script once, and onProgressChanged evaluates it
 * while pages load. The page's bridge functions call prompt, which onJsPrompt intercepts by the
 * bridge name. call then tries each public static method of that name and invokes the first whose
 * parameters params can fill, and the return value goes back to the page as the prompt's string.
 * Callbacks run later through JavaCallJs, which calls the bridge's _callback with the stored
 * number.
 */
package com.cylemex.worker.ui.web.chromeclient;

import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cylemex.worker.ui.web.jsbridge.CallJavaResultInterface;
import com.cylemex.worker.ui.web.jsbridge.JavaCallJs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * js桥：向页面注入对象injectedName，页面调用它的方法时执行cls中同名的静态方法。
 * <p>
 * The injected object has one function per exposed method (methods, or every public static
 * method of cls when methods is empty). A call reaches onJsPrompt as
 * {"method", "types", "args"} with the bridge name as the prompt's default value; function
 * arguments stay in the page under a number and arrive here as a {@link JavaCallJs}. Parameters of
 * type WebView and CallJavaResultInterface are filled by this client, the others from the page's
 * arguments in order; the method's return value is the prompt's result.
 */
public class InjectedChromeClient extends WebChromeClient {

    private static final String TAG = "InjectedChromeClient";

    /**
     * Formatted with the quoted bridge name and the JSON array of method names. The early return
     * on window[name] keeps a later run from replacing the object and losing stored callbacks.
     * Each function argument is stored under the next seq number, counting from 1, and sent as
     * that number; null and undefined are both typed 'null'. A name + 'Ready' event fires when the
     * object is first set.
     */
    private static final String BRIDGE_JS = "(function (name, methods) {\n"
            + "  if (window[name]) return;\n"
            + "  var callbacks = {}, seq = 0;\n"
            + "  var bridge = {\n"
            + "    _callback: function (id, args) {\n"
            + "      var fn = callbacks[id];\n"
            + "      delete callbacks[id];\n"
            + "      if (fn) fn.apply(null, args);\n"
            + "    }\n"
            + "  };\n"
            + "  methods.forEach(function (method) {\n"
            + "    bridge[method] = function () {\n"
            + "      var types = [], args = [];\n"
            + "      for (var i = 0; i < arguments.length; i++) {\n"
            + "        var arg = arguments[i];\n"
            + "        var type = arg === null || arg === undefined ? 'null' : typeof arg;\n"
            + "        if (type == 'function') { callbacks[++seq] = arg; arg = seq; }\n"
            + "        types.push(type);\n"
            + "        args.push(type == 'null' ? null : arg);\n"
            + "      }\n"
            + "      return prompt(JSON.stringify({method: method, types: types, args: args}), name);\n"
            + "    };\n"
            + "  });\n"
            + "  window[name] = bridge;\n"
            + "  var ready = document.createEvent('Events');\n"
            + "  ready.initEvent(name + 'Ready');\n"
            + "  document.dispatchEvent(ready);\n"
            + "})(%s, %s);";

    private final String mInjectedName;
    private final Class<?> mClass;
    private final CallJavaResultInterface mCallJavaResultInterface;
    /**
     * Insertion-ordered, so the script lists names in getMethods order; overloads share a name, so
     * each name is held once.
     */
    private final Set<String> mMethods = new LinkedHashSet<>();
    private final String mScript;

    public InjectedChromeClient(String injectedName, Class cls, String[] methods,
                                CallJavaResultInterface pCallJavaResultInterface) {
        mInjectedName = injectedName;
        mClass = cls;
        mCallJavaResultInterface = pCallJavaResultInterface;
        // getMethods yields public methods, inherited ones included; an empty methods array
        // exposes every public static one, and names in methods that match none are dropped.
        for (Method method : mClass.getMethods()) {
            if (Modifier.isStatic(method.getModifiers())
                    && (methods.length == 0 || Arrays.asList(methods).contains(method.getName()))) {
                mMethods.add(method.getName());
            }
        }
        // JSONObject.quote turns the name into a JS string literal, e.g. bridge becomes "bridge".
        mScript = String.format(BRIDGE_JS, JSONObject.quote(injectedName), new JSONArray(mMethods));
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The script leaves a page that has the bridge alone, so every step of a load may run it.
        view.evaluateJavascript(mScript, null);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // Prompts whose default value is not the bridge name get the default handling.
        if (!mInjectedName.equals(defaultValue)) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        Object value = null;
        // Bad JSON, no fitting method or an exception thrown by the method are all logged, and the
        // page then gets null.
        try {
            value = call(view, new JSONObject(message));
        } catch (Exception e) {
            Log.e(TAG, "bridge call failed: " + message, e);
        }
        // A non-null return is sent as its String.valueOf text, e.g. 3 gives "3"; a void method
        // yields null from invoke.
        result.confirm(value == null ? null : String.valueOf(value));
        // Returning true means the dialog is not shown.
        return true;
    }

    private Object call(WebView view, JSONObject call) throws Exception {
        String name = call.getString("method");
        JSONArray types = call.getJSONArray("types");
        JSONArray args = call.getJSONArray("args");
        // Names outside mMethods are refused even when cls has a static method of that name.
        if (mMethods.contains(name)) {
            // Overloads are tried in getMethods order, which is unspecified, so two overloads that
            // fit the same arguments have no fixed winner.
            for (Method method : mClass.getMethods()) {
                if (!Modifier.isStatic(method.getModifiers()) || !method.getName().equals(name)) continue;
                Object[] params = params(view, method.getParameterTypes(), types, args);
                if (params != null) {
                    return method.invoke(null, params);
                }
            }
        }
        // Also reached when no overload fits; the message ends with the types array, e.g.
        // show["string"].
        throw new NoSuchMethodException(name + types);
    }

    /**
     * The values of a method's parameters, or null when the page's arguments don't fit them.
     */
    private Object[] params(WebView view, Class<?>[] paramTypes, JSONArray types, JSONArray args) throws JSONException {
        Object[] params = new Object[paramTypes.length];
        // Counts the page arguments used; injected parameters do not use one.
        int next = 0;
        for (int i = 0; i < paramTypes.length; i++) {
            Class<?> type = paramTypes[i];
            // WebView and CallJavaResultInterface parameters may stand anywhere in the list.
            if (type == WebView.class) {
                params[i] = view;
                continue;
            }
            if (type == CallJavaResultInterface.class) {
                params[i] = mCallJavaResultInterface;
                continue;
            }
            // More Java parameters than page arguments, so the method does not fit.
            if (next == args.length()) return null;
            String jsType = types.getString(next);
            Object arg = args.get(next++);
            // A null fits any reference type; for a primitive parameter it falls through to the
            // checks below and rejects the method.
            if ("null".equals(jsType) && !type.isPrimitive()) {
                params[i] = null;
            } else if (type == JavaCallJs.class && "function".equals(jsType)) {
                // A function arrives as its seq number and becomes a JavaCallJs for that id.
                params[i] = new JavaCallJs(mInjectedName, ((Number) arg).intValue());
            } else if (type == String.class && "string".equals(jsType)) {
                params[i] = arg;
            } else if (type == JSONObject.class && arg instanceof JSONObject) {
                params[i] = arg;
            } else if (type == JSONObject.class && "string".equals(jsType)) {
                params[i] = new JSONObject((String) arg);
            } else if ((type == int.class || type == Integer.class) && "number".equals(jsType)) {
                // Numbers narrow through Number, so 2.7 for an int parameter gives 2.
                params[i] = ((Number) arg).intValue();
            } else if ((type == long.class || type == Long.class) && "number".equals(jsType)) {
                params[i] = ((Number) arg).longValue();
            } else if ((type == double.class || type == Double.class) && "number".equals(jsType)) {
                params[i] = ((Number) arg).doubleValue();
            } else if ((type == float.class || type == Float.class) && "number".equals(jsType)) {
                params[i] = ((Number) arg).floatValue();
            } else if ((type == boolean.class || type == Boolean.class) && "boolean".equals(jsType)) {
                // true and false are already Boolean after parsing.
                params[i] = arg;
            } else {
                // Any other pairing, such as an array, or a string for an int, rejects the method.
                return null;
            }
        }
        // Leftover page arguments also reject it, e.g. two arguments for a method with one String
        // parameter give null.
        return next == args.length() ? params : null;
    }
}
