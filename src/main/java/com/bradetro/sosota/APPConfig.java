/*
 * Reads flags and the user name saved through SPUtils. The toll state is the inverse of a stored
 * city-free flag, so with nothing saved the user counts as tolled.
 */
package com.bradetro.sosota;

import com.bradetro.sosota.utils.SPUtils;

public class APPConfig {
    public static boolean isToll() {
        return !(boolean) SPUtils.getParam("is_city_free", false);
    }

    /** Set by a payment; nothing in this program pays. */
    public static boolean isVip() {
        return (boolean) SPUtils.getParam("is_vip", false);
    }

    public static String getUserName() {
        return (String) SPUtils.getParam("user_name", "");
    }
}
