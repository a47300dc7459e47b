package com.norvabex.baselib.utils;

import android.util.Log;

/**
 * Debug logging; the app sets debug from its configuration, and nothing is logged when it is off.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static boolean debug = true;

    public static void log(String msg) {
        if (debug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        log(msg);
    }

    public static void debug(String msg) {
        log(msg);
    }
}
