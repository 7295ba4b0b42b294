/*
 * Debug-only logging: each method reads the IS_DEBUG flag at call time, so switching it at runtime
 * turns output on or off at once. String.valueOf makes a null message print as the text "null"
 * instead of failing.
 */
package com.hz.amk.common.utils;

import android.util.Log;

/**
 * Logging under the tag "amk", only while IS_DEBUG is true.
 */
public class LogUtils {

    /**
     * Not final, so any code can switch logging at runtime; it starts off.
     */
    public static boolean IS_DEBUG = false;
    private static final String TAG = "amk";

    public static void d(String msg) {
        if (IS_DEBUG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (IS_DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(Throwable e) {
        if (IS_DEBUG) {
            Log.e(TAG, String.valueOf(e.getMessage()), e);
        }
    }
}
