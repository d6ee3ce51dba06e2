/*
 * Carries one share request: the target platform and an image or web link to send.
 */
package com.melritix.share;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享的内容，包括图片，链接。分享的平台，包括微信、微信朋友圈、QQ、新浪微博
 */
public class ShareData {

    public ShareManager.PlatofrmType mPlatformType;

    public UMImage mShareImage;
    public UMWeb mShareWeb;
}
