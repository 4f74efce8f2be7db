// Stand-in for the Baidu location SDK's region of interest (not served here; the stand-in finds none).
package com.baidu.location;

public class PoiRegion extends Poi {
    /**
     * Always null in this stub, where the Baidu SDK returns a text for the located region.
     */
    public String getDerectionDesc() {
        return null;
    }
}
