/*
 * Publishes the running Application through a static getter and builds the single LocationService.
 * getIntance returns null until onCreate has run.
 */
package com.bradetro.sosota;

import android.app.Application;

import com.bradetro.sosota.service.LocationService;

public class App extends Application {
    private static App instance;
    public LocationService locationService;

    public static App getIntance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        locationService = new LocationService(this);
    }
}
