/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.bradetro.sosota.utils;

import android.widget.Toast;

import com.bradetro.sosota.App;

public class ToastUtils {
    public static void showToast(String message) {
        Toast.makeText(App.getIntance(), message, Toast.LENGTH_SHORT).show();
    }
}
