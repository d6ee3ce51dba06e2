/*
 * Wraps the social share SDK. initSDK configures the SDK and its platform keys, then shareData
 * maps a ShareData's platform to a SHARE_MEDIA value and sends its image or link from the given
 * activity. checkPermission gates sharing on the external storage write permission, and the
 * sign-in pair reports the logged-in user to analytics. A single lazily created instance holds the
 * last chosen platform.
 */
package com.melritix.share;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 微信、微信朋友圈、QQ、新浪微博
 */
public class ShareManager {

    //Activity上的申请权限的code务必使用下面的code
    public static final int SHARE_PERMISSION_REQ_CODE = 1000;

    //平台类型
    public enum PlatofrmType {
        QQ,
        SINA,
        WeChat,
        WechatMoments,
    }

    private SHARE_MEDIA mCurrentPlatform;

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance.
     */
    private static volatile ShareManager mShareManager = null;
    public static ShareManager getInstance() {
        if (mShareManager == null) {
            synchronized (ShareManager.class) {
                if (mShareManager == null) {
                    mShareManager = new ShareManager();
                }
            }
        }

        return mShareManager;
    }

    private ShareManager() {
    }

    public static void initSDK(Context context) {
        UMConfigure.setLogEnabled(false);
        // preInit runs before the platform keys are set, and init runs last.
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "umeng");

        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET","http://sns.whalecloud.com");

        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * 分享数据
     */
    public void shareData(ShareData data, UMShareListener shareListener, Activity activity) {

        //ShareAction很重要SHARE_MEDIA，需要先分清平台，然后调用相应的方法
        ShareAction shareAction = new ShareAction(activity);

        //选择平台
        switch (data.mPlatformType) {
            // A null mPlatformType throws NullPointerException at this switch.
            case QQ: {
                mCurrentPlatform = SHARE_MEDIA.QQ;
            } break;

            case WeChat: {
                mCurrentPlatform = SHARE_MEDIA.WEIXIN;
            }break;

            case SINA: {
                mCurrentPlatform = SHARE_MEDIA.SINA;
            }break;

            case WechatMoments: {
                mCurrentPlatform = SHARE_MEDIA.WEIXIN_CIRCLE;
            }break;
        }

        shareAction.setPlatform(mCurrentPlatform);

        //设置分享的图片或链接，图片优先
        if (data.mShareImage != null) {

             // The image wins when both are set; with neither, no media is attached.
             shareAction.withMedia(data.mShareImage);
        } else if(data.mShareWeb != null) {
            shareAction.withMedia(data.mShareWeb);
        }

        shareAction.setCallback(shareListener).share();
    }

    //使用友盟的分享，需要开放外部存储读写权限，如下即可。
    public boolean checkPermission(Context context) {
        // Returns true below API 23 or when the permission is already granted. On API 23 and
        // above, a non-Activity context returns false. An Activity without the permission gets a
        // request with code 1000 and false here; the answer arrives later in that Activity's
        // permission result callback.
        boolean bRet = false;
        if (Build.VERSION.SDK_INT >= 23) {
            if (context instanceof Activity) {
                if (ContextCompat.checkSelfPermission((Activity)context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //如果没有授予该权限，就去提示用户请求
                    ((Activity) context).requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, SHARE_PERMISSION_REQ_CODE);
                } else {
                    bRet = true;
                }
            }
        }else{
            bRet = true;
        }
        return bRet;
    }

    //友盟用户统计，上报登录的用户
    public void umSignIn(String UM_userid) {
        // Records the given id as the signed-in profile, and umSignOut ends it.
        MobclickAgent.onProfileSignIn(UM_userid);
    }

    public void umSignOut() {
        MobclickAgent.onProfileSignOff();
    }
}
