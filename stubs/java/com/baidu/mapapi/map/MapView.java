// Stand-in for the Baidu map SDK's MapView: a plain stand-in for the map renderer. A View that draws
// only a background and a dot where each visible marker is; the map state lives in its BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
        markerPaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The stand-in draws no zoom controls either way. */
    public void showZoomControls(boolean show) {
    }

    /**
     * Empty in this stub, whereas the SDK's MapView resumes its map rendering here; onPause
     * likewise does nothing.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = 6 * getResources().getDisplayMetrics().density;
        for (Marker marker : map.markers()) {
            if (!marker.visible) {
                continue;
            }
            Point point = marker.fixedScreenPosition != null
                    ? marker.fixedScreenPosition : map.getProjection().toScreenLocation(marker.position);
            canvas.drawCircle(point.x, point.y, radius, markerPaint);
        }
    }
}
