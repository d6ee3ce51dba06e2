// Stand-in for React Native's ReactInstanceManager (com.facebook.react, not served; its JS engine is
// native). It builds the packages' native modules and view managers into one ReactContext and
// plays the JS side for its caller (a test or the start): invoke() calls a module's @ReactMethod by
// name and records what the promise and callbacks hand back; createView()/setProp() make a view
// manager's view and set its @ReactProp props. Events emitted to JS are recorded by the context.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReactInstanceManager {

    public interface ReactInstanceEventListener {
        void onReactContextInitialized(ReactContext context);
    }

    /** What one invoke() got back: the promise's outcome and each Callback parameter's arguments. */
    public static class Call {
        public boolean resolved;
        public Object result;
        public boolean rejected;
        public String rejectCode;
        public String rejectMessage;
        public Throwable rejectError;
        /** One entry per Callback parameter, in order; null until that callback is invoked. */
        public final List<Object[]> callbacks = new ArrayList<>();
    }

    private final Application mApplication;
    private final List<ReactPackage> mPackages;
    private final List<ReactInstanceEventListener> mListeners = new ArrayList<>();
    private final Map<String, NativeModule> mModules = new HashMap<>();
    private final Map<String, ViewManager<?>> mViewManagers = new HashMap<>();
    private final Map<View, ViewManager<?>> mViews = new HashMap<>();
    private ReactApplicationContext mContext;
    private Activity mResumedActivity;
    private DefaultHardwareBackBtnHandler mBackHandler;

    ReactInstanceManager(Application application, List<ReactPackage> packages) {
        mApplication = application;
        mPackages = packages;
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        mListeners.add(listener);
    }

    public void removeReactInstanceEventListener(ReactInstanceEventListener listener) {
        mListeners.remove(listener);
    }

    public ReactContext getCurrentReactContext() {
        return mContext;
    }

    /** Creates the context, its modules and view managers (at once here: there is no bundle to load). */
    public void createReactContextInBackground() {
        if (mContext != null) return;
        ReactApplicationContext context = new ReactApplicationContext(mApplication);
        for (ReactPackage reactPackage : mPackages) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                mModules.put(module.getName(), module);
            }
            for (ViewManager<?> manager : reactPackage.createViewManagers(context)) {
                mViewManagers.put(manager.getName(), manager);
            }
        }
        mContext = context;
        if (mResumedActivity != null) context.onHostResume(mResumedActivity);
        for (ReactInstanceEventListener listener : new ArrayList<>(mListeners)) {
            listener.onReactContextInitialized(context);
        }
    }

    public void onHostResume(Activity activity) {
        onHostResume(activity, activity instanceof DefaultHardwareBackBtnHandler ? (DefaultHardwareBackBtnHandler) activity : null);
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler backHandler) {
        mResumedActivity = activity;
        mBackHandler = backHandler;
        if (mContext != null) mContext.onHostResume(activity);
    }

    public void onHostPause(Activity activity) {
    }

    public void onHostDestroy(Activity activity) {
        if (activity != mResumedActivity) return;
        mResumedActivity = null;
        mBackHandler = null;
        if (mContext != null) mContext.onHostDestroy();
    }

    /** JS is told (hardwareBackPress); with no JS handler to consume it, the default handler runs. */
    public void onBackPressed() {
        if (mContext != null) mContext.emit("hardwareBackPress", null, View.NO_ID);
        if (mBackHandler != null) mBackHandler.invokeDefaultOnBackPressed();
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (mContext != null) mContext.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent) {
        if (mContext != null) mContext.onNewIntent(intent);
    }

    /**
     * Calls module {@code moduleName}'s @ReactMethod {@code methodName} as JS would, on the calling
     * (main) thread. {@code args} fill the parameters other than Promise and Callback in order
     * (Maps and Lists become ReadableMap/ReadableArray, numbers the parameter's type); the host
     * fills Promise and Callback parameters and records what they receive in the returned Call.
     */
    public Call invoke(String moduleName, String methodName, Object... args) {
        createReactContextInBackground();
        NativeModule module = mModules.get(moduleName);
        if (module == null) throw new IllegalArgumentException("No native module " + moduleName);
        Method method = null;
        for (Method m : module.getClass().getMethods()) {
            if (m.getName().equals(methodName) && m.isAnnotationPresent(ReactMethod.class)) method = m;
        }
        if (method == null) throw new IllegalArgumentException(moduleName + " has no @ReactMethod " + methodName);
        final Call call = new Call();
        Class<?>[] types = method.getParameterTypes();
        Object[] values = new Object[types.length];
        int next = 0;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == Promise.class) {
                values[i] = new RecordingPromise(call);
            } else if (types[i] == Callback.class) {
                final int index = call.callbacks.size();
                call.callbacks.add(null);
                values[i] = (Callback) a -> call.callbacks.set(index, a);
            } else {
                values[i] = convert(next < args.length ? args[next] : null, types[i]);
                next++;
            }
        }
        call(method, module, values);
        return call;
    }

    /** Creates view manager {@code name}'s view in a ThemedReactContext over {@code context}, as JS would mount it. */
    public View createView(String name, Context context) {
        createReactContextInBackground();
        ViewManager<?> manager = mViewManagers.get(name);
        if (manager == null) throw new IllegalArgumentException("No view manager " + name);
        View view = manager.createView(new ThemedReactContext(mContext, context));
        view.setId(View.generateViewId());
        mViews.put(view, manager);
        return view;
    }

    /** Sets prop {@code prop} of a view from createView() through its manager's @ReactProp setter. */
    public void setProp(View view, String prop, Object value) {
        ViewManager<?> manager = mViews.get(view);
        for (Method m : manager.getClass().getMethods()) {
            ReactProp annotation = m.getAnnotation(ReactProp.class);
            if (annotation != null && annotation.name().equals(prop)) {
                Class<?> type = m.getParameterTypes()[1];
                Object v = value == null && type == boolean.class ? annotation.defaultBoolean() : convert(value, type);
                call(m, manager, view, v);
                return;
            }
        }
        throw new IllegalArgumentException(manager.getName() + " has no prop " + prop);
    }

    private static void call(Method method, Object target, Object... values) {
        try {
            method.invoke(target, values);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object convert(Object value, Class<?> type) {
        if (value == null) {
            if (type == boolean.class) return false;
            return type.isPrimitive() ? convert(0, type) : null;
        }
        if (type == ReadableMap.class && value instanceof Map) return Arguments.makeNativeMap((Map<String, Object>) value);
        if (type == ReadableArray.class && value instanceof List) return Arguments.makeNativeArray((List<?>) value);
        if (type == ReadableArray.class && value instanceof Object[]) return Arguments.makeNativeArray(Arrays.asList((Object[]) value));
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == float.class || type == Float.class) return n.floatValue();
            if (type == long.class || type == Long.class) return n.longValue();
        }
        return value;
    }

    private static class RecordingPromise implements Promise {
        private final Call mCall;

        RecordingPromise(Call call) {
            mCall = call;
        }

        @Override
        public void resolve(Object value) {
            mCall.resolved = true;
            mCall.result = value;
        }

        @Override
        public void reject(String code, String message) {
            reject(code, message, null);
        }

        @Override
        public void reject(Throwable throwable) {
            reject(null, throwable.getMessage(), throwable);
        }

        @Override
        public void reject(String message) {
            reject(null, message, null);
        }

        private void reject(String code, String message, Throwable throwable) {
            mCall.rejected = true;
            mCall.rejectCode = code;
            mCall.rejectMessage = message;
            mCall.rejectError = throwable;
        }
    }
}
