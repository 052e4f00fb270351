// Stand-in for the Baidu search SDK's GeoCoder: a plain stand-in for the search server that answers
// from the place given by the gather.location.* settings (com.baidu.location.StandInPlace):
// geocode() returns the configured point whatever the address; reverseGeoCode() returns the
// configured address components for the asked point, with a few places around it. Answers are
// posted on the main looper to the listener; nothing after destroy().
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.StandInPlace;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.StandInPlaces;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult();
        result.location = new LatLng(StandInPlace.latitude(), StandInPlace.longitude());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location != null
                ? option.location : new LatLng(StandInPlace.latitude(), StandInPlace.longitude());
        result.adcode = Integer.parseInt(StandInPlace.adcode());
        ReverseGeoCodeResult.AddressComponent component = new ReverseGeoCodeResult.AddressComponent();
        component.province = StandInPlace.province();
        component.city = StandInPlace.city();
        component.district = StandInPlace.district();
        // Town and streetNumber are always empty here, while the real service fills them in when
        // it knows them.
        component.town = "";
        component.street = StandInPlace.street();
        component.streetNumber = "";
        component.adcode = result.adcode;
        result.addressDetail = component;
        // The option's radius and newVersion are ignored here, while the real service uses radius
        // to limit how far away the returned places may be.
        result.poiList = StandInPlaces.around(null, result.location);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
