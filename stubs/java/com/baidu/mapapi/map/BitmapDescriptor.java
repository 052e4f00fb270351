// Stand-in for the Baidu map SDK's BitmapDescriptor: plain stand-in naming the marker icon resource.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
