/*
 * Keeps the app running as a foreground service. Creating it immediately posts an ongoing,
 * low-importance notification through startForeground, and each start command asks the system to
 * restart it if it is killed. Destroying it cancels that notification. The companion start helper
 * picks the start call that matches the platform level, so callers only need to pass a Context.
 */
package com.cylemex.worker.app

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import com.cylemex.worker.R

class ResidentService : Service() {
    private val TAG = ResidentService::class.java.simpleName
    /**
     * Shared id that ties the notification posted in onCreate to the cancel in onDestroy, so both
     * must use the same value.
     */
    private val NOTICE_ID = 101

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "onCreate()")

        // 后台服务开始
        startForeground(
            NOTICE_ID,
            getNotification()
        ) //给notification传入一个id，调用startForeground()方法--前台通知
    }

    override fun onBind(intent: Intent?): Nothing? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "onStartCommand()")
        // START_STICKY makes the system recreate the service after killing it, possibly with a
        // null intent, which this method never reads.
        return Service.START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy()")

        val manager: NotificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // 关闭前台服务通知
        manager.cancel(NOTICE_ID)
    }

    fun getNotification(): Notification {
        val notification: Notification
        // From Android O a notification must name an existing channel, so the channel is
        // registered before the builder refers to its id; registering the same id again does not
        // add a second channel.
        notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "channelId",
                "channelName",
                NotificationManager.IMPORTANCE_LOW
            )
            val systemService = getSystemService(Context.NOTIFICATION_SERVICE)
            val notificationManager = systemService as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
            // 创建Notification.Builder对象
            val builder = NotificationCompat.Builder(this, "channelId")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true) //设置是否可以取消
                .setCategory(Notification.CATEGORY_SERVICE) //设置通知的种类
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MAX) //设置通知的优先级
            builder.build()
        } else {
            Notification()
        }
        return notification
    }

    companion object {


        @JvmStatic
        fun start(activity: Context) {
            val residentServiceIntent = Intent(activity, ResidentService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On O and later, startForegroundService obliges the service to call
                // startForeground shortly after starting, and onCreate does that at once.
                activity.startForegroundService(residentServiceIntent)
            } else {
                activity.startService(residentServiceIntent)
            }
        }
    }
}
