// Stand-in for the Baidu location SDK's BDLocation: plain stand-in holding one fix reported by the
// LocationClient stand-in (the place from StandInPlace's settings).
package com.baidu.location;

import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeOffLineLocation = 66;

    int locType = TypeNetWorkLocation;
    double latitude;
    double longitude;
    String countryCode;
    String province;
    String city;
    String district;
    String adCode;
    List<Poi> poiList;

    /**
     * Always 161 (TypeNetWorkLocation) in this stub, since no code sets locType, whereas the SDK
     * reports the kind of fix it got.
     */
    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    /** Null unless the option asked for the POI list. */
    public List<Poi> getPoiList() {
        return poiList;
    }
}
