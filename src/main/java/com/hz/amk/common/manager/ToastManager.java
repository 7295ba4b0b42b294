/*
 * Shows a short toast from text or from a string resource; both paths go through one check that
 * drops null or empty text.
 */
package com.hz.amk.common.manager;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. Empty texts are not shown.
 */
public class ToastManager {

    public static void showToast(Context context, String msg) {
        if (msg == null || msg.length() == 0) {
            return;
        }
        // The application context keeps the toast from holding a reference to the caller's
        // Activity.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }
}
