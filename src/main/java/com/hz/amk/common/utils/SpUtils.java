/*
 * Wraps one private SharedPreferences file. put picks the typed setter from the runtime class of
 * the value, and get picks the typed getter from the runtime class of the default, so a key must
 * be read back with a default of the same type it was written with. A mismatched getter on an
 * existing key makes SharedPreferences throw ClassCastException.
 */
package com.hz.amk.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences ("amk_sp"). Values are stored by their type: String, Integer,
 * Boolean, Float or Long.
 */
public class SpUtils {

    private static final String FILE_NAME = "amk_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call opens its own editor and writes just this one key.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, null included, is stored as its String.valueOf text, e.g. a Double
            // 1.5 becomes "1.5" and null becomes "null", so reading it back needs a String
            // default.
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background and returns at once; the new value is already
        // visible to the next get.
        editor.apply();
    }

    /**
     * The stored value of defValue's type, or defValue when the key is not stored.
     */
    public static Object get(Context context, String key, Object defValue) {
        SharedPreferences sp = sp(context);
        if (defValue instanceof String) {
            return sp.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        }
        // A default of another type, or null, never touches the file and is returned unchanged,
        // even when the key is stored.
        return defValue;
    }
}
