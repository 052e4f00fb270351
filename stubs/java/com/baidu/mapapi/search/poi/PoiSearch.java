// Stand-in for the Baidu search SDK's PoiSearch: a plain stand-in for the search server.
// searchInCity() answers with three places named after the keyword, around the place given by the
// gather.location.* settings (com.baidu.location.StandInPlace), posted on the main looper to the
// listener; nothing after destroy().
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.StandInPlace;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.StandInPlaces;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        final PoiResult result = new PoiResult();
        // City, scope and pageNum are ignored here, so every page repeats the same places, while
        // the real service returns the requested page.
        result.allPoi = StandInPlaces.around(option.keyword,
                new LatLng(StandInPlace.latitude(), StandInPlace.longitude()));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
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
