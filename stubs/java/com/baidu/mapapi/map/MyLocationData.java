// Stand-in for the Baidu map SDK's MyLocationData: plain stand-in (the app only declares a field of it).
package com.baidu.mapapi.map;

public class MyLocationData {
}
