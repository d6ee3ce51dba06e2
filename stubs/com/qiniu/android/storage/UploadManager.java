// Stand-in for the Qiniu Android SDK (not served here). The storage cloud can't be had, so an
// upload goes for real over HTTP to the app's backend (com.cylemex.worker.BuildConfig.HTTP_HOST):
// POST {host}qiniu/upload as multipart/form-data with the fields "token", "key" (when given) and
// "file" (the bytes). A 200 answer's JSON body (e.g. {"key":"...","hash":"..."}) is handed to the
// completion handler; any other status gives the body's "error" (or the body) as the error. The
// handler runs on the main thread, as the SDK's does.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cylemex.worker.BuildConfig;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {
    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile()) {
            complete(handler, key, new ResponseInfo(ResponseInfo.INVALID_ARGUMENT, "file not found: " + filePath), null);
        } else {
            upload(RequestBody.create(OCTET_STREAM, file), file.getName(), key, token, handler);
        }
    }

    public void put(byte[] data, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        if (data == null) {
            complete(handler, key, new ResponseInfo(ResponseInfo.INVALID_ARGUMENT, "no data"), null);
        } else {
            upload(RequestBody.create(OCTET_STREAM, data), key == null ? "data" : key, key, token, handler);
        }
    }

    private void upload(RequestBody body, String fileName, String key, String token, UpCompletionHandler handler) {
        if (TextUtils.isEmpty(token)) {
            complete(handler, key, new ResponseInfo(ResponseInfo.INVALID_ARGUMENT, "no token"), null);
            return;
        }
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token);
        if (key != null) form.addFormDataPart("key", key);
        form.addFormDataPart("file", fileName, body);
        String host = BuildConfig.HTTP_HOST.endsWith("/") ? BuildConfig.HTTP_HOST : BuildConfig.HTTP_HOST + "/";
        Request request = new Request.Builder().url(host + "qiniu/upload").post(form.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                complete(handler, key, new ResponseInfo(ResponseInfo.NETWORK_ERROR, e.toString()), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                JSONObject json;
                try {
                    json = new JSONObject(text);
                } catch (JSONException e) {
                    json = null;
                }
                String error = response.code() == 200 ? null : json != null && json.has("error") ? json.optString("error") : text;
                complete(handler, key, new ResponseInfo(response.code(), error), json);
            }
        });
    }

    private void complete(UpCompletionHandler handler, String key, ResponseInfo info, JSONObject response) {
        main.post(() -> handler.complete(key, info, response));
    }
}
