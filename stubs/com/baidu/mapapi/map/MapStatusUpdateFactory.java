// Stand-in for the Baidu map SDK's status updates (not served here): an update is the new status itself.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {
    public static MapStatus newMapStatus(MapStatus status) {
        return status;
    }
}
