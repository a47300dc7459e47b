/*
 * Stand-in for JPush's JPushInterface: no push service here; the calls keep the push state
 * (started, stopped) and the device's alias; the other settings are taken and dropped.
 */
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private static boolean stopped;
    /** The device's alias: the last one set, null once deleted (a device has one alias). */
    private static String alias;

    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** The alias the push service would deliver to this device under now (null when none); for tests. */
    public static String alias() {
        return alias;
    }
}
