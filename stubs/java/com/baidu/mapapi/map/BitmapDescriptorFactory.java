// Stand-in for the Baidu map SDK's BitmapDescriptorFactory: plain stand-in; the icon is not decoded.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
