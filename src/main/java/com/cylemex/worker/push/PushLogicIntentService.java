/*
 * Handles push SDK callbacks. A transmitted data message is decoded, parsed as JSON and turned
 * into a workbench refresh event, an optional notification and an app badge count. A payload flows
 * from onReceiveMessageData through onMessageArrived to doPush, which builds an intent for
 * SchemeNavgationActivity carrying the payload url and hands it to the notification sender. The
 * client id is stored in PushConfig, and the remaining callbacks only log. State lives outside the
 * class: in PushConfig, the default EventBus and the push manager's badge.
 */
package com.cylemex.worker.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.cylemex.worker.R;
import com.cylemex.worker.logic.event.UpdateWorkbenchInfoEvent;
import com.cylemex.worker.scheme.SchemeNavgationActivity;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PushLogicIntentService extends GTIntentService {

    private static final String TAG = "MessageReceiver";
    private static final String CHANNEL_ID = "approvalChannel";
    private static final String CHANNEL_NAME = "approvalChannelName";

    /**
     * Fixed id passed to notify, so each notification posted through buildNotification replaces
     * the previous one rather than stacking.
     */
    private static final int NOTIFICATION_ID = 15557;

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // The analytics helper gets the raw message before any parsing, so it sees every data
        // message, including ones with a null payload.
        PushAutoTrackHelper.onGeTuiReceiveMessageData(msg);
        Log.i(TAG, "onReceiveMessageData:" + msg);
        byte[] payload = msg.getPayload();
        String payloadField = null;
        if (payload != null) {
            // Decoded with the platform default charset; a null payload skips the rest, and an
            // empty string is dropped by onMessageArrived.
            payloadField = new String(payload);
            Log.i(TAG, "GET_MSG_DATA:" + payloadField);
            onMessageArrived(context, payloadField);
        }
    }

    private void onMessageArrived(Context context, String payloadField) {
        if (!TextUtils.isEmpty(payloadField)) {
            doPush(payloadField, context);
        }
    }

    private void doPush(String payloadField, Context context) {
        try {
            Log.d(TAG, payloadField);
            // Text that is not a JSON object throws JSONException, which the catch below only
            // prints, so no event, notification or badge change follows.
            JSONObject jsonObject = new JSONObject(payloadField);
            // optString gives an empty string and optInt gives 0 for missing keys, so a payload
            // without title shows no notification and one without badge sets the badge to 0.
            String title = jsonObject.optString("title");
            String desc = jsonObject.optString("desc");
            String url = jsonObject.optString("url");
            int badge = jsonObject.optInt("badge");
            int type = jsonObject.optInt("type");
            Intent intent = new Intent();
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-activity context such as this service.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(context, SchemeNavgationActivity.class);
            intent.putExtra("url", url);
            // Runs before the title check, so a refresh-type payload posts its event even when no
            // notification is shown.
            performActionWithType(type);
            if (!TextUtils.isEmpty(title)) {
                buildNotificationLargeIcon(intent, title, desc, context);
            }
            // Applied to every payload that parsed, with or without a title.
            PushManager.getInstance().setBadgeNum(context, badge);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void performActionWithType(int type) {
        // Only types contained in the configured refresh set post an event; for example, a payload
        // without type yields 0, which fires only if 0 is in that set.
        if (PushTypeConstants.INSTANCE.getTYPE_REFRESH_WORKBENCH().contains(type)) {
            EventBus.getDefault().post(new UpdateWorkbenchInfoEvent());
        }
    }

    /**
     * 普通消息通知栏
     */
    private void buildNotification(Intent intent, String title, String desc, Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(desc)
                .setTicker(title);
        // The analytics hooks are called around PendingIntent creation and notify with the same
        // arguments, so they record the exact intent and notification used.
        PushAutoTrackHelper.hookIntentGetActivity(context, 15557, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Request code 15557 equals NOTIFICATION_ID; with FLAG_UPDATE_CURRENT a later call reuses
        // the same PendingIntent and replaces its extras, so a tap opens the most recent url.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 15557, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, 15557, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent)
                .setAutoCancel(true);
        builder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND |
                Notification.DEFAULT_LIGHTS);
        android.app.NotificationManager notificationManager = (android.app.NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = builder.build();
        notificationManager.notify(NOTIFICATION_ID, notification);
        PushAutoTrackHelper.onNotify(notificationManager, NOTIFICATION_ID, notification);
    }

    /**
     * 带大图的消息通知栏
     */
    private void buildNotificationLargeIcon(Intent intent, String title, String desc, Context context) {
        // Delegates to the shared NotificationManager object with the intent already built in
        // doPush; doPush only calls this when the title is non-empty.
        NotificationManager.INSTANCE.sendNotification(context, title, desc, intent);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.i(TAG, "onReceiveClientId:" + clientid);
        onClientInit(clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(TAG, "onReceiveCommandResult -> " + cmdMessage);
        int action = cmdMessage.getAction();
        // 设置标签的结果
        if (action == 10009) {
            // The cast depends on action 10009 arriving only as a SetTagCmdMessage; every other
            // action is only logged above.
            SetTagCmdMessage setTagCmdMsg = (SetTagCmdMessage) cmdMessage;
            Log.d(TAG, "settag result sn = " + setTagCmdMsg.getSn() + ", code = " + setTagCmdMsg.getCode());
        }
    }


    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        Log.d(TAG, "onNotificationMessageArrived -> " + "appid = " +
                msg.getAppid() + "\ntaskid = " + msg.getTaskId() + "\nmessageid = " + msg.getMessageId() +
                "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() + "\ntitle = " + msg.getTitle() +
                "\ncontent = " + msg.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        PushAutoTrackHelper.onGeTuiNotificationClicked(msg);
        Log.d(TAG, "onNotificationMessageClicked -> " + "appid = " +
                msg.getAppid() + "\ntaskid = " + msg.getTaskId() + "\nmessageid = " + msg.getMessageId() +
                "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() + "\ntitle = " + msg.getTitle() +
                "\ncontent = " + msg.getContent());
    }


    private void processReceiveMessage(Context context, GTTransmitMessage msg) {
    }

    private void initNotificationChannels(android.app.NotificationManager notificationManager) {
        List<NotificationChannel> list = new ArrayList<>();
        // NotificationChannel needs API level 26; creating a channel whose id already exists keeps
        // the user's settings for it.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                android.app.NotificationManager.IMPORTANCE_HIGH);
        list.add(channel);
        notificationManager.createNotificationChannels(list);
    }

    private void onClientInit(String clientId) {
        PushConfig.INSTANCE.setMClientId(clientId);
    }
}
