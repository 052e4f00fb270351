// Stand-in for the Baidu location SDK's device fix (com.baidu.lbsyun BaiduMapSDK_Location): a plain
// stand-in, no real positioning. The place the location stand-in reports, and the Baidu search
// stand-in answers with, comes from system properties:
//   gather.location.lat, gather.location.lng, gather.location.province, gather.location.city,
//   gather.location.district, gather.location.adcode, gather.location.address
// with defaults for Chengdu (Jinjiang district). Read on every use, so a test may change them.
package com.baidu.location;

public final class StandInPlace {

    private StandInPlace() {
    }

    public static double latitude() {
        return Double.parseDouble(System.getProperty("gather.location.lat", "30.657420"));
    }

    public static double longitude() {
        return Double.parseDouble(System.getProperty("gather.location.lng", "104.080989"));
    }

    public static String province() {
        return System.getProperty("gather.location.province", "四川省");
    }

    public static String city() {
        return System.getProperty("gather.location.city", "成都市");
    }

    public static String district() {
        return System.getProperty("gather.location.district", "锦江区");
    }

    public static String adcode() {
        return System.getProperty("gather.location.adcode", "510104");
    }

    public static String address() {
        return System.getProperty("gather.location.address", "四川省成都市锦江区红星路三段1号");
    }

    /** The address without its leading province, city and district, e.g. "红星路三段1号". */
    public static String street() {
        String street = address();
        for (String prefix : new String[]{province(), city(), district()}) {
            if (street.startsWith(prefix)) {
                street = street.substring(prefix.length());
            }
        }
        return street;
    }
}
