/*
 * Shows one merchant's details beside a map centred on its location, and lets the user phone the
 * merchant or pass the destination to an installed navigation app. initWidget takes the
 * MerchantDetail from the launching intent, or else from the sticky EventBus event, and copies its
 * coordinates and address into destLatitude, destLongitude and addressName. It then fills the text
 * views, and initLoaction places a marker at that point. gotoHere opens a dialog listing the map
 * apps found by getAppList, and a tap launches the chosen one through MapNavUtils with the stored
 * destination. The MapView follows the activity through onResume, onPause and onDestroy.
 */
package com.alpha.gather.ui.activity.merchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.ApkInfo;
import com.alpha.gather.entity.MerchantDetail;
import com.alpha.gather.ui.activity.base.BaseActivity;
import com.alpha.gather.utils.ApkInfoUtil;
import com.alpha.gather.utils.CoordinateConverterUtil;
import com.alpha.gather.utils.GlideUtil;
import com.alpha.gather.utils.IntentUtil;
import com.alpha.gather.utils.MapNavUtils;
import com.alpha.gather.utils.PhoneUtil;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MerchantNavigationActiviy extends BaseActivity {

    ImageView backView;
    MapView mMapView;
    Button gotoView;
    TextView nameView;
    SimpleRatingBar ratingBar;
    TextView rateView;
    TextView tradeNumView;
    TextView addresslabelView;
    TextView distanceTextView;
    View phoneView;
    ImageView imageView;

    /**
     * The extra key "MerchantDetail" must match the key read in initWidget. The detail travels as
     * a Serializable.
     */
    public static void start(Activity activity,MerchantDetail merchantDetail){
        Bundle b = new Bundle();
        b.putSerializable("MerchantDetail",merchantDetail);
        activity.startActivity(new Intent(activity, MerchantNavigationActiviy.class).putExtras(b));
    }



    BaiduMap mBaiduMap;
    private MyLocationData locData;
    private Marker mMarker;
    boolean isFirstLoc = true;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccracy;
    private MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

    MerchantDetail merchantDetail;


    @Override
    protected void initWidget() {
        super.initWidget();
        merchantDetail = (MerchantDetail) getIntent().getSerializableExtra("MerchantDetail");
        if(merchantDetail != null){
            // Coordinates are copied only when a location is present. Otherwise destLatitude and
            // destLongitude keep their field defaults.
            if(merchantDetail.getLocation() != null) {
                destLatitude = merchantDetail.getLocation().getLat();
                destLongitude = merchantDetail.getLocation().getLon();
            }
            addressName = merchantDetail.getAddressDetail();
            initV();
        }else {
            // Used when the intent carries no detail. If neither source has one, the text views
            // stay unfilled, but the map is still set up at the default coordinates.
            merchantDetail = EventBus.getDefault().getStickyEvent(MerchantDetail.class);
            if (merchantDetail != null) {
                if(merchantDetail.getLocation() != null) {
                    destLatitude = merchantDetail.getLocation().getLat();
                    destLongitude = merchantDetail.getLocation().getLon();
                }
                addressName = merchantDetail.getAddressDetail();
                initV();
            }
        }
        mMapView.showZoomControls(false);
        initLoaction();
    }

    private void initV() {
        nameView.setText(merchantDetail.getName());
        String score = merchantDetail.getScore();
        // The score string feeds both the rating bar, as a parsed float, and rateView, as the raw
        // text.
        float s = Float.parseFloat(score);
        ratingBar.setRating(s);
        rateView.setText(merchantDetail.getScore());
        tradeNumView.setText(merchantDetail.getTradeNum() + "条交易");
        List<String> addressLabels = merchantDetail.getAddressLabels();
        String label = "";
        // Joins the labels with "/" and no trailing separator, so ["A","B","C"] becomes "A/B/C". A
        // null or empty list leaves the label empty.
        if(addressLabels != null && addressLabels.size() > 0){
            for (int i = 0; i < addressLabels.size(); i++) {
                String s1 = addressLabels.get(i);
                label = label + s1;
                if(i != addressLabels.size() -1){
                    label = label + "/";
                }
            }
        }
        addresslabelView.setText(label);
        distanceTextView.setText(merchantDetail.getDistanceStr());
        GlideUtil.showLegueItemImage(merchantDetail.getPic(), imageView);
    }


    /**
     * These initializers run when the object is constructed, before initWidget, so the defaults
     * are in place whenever no location arrives.
     */
    BitmapDescriptor destBm = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
    private double destLatitude = 30.673175;
    private double destLongitude = 104.070244;
    private String addressName = "";

    /**
     * Turns on the my-location layer, adds the draggable destination marker at z-index 9, and
     * animates the camera to the destination at zoom 18. It must run after initWidget has set the
     * destination fields.
     */
    private void initLoaction() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        LatLng latLng = new LatLng(destLatitude, destLongitude);
        //定义Maker坐标点
        // 构建Marker图标
        // 构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(destBm).zIndex(9).draggable(true);
        // 在地图上添加Marker，并显示
        mMarker = (Marker) mBaiduMap.addOverlay(option);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    public void gotoHere() {
        // Stops with a message when no supported map app is present, before any dialog is built.
        if(MapNavUtils.isNotExistMap(this)){
            App.getContext().showMessage("请下载百度地图或高德地图!");
            return;
        }
        RecyclerView recyclerView = new RecyclerView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The three-column grid manager replaces the linear one built just above, giving three app
        // tiles per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        BaseQuickAdapter<ApkInfo, BaseViewHolder> simpleAdapter = new BaseQuickAdapter<ApkInfo, BaseViewHolder>(R.layout.simple_grid_item,getAppList()) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, ApkInfo last) {
                ImageView imageView = (ImageView) baseViewHolder.getView(R.id.image_view);
                GlideUtil.showAppIconDrawable(last.getAppIcon(), imageView);
                baseViewHolder.setText(R.id.text_view, last.getAppName());
            }
        };
        simpleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog field is assigned after this listener is created, but it is only read
                // when a tile is tapped, by which time gotoHere has stored the new dialog.
                if(dialog != null) {
                    dialog.dismiss();
                }
                ApkInfo item = (ApkInfo) adapter.getItem(position);
                // Only the first package gets the destination converted with
                // CoordinateConverterUtil.commonToBaidu. The other two receive destLatitude and
                // destLongitude as stored. A package matching none of the three does nothing
                // beyond closing the dialog.
                if(item.getPkg().equals("com.baidu.BaiduMap")){
                    LatLng latLng = new LatLng(destLatitude,destLongitude);
                    LatLng baiduLatLng = CoordinateConverterUtil.commonToBaidu(latLng);
                    MapNavUtils.openBaiduMap(baiduLatLng.latitude,baiduLatLng.longitude, addressName, App.getContext());
                }else if(item.getPkg().equals("com.autonavi.minimap")){
                    MapNavUtils.openGaoDeMap(destLatitude, destLongitude,addressName, App.getContext());
                }else if(item.getPkg().equals("com.tencent.map")){
                    MapNavUtils.openTencent(destLatitude, destLongitude,addressName, App.getContext());
                }
            }
        });
        recyclerView.setAdapter(simpleAdapter);
        // The dialog's own item listener is empty because taps are handled by the RecyclerView
        // adapter set above.
        dialog = DialogPlus.newDialog(this).setOnItemClickListener(new com.orhanobut.dialogplus.OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {

            }
        }).setExpanded(false).setContentHolder(new ViewHolder(recyclerView)).create();
        dialog.show();
    }

    DialogPlus dialog;

    /**
     * Checks three packages in a fixed order and adds an entry only when the app is installed and
     * ApkInfoUtil returns info for it. That order becomes the tile order in the grid, and the list
     * can come back empty.
     */
    private List<ApkInfo> getAppList(){
        List<ApkInfo> appItemList = new ArrayList<>();
        boolean baiduExit = MapNavUtils.checkMapAppsIsExist(this,"com.baidu.BaiduMap");
        if(baiduExit){
            ApkInfo baiduApkInfo = ApkInfoUtil.getApkInfo("com.baidu.BaiduMap");
            if(baiduApkInfo != null){
                appItemList.add(baiduApkInfo);
            }
        }
        boolean gaodeMapExit = MapNavUtils.checkMapAppsIsExist(this,"com.autonavi.minimap");
        if(gaodeMapExit){
            ApkInfo gaodeApkInfo = ApkInfoUtil.getApkInfo("com.autonavi.minimap");
            if(gaodeApkInfo != null){
                appItemList.add(gaodeApkInfo);
            }
        }
        boolean tencentExit = MapNavUtils.checkMapAppsIsExist(this,"com.tencent.map");
        if(tencentExit){
            ApkInfo tencentApkInfo = ApkInfoUtil.getApkInfo("com.tencent.map");
            if(tencentApkInfo != null){
                appItemList.add(tencentApkInfo);
            }
        }
        return appItemList;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The map view is given the activity's resume and pause so its rendering follows the
        // activity lifecycle.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }


    public void call() {
        // A call starts only when both the detail and its contact phone are non-null. Otherwise a
        // message is shown instead.
        if(merchantDetail != null && merchantDetail.getContactPhone() != null){
            PhoneUtil.callPhone(this, merchantDetail.getContactPhone());
        }else {
            App.getContext().showMessage("联系电话不存在");
        }
    }


    @Override
    protected void onDestroy() {
        // The map view is destroyed and the location layer switched off before the base class
        // tears down.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        super.onDestroy();
    }

    public void back() {
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_navigation;
    }
}
