/*
 * Starts the ScreenActivity subclasses from the application context. That needs
 * FLAG_ACTIVITY_NEW_TASK, because there is no activity task to join. Each public method picks a
 * screen and at most one string extra.
 */
package com.bradetro.sosota.utils;

import android.content.Intent;

import com.bradetro.sosota.App;
import com.bradetro.sosota.ui.activity.ScreenActivity;

import java.util.Locale;

public class JumpUtils {
    private static void go(Class<?> screen, String key, String value) {
        App app = App.getIntance();
        Intent intent = new Intent(app, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(key == null ? intent : intent.putExtra(key, value));
    }

    public static void goFriend() {
        go(ScreenActivity.Friend.class, null, null);
    }

    public static void goMessage() {
        go(ScreenActivity.Message.class, null, null);
    }

    public static void goMine() {
        go(ScreenActivity.Mine.class, null, null);
    }

    public static void goPay() {
        go(ScreenActivity.Pay.class, null, null);
    }

    public static void goSos(String address) {
        go(ScreenActivity.Sos.class, "address", address);
    }

    public static void goMyPath(int year, int month, int date) {
        // Zero-pads to yyyy-MM-dd and uses the month as given, so callers must pass it 1-based.
        // Month 3 and day 5 end in -03-05.
        go(ScreenActivity.MyPath.class, "date", String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month, date));
    }
}
