/*
 * Computes great-circle distance in metres with the haversine formula on a sphere of radius 6,371
 * km. Arguments come longitude first, then latitude.
 */
package com.bradetro.sosota.utils;

public class LatngUtil {
    private static final double EARTH_RADIUS = 6371000;

    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        // Two points 0.01 degrees of latitude apart give about 1112 m.
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
    }
}
