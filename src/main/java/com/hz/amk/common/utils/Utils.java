package com.hz.amk.common.utils;

import android.os.SystemClock;

/**
 * Small shared helpers.
 */
public class Utils {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * true when called again within 500 ms of the last accepted click (the caller then ignores the
     * click).
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
