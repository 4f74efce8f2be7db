/*
 * Returns the SSID of the current Wi-Fi connection, or an empty string when none is reported.
 * Android wraps a named network in double quotes.
 */
package com.bradetro.sosota.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class NetworkUtil {
    public static String getNetName(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info == null || info.getSSID() == null ? "" : info.getSSID();
    }
}
