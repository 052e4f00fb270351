// Stand-in for the Baidu search SDK's ReverseGeoCodeOption: plain stand-in.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/**
 * Only location, newVersion and radius; the SDK option also pages results.
 */
public class ReverseGeoCodeOption {
    LatLng location;
    int newVersion;
    int radius;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public ReverseGeoCodeOption newVersion(int newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public ReverseGeoCodeOption radius(int radius) {
        this.radius = radius;
        return this;
    }
}
