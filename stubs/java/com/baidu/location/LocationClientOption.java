// Stand-in for the Baidu location SDK's LocationClientOption: plain stand-in that keeps the options
// the LocationClient stand-in acts on (scan span, POI list); the others are only stored.
package com.baidu.location;

public class LocationClientOption {
    String coorType = "gcj02";
    boolean needAddress;
    boolean needPoiList;
    boolean openGps;
    int scanSpan;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /**
     * Only stored: this stub fills the address fields either way, while the SDK fills them only
     * when asked.
     */
    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedLocationPoiList(boolean needPoiList) {
        this.needPoiList = needPoiList;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Below 1000 ms: one fix per start(); from 1000 ms: a fix every scanSpan ms until stop(). */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
