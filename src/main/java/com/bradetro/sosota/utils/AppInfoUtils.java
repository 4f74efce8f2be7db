/*
 * Reads one string from the application's manifest meta-data through the App instance. It gives an
 * empty string when there is no meta-data, no such key, or no such package.
 */
package com.bradetro.sosota.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.bradetro.sosota.App;

public class AppInfoUtils {
    public static String metadata(String name) {
        App app = App.getIntance();
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? "" : info.metaData.getString(name, "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
