/*
 * Builds and posts a high-priority notification that opens the given Intent when tapped, with
 * sendNotification as the entry point. On Android O and later it first registers the two channels
 * if the manager holds five or fewer. It then builds the notification on the approval channel
 * through createNotification and posts it under a random id from 0 to 9999. The PendingIntent
 * creation and the post are each passed to PushAutoTrackHelper next to the real platform calls.
 */
package com.cylemex.worker.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.cylemex.worker.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Random

object NotificationManager {

    fun sendNotification(
        context: Context,
        title: String,
        desc: String,
        intent: Intent
    ) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager

        // Init channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This check passes whenever at most five channels exist, so registration can run
            // again on later calls; the platform treats an already created channel id as an
            // update, not a duplicate.
            if (notificationManager.notificationChannels.size <= 5) {
                initNotificationChannels(notificationManager)
            }
        }

        // Generate notification id
        val notificationId = Random().nextInt(10000)

        // Create notification
        val notification = createNotification(
                context,
                title,
                desc,
                Channel.CHANNEL1.value,
                intent
        )

        // Show notification
        notificationManager.notify(notificationId, notification)

        PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification)
    }

    /**
     * Create notification
     */
    private fun createNotification(
            context: Context,
            title: String,
            desc: String,
            channelId: String,
            intent: Intent
    ): Notification {
        val notificationBuilder = NotificationCompat.Builder(context, channelId)

        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher) // 设置图标
                .setContentTitle(title) // 设置标题
                .setContentText(desc) // 设置内容
                .setTicker(title) // 设置通知第一次弹出的文本内容

        // 触发 intent
        // The request code is derived from the whole intent, extras included, so notifications with
        // different extras get separate PendingIntents instead of overwriting each other.
        val requestCode = intent.toUri(0).hashCode()
        // The analytics helper gets the same context, request code, intent and flag before the
        // PendingIntent is created, and again with the result just after.
        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // With FLAG_UPDATE_CURRENT, a later call with an equal intent and the same request code
        // reuses the existing PendingIntent, and that PendingIntent's extras are replaced by this
        // intent's.
        val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        notificationBuilder.setContentIntent(pendingIntent)

        // 点击通知后自动清除
        notificationBuilder.setAutoCancel(true)

        // Priority governs heads-up display only before Android O; from O onward the channel's
        // importance decides.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)

        // return notification
        return notificationBuilder.build()
    }

    // Android O 以上需要新增 channel
    enum class Channel(val value: String) {
        /**
         * Only CHANNEL1 is used when posting; initNotificationChannels registers both.
         */
        CHANNEL1("approval"),
        CHANNEL2("normal")
    }

    /**
     * 初始化通道
     *
     * @see Channel
     */
    private fun initNotificationChannels(notificationManager: android.app.NotificationManager) {
        val list = ArrayList<NotificationChannel>()

        // 增加通道
        list.add(NotificationChannel(Channel.CHANNEL1.value, "审批", android.app.NotificationManager.IMPORTANCE_HIGH))
        list.add(NotificationChannel(Channel.CHANNEL2.value, "普通", android.app.NotificationManager.IMPORTANCE_MIN))

        // 依次增加
        notificationManager.createNotificationChannels(list)
    }
}
