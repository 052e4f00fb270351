/*
 * Converts a LatLng from one map coordinate system to another with a closed-form formula.
 */
package com.alpha.gather.utils;

import com.baidu.mapapi.model.LatLng;

/**
 * 坐标转换
 */
public class CoordinateConverterUtil {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * 国测局坐标（GCJ-02，高德/腾讯等通用坐标）转百度坐标（BD-09），
     * 用于调起百度地图导航。
     */
    public static LatLng commonToBaidu(LatLng latLng) {
        double x = latLng.longitude;
        double y = latLng.latitude;
        // The point is handled in polar form: radius and angle come from longitude and latitude,
        // each nudged by a small sine or cosine term, then turned back into coordinates with fixed
        // offsets added.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        double bdLng = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new LatLng(bdLat, bdLng);
    }
}
