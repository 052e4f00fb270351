/*
 * Lets the user pick a location on a Baidu map and returns it as a MyAddress. A marker is pinned
 * to the screen centre, and whenever the map stops moving the centre is reverse-geocoded into a
 * new MyAddress shown in addressView. The map opens on the address passed in or, if there is none,
 * on the device's first location fix. commitClick hands the latest MyAddress back through
 * setResult, and the MapView receives the activity's resume, pause and destroy calls.
 */
package com.alpha.gather.ui.activity.merchant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.widget.TextView;
import android.widget.Toast;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.MyAddress;
import com.alpha.gather.ui.activity.base.BaseToolBar2Activity;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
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
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public class PickerMapActivity extends BaseToolBar2Activity implements OnGetGeoCoderResultListener {
    MapView mMapView;
    TextView addressView;
    /**
     * 定位相关
     */
    LocationClient mLocClient;
    MyLocationListenner myListener = new MyLocationListenner();
    BaiduMap mBaiduMap;

    /**
     * llF and mScreenCenterPoint hold the map centre and its screen position from the last
     * initOverlay call; the marker stays fixed at that screen point.
     */
    private LatLng llF;
    BitmapDescriptor destBm = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);

    /**
     * Created in initMap; the map-status listener calls reverseGeoCode on it when the map stops
     * moving.
     */
    GeoCoder mSearch = null;
    private Marker mMarker;
    /**
     * Cleared on the first location fix so the camera is moved only once.
     */
    boolean isFirstLoc = true;
    private Point mScreenCenterPoint;

    /**
     * Null until an address arrives in the intent or a reverse geocode succeeds; commitClick
     * refuses to return while it is null.
     */
    MyAddress myAddress;

    /**
     * area holds province, city and district text and detail holds town, street and number text,
     * both from the latest reverse geocode and joined for addressView.
     */
    String area = "";
    String detail = "";


    /**
     * The caller receives the chosen MyAddress in onActivityResult under the same "myAddress" key;
     * the address passed in may be null.
     */
    public static void start(Activity activity, int requestCode,MyAddress myAddress){
        Intent intent = new Intent(activity,PickerMapActivity.class);
        intent.putExtra("myAddress",myAddress);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        myAddress = (MyAddress) getIntent().getSerializableExtra("myAddress");
        setTitle("选择地图位置");
        // initMap must come first because initMapLocal and the location listener both use
        // mBaiduMap.
        initMap();
        if(myAddress!=null ){
            // Latitude and longitude are stored as strings and parsed here; the stored address
            // text is shown without waiting for a geocode.
            initMapLocal(Double.parseDouble(myAddress.getLatitude()),Double.parseDouble(myAddress.getLongitude()));
            addressView.setText(myAddress.getAreaAddress()+myAddress.getAreaDetail());
        }else {

        initLoc();
        }
    }

    private void initMap() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(true);
        // The render and load callbacks both place the centre marker; each initOverlay call adds a
        // new marker and keeps only the latest one in mMarker.
        mBaiduMap.setOnMapRenderCallbadk(new BaiduMap.OnMapRenderCallback() {

            @Override
            public void onMapRenderFinished() {
                initOverlay();
            }
        });
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                initOverlay();
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus arg0) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus,
                                               int reason) {

            }

            @Override
            public void onMapStatusChange(MapStatus arg0) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus arg0) {
                // With no marker yet, one is placed; otherwise the existing marker plays the
                // transformation from getTransformationPoint.
                if (null == mMarker) {
                    initOverlay();
                } else {
                    mMarker.setAnimation(getTransformationPoint());
                    mMarker.startAnimation();
                }
                if (mMarker != null) {
                    mMarker.setVisible(true);
                }
                // Looks up the address of the new map centre with radius 500; the answer arrives
                // in onGetReverseGeoCodeResult.
                mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(arg0.target).newVersion(1).radius(500));
            }
        });
        // 初始化搜索模块，注册事件监听
        mSearch = GeoCoder.newInstance();
        // Results come back to this activity's onGetReverseGeoCodeResult; onGetGeoCodeResult is
        // left empty.
        mSearch.setOnGetGeoCodeResultListener(this);

    }

    public void initOverlay() {
        try {
            if (mBaiduMap.getMapStatus() != null) {
                llF = mBaiduMap.getMapStatus().target;
                // The centre's screen position is passed to fixedScreenPosition, so the marker
                // stays at that point while the map is dragged underneath.
                mScreenCenterPoint = mBaiduMap.getProjection().toScreenLocation(llF);
                MarkerOptions ooA = new MarkerOptions().position(llF)
                        .icon(destBm).perspective(false).fixedScreenPosition(mScreenCenterPoint);

                mMarker = (Marker) mBaiduMap.addOverlay(ooA);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only used when no address was passed in. GPS is on, coordinates are gcj02 and a fix is
     * requested every 1000 ms, though the listener stops the client after the first fix it
     * receives.
     */
    private void initLoc() {
        //定位图层初始化
        mLocClient = new LocationClient(getApplicationContext());
        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setCoorType("gcj02");
        option.setScanSpan(1000);
        //设置locationClientOption
        mLocClient.setLocOption(option);
        //注册LocationListener监听器
        mLocClient.registerLocationListener(myListener);
        //开始定位
        mLocClient.start();
    }

    public void llSearchViewClick(){


    }

    public void commitClick(){
        // Nothing is returned until myAddress exists, either from the intent or from a successful
        // reverse geocode.
        if(this.myAddress == null){
            App.getContext().showMessage("请选择地址");
            return ;
        }
        Intent intent = new Intent();
        intent.putExtra("myAddress", myAddress);
        // -1 is Activity.RESULT_OK.
        setResult(-1, intent);
        finish();
    }
    public void cancelClick(){
        finish();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_picker_map;
    }
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A null result or any error code keeps the previous myAddress and only shows a toast.
        if (reverseGeoCodeResult == null
                || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(PickerMapActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        LatLng location = reverseGeoCodeResult.getLocation();
        ReverseGeoCodeResult.AddressComponent addressComponent = reverseGeoCodeResult.getAddressDetail();
        // When province and city have the same name, the city is dropped to avoid repeating it:
        // with province and city both P and district D, area is PD rather than PPD.
        if(!addressComponent.province.equals(addressComponent.city)){
            area = addressComponent.province +addressComponent.city+addressComponent.district;
        }else {
            area = addressComponent.province +addressComponent.district;
        }
        detail = addressComponent.town+addressComponent.street+ addressComponent.streetNumber;

        // A fresh MyAddress replaces the old one each time, so commitClick returns the last
        // successful lookup. Its coordinates come from the geocode result, and its code is the
        // result's adcode as text.
        myAddress = new MyAddress();
        myAddress.setLatitude(location.latitude+"");
        myAddress.setLongitude(location.longitude+"");
        myAddress.setAreaAddress(area);
        myAddress.setAreaDetail(detail);
        myAddress.setCode(reverseGeoCodeResult.getAdcode()+"");
        addressView.setText(area + detail);




    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null){
                return;
            }
            // Only the first non-null fix moves the camera, centring it on that fix at zoom 18.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            // The client is stopped after any non-null callback, so the 1000 ms scan span yields
            // no further fixes.
            if(mLocClient != null) {
                mLocClient.stop();
            }
        }

    }
    /**
     * Builds a 500 ms transformation whose three points all sit at mScreenCenterPoint and which
     * restarts once. It returns null when initOverlay has not yet set the centre point; the
     * listener callbacks are empty.
     */
    private Animation getTransformationPoint() {
        if (null != mScreenCenterPoint) {
            Transformation transformation = new Transformation(mScreenCenterPoint,
                    new Point(mScreenCenterPoint.x, mScreenCenterPoint.y),
                    mScreenCenterPoint);
            transformation.setDuration(500);
            transformation.setRepeatMode(Animation.RepeatMode.RESTART);
            transformation.setRepeatCount(1);
            transformation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart() {
                }

                @Override
                public void onAnimationEnd() {
                }

                @Override
                public void onAnimationCancel() {
                }

                @Override
                public void onAnimationRepeat() {
                }
            });
            return transformation;
        } else {
            return null;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Paired with mMapView.onResume in onResume so the map view follows the activity's visible
        // state.
        mMapView.onPause();
    }
    /**
     * Centres the map on the given point at zoom 18, the same zoom used for the first location
     * fix.
     */
    private void initMapLocal(double latitude,double longitude) {
        LatLng ll = new LatLng(latitude,longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed, the my-location layer switched off and the location client
        // stopped before the base teardown. mLocClient is null when an address was passed in,
        // hence its null check.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // 关闭定位图层
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mLocClient != null) {
            mLocClient.stop();
        }
        super.onDestroy();
    }
}
