// Part of the Baidu search stand-in (not in the real SDK): builds the small lists of places the
// GeoCoder and PoiSearch stand-ins answer with, from the place given by the gather.location.*
// settings (com.baidu.location.StandInPlace).
package com.baidu.mapapi.search.core;

import com.baidu.location.StandInPlace;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class StandInPlaces {

    private StandInPlaces() {
    }

    /**
     * Three places a little apart around the given point: without a keyword the configured street
     * and two landmarks of the district and city; with one, three shops named after the keyword.
     */
    public static List<PoiInfo> around(String keyword, LatLng centre) {
        String[] names;
        if (keyword == null || keyword.isEmpty()) {
            names = new String[]{StandInPlace.street(), StandInPlace.district() + "政务服务中心",
                    StandInPlace.city() + "市民广场"};
        } else {
            names = new String[]{keyword + "(" + StandInPlace.district() + "店)",
                    keyword + "(" + StandInPlace.street() + "店)", keyword + "(" + StandInPlace.city() + "中心店)"};
        }
        List<PoiInfo> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            PoiInfo info = new PoiInfo();
            info.setUid("standin-" + (i + 1));
            info.setName(names[i]);
            info.setAddress(i == 0 ? StandInPlace.address() : StandInPlace.address() + "附近" + (i * 100) + "米");
            info.setProvince(StandInPlace.province());
            info.setCity(StandInPlace.city());
            info.setArea(StandInPlace.district());
            info.setLocation(new LatLng(centre.latitude + i * 0.001, centre.longitude + i * 0.001));
            list.add(info);
        }
        return list;
    }
}
