// Stand-in for the quxianggif network library's Downloader (com.quxianggif.network, not served
// here): downloads a URL with OkHttp to a file, telling the listener on the main thread.
package com.quxianggif.network.model;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class Downloader {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Downloader() {
    }

    /** Downloads {@code url} to {@code path} (its folders are made), replacing any file there. */
    public static void startDownload(String url, String path, DownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            MAIN.post(() -> listener.onFailure("下载地址无效：" + url, e));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> listener.onFailure("下载失败：" + e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(path);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File parent = file.getParentFile();
                    if (parent != null) parent.mkdirs();
                    long total = body.contentLength();
                    long done = 0;
                    int shown = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = Files.newOutputStream(file.toPath())) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent > shown) {
                                shown = percent;
                                MAIN.post(() -> listener.onProgress(percent));
                            }
                        }
                    }
                    MAIN.post(() -> listener.onCompleted(file.getAbsolutePath()));
                } catch (IOException e) {
                    file.delete();
                    MAIN.post(() -> listener.onFailure("下载失败：" + e.getMessage(), e));
                }
            }
        });
    }
}
