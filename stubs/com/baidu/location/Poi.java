// Stand-in for the Baidu location SDK's point of interest (not served here; the stand-in finds none).
package com.baidu.location;

public class Poi {
    /**
     * Always null in this stub, where the Baidu SDK returns the point's name.
     */
    public String getName() {
        return null;
    }

    public String getTags() {
        return null;
    }
}
