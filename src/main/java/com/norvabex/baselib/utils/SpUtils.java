/*
 * Every read and write opens the same private preferences file through sp. Each write is its own
 * edit applied in the background with apply, so a get made right after a put in the same process
 * already sees the new value. The named helpers only forward to the put and get overloads.
 * putObject and getObject build on the String pair: an object becomes serialized bytes and then
 * one Base64 line, and is turned back the same way.
 */
package com.norvabex.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Values and objects kept in one SharedPreferences file. An object is stored as its Java
 * serialization in Base64, so it must be Serializable; one that cannot be stored or read back
 * reads as null.
 */
public class SpUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void put(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void putValue(Context context, String key, String value) {
        put(context, key, value);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        put(context, key, value);
    }

    public static void putInt(Context context, String key, int value) {
        put(context, key, value);
    }

    public static String get(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static boolean get(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static int get(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return get(context, key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return get(context, key, defValue);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void putObject(Context context, String key, Object object) {
        // A null object removes the key instead of storing anything, so a later getObject returns
        // null for it.
        if (object == null) {
            remove(context, key);
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing flushes the object stream before its bytes are taken; without it the Base64
            // text could be cut short.
            out.close();
            // NO_WRAP keeps the text on one line, and getObject decodes with the same flag.
            put(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            LogUtils.log("putObject " + key + ": " + e);
        }
    }

    public static Object getObject(Context context, String key) {
        // The cast picks the String overload of get, so a missing key gives null rather than a
        // default text.
        String text = get(context, key, (String) null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            LogUtils.log("getObject " + key + ": " + e);
            return null;
        }
    }
}
