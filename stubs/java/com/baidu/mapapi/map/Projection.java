// Stand-in for the Baidu map SDK's Projection: plain stand-in, a flat projection around the map
// centre (256 px per 360 degrees at zoom 0, doubling per zoom level) on the MapView's size.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    /**
     * Linear in latitude in this stub; the SDK uses a Mercator projection, so distant points land
     * elsewhere.
     */
    public Point toScreenLocation(LatLng latLng) {
        MapStatus status = map.getMapStatus();
        double pixelsPerDegree = 256 * Math.pow(2, status.zoom) / 360.0;
        int x = map.width() / 2 + (int) Math.round((latLng.longitude - status.target.longitude) * pixelsPerDegree);
        int y = map.height() / 2 - (int) Math.round((latLng.latitude - status.target.latitude) * pixelsPerDegree);
        return new Point(x, y);
    }
}
