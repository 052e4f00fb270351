/*
 * Collects a new delivery address from a form and sends it through ChangeReceiveAddressPresenter,
 * which answers through showAddress or loadAdressFail. The area and coordinates come from one of
 * two sources. The city picker sets areaAddress, areaCode and isFrom "1". A PoiInfo arriving over
 * EventBus from the map-search screen sets them with isFrom "2". save validates the form into a
 * MyReceiveAddress; for a picker choice it geocodes first and sends from the geocoder callback. On
 * success it posts a ReceiveAddressEvent and finishes.
 */
package com.alpha.gather.ui.activity.address;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.MyReceiveAddress;
import com.alpha.gather.entity.event.ReceiveAddressEvent;
import com.alpha.gather.mvp.contract.receiveaddress.ChangeReceiveAddressContract;
import com.alpha.gather.mvp.presenter.receiveaddress.ChangeReceiveAddressPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.utils.IntentUtil;
import com.alpha.gather.utils.XToastUtil;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 添加新地址
 */
public class AddReceiveAddressActivity extends BaseToolBarActivity implements ChangeReceiveAddressContract.View,OnGetGeoCoderResultListener {
    EditText receivePersonView;
    EditText phoneView;
    TextView cityView;
    EditText detailAddressView;
    RadioGroup radioGroup;
    Switch switchView;
    TextView btLoad;
    JDCityPicker cityPicker;
    private GeoCoder mCoder;
    ChangeReceiveAddressPresenter presenter;
    MyReceiveAddress myReceiveAddress;
    /**
     * Both start empty and are overwritten by whichever source the user picked last; the edit
     * subclass seeds them from the stored address.
     */
    String areaCode = "";
    String areaAddress = "";
    /**
     * Records the last area source, "1" for the city picker and "2" for the map event; save reads
     * it to decide whether to geocode before sending.
     */
    private String isFrom;
    /**
     * lat and lon are static, so their values are shared by every instance of this class and its
     * subclass and persist past a single screen.
     */
    public static String lat;
    public static String lon;

    /**
     * 地图上选择地址后的位置
     * @param poiInfo
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PoiInfo poiInfo) {
        // The PoiInfo phone-number field is read as a flag here. With "2" the area text is built
        // from province, city and area; with any other non-empty value the uid is shown as the
        // area. With an empty value the area text is left alone, but the postcode and location are
        // still taken.
        if(poiInfo != null){
            if (!TextUtils.isEmpty(poiInfo.getPhoneNum())){
                if (TextUtils.equals("2",poiInfo.getPhoneNum())){
                    cityView.setText(poiInfo.getProvince()+poiInfo.getCity()+poiInfo.getArea());
                    detailAddressView.setText(poiInfo.getAddress());
                    areaAddress = poiInfo.getProvince()+poiInfo.getCity()+poiInfo.getArea();
                }else {
                    cityView.setText(poiInfo.getUid());
                    detailAddressView.setText(poiInfo.getAddress());
                    areaAddress = poiInfo.getUid();
                }
            }
            areaCode = poiInfo.getPostCode();
            lon = ""+poiInfo.getLocation().longitude;
            lat = ""+poiInfo.getLocation().latitude;
            isFrom = "2";
        }
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("添加收货地址");
        presenter = new ChangeReceiveAddressPresenter(this);
        // The picker must be initialised with this activity before llCityClick can show it; the
        // EventBus registration pairs with the unregister in onDestroy.
        initCitPicker();
        EventBus.getDefault().register(this);
        mCoder = GeoCoder.newInstance();
        mCoder.setOnGetGeoCodeResultListener(this);
        // In the edit subclass the address this returns is not yet assigned during
        // super.initWidget, so save fetches it again while myReceiveAddress is still null.
        myReceiveAddress = getMyReceiveAddress();
    }

    private void initCitPicker() {
        cityPicker = new JDCityPicker();
        cityPicker.init(this);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // When the picker reports the same id for province and city, the city name is left
                // out of areaAddress; otherwise all three names are joined. The district id
                // becomes areaCode.
                if (province.getId().equals(city.getId())){
                    areaAddress = province.getName() + district.getName();
                }else{
                    areaAddress = province.getName() + city.getName() + district.getName();
                }
                areaCode = district.getId();
                cityView.setText(areaAddress);
                isFrom = "1";
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_receive_address;
    }

    public void areaLoad() {
        IntentUtil.redirectToNextActivity(this, PoiMapSearchActivity.class);
    }

    public void save() {
        // Validation stops at the first failing field with a toast, and fields that passed earlier
        // have already been written into myReceiveAddress.
        if(myReceiveAddress == null){
            myReceiveAddress = getMyReceiveAddress();
        }
        String receivePerson = receivePersonView.getText().toString().trim();
        if(TextUtils.isEmpty(receivePerson)){
            XToastUtil.showToast(this,"请输入收货人");
            return;
        }else{
            myReceiveAddress.setName(receivePerson);
        }
        String phone = phoneView.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            XToastUtil.showToast(this,"请输入手机号");
            return;
        }else if(!phone.startsWith("1")){
            XToastUtil.showToast(this,"请输入正确手机号");
            return;
        }else if(phone.length() != 11){
            XToastUtil.showToast(this,"请输入11位手机号");
            return;
        }else{
            myReceiveAddress.setPhoneNum(phone);
        }
        // Only the displayed area text is checked, while the values saved are the areaAddress and
        // areaCode fields.
        if(TextUtils.isEmpty(cityView.getText().toString().trim())){
            XToastUtil.showToast(this,"请输入所在省市");
            return;

        }else{
            myReceiveAddress.setAreaAddress(areaAddress);
            myReceiveAddress.setAreaCode(areaCode);
        }

        String detailAddress = detailAddressView.getText().toString().trim();
        if(TextUtils.isEmpty(detailAddress)){
            XToastUtil.showToast(this,"请输入详细地址");
            return;
        }else{
            myReceiveAddress.setAddressDetail(detailAddress);
        }

        //标签，家：单位：学校：其他
        int id = radioGroup.getCheckedRadioButtonId();
        // Stays the home label when the checked button is none of the three below, including when
        // no button is checked.
        String addressLabel = "家";
        switch (id){
            case R.id.companyRadioButton:
                addressLabel = "单位";
                break;
            case R.id.schoolRadioButton:
                addressLabel = "学校";
                break;
            case R.id.otherRadioButton:
                addressLabel = "其他";
                break;
            default:
                break;
        }
        myReceiveAddress.setAddressLabel(addressLabel);
        // The stored coordinates are copied when lat is non-empty; for a picker choice the
        // geocoder result overwrites them afterwards.
        if(!TextUtils.isEmpty(lat)){
            myReceiveAddress.setLat(lat);
            myReceiveAddress.setLon(lon);
        }
        if(switchView.isChecked()){
            myReceiveAddress.setDefaulted("Y");
        }else{
            myReceiveAddress.setDefaulted("N");
        }
        // A picker choice carries no coordinates, so the address is geocoded first and the
        // presenter is called from onGetGeoCodeResult. Every other source, including an unset
        // isFrom, sends at once.
        if(!TextUtils.isEmpty(isFrom) && TextUtils.equals("1",isFrom)){
            getLatCode();
        }else{
            presenter.changeUserAddress(myReceiveAddress);
        }

        showWaitingDialog("加载中...", false);
    }

    protected MyReceiveAddress getMyReceiveAddress() {
        return new MyReceiveAddress();
    }

    public void llCityClick() {
        //选择城市
        cityPicker.showCityPicker();
    }

    private void getLatCode() {
        // Uses the displayed area text as the city and the detail field as the address; the answer
        // arrives in onGetGeoCodeResult.
        mCoder.geocode(new GeoCodeOption().city(cityView.getText().toString()).address(detailAddressView.getText().toString()));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // A missing result or location only closes the dialog, with no toast, while an error code
        // other than NO_ERROR also shows a toast.
        if (geoCodeResult == null||geoCodeResult.getLocation() == null) {
            closeWaitingDialog();
            return;
        }
        if (null != geoCodeResult && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            double lat = geoCodeResult.getLocation().latitude;
            double lon = geoCodeResult.getLocation().longitude;
            myReceiveAddress.setLat(""+lat);
            myReceiveAddress.setLon(""+lon);
            presenter.changeUserAddress(myReceiveAddress);
        } else {
            closeWaitingDialog();
            XToastUtil.showToast(this,"输入地址不正确");
        }
    }
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }

    @Override
    public void showAddress(MyReceiveAddress adress) {
        closeWaitingDialog();
        // Subscribed screens, such as the address list, reload when they receive this event.
        EventBus.getDefault().post(new ReceiveAddressEvent("success"));
        XToastUtil.showToast(this,"地址添加成功");
        finish();
    }

    @Override
    public void loadAdressFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this,"失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mCoder != null)
            mCoder.destroy();
    }
}
