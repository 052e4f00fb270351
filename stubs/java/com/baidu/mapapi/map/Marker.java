// Stand-in for the Baidu map SDK's Marker: plain stand-in; the MapView stand-in draws a dot where a
// visible marker is. startAnimation() reports start, repeats and end to the animation's listener on
// the main looper, nothing moves.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.model.LatLng;

public class Marker {
    private final BaiduMap map;
    final LatLng position;
    final Point fixedScreenPosition;
    /**
     * Kept but never drawn: this stub's MapView paints a plain dot, while the SDK shows the icon's
     * bitmap.
     */
    final BitmapDescriptor icon;
    boolean visible = true;
    private Animation animation;

    Marker(BaiduMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
        this.fixedScreenPosition = options.fixedScreenPosition;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        map.invalidate();
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void startAnimation() {
        final Animation running = animation;
        if (running == null || running.getAnimationListener() == null) {
            return;
        }
        final Animation.AnimationListener listener = running.getAnimationListener();
        Handler handler = new Handler(Looper.getMainLooper());
        listener.onAnimationStart();
        for (int i = 1; i <= running.getRepeatCount(); i++) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onAnimationRepeat();
                }
            }, running.getDuration() * i);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAnimationEnd();
            }
        }, running.getDuration() * (running.getRepeatCount() + 1));
    }
}
