/*
 * Starts activities from any Context with one Intent whose extras come from a map. The plain
 * overloads start normally and add the new-task flag when the context is not an Activity. The
 * requestCode overload starts for a result. Every overload builds its Intent through getIntent, so
 * extras are handled the same way.
 */
package com.hz.amk.common.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.Map;

/**
 * Opens screens. Map values become intent extras of their own type (String, Integer, Double,
 * Boolean, Long, Float, other Serializable).
 */
public class UIManager {

    public static void switcher(Context context, Class<?> target) {
        switcher(context, null, target);
    }

    public static void switcher(Context context, Map<String, ?> extras, Class<?> target) {
        Intent intent = getIntent(context, extras, target);
        // A non-Activity context, such as the application, has no current task to join, so Android
        // needs FLAG_ACTIVITY_NEW_TASK to start from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the screen for a result; context must be an Activity.
     */
    public static void switcher(Context context, Map<String, ?> extras, Class<?> target, int requestCode) {
        ((Activity) context).startActivityForResult(getIntent(context, extras, target), requestCode);
    }

    private static Intent getIntent(Context context, Map<String, ?> extras, Class<?> target) {
        Intent intent = new Intent(context, target);
        if (extras == null) {
            return intent;
        }
        // Types are tried in order, and a value matching none of them is dropped silently, e.g. a
        // null value or a Parcelable that is not Serializable.
        for (Map.Entry<String, ?> entry : extras.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Integer) {
                // The cast unboxes to the int overload, so the receiver reads it with getIntExtra;
                // a Short falls through to the Serializable branch.
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Double) {
                intent.putExtra(key, (Double) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (Long) value);
            } else if (value instanceof Float) {
                intent.putExtra(key, (Float) value);
            } else if (value instanceof Serializable) {
                intent.putExtra(key, (Serializable) value);
            }
        }
        return intent;
    }
}
