/*
 * A share dialog pinned to the bottom of the screen. The constructor lays out share_dialog at full
 * width and routes the four platform buttons and the cancel button to onClick. onClick maps the
 * clicked view to a ShareManager platform and attaches the bitmap from setShareBitmap, if one is
 * set. It then hands the data to ShareManager with a listener that toasts success, failure or
 * cancellation.
 */
package com.melritix.share;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 分享弹框：选择平台（微信、微信朋友圈、QQ、新浪微博），把图片交给 ShareManager 分享，结果用 Toast 提示
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    private final Activity mActivity;

    private Bitmap shareBitmap;

    /**
     * @param cancelable whether back or a touch outside closes the dialog (取消 always does)
     */
    public ShareDialog(Activity activity, boolean cancelable) {
        super(activity);
        mActivity = activity;
        // This call must come before setContentView, because the platform rejects a feature
        // request once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.share_dialog);
        setCancelable(cancelable);
        Window window = getWindow();
        // getWindow can be null, so placement and size are set only when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The cancel button shares this listener, so it also passes through onClick.
        for (int id : new int[]{R.id.tv_share_wechat, R.id.tv_share_moments, R.id.tv_share_qq, R.id.tv_share_sina, R.id.tv_share_cancel}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public Bitmap getShareBitmap() {
        return shareBitmap;
    }

    public void setShareBitmap(Bitmap shareBitmap) {
        this.shareBitmap = shareBitmap;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the id is checked, so cancel closes it and then returns
        // in the else branch.
        dismiss();
        int id = v.getId();
        ShareData data = new ShareData();
        if (id == R.id.tv_share_wechat) {
            data.mPlatformType = ShareManager.PlatofrmType.WeChat;
        } else if (id == R.id.tv_share_moments) {
            data.mPlatformType = ShareManager.PlatofrmType.WechatMoments;
        } else if (id == R.id.tv_share_qq) {
            data.mPlatformType = ShareManager.PlatofrmType.QQ;
        } else if (id == R.id.tv_share_sina) {
            data.mPlatformType = ShareManager.PlatofrmType.SINA;
        } else {
            return;
        }
        // With no bitmap set, mShareImage is left as ShareData has it and the share goes ahead
        // anyway.
        if (shareBitmap != null) {
            data.mShareImage = new UMImage(mActivity, shareBitmap);
        }
        ShareManager.getInstance().shareData(data, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // The toasts use the activity rather than the dialog, which has already been
                // dismissed by the time a result comes back.
                toast(mActivity.getString(R.string.share_dialog_success));
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                toast(mActivity.getString(R.string.share_dialog_failed, t.getMessage()));
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                toast(mActivity.getString(R.string.share_dialog_canceled));
            }
        }, mActivity);
    }

    private void toast(String text) {
        Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
    }
}
