/*
 * Runs actions by URI: a URI string is parsed and matched against the loaded bundles, and every
 * matching bundle is launched. setUp stores the context and starts a background manifest load.
 * Without setUp, the context is fetched from the running application on first use, and the
 * manifest is loaded on the first lookup.
 */
package com.cylemex.android.common.action;

import android.content.Context;
import android.net.Uri;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class XKActionManager {

    public static final String SCHEME = "xkaction";

    private static Context mContext;

    public static Context getContext() {

        // Looked up through ActivityThread.currentApplication by reflection; on failure mContext
        // stays null, and the lookup is tried again on the next call.
        if (mContext == null) {
            Context application = null;

            try {
                //获取系统的内部application对象 是一个比较隐藏的方法
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Method method = activityThread.getMethod("currentApplication");
                application = (Context) method.invoke(null, (Object[]) null);
            }catch (Exception e) {
                e.printStackTrace();
            }
            mContext = application;
        }

        return mContext;
    }

    public static void action(String uri, Callback callBack) {
        // With a null callback this returns before any lookup or launch.
        if (callBack == null) {
            return;
        }
        List<Bundle> bundles = getLaunchBundles(uri);
        if (bundles != null && bundles.size() > 0) {
            for (Bundle bundle:bundles) {
                bundle.launch(callBack);
            }
        }
    }

    public static List<Object> actionList(String uri) {
        List<Object> resultList = new ArrayList<>();
        List<Bundle> bundles = getLaunchBundles(uri);//可能有多个action
        if (bundles != null && bundles.size() > 0) {
            for (Bundle bundle:bundles) {
                Object r = bundle.launch();
                // Null results are left out, so the list can be shorter than the number of
                // matching bundles.
                if (r != null) {//Object为null的话 就不添加了
                    resultList.add(r);
                }
            }
        }
        return resultList;
    }

    public static Object actionObject(String uri) {
        List<Object> objects = actionList(uri);
        if (!objects.isEmpty()) {
            // The result of the first matching bundle that returned non-null, or null when there
            // is none.
            return objects.get(0);
        }
        return null;
    }

    public static void action(String uri) {
        actionList(uri);
    }

    private static List<Bundle> getLaunchBundles(String uri) {
        return Bundle.getLaunchBundle(Uri.parse(uri));
    }

    /**
     * 设置Context并加载bundle
     */
    public static void setUp(Context context,OnCompleteListener listener) {
        mContext = context;
        Bundle.loadLaunchBundles(listener);
    }

    public interface OnCompleteListener{
        void onComplete();
    }

}
