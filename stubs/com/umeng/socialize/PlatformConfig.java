// Stand-in for Umeng share (not served here): the keys of each platform; a platform without them
// can't be shared to.
package com.umeng.socialize;

import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<SHARE_MEDIA, String> appIds = new EnumMap<>(SHARE_MEDIA.class);

    public static void setQQZone(String appId, String appKey) {
        set(appId, appKey, SHARE_MEDIA.QQ);
    }

    public static void setWeixin(String appId, String appSecret) {
        set(appId, appSecret, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        set(appKey, appSecret, SHARE_MEDIA.SINA);
    }

    private static void set(String id, String secret, SHARE_MEDIA... platforms) {
        for (SHARE_MEDIA platform : platforms) {
            if (TextUtils.isEmpty(id) || TextUtils.isEmpty(secret)) appIds.remove(platform);
            else appIds.put(platform, id);
        }
    }

    static boolean configured(SHARE_MEDIA platform) {
        return appIds.containsKey(platform);
    }
}
