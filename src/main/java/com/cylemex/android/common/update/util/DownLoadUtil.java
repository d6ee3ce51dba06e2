/*
 * Downloads an APK on a new thread for each call, using one shared OkHttpClient, and streams the
 * body into FileConstants.FILE_APK. Progress, completion or failure is posted to the listener
 * through a main-thread Handler. Any exception in the request, the folder creation or the copy
 * ends in downloadFailed.
 */
package com.cylemex.android.common.update.util;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.cylemex.android.common.update.FileConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads an APK into FileConstants.FILE_APK on a background thread; the listener hears the
 * progress (when the size is known), the finished file or the failure on the main thread.
 */
public final class DownLoadUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private DownLoadUtil() {
    }

    public interface DownLoadListener {
        void downloadFailed();

        void downloadComplete(long total, long current, String fileName);

        void download(long total, long current);
    }

    public static void downloadAPK(final String url, final DownLoadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // execute blocks this worker thread; try-with-resources closes the response on
                // every path.
                try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                    ResponseBody body = response.body();
                    // A non-2xx status or a missing body becomes an IOException, so it reaches the
                    // same catch as network errors.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length, which turns off the
                    // progress reports below.
                    final long total = body.contentLength();
                    String name = Uri.parse(url).getLastPathSegment();
                    // A URL without path segments saves as update.apk.
                    if (name == null) {
                        name = "update";
                    }
                    File dir = FileConstants.FILE_APK;
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    // ".apk" is added only when missing, so "app" becomes "app.apk";
                    // FileOutputStream replaces an existing file of that name.
                    final File file = new File(dir, name.endsWith(".apk") ? name : name + ".apk");
                    long current = 0;
                    long lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            current += read;
                            // Posts only when the whole percent changes. The first read posts,
                            // because lastPercent starts at -1; with a total of 1,000,000 the next
                            // post waits for byte 10,000 (1%), so there are at most 101 progress
                            // calls.
                            if (total > 0 && current * 100 / total != lastPercent) {
                                lastPercent = current * 100 / total;
                                // The running count is copied to a final local so the Runnable can
                                // read it.
                                final long done = current;
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.download(total, done);
                                    }
                                });
                            }
                        }
                    }
                    final long size = current;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // Both size arguments carry the bytes actually written, not
                            // contentLength.
                            listener.downloadComplete(size, size, file.getAbsolutePath());
                        }
                    });
                } catch (Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.downloadFailed();
                        }
                    });
                }
            }
        }).start();
    }
}
