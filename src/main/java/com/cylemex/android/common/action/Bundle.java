/*
 * Maps xkaction URIs to Action objects listed in a bundle.json manifest and runs them. Loading
 * reads the manifest from the app's files directory, or copies it there from assets. It then
 * builds one Bundle per entry, creates its Action by reflection, and stores the list in the shared
 * static mBundles. Lookup walks that list, matches each entry's exact_uri against the URI, and
 * stores the URI's query on the entry. launch then passes that stored query to the Action, so each
 * launch must follow the match that set it.
 */
package com.cylemex.android.common.action;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Bundle {

    private Action           action;
    private String           mName;
    private String           mPackageName;
    private String           uriString;
    private Map<String,Object> query;

    private static final String  BUNDLES_KEY     = "bundles";
    private static final String  BUNDLE_MANIFEST_NAME = "bundle.json";

    private static List<Bundle> mBundles;
    private static final int MSG_COMPLETE = 1;

    private static LoadBundleThread  mThread;
    private static LoadBundleHandler mHandler;

    public Bundle() {

    }

    /**
     * Exceptions are printed rather than thrown.
     */
    public Bundle(JSONObject map) {

        try {
            initWithMap(map);
            // Runs after initWithMap because the class name is built from the parsed package and
            // name.
            registerBundle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 反射注入Action
     */
    private void registerBundle() {
        try {
            // Package com.a and name Foo load com.a.Foo, and newInstance needs that class to have
            // an accessible no-argument constructor.
            Class<?> aClass = Class.forName(mPackageName + "." + mName);
            action = (Action) aClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析参数
     */
    private void initWithMap(JSONObject map) throws JSONException {

        // getString throws JSONException when a key is absent, so name, package and exact_uri are
        // all required.
        mName = map.getString("name").trim();

        String packageName = map.getString("package");

        if (packageName != null) {
            mPackageName = packageName.trim();
        }

        String exact_uri = map.getString("exact_uri");

        // Only the prefix is checked, so any URI beginning with xkaction passes.
        if (!exact_uri.startsWith(XKActionManager.SCHEME)) {
            throw new IllegalArgumentException("Scheme Error, Please Start with xkaction");
        }
        uriString = exact_uri;
    }

    /**
     * 同步启动
     */
    public Object launch() {
        try {
            // A null callback makes handleParams return the action's result. The raw Map cast lets
            // Boolean, Double and Long values from parseParameters through, even though the
            // parameter type expects String values.
            return action.handleParams((Map) query,null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 异步启动
     */
    public void launch(Callback callback) {
        try {
            action.handleParams((Map) query, callback);
        } catch (Throwable e) {
            e.printStackTrace();
            // The failure is reported through the callback as well as printed.
            if (callback != null) {
                callback.onFailure(action,e);
            }
        }
    }

    /**
     * uri对应的Action
     * 可能有多个相同的
     */
    public static synchronized List<Bundle> getLaunchBundle(Uri uri) {
        // Loads on the calling thread with no listener, and keeps any manifest already copied to
        // the files directory.
        if (mBundles == null || mBundles.size() <= 0) {
            loadLaunchBundles(null,false);
        }

        // Null only when no bundle list was ever built; otherwise a list, possibly empty, of every
        // entry that matches.
        List<Bundle> resultBundles = null;
        if (mBundles != null) {
            resultBundles = new ArrayList<>();
            for (Bundle bundle : mBundles) {
                if (bundle.matchesRule(uri)) {
                    resultBundles.add(bundle);
                }
            }
        }

        return resultBundles;
    }

    public static void loadLaunchBundles(XKActionManager.OnCompleteListener listener) {
        // Deleting first makes each call through here reread the manifest from assets.
        loadLaunchBundles(listener,true);
    }

    /**
     * 加载
     */
    public static void loadLaunchBundles(XKActionManager.OnCompleteListener listener,boolean isDelete) {
        Context context = XKActionManager.getContext();
        try {
            File manifestFile = new File(context.getFilesDir(),BUNDLE_MANIFEST_NAME);

            if (isDelete) {
                manifestFile.delete();
            }

            String json = null;

            // A copy in the files directory takes precedence over the asset.
            if (manifestFile.exists()) {
                 //存在
                BufferedReader in = new BufferedReader(new FileReader(manifestFile));//读取字符
                StringBuilder builder = new StringBuilder();
                String line = null;
                // readLine drops line breaks, which JSON does not need between tokens.
                while ((line = in.readLine()) != null) {

                    builder.append(line);
                }
                json = builder.toString();
                in.close();
            }else{
                //没有这个 读取asset文件
                AssetManager assets = context.getAssets();
                InputStream inputStream = assets.open(BUNDLE_MANIFEST_NAME);
                int size = inputStream.available();
                byte[] bytes = new byte[size];
                inputStream.read(bytes);
                inputStream.close();

                // Copies the asset out so later loads without deletion read the file instead.
                manifestFile.createNewFile();
                FileOutputStream file = new FileOutputStream(manifestFile);
                file.write(bytes);
                file.close();

                json = new String(bytes, 0, size);
            }

            JSONObject manifest = new JSONObject(json);
            String version = manifest.getString("version");
            loadManifest(version, manifest,listener);

        }catch (Exception e) {
            e.printStackTrace();
            //出错时直接从asset文件读取
            try {
                AssetManager assets = context.getAssets();
                InputStream inputStream = assets.open(BUNDLE_MANIFEST_NAME);
                int size = inputStream.available();
                byte[] bytes = new byte[size];
                inputStream.read(bytes);
                inputStream.close();

                String json = new String(bytes, 0, size);

                JSONObject manifest = new JSONObject(json);
                String version = manifest.getString("version");
                loadManifest(version, manifest,listener);

            }catch (Exception ex) {
               ex.printStackTrace();
            }

        }
    }

    /**
     * 是否匹配
     */
    private boolean matchesRule(Uri uri) {
        boolean is_match = false;
        String uriStr = uri.toString();

        if (!uriStr.startsWith(uriString)) {
            return is_match;
        }

        //查询是否有额外的参数
        int splitIndex = uriStr.lastIndexOf("?");
        // Cleared on each call so parameters from an earlier URI do not reach this launch.
        query = null;
        if (splitIndex > 0) {
            //问号之后的参数
            //有额外的参数
            query = parseParameters(uri.getEncodedQuery());
            uriStr = uriStr.substring(0, splitIndex);
        }

        is_match = uriString.equals(uriStr);

        return is_match;
    }

    private Map<String, Object> parseParameters(String query) {
        try {
            Map<String, Object> results = new HashMap<>();
            //从query中获取的参数会是一个Object 用map存起来
            String[] pairs = query.split("&");

            for (String pair : pairs) {
                int eq = pair.indexOf("=");
                if (eq < 0) {
                    continue;
                }
                String value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                // Values are typed. true or FALSE become Boolean; 1.5, -.5 or +2.0 become Double;
                // -42 becomes Long. Values such as +42, 1. and plain text stay String. A digit
                // string too long for a long throws NumberFormatException, which is not caught
                // here.
                if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
                    results.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), Boolean.valueOf(value));
                } else if (value.matches("(\\-|\\+){0,1}\\d*\\.\\d+")) {
                    results.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), Double.valueOf(value));
                } else if (value.matches("\\-{0,1}\\d+")) {
                    results.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), Long.valueOf(value));
                } else {
                    results.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), value);
                }
            }
            return results;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean loadManifest(String version, JSONObject manifest, XKActionManager.OnCompleteListener listener) {
        // Only manifest version 1.0.0 is understood; any other version throws.
        if (version.equals("1.0.0")) {
            try {
                JSONArray bundles = manifest.getJSONArray(BUNDLES_KEY);
                loadBundles(bundles,listener);
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }

        throw new UnsupportedOperationException("Unknown version " + version);
    }

    /**
     * Replaces mBundles with a freshly built list and skips entries that cannot be read as JSON
     * objects.
     */
    private static void loadBundles(JSONArray bundleDescs) {
        List<Bundle> bundles = new ArrayList<>(bundleDescs.length());
        for (int i = 0; i < bundleDescs.length(); i++) {
            try {
                JSONObject bundleDesc = bundleDescs.getJSONObject(i);
                Bundle bundle = new Bundle(bundleDesc);
                bundles.add(bundle);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mBundles = bundles;
    }

    /**
     * Synchronized on Bundle.class, together with getLaunchBundle and the handler's reset. Without
     * a listener the list is built on the current thread. With one, a single background load runs,
     * and listeners that arrive while it runs are queued on its handler.
     */
    private static synchronized void loadBundles(JSONArray bundles,XKActionManager.OnCompleteListener listener) {
        if (listener == null) {
            loadBundles(bundles);
        }else{
            //启用一个线程
            if (mThread == null) {
                mThread = new LoadBundleThread(bundles);
                // The handler binds to the calling thread's Looper, so completion listeners run on
                // that thread, which therefore needs a Looper.
                mHandler = new LoadBundleHandler(listener);
                mThread.start();
            } else {
                mHandler.addListener(listener);
            }

        }
    }

    private static class LoadBundleThread extends Thread {

        JSONArray bundleDescs;

        public LoadBundleThread(JSONArray ba) {
            bundleDescs = ba;
        }

        @Override
        public void run() {
            loadBundles(bundleDescs);
            // Posts completion only after mBundles has been replaced.
            mHandler.obtainMessage(MSG_COMPLETE).sendToTarget();
        }
    }

    private static class LoadBundleHandler extends Handler {

        private XKActionManager.OnCompleteListener mListener;
        private final List<XKActionManager.OnCompleteListener> mMoreListeners = new ArrayList<>();

        private void addListener(XKActionManager.OnCompleteListener listener) {
            mMoreListeners.add(listener);
        }

        public LoadBundleHandler(XKActionManager.OnCompleteListener listener) {
            mListener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_COMPLETE) {
                List<XKActionManager.OnCompleteListener> more;
                // Clearing under the lock means a later listener starts a new load instead of
                // joining a finished one. The listeners are copied so they are called outside the
                // lock.
                synchronized (Bundle.class) {
                    mThread = null;
                    mHandler = null;
                    more = new ArrayList<>(mMoreListeners);
                }
                // The first listener is called before the queued ones, which follow in arrival
                // order.
                if (mListener != null) {
                    mListener.onComplete();
                }
                mListener = null;
                for (XKActionManager.OnCompleteListener l : more) {
                    l.onComplete();
                }
            }
        }
    }
}
