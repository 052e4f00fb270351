// Stand-in for the Baidu location SDK's LocationClient: a plain stand-in for the location device.
// start() reports the place given by the gather.location.* settings (see StandInPlace), posted on
// the main looper to every registered listener: once, or every scan span (>= 1000 ms) until
// stop(). stop() stops reporting.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentFix();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /**
     * The context is ignored in this stub, whereas the SDK's client uses it to reach the device's
     * positioning services.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(final BDAbstractLocationListener listener) {
        listeners.add(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    /**
     * Every fix here is the same configured place, whatever coorType or openGps say, whereas the
     * SDK reports the device's real and changing position in the requested coordinate type.
     */
    private BDLocation currentFix() {
        BDLocation location = new BDLocation();
        location.latitude = StandInPlace.latitude();
        location.longitude = StandInPlace.longitude();
        location.countryCode = "0";
        location.province = StandInPlace.province();
        location.city = StandInPlace.city();
        location.district = StandInPlace.district();
        location.adCode = StandInPlace.adcode();
        if (option.needPoiList) {
            List<Poi> pois = new ArrayList<>();
            pois.add(new Poi("1", StandInPlace.street(), StandInPlace.address()));
            pois.add(new Poi("2", StandInPlace.district() + "政务服务中心",
                    StandInPlace.province() + StandInPlace.city() + StandInPlace.district()));
            pois.add(new Poi("3", StandInPlace.city() + "市民广场", StandInPlace.province() + StandInPlace.city()));
            location.poiList = pois;
        }
        return location;
    }
}
