/*
 * Stand-in for JPush's JPushInterface: no push service here; the calls keep the push state
 * (started, stopped), the alias set under each sequence and the notification settings.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class JPushInterface {
    private static boolean initialized;
    private static boolean stopped;
    private static boolean debugMode;
    private static int latestNotificationNumber = 5;
    private static BasicPushNotificationBuilder defaultBuilder;
    private static final Map<Integer, String> aliasBySequence = new HashMap<>();
    /** The device's alias: the last one set, null once deleted (a device has one alias). */
    private static String alias;

    private JPushInterface() {
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
        latestNotificationNumber = maxNum;
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        defaultBuilder = builder;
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
        aliasBySequence.put(sequence, newAlias);
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        aliasBySequence.remove(sequence);
        alias = null;
    }

    /** The alias the push service would deliver to this device under now (null when none); for tests. */
    public static String alias() {
        return alias;
    }
}
