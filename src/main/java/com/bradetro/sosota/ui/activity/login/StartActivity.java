/*
 * A plain class with one helper that builds an intent for the system settings page of this app's
 * package. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
 */
package com.bradetro.sosota.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class StartActivity {
    public static Intent getAppDetailSettingIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
