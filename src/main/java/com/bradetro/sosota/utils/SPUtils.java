/*
 * Stores and reads values in one private preferences file through the App instance. The typed
 * setter or getter is chosen from the runtime type of the value or default. Only Boolean, Long and
 * String are handled.
 */
package com.bradetro.sosota.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradetro.sosota.App;

public class SPUtils {
    private static SharedPreferences preferences() {
        return App.getIntance().getSharedPreferences("sosota", Context.MODE_PRIVATE);
    }

    public static void setParam(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, such as an Integer, reaches this String cast and throws
            // ClassCastException. A null value is treated by SharedPreferences as a removal.
            editor.putString(key, (String) value);
        }
        // apply updates the in-memory map at once and the file later, so a following getParam
        // already sees the value.
        editor.apply();
    }

    public static Object getParam(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return preferences().getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences().getLong(key, (Long) defaultValue);
        }
        // A null default also lands here. Reading a key stored under another type throws
        // ClassCastException.
        return preferences().getString(key, (String) defaultValue);
    }
}
