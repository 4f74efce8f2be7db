/*
 * Thin wrapper over one Baidu LocationClient. Callers set an option, register listeners, then
 * start and stop the client. Results arrive only through the registered listeners.
 */
package com.bradetro.sosota.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationService {
    private final LocationClient client;

    public LocationService(Context context) {
        // Uses the application context, so the client does not keep an activity alive.
        client = new LocationClient(context.getApplicationContext());
    }

    public LocationClientOption getDefaultLocationClientOption() {
        // Only the address is requested; every other setting keeps LocationClientOption's default.
        // Nothing takes effect until setLocationOption is called with it.
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        return option;
    }

    public void setLocationOption(LocationClientOption option) {
        client.setLocOption(option);
    }

    public void registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }

    public boolean isStart() {
        return client.isStarted();
    }

    public String getSDKVersion() {
        return client.getVersion();
    }
}
