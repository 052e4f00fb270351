/*
 * City switching screen: on open it starts a Baidu location request that saves and shows the
 * device's current area, lists recently chosen addresses in a three-column grid, and asks
 * AreaPresenter for the area list used by the city dialog. The user picks the current location, a
 * history entry or a dialog city; every path saves the choice with
 * SharedPreferenceManager.saveSelectLocalAddress, posts an AddressEvent on the default EventBus
 * and finishes. Picks other than history taps go through addRecentList, which keeps at most five
 * entries.
 */
package com.alpha.gather.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.Address;
import com.alpha.gather.entity.AreaEntity;
import com.alpha.gather.entity.LocalAddress;
import com.alpha.gather.entity.event.AddressEvent;
import com.alpha.gather.mvp.contract.AreaContract;
import com.alpha.gather.mvp.presenter.AreaPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.utils.DialogUtils;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CitypickerActivity extends BaseToolBarActivity implements AreaContract.View, BDLocationListener {
    TextView currenAddressView;
    RecyclerView recyclerView;
    JDCityPicker cityPicker;
    LocationClient mLocClient;
    TextView selectCityView;
    /**
     * Stays null until getAreaInfo delivers the presenter's list; selectCityclick passes whatever
     * is held at click time.
     */
    private List<AreaEntity> areaEntity;
    private AreaPresenter areaPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_picker;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("切换城市");
        // The label shows the last saved location right away; onReceiveLocation overwrites it once
        // a fresh fix arrives.
        Address currentLoc = SharedPreferenceManager.getCurrentLoc();
        if (currentLoc != null) {
            currenAddressView.setText(currentLoc.getCityName() + "-" + currentLoc.getAreaName());
        }
        initLoc();
        BaseQuickAdapter adapter = new BaseQuickAdapter<LocalAddress, BaseViewHolder>(R.layout.grid_item_address, getList()) {
            @Override
            protected void convert(BaseViewHolder helper, LocalAddress item) {
                // The saved location is reread for every bound item, so each cell compares against
                // the latest stored code.
                Address currentLoc = SharedPreferenceManager.getCurrentLoc();
                String area = item.getCityName();
                if (!TextUtils.isEmpty(item.getAreaName())) {
                    area = area + "-" + item.getAreaName();
                }
                helper.setText(R.id.addressView, area);
                // The location marker is shown only when the saved location's code equals this
                // entry's id; a missing location or code hides it.
                if (currentLoc == null || currentLoc.getCode() == null || !currentLoc.getCode().equals(item.getId())) {
                    helper.setGone(R.id.localView, false);
                } else {
                    helper.setGone(R.id.localView, true);
                }
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setAdapter(adapter);
        // A history tap reuses the stored entry as it is and does not call addRecentList, since
        // the entry is already in the history.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            LocalAddress localAddress = (LocalAddress) adapter.getItem(position);
            SharedPreferenceManager.saveSelectLocalAddress(localAddress);
            EventBus.getDefault().post(new AddressEvent("", localAddress));
            finish();
        });
        areaPresenter = new AreaPresenter(this);
        areaPresenter.getAreaInfo();

    }

    @Override
    public void loadFail() {

    }

    public void llCurrentClick() {
        Address currentLoc = SharedPreferenceManager.getCurrentLoc();
        // Without a saved location the tap does nothing and the screen stays open. Otherwise the
        // saved Address is copied into a LocalAddress, with its code as the id, so it can join the
        // history like other picks.
        if (currentLoc != null) {
            LocalAddress localAddress = new LocalAddress();
            localAddress.setId(currentLoc.getCode());
            localAddress.setCityName(currentLoc.getCityName());
            localAddress.setAreaName(currentLoc.getAreaName());
            addRecentList(localAddress);
            SharedPreferenceManager.saveSelectLocalAddress(localAddress);
            EventBus.getDefault().post(new AddressEvent("", localAddress));
            finish();
        }
    }

    private List<LocalAddress> getList() {
        // History is stored oldest first because addRecentList appends, so reversing puts the
        // newest choice in the first cell; a missing history gives an empty grid.
        List<LocalAddress> list = SharedPreferenceManager.getAdressHistroy();
        if (list == null) {
            list = new ArrayList<>();
        } else {
            Collections.reverse(list);
        }
        return list;

    }

    private void initCitPicker() {
        cityPicker = new JDCityPicker();
        cityPicker.setAutoSelect(false);
        cityPicker.init(this);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                String cityName = "";
                // When the picker reports the same id for province and city, the province name is
                // used as the city name.
                if (province.getId().equals(city.getId())) {
                    cityName = province.getName();
                } else {
                    cityName = city.getName();
                }
                LocalAddress localAddress = new LocalAddress();
                // With a district the entry takes the district id and name; without one it takes
                // the city id and no area name is set.
                if (district != null) {
                    localAddress.setId(district.getId());
                    localAddress.setAreaName(district.getName());
                    localAddress.setCityName(cityName);
                } else {
                    localAddress.setId(city.getId());
                    localAddress.setCityName(cityName);
                }
                addRecentList(localAddress);
                SharedPreferenceManager.saveSelectLocalAddress(localAddress);
                EventBus.getDefault().post(new AddressEvent("", localAddress));
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    protected void addRecentList(LocalAddress localAddress) {
        List<LocalAddress> list = SharedPreferenceManager.getAdressHistroy();
        if (list == null) {
            list = new ArrayList<>();
        }
        // Duplicates are found with List.contains, so LocalAddress equality decides whether a pick
        // is already recorded; a duplicate keeps its old position.
        if (list.contains(localAddress)) {
            return;
        }
        list.add(localAddress);
        // The cap is five: with five stored, adding a sixth gives size 6, index 0 (the oldest) is
        // removed and five remain.
        if (list.size() > 5) {
            list.remove(0);
        }
        SharedPreferenceManager.saveAdressHistroy(list);
    }

    private void initLoc() {
        mLocClient = new LocationClient(getApplicationContext());
        // The activity itself is the listener, so results arrive in onReceiveLocation; onDestroy
        // stops the client.
        mLocClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();        //设置定位条件
        option.setOpenGps(true);        //是否打开GPS
        option.setIsNeedAddress(true);        //是否返回地址信息
        option.setCoorType("gcj02");    //设置坐标类型
        option.setScanSpan(0);        //设置定位模式，小于1秒则一次定位;大于等于1秒则定时定位
        mLocClient.setLocOption(option);        //设置locationClientOption
        mLocClient.start();
    }

    public void selectCityclick() {
        // The dialog callback supplies the province, city, area and the area's pid, which becomes
        // the entry id.
        DialogUtils.showCityDialog(this, areaEntity, (province, city, area, areaPid) -> {
            LocalAddress localAddress = new LocalAddress();
            localAddress.setId(areaPid);
            localAddress.setAreaName(area);
            localAddress.setCityName(city);
            localAddress.setProvince(province);

            addRecentList(localAddress);
            SharedPreferenceManager.saveSelectLocalAddress(localAddress);
            EventBus.getDefault().post(new AddressEvent("", localAddress));
            finish();
        });
    }

    @Override
    public void getAreaInfo(List<AreaEntity> areas) {
        areaEntity = areas;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A fix can arrive after the activity is destroyed, and the inherited mIsDestroy flag
        // keeps it from touching views then. A fix without a city name is ignored, leaving the
        // saved location unchanged.
        if (mIsDestroy) {
            return;
        }
        if (location == null || TextUtils.isEmpty(location.getCity())) {
            return;
        }
        //纬度
        double lat = location.getLatitude();
        //经度
        double lon = location.getLongitude();
        Address address = new Address();
        address.setLat(lat);
        address.setLon(lon);
        //城市编号
        address.setCode(location.getAdCode());
        //城市名称
        address.setCityName(location.getCity());
        //区域名称
        address.setAreaName(location.getDistrict());
        address.setProvince(location.getProvince());
        SharedPreferenceManager.saveCurrentLoc(address);
        currenAddressView.setText(location.getCity() + "-" + location.getDistrict());

    }

    @Override
    protected void onDestroy() {
        // The location client is stopped here so it no longer reports to this destroyed activity.
        if (mLocClient != null)
            mLocClient.stop();
        super.onDestroy();
    }

}
