// Stand-in for the Getui push SDK (not served here). There is no push cloud: initialize gives this
// device a client id (made once, kept in the "getui" preferences) and hands it to the service
// registered with registerPushIntentService; deliver(context, payload) hands a pass-through
// message's payload to that service's onReceiveMessageData, as a push from the cloud would. Both
// go through startService. setBadgeNum keeps the badge under "badgeNum" in the same preferences.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class PushManager {
    private static final String TAG = "PushManager";
    private static final PushManager instance = new PushManager();
    private Context context;
    private Class<? extends GTIntentService> service;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
        sendClientId();
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        this.service = service;
        sendClientId();
    }

    public void setBadgeNum(Context context, int badgeNum) {
        prefs(context).edit().putInt("badgeNum", badgeNum).apply();
    }

    /** Hands a pushed payload to the registered service (the push cloud's part). */
    public void deliver(Context context, byte[] payload) {
        if (this.context == null || service == null) {
            Log.w(TAG, "push not initialized, message dropped");
            return;
        }
        context.startService(new Intent(context, service).putExtra(GTIntentService.EXTRA_PAYLOAD, payload));
    }

    private void sendClientId() {
        if (context == null || service == null) return;
        SharedPreferences prefs = prefs(context);
        String clientId = prefs.getString("clientid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", clientId).apply();
        }
        context.startService(new Intent(context, service).putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("getui", Context.MODE_PRIVATE);
    }
}
