// Stand-in for the Baidu map SDK's map (not served here): keeps its type, status and overlays; draws nothing.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    OnMapLoadedCallback loadedCallback;
    private final List<MarkerOptions> overlays = new ArrayList<>();
    private MapStatus mapStatus;
    private int mapType;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    /**
     * Ignored here, where the Baidu SDK shows its location layer.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setIndoorEnable(boolean enabled) {
    }

    public void setMapType(int type) {
        mapType = type;
    }

    /**
     * The status is stored at once, where the Baidu SDK animates toward it.
     */
    public void animateMapStatus(MapStatus status) {
        mapStatus = status;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void clear() {
        overlays.clear();
    }

    public void addOverlay(MarkerOptions options) {
        overlays.add(options);
    }

    public List<MarkerOptions> getOverlays() {
        return overlays;
    }
}
