// Stand-in for the Baidu map SDK's Transformation animation: plain stand-in keeping its screen points.
package com.baidu.mapapi.animation;

import android.graphics.Point;

public class Transformation extends Animation {
    private final Point[] points;

    public Transformation(Point... points) {
        this.points = points;
    }

    public Point[] getPoints() {
        return points;
    }
}
