// Stand-in for the Getui push SDK (not served here): the SDK's connection service, which the app
// subclasses and declares. There is no push cloud to hold a connection to, so it only runs.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
