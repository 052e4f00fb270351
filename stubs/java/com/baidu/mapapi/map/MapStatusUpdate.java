// Stand-in for the Baidu map SDK's MapStatusUpdate: plain stand-in carrying the new MapStatus.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
