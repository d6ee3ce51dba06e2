// Stand-in for Umeng share (not served here). share() hands the media to the platform's app
// through a plain ACTION_SEND intent (QQ com.tencent.mobileqq, WeChat and Moments com.tencent.mm,
// Weibo com.sina.weibo) and tells the listener, on the main thread: onStart, then onResult once
// the app took it, or onError when no platform was chosen, it has no keys (PlatformConfig) or its
// app isn't installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private final Handler main = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA platform;
    private UMImage image;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        SHARE_MEDIA to = platform;
        String error = null;
        Intent send = new Intent(Intent.ACTION_SEND);
        if (to == null) {
            error = "没有选择分享平台";
        } else if (!PlatformConfig.configured(to)) {
            error = to + " 没有配置 appkey";
        } else {
            send.setPackage(to == SHARE_MEDIA.QQ ? "com.tencent.mobileqq" : to == SHARE_MEDIA.SINA ? "com.sina.weibo" : "com.tencent.mm");
            if (image != null) {
                send.setType("image/*").putExtra(Intent.EXTRA_STREAM, image.toUri(activity))
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                send.setType("text/plain");
                if (web != null) {
                    send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
                    StringBuilder text = new StringBuilder();
                    for (String part : new String[]{web.getTitle(), web.getDescription(), web.toUrl()}) {
                        if (!TextUtils.isEmpty(part)) text.append(text.length() == 0 ? "" : "\n").append(part);
                    }
                    send.putExtra(Intent.EXTRA_TEXT, text.toString());
                }
            }
            if (send.resolveActivity(activity.getPackageManager()) == null) error = "没有安装 " + send.getPackage();
        }
        if (error == null) activity.startActivity(send);
        String failure = error;
        main.post(() -> {
            if (callback == null) return;
            callback.onStart(to);
            if (failure == null) callback.onResult(to);
            else callback.onError(to, new Throwable(failure));
        });
    }
}
