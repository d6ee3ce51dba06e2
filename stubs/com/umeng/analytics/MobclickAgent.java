// Stand-in for Umeng analytics (not served here): keeps the signed-in user that later events
// belong to (the statistics cloud can't be had).
package com.umeng.analytics;

public class MobclickAgent {
    private static String profileId;

    public static void onProfileSignIn(String id) {
        profileId = id;
    }

    public static void onProfileSignOff() {
        profileId = null;
    }
}
