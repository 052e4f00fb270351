// Stand-in for the Baidu map SDK's BaiduMap: a plain stand-in for the map renderer. It keeps the map
// status (centre and zoom; the centre starts at the place from the gather.location.* settings), the
// markers added, and calls the app's callbacks the way the SDK does: "loaded" and "render finished"
// once the MapView is on screen, and a status change (start, change, finish) on the main looper
// after animateMapStatus. Nothing is rendered but the MapView stand-in's background and marker dots.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.StandInPlace;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapRenderCallback {
        void onMapRenderFinished();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final Projection projection = new Projection(this);
    private MapStatus status = new MapStatus(new LatLng(StandInPlace.latitude(), StandInPlace.longitude()), 12f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private OnMapLoadedCallback loadedCallback;
    private OnMapRenderCallback renderCallback;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public int getMapType() {
        return mapType;
    }

    /**
     * Only stored: this stub never draws a location layer, unlike the SDK, which shows one when it
     * is enabled and given location data.
     */
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        invalidate();
        return marker;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public Projection getProjection() {
        return projection;
    }

    /**
     * The change is applied in one step, with a single start, change and finish call, whereas the
     * SDK animates over time.
     */
    public void animateMapStatus(final MapStatusUpdate update) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                MapStatus old = status;
                LatLng target = update.status.target != null ? update.status.target : old.target;
                status = new MapStatus(target, update.status.zoom);
                if (statusChangeListener != null) {
                    statusChangeListener.onMapStatusChangeStart(old);
                    statusChangeListener.onMapStatusChange(status);
                    statusChangeListener.onMapStatusChangeFinish(status);
                }
                invalidate();
            }
        });
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        this.loadedCallback = callback;
        mapView.post(new Runnable() {
            @Override
            public void run() {
                if (loadedCallback != null) {
                    loadedCallback.onMapLoaded();
                }
            }
        });
    }

    public void setOnMapRenderCallbadk(OnMapRenderCallback callback) {
        this.renderCallback = callback;
        mapView.post(new Runnable() {
            @Override
            public void run() {
                if (renderCallback != null) {
                    renderCallback.onMapRenderFinished();
                }
            }
        });
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.statusChangeListener = listener;
    }

    List<Marker> markers() {
        return markers;
    }

    int width() {
        return mapView.getWidth();
    }

    int height() {
        return mapView.getHeight();
    }

    void invalidate() {
        mapView.postInvalidate();
    }

    void destroy() {
        loadedCallback = null;
        renderCallback = null;
        statusChangeListener = null;
        handler.removeCallbacksAndMessages(null);
        markers.clear();
    }
}
