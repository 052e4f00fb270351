// Stand-in for the Baidu map SDK's MyLocationConfiguration: plain stand-in (only the mode enum is used).
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode {
        NORMAL, FOLLOWING, COMPASS
    }
}
