// Stand-in for the Baidu map SDK's marker image (not served here): nothing is drawn.
package com.baidu.mapapi.map;

/**
 * Holds no image, unlike the Baidu SDK's descriptor.
 */
public class BitmapDescriptor {
}
