/*
 * Lets the user pick a place by panning a Baidu map under a marker pinned to the screen centre,
 * with nearby points of interest listed below it. A location client's first fix centres the map
 * and fills the list from the fix's own POI list. After that, each finished pan reverse-geocodes
 * the new centre and refills the list, falling back to a city keyword search when no POIs come
 * back. Typed searches go to PoiMapSearchResultActivity, and PoiInfo events from EventBus can
 * recentre the map. onDestroy releases the SDK objects and the EventBus registration set up in
 * initWidget.
 */
package com.alpha.gather.ui.activity.address;

import android.Manifest;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.MapPoiSearchAdapter;
import com.alpha.gather.utils.IntentUtil;
import com.alpha.gather.utils.ViewsUtil;
import com.alpha.gather.utils.XPermissionUtil;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.animation.Transformation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PoiMapSearchActivity extends BaseToolBarActivity implements OnGetGeoCoderResultListener, TextView.OnEditorActionListener, OnGetPoiSearchResultListener {

    protected TextView btRight;
    protected TextView tvArea;
    protected EditText searchView;
    protected MapView mMapView;
    protected RecyclerView mRecyclerView;
    private BaiduMap mBaiduMap;

    /**
     * Screen pixel position of the map centre, recorded when the marker is created; the marker is
     * fixed to it, so panning moves the map under the marker.
     */
    private Point mScreenCenterPoint;
    /**
     * Marker icon, decoded once when the activity is constructed and reused for the marker
     * initOverlay adds.
     */
    private BitmapDescriptor destBm = BitmapDescriptorFactory.fromResource(R.mipmap.ic_area);
    /**
     * Stays null until initOverlay succeeds; onMapStatusChangeFinish uses that null to choose
     * between creating the marker and animating it.
     */
    private Marker mMarker;
    /**
     * Map centre at the moment the marker was created; later pans do not update it, and the
     * reverse geocode reads mapStatus.target instead.
     */
    private LatLng centerLatLng;
    private MapPoiSearchAdapter mapPoiSearchAdapter;
    private PoiSearch mPoiSearch;
    private LocationClient mLocationClient;

    /**
     * Lets only the first location fix recentre the map and fill the list; the client keeps
     * reporting every second afterwards and those reports are ignored.
     */
    boolean isFirstLoc = true;
    private GeoCoder mSearch = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poi_map_search;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("定位");
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        btRight.setText("确定");
        // startLoad runs before getMark sets mBaiduMap; the listener's null check on mBaiduMap
        // covers a fix that arrives before the map is ready.
        startLoad();
        getMark();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);

        searchView.setOnEditorActionListener(this);
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        // Paired with the unregister at the end of onDestroy; without it onEvent never receives
        // PoiInfo posts.
        EventBus.getDefault().register(this);
    }

    private void startLoad() {
        //声明LocationClient类
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setCoorType("gcj02");//设置返回值的坐标类型
        // A non-zero scan span makes the client report repeatedly until onDestroy stops it;
        // isFirstLoc limits the effect to the first report.
        option.setScanSpan(1000);//设置发起定位请求的间隔时间为1000ms
        // Requests a POI list with each fix, which MyLocationListener turns into the initial list.
        option.setIsNeedLocationPoiList(true);
        mLocationClient.setLocOption(option);
        //注册监听函数
        mLocationClient.registerLocationListener(new MyLocationListener());
        mLocationClient.start();
    }

    private void getMark() {
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        // The marker needs the map's status and projection, so its creation waits for the load
        // callback.
        mBaiduMap.setOnMapLoadedCallback(() -> initOverlay());
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // If initOverlay failed at load time, the first finished pan creates the marker
                // instead of reverse geocoding.
                if (mMarker == null) {
                    initOverlay();
                } else {
                    // A non-null mMarker means initOverlay also set mScreenCenterPoint, so
                    // getTransformationPoint returns an animation here rather than null.
                    mMarker.setAnimation(getTransformationPoint());//坐标发生变化时开启动画
                    mMarker.startAnimation();
                    // Reverse geocodes the centre the pan ended on, asking for POIs within radius
                    // 500; the answer arrives in onGetReverseGeoCodeResult.
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target).newVersion(1).radius(500));
                }
            }
        });
        // Confirm only finishes the screen; no result is set here before finishing.
        btRight.setOnClickListener(v -> {
            ViewsUtil.closeSoftInput(this);
            finish();
        });
    }

    /**
     * Animates to the given coordinate at zoom 18, the same zoom the first fix uses; the pan ends
     * in onMapStatusChangeFinish, which refreshes the list for the new centre.
     */
    private void initMapLocal(double latitude, double longitude) {
        LatLng ll = new LatLng(latitude, longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * 初始化设备中心点位置
     */
    public void initOverlay() {
        // An exception while reading the status or projection is dropped and leaves mMarker null,
        // so the next finished pan retries.
        try {
            //初始化中心点
            if (mBaiduMap.getMapStatus() != null) {
                centerLatLng = mBaiduMap.getMapStatus().target;
                // fixedScreenPosition keeps the marker at these pixels while the map moves beneath
                // it.
                Point center = mBaiduMap.getProjection().toScreenLocation(centerLatLng);
                mScreenCenterPoint = center;
                // 添加一个地理坐标点
                MarkerOptions options = new MarkerOptions()
                        .position(centerLatLng).icon(destBm)
                        .perspective(true).fixedScreenPosition(mScreenCenterPoint);
                mMarker = (Marker) mBaiduMap.addOverlay(options);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult != null) {
            // A non-empty POI list replaces the adapter with one carrying the region's code,
            // province, city and district; an empty or missing list falls through to a keyword
            // search in the same city.
            if (reverseGeoCodeResult.getPoiList() != null && reverseGeoCodeResult.getPoiList().size() > 0) {
                //行政区域代码
                mapPoiSearchAdapter = new MapPoiSearchAdapter(reverseGeoCodeResult.getAddressDetail().adcode + "", reverseGeoCodeResult.getAddressDetail().province, reverseGeoCodeResult.getAddressDetail().city,
                        reverseGeoCodeResult.getAddressDetail().district, "1", reverseGeoCodeResult.getPoiList());
                mRecyclerView.setAdapter(mapPoiSearchAdapter);
                // Each new adapter needs its own click listener; tapping a row only marks that
                // position as selected in the adapter.
                mapPoiSearchAdapter.setOnItemClickListener((adapter, view, position) -> mapPoiSearchAdapter.setSelect(position));
            } else {
                if (reverseGeoCodeResult.getAddressDetail() != null) {
                    // Searches the reverse-geocoded city for the keyword 餐厅 with cityLimit off;
                    // results come back in onGetPoiResult.
                    mPoiSearch.searchInCity((new PoiCitySearchOption())
                            .city(reverseGeoCodeResult.getAddressDetail().city)
                            .keyword("餐厅").cityLimit(false).scope(2));
                }
            }
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        if (poiResult != null && poiResult.getAllPoi() != null) {
            // City search results carry no region detail here, so the four region fields are empty
            // strings.
            mapPoiSearchAdapter = new MapPoiSearchAdapter("", "", "",
                    "", "1", poiResult.getAllPoi());
            mRecyclerView.setAdapter(mapPoiSearchAdapter);
            mapPoiSearchAdapter.setOnItemClickListener((adapter, view, position) -> mapPoiSearchAdapter.setSelect(position));
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * Builds a 500 ms Transformation whose three keyframes are all the centre screen point,
     * repeated once in RESTART mode; returns null until initOverlay has recorded that point.
     */
    private Animation getTransformationPoint() {
        if (null != mScreenCenterPoint) {
            Point point = new Point(mScreenCenterPoint.x, mScreenCenterPoint.y);//假设起点为屏幕中心点
            Transformation transformation = new Transformation(mScreenCenterPoint, point, mScreenCenterPoint);
            transformation.setDuration(500);
            transformation.setRepeatMode(Animation.RepeatMode.RESTART);
            transformation.setRepeatCount(1);
            return transformation;
        }
        return null;
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            // A null map returns without clearing isFirstLoc, so a later fix gets another try;
            // once the flag is cleared, each further fix returns here.
            if (location == null || mBaiduMap == null || !isFirstLoc) {
                return;
            }
            isFirstLoc = false;
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            tvArea.setText(location.getCity());

            // Each location POI keeps its name and address but gets the device's own coordinates,
            // so three nearby POIs yield three entries at the same LatLng.
            if (location.getPoiList() != null && location.getPoiList().size() > 0) {
                List<PoiInfo> poiInfo = new ArrayList<>();
                for (int i = 0; i < location.getPoiList().size(); i++) {
                    PoiInfo info = new PoiInfo();
                    info.setName(location.getPoiList().get(i).getName());
                    info.setAddress(location.getPoiList().get(i).getAddr());
                    info.setLocation(new LatLng(location.getLatitude(), location.getLongitude()));
                    poiInfo.add(info);
                }
                // Unlike the search paths, this adapter gets the fix's region code, province, city
                // and district.
                mapPoiSearchAdapter = new MapPoiSearchAdapter(location.getAdCode(), location.getProvince(),
                        location.getCity(),
                        location.getDistrict(), "1", poiInfo);
                mRecyclerView.setAdapter(mapPoiSearchAdapter);
                mapPoiSearchAdapter.setOnItemClickListener((adapter, view, position) -> mapPoiSearchAdapter.setSelect(position));
            }
        }
    }

    @Override
    protected void onResume() {
        //在activity执行onResume时调用mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        //在activity执行onPause时调用mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action with non-empty text opens the result screen, passing
        // the text under the "name" key that PoiMapSearchResultActivity reads back into its field.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(searchView.getText().toString())) {
                Bundle bundle = new Bundle();
                bundle.putString("name", searchView.getText().toString());
                IntentUtil.redirectToNextActivity(this, PoiMapSearchResultActivity.class, bundle);
            }
        }
        // Returning false leaves the editor's default handling of the action in place.
        return false;
    }


    /**
     * Delivered on the main thread because it moves the map.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PoiInfo poiInfo) {
        if (poiInfo != null) {
            if (!TextUtils.isEmpty(poiInfo.getPhoneNum())) {
                // Only PoiInfo events whose phone number field holds the string "2" recentre the
                // map, and such events must carry a non-null location.
                if (TextUtils.equals("2", poiInfo.getPhoneNum())) {
                    initMapLocal(poiInfo.getLocation().latitude, poiInfo.getLocation().longitude);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        //退出时销毁定位
        mLocationClient.stop();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        // The geocoder and POI search are null-checked before release; the location client and map
        // view above are used unchecked.
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        super.onDestroy();
        // Paired with the register in initWidget so PoiInfo posts stop reaching this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
