/*
 * Downloads a new APK after storage permission is granted, shows its progress in a custom
 * notification and hands the finished file to an installer. downloadApkAndInitNotif asks for the
 * storage permission group, and on grant with mounted storage it builds the notification and then
 * starts the download. DownLoadUtil listener callbacks update the shared notification, cancel it
 * when the download ends, clear the isDownloading flag and forward events to the optional result
 * callback. initNotification must run before downloadAPK because the progress callback writes into
 * notif and manager.
 */
package com.cylemex.android.common.update;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.cylemex.android.common.R;
import com.cylemex.android.common.update.util.DownLoadUtil;
import com.cylemex.android.common.update.util.InstallUtil;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.List;

/**
 * desc : 下载帮助类
 */
public class UpdateAppHelper {

    private NotificationManager manager;
    private Notification notif;
    private String downloadUrl;

    private String mAppName;

    private int mIconRes;

    private String newVersion;

    /**
     * Guards against a second concurrent download; set after a download starts and cleared again
     * on completion or failure.
     */
    private boolean isDownloading = false;

    private Activity mActivity;
    private final DownloadResultCallback resultCallback;

    private Class<?> mClazz;

    public UpdateAppHelper(Activity mActivity,
                    String downloadUrl,
                    String appName,
                    int iconRes,
                    String newVersion,
                    Class<?> clazz,
                    DownloadResultCallback resultCallback
    ) {
        this.mActivity = mActivity;
        this.downloadUrl = downloadUrl;
        this.mAppName = appName;
        this.mIconRes = iconRes;
        this.newVersion = newVersion;
        this.mClazz = clazz;
        this.resultCallback = resultCallback;
    }

    /**
     * 下载apk文件并初始化通知
     */
    public void downloadApkAndInitNotif() {

        // Skips the permission request entirely while a download is running; the flag is checked
        // again inside the grant callback because the grant arrives later.
        if (isDownloading) {
            return;
        }

        AndPermission.with(mActivity).runtime().permission(Permission.Group.STORAGE).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                //存储卡存在
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    if (!isDownloading) {
                        // The notification is built first since the progress callback dereferences
                        // notif and manager.
                        initNotification();
                        downloadAPK();
                        isDownloading = true;
                    }
                } else {
                    Toast.makeText(mActivity, "sd卡不可用,下载失败", Toast.LENGTH_SHORT).show();
                }
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                Toast.makeText(mActivity, "没有存储权限，请到设置界面赋予权限", Toast.LENGTH_SHORT).show();
            }
        }).start();
    }

    /**
     * 初始化通知
     */
    private void initNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mActivity)
                .setSmallIcon(mIconRes)
                .setTicker("下载通知")
                .setContent(new RemoteViews(mActivity.getPackageName(), R.layout.notif_update_content_layout))
                .setContentIntent(getPendingIntent());
        notif = builder.build();
        manager = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 is shared by this post, the progress updates and both cancel calls, so they all
        // address this one notification.
        manager.notify(0, notif);
        PushAutoTrackHelper.onNotify(manager, 0, notif);
    }

    private PendingIntent getPendingIntent() {
        // Tapping the notification opens the activity class passed in as clazz.
        Intent intent = new Intent(mActivity, mClazz);
        PushAutoTrackHelper.hookIntentGetActivity(mActivity, 0, intent, 0);
        PendingIntent pendingIntent = PendingIntent.getActivity(mActivity, 0, intent, 0);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, mActivity, 0, intent, 0);
        return pendingIntent;
    }

    /**
     * 安装包下载
     */
    private void downloadAPK() {
        DownLoadUtil.downloadAPK(downloadUrl, new DownLoadUtil.DownLoadListener() {
            @Override
            public void downloadFailed() {
                //下载失败
                manager.cancel(0);
                // Clearing the flag lets a later call to downloadApkAndInitNotif retry the
                // download.
                isDownloading = false;
                Toast.makeText(mActivity, "下载失败", Toast.LENGTH_SHORT).show();
                if (resultCallback != null) {
                    resultCallback.onFailed();
                }
            }

            @Override
            public void downloadComplete(long total, long current, String fileName) {
                //下载完成
                manager.cancel(0);
                isDownloading = false;
                // fileName is treated as a full path to the downloaded APK.
                File file = new File(fileName);
                InstallUtil.INSTANCE.installApk(mActivity, file);
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }

            @Override
            public void download(long total, long current) {
                //下载过程
                if (resultCallback != null) {
                    resultCallback.download(total, current);
                }
                // The percentage uses long arithmetic and integer division, so current 512 of
                // total 2048 gives 512*100/2048 = 25.
                notif.contentView.setTextViewText(R.id.content_view_text1, mAppName + " " + newVersion + "下载中 " + ((current * 100) / total) + "%");
                // The bar's maximum of 100 matches the percentage scale computed above.
                notif.contentView.setProgressBar(R.id.content_view_progress, 100, (int) ((current * 100) / total), false);
                notif.contentView.setImageViewResource(R.id.content_view_image, mIconRes);
                // Re-posting under the same id replaces the visible notification with the updated
                // content view.
                manager.notify(0, notif);
                PushAutoTrackHelper.onNotify(manager, 0, notif);
            }
        });
    }

    /**
     * Each method is optional to act on, since the helper checks the callback for null before
     * every call.
     */
    interface DownloadResultCallback {
        void onSuccess();

        void onFailed();

        void download(long total, long current);
    }

}
