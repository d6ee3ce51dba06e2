// Stand-in for the Baidu OCR SDK's native quality control (not served here). Its native library
// can't be loaded on this host, so init reports that through the callback, as the SDK does when
// the library is missing.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {
    private static final int ERROR_NATIVE_LIBRARY = 10;

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
        callback.onError(ERROR_NATIVE_LIBRARY, new UnsatisfiedLinkError("no native quality control library"));
    }

    /** Nothing was loaded, so nothing is freed. */
    public static void release() {
    }
}
