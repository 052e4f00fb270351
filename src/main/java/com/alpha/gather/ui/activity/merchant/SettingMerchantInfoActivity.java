/*
 * Collects, checks and submits an allied merchant's details, either as a new entry or as an edit
 * when a merchant id arrives in the launching Intent. initWidget reads the extras, builds the
 * presenter, requests the industry list and prepares a list-backed adapter for each repeatable
 * section. When an id is present, it also asks for the stored record, which comes back through
 * showGetMerchantEditInfo and fills the same fields and lists. Picked images return through
 * onActivityResult and are uploaded by the presenter; the upload callbacks put them into the logo
 * fields or the photo and qualification lists. commitClick checks every field, stops at the first
 * failure, and otherwise sends one request whose outcome arrives in the showEditOffline callbacks.
 */
package com.alpha.gather.ui.activity.merchant;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.TimePicker;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.FileResponse;
import com.alpha.gather.entity.IndustryType;
import com.alpha.gather.entity.MyAddress;
import com.alpha.gather.entity.event.MerchantStatus;
import com.alpha.gather.entity.req.MerchantReq;
import com.alpha.gather.entity.req.MerchantSettingResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.merchant.SettingMerchantInfoContract;
import com.alpha.gather.mvp.presenter.merchant.SettingMerchantInfoPresenter;
import com.alpha.gather.ui.activity.address.PoiMapSearchActivity;
import com.alpha.gather.ui.activity.base.BaseToolBar2Activity;
import com.alpha.gather.ui.adapter.GridImageAdapter;
import com.alpha.gather.ui.adapter.LabelAdapter;
import com.alpha.gather.ui.adapter.LabelPartnerAdapter;
import com.alpha.gather.ui.view.MerchantClassifyView;
import com.alpha.gather.utils.DisplayUtils;
import com.alpha.gather.utils.GlideUtil;
import com.alpha.gather.utils.IntentUtil;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.alpha.gather.utils.XToastUtil;
import com.baidu.mapapi.search.core.PoiInfo;
import com.github.nukc.stateview.StateView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置联盟商家信息
 */
public class SettingMerchantInfoActivity extends BaseToolBar2Activity implements MerchantClassifyView.CallBack, SettingMerchantInfoContract.View {

    /**
     * These are assigned by the generated view injector, not in this class. This set of fields
     * must stay in step with the injector's inject and reset.
     */
    TextView phoneView;
    ImageView logoView;
    TextView merchantNameView;
    TextView classifyView;
    EditText alipayNameView;
    TextView contactsView;
    TextView contactPhoneView;
    TextView cityView;
    EditText detailAddressView;
    TextView startTimeView;
    TextView endTimeView;
    RecyclerView partnerRecycleView;
    RelativeLayout partnerAddView;
    RecyclerView conductRecycleView;
    RecyclerView positionRecycleView;
    TextView pointView;
    TextView introductionView;
    TextView featureProductView;
    RecyclerView merchantPhotoRecycleView;
    RecyclerView qualifRecycleView;
    TextView commitView;
    CheckBox pledgeCheckView;
    /**
     * Merchant id from the Intent. When it is empty or null the screen creates a new merchant;
     * otherwise it loads that record and sends the id with the request.
     */
    String offlineMerchantId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_merchant_info;
    }

    /**
     * 参数传递
     */
    public static void start(Activity activity, String phoneNum, String offlineMerchantId) {
        Intent intent = new Intent(activity, SettingMerchantInfoActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("offlineMerchantId", offlineMerchantId);
        activity.startActivity(intent);
    }

    SettingMerchantInfoPresenter settingMerchantInfoPresenter;

    String phoneNum;
    /**
     * logoUrl is the displayable address of the uploaded logo, and logos is the file value sent as
     * pic on submit. While logos is empty, submission is blocked.
     */
    String logoUrl = "";
    String logos = "";
    /**
     * Filled by showIndustryInfoList. While it is empty, the category row refetches the list
     * instead of opening the picker.
     */
    List<IndustryType> industryTypes = new ArrayList<>();

    LabelPartnerAdapter partnerAdapter;
    LabelAdapter conductAdapter;
    LabelAdapter positionAdapter;
    GridImageAdapter photoAdapter;
    GridImageAdapter qualifAdapter;

    /**
     * These lists are handed to the adapters at setup. The edit load appends to them and then only
     * notifies the adapters, and commitClick validates and sends them directly.
     */
    private List<FileResponse> photoList = new ArrayList<>();//商家图片
    private List<FileResponse> qualiList = new ArrayList<>();//商家资质图片
    private List<ValueItem> partnerList = new ArrayList<>();//合作伙伴集合

    private List<ValueItem> conductList = new ArrayList<>();//宣传标签集合
    private List<ValueItem> positionList = new ArrayList<>();//位置标签集合

    /**
     * areaCode is the county code that gets submitted. It is set by the city picker, by a PoiInfo
     * event or by the edit load, and submission stops while it is empty.
     */
    String areaCode = "";
    String areaAddress = "";
    String detailAddress = "";
    /**
     * Request codes that onActivityResult uses to route picker results to the logo, merchant-photo
     * or qualification upload.
     */
    public static final int CHOOSE_LOGO = 10;
    public static final int CHOOSE_MERCHNAT_PHOTO = 11;
    public static final int CHOOSE_MERCHNAT_QUALIF = 12;
    /**
     * Defaults shown in the time rows until the user picks a time or the edit load overwrites
     * them. commitClick re-reads the rows rather than trusting these fields.
     */
    String startTime = "09:00";
    String endTime = "22:00";
    /**
     * Cap for each image list. Each add-click opens the picker allowing only the remaining slots;
     * for example, 5 minus 2 uploaded photos leaves 3.
     */
    private int maxSelectNum = 5;

    JDCityPicker cityPicker;
    MerchantClassifyView classifyDialog;
    /**
     * Coordinates are kept as strings and sent as they are. They stay empty unless a PoiInfo event
     * or the edit load supplies them, and commitClick does not require them.
     */
    String lat = "";
    String lon = "";
    boolean isUpdate = false;

    /**
     * The chosen second-level industry. Its id is submitted, and a null value blocks submission.
     * It is set by the classify popup callback or rebuilt from the edit record.
     */
    IndustryType currentType;
    MyAddress myAddress;

    @Override
    protected void initWidget() {
        super.initWidget();
        // Registration has to happen before a PoiInfo post can reach onEvent; onDestroy pairs it
        // with unregister.
        EventBus.getDefault().register(this);
        phoneNum = getIntent().getStringExtra("phoneNum");
        offlineMerchantId = getIntent().getStringExtra("offlineMerchantId");
        setTitle("设置联盟商家信息");
        settingMerchantInfoPresenter = new SettingMerchantInfoPresenter(this);
        // Fetched up front so the category picker usually has data by the first tap.
        settingMerchantInfoPresenter.getIndustryInfo();
        mStateView = (StateView) findViewById(R.id.stateView);
        initCitPicker();
        initPartner();
        initLabels();
        initPosiLabels();
        initPhotoList();
        initQualifList();
        phoneView.setText(phoneNum);
        if (!TextUtils.isEmpty(areaAddress)) {
            cityView.setText(areaAddress);
        }
        if (!TextUtils.isEmpty(detailAddress)) {
            detailAddressView.setText(detailAddress);
        }
        startTimeView.setText(startTime);
        endTimeView.setText(endTime);
        // Without a merchant id the form stays blank for a new merchant. Otherwise a blocking
        // dialog stays up until showGetMerchantEditInfo or its failure callback closes it.
        if (TextUtils.isEmpty(offlineMerchantId))
            return;
        showWaitingDialog("加载中...", false);
        settingMerchantInfoPresenter.getOfflineMerchantEditInfo(offlineMerchantId);
    }

    private void initCitPicker() {
        cityPicker = new JDCityPicker();
        cityPicker.init(this);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // When the province and city ids match, only the province and district names are
                // joined; otherwise all three are. For example, province A with a matching city id
                // and district C gives "AC" rather than "AAC".
                if (province.getId().equals(city.getId())) {
                    areaAddress = province.getName() + district.getName();
                } else {
                    areaAddress = province.getName() + city.getName() + district.getName();
                }
                // The district id becomes areaCode, so a code chosen through this picker is always
                // at district level.
                areaCode = district.getId();
                cityView.setText(areaAddress);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Vertical list for partner phone entries. Nested scrolling is off and auto-measure is on, so
     * the list takes its full content height instead of scrolling on its own.
     */
    private void initPartner() {
        LinearLayoutManager layoutManger = new LinearLayoutManager(this);
        layoutManger.setSmoothScrollbarEnabled(true);
        layoutManger.setAutoMeasureEnabled(true);
        partnerAdapter = new LabelPartnerAdapter(partnerList);
        partnerRecycleView.setNestedScrollingEnabled(false);
        partnerRecycleView.setLayoutManager(layoutManger);
        partnerRecycleView.setAdapter(partnerAdapter);
    }

    /**
     * Same vertical setup for the promotional labels, backed by conductList.
     */
    private void initLabels() {
        LinearLayoutManager layoutManger = new LinearLayoutManager(this);
        layoutManger.setSmoothScrollbarEnabled(true);
        layoutManger.setAutoMeasureEnabled(true);
        conductAdapter = new LabelAdapter(conductList);
        conductRecycleView.setNestedScrollingEnabled(false);
        conductRecycleView.setLayoutManager(layoutManger);
        conductRecycleView.setAdapter(conductAdapter);
    }

    private void initPosiLabels() {
        LinearLayoutManager layoutManger = new LinearLayoutManager(this);
        layoutManger.setSmoothScrollbarEnabled(true);
        layoutManger.setAutoMeasureEnabled(true);
        positionAdapter = new LabelAdapter(positionList);
        // Marks this adapter as holding position labels; the promotional list uses the same
        // adapter type without the flag.
        positionAdapter.setPositionLabel(true);
        positionRecycleView.setNestedScrollingEnabled(false);
        positionRecycleView.setLayoutManager(layoutManger);
        positionRecycleView.setAdapter(positionAdapter);
    }

    /**
     * Horizontal strip of qualification images. The select limit is 5 minus the current count,
     * which is the full 5 at setup because the list starts empty.
     */
    private void initQualifList() {
        LinearLayoutManager layoutManger = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        layoutManger.setSmoothScrollbarEnabled(true);
        layoutManger.setAutoMeasureEnabled(true);
        qualifAdapter = new GridImageAdapter(this, onQualifAddClickListener);
        qualifAdapter.setList(qualiList);
        qualifAdapter.setSelectMax(maxSelectNum - qualiList.size());
        qualifRecycleView.setNestedScrollingEnabled(false);
        qualifRecycleView.setLayoutManager(layoutManger);
        qualifRecycleView.setAdapter(qualifAdapter);
    }

    /**
     * Horizontal strip of merchant photos; its add tile goes through onPhotoAddClickListener.
     */
    private void initPhotoList() {
        LinearLayoutManager layoutManger = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        layoutManger.setSmoothScrollbarEnabled(true);
        layoutManger.setAutoMeasureEnabled(true);
        photoAdapter = new GridImageAdapter(this, onPhotoAddClickListener);
        photoAdapter.setList(photoList);
        photoAdapter.setSelectMax(maxSelectNum - positionList.size());
        merchantPhotoRecycleView.setAdapter(photoAdapter);
        merchantPhotoRecycleView.setNestedScrollingEnabled(false);
        merchantPhotoRecycleView.setLayoutManager(layoutManger);
        merchantPhotoRecycleView.setAdapter(photoAdapter);
    }

    public void llAreaClicl() {
    }

    /**
     * Opens the gallery in single-select mode with the camera, a 1:1 crop and compression. The
     * result returns under CHOOSE_LOGO, where only the first picked item is used.
     */
    public void llLogoClick() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(1, 1)//比例    如16:9 1:1 3:4 3:2 可自定义
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(CHOOSE_LOGO);
    }

    /**
     * Acts as a toggle. With no industries loaded it only re-requests them and returns, so another
     * tap is needed once they arrive. If the popup is showing, it closes it; otherwise it builds a
     * new popup anchored to the tapped view.
     */
    public void llCategoryClick(View view) {
        if (industryTypes.size() == 0) {
            settingMerchantInfoPresenter.getIndustryInfo();
            return;
        }
        if (classifyDialog != null && classifyDialog.isShow()) {
            classifyDialog.dismiss();
            classifyDialog = null;
            return;
        }
        classifyDialog = new MerchantClassifyView(this, industryTypes);
        classifyDialog.setCallBack(this);
        new XPopup.Builder(this)
                .atView(view)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {
                        // Clearing the reference on dismiss lets the next tap open a fresh popup
                        // instead of closing a stale one.
                        classifyDialog = null;
                    }
                }).asCustom(classifyDialog).show();
    }

    public void lllocalClick() {
        // Nothing is read back here; location data reaches this screen only through onEvent.
        IntentUtil.redirectToNextActivity(this, PoiMapSearchActivity.class);
    }

    /**
     * 24-hour picker covering 00:00 to 23:59, preselected to the current clock time rather than
     * the row's value. The pick is written to the row as hour:minute, and commitClick reads it
     * from there.
     */
    public void llStartTimeClick() {
        TimePicker picker = new TimePicker(this, TimePicker.HOUR_24);
        picker.setTextColor(getResources().getColor(R.color.F49E0B));
        picker.setLabelTextColor(getResources().getColor(R.color.F49E0B));
        picker.setDividerColor(getResources().getColor(R.color.F49E0B));
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        picker.setRangeStart(0, 0);//00:00
        picker.setRangeEnd(23, 59);//23:59
        picker.setSelectedItem(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE));
        picker.setTopLineVisible(false);
        picker.setTextPadding(DisplayUtils.dp2px(15));
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                startTimeView.setText(hour + ":" + minute);
            }
        });
        picker.show();
    }

    /**
     * Same picker as the start row, but it writes into the end-time row.
     */
    public void llEndimeClick() {
        TimePicker picker = new TimePicker(this, TimePicker.HOUR_24);
        picker.setTextColor(getResources().getColor(R.color.F49E0B));
        picker.setLabelTextColor(getResources().getColor(R.color.F49E0B));
        picker.setDividerColor(getResources().getColor(R.color.F49E0B));
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        picker.setRangeStart(0, 0);//00:00
        picker.setRangeEnd(23, 59);//23:59
        picker.setSelectedItem(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE));
        picker.setTopLineVisible(false);
        picker.setTextPadding(DisplayUtils.dp2px(15));
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                endTimeView.setText(hour + ":" + minute);
            }
        });
        picker.show();
    }

    /**
     * Appends an empty partner entry with no count limit. commitClick rejects blank numbers, so an
     * unused row blocks submission until it is filled.
     */
    public void partnerAddViewClick() {
        partnerAdapter.addData(new ValueItem());
    }

    public void conductAddClick() {
        // The backing list size caps promotional labels at three rows.
        if (conductList.size() >= 3) {
            XToastUtil.showToast(this, "最多添加3条宣传标签");
            return;
        }
        conductAdapter.addData(new ValueItem());
    }

    public void positionAddClick() {
        // Position labels are capped at three rows in the same way.
        if (positionList.size() >= 3) {
            XToastUtil.showToast(this, "最多添加3条宣传标签");
            return;
        }
        positionAdapter.addData(new ValueItem());
    }

    /**
     * Validates in screen order and stops at the first failure with a message, so the user sees
     * one problem at a time. The button is disabled and the request sent only after every check
     * passes.
     */
    public void commitClick() {
        MerchantReq merchantReq = new MerchantReq();
        // A merchant id turns the request into an edit of that record.
        if (!TextUtils.isEmpty(offlineMerchantId)) {
            merchantReq.setMerchantId(offlineMerchantId);
        }
        phoneNum = phoneView.getText().toString().trim();
        merchantReq.setPhoneNum(phoneNum);
        String merchantName = merchantNameView.getText().toString().trim();
        if (TextUtils.isEmpty(merchantName)) {
            XToastUtil.showToast(this, "请输入商家名称");
            return;
        }
        merchantReq.setName(merchantName);
        // logos is set only by a successful upload or by the edit load, so a logo that was picked
        // but failed to upload still blocks here.
        if (TextUtils.isEmpty(logos)) {
            XToastUtil.showToast(this, "请上传LOGO");
            return;
        }
        merchantReq.setPic(logos);
        if (currentType == null) {
            XToastUtil.showToast(this, "请选择分类");
            return;
        }
        merchantReq.setIndustryIdTwo(currentType.getId());
        String alipayName = alipayNameView.getText().toString().trim();
        if (TextUtils.isEmpty(alipayName)) {
            XToastUtil.showToast(this, "请输入支付宝真实姓名");
            return;
        }
        merchantReq.setRealName(alipayName);
        String contactName = contactsView.getText().toString().trim();
        if (TextUtils.isEmpty(contactName)) {
            XToastUtil.showToast(this, "请输入联系人");
            return;
        }
        merchantReq.setContactName(contactName);
        String contactPhone = contactPhoneView.getText().toString().trim();
        if (TextUtils.isEmpty(contactPhone)) {
            XToastUtil.showToast(this, "请输入联系电话");
            return;
        }
        merchantReq.setContactPhone(contactPhone);
        if (TextUtils.isEmpty(areaCode)) {
            XToastUtil.showToast(this, "请选择所在区域");
            return;
        }
        merchantReq.setCountyCode(areaCode);
        String addressDetail = detailAddressView.getText().toString().trim();
        if (TextUtils.isEmpty(addressDetail)) {
            XToastUtil.showToast(this, "请输入详细地址");
            return;
        }
        merchantReq.setAddressDetail(addressDetail);
        // Coordinates are passed through without a check and may be empty.
        merchantReq.setLat(lat);
        merchantReq.setLon(lon);
        startTime = startTimeView.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)) {
            XToastUtil.showToast(this, "请选择营业开始时间");
            return;
        }
        merchantReq.setOperateStartTime(startTime);
        endTime = endTimeView.getText().toString().trim();
        if (TextUtils.isEmpty(endTime)) {
            XToastUtil.showToast(this, "请选择营业结束时间");
            return;
        }
        merchantReq.setOperateEndTime(endTime);

        //效验合作伙伴电话号码
        for (ValueItem valueItem : partnerList) {
            if (TextUtils.isEmpty(valueItem.getValue())) {
                XToastUtil.showToast(this, "请输入合伙人手机号");
                return;
            }
            if (valueItem.getValue().trim().length() != 11) {
                XToastUtil.showToast(this, "请输入11位手机号");
                return;
            }
            if (!valueItem.getValue().trim().startsWith("1")) {
                XToastUtil.showToast(this, "手机号必须是1开头");
                return;
            }
        }
        // Compares every pair of trimmed numbers once, with j always after i. Every value reaching
        // here is non-null and 11 characters long, because the loop above returns otherwise.
        if (partnerList.size() > 1) {
            for (int i = 0; i < partnerList.size() - 1; i++) {
                ValueItem valueItem = partnerList.get(i);
                for (int j = i + 1; j < partnerList.size(); j++) {
                    if (valueItem.getValue().trim().equals(partnerList.get(j).getValue().trim())) {
                        App.getContext().showMessage("合作伙伴不能有相同号码");
                        return;
                    }
                }
            }
        }

        // The 12-character limit applies to the concatenated text of all rows, not to each row.
        // For example, three labels of 5, 4 and 4 characters total 13 and are rejected.
        String conductString = "";
        for (ValueItem valueItem : conductList) {
            conductString += valueItem.getValue();
        }
        if (conductString.length() > 12) {
            App.getContext().showMessage("宣传标签最多12个字");
            return;
        }
        String postionString = "";
        for (ValueItem valueItem : positionList) {
            postionString += valueItem.getValue();
        }
        if (postionString.length() > 12) {
            App.getContext().showMessage("位置标签最多12个字");
            return;
        }

        merchantReq.setPartnerList(transValueList(partnerList));
        merchantReq.setFeatureLabels(transValueList(conductList));
        merchantReq.setAddressLabels(transValueList(positionList));
        // The rate must be a whole number from 1 to 99. The trimmed text is what gets sent, not
        // the parsed int.
        String pointProportion = pointView.getText().toString().trim();
        if (TextUtils.isEmpty(pointProportion)) {
            App.getContext().showMessage("请输入积分比例");
            return;
        }
        int point = Integer.parseInt(pointProportion);
        if (point < 1 || point > 99) {
            App.getContext().showMessage("积分比例必须是1-99的整数");
            return;
        }
        merchantReq.setPointRate(pointProportion);
        String merchantIntroduction = introductionView.getText().toString().trim();
        if (TextUtils.isEmpty(merchantIntroduction)) {
            App.getContext().showMessage("请输入商家介绍");
            return;
        }
        // Length is counted in chars after trimming: a 19-character text is rejected and a
        // 20-character one accepted.
        if (merchantIntroduction.length() < 20 || merchantIntroduction.length() > 80) {
            App.getContext().showMessage("商家介绍最少20字，最多80字");
            return;
        }
        merchantReq.setIntroduction(merchantIntroduction);
        String featureProduct = featureProductView.getText().toString().trim();
        if (TextUtils.isEmpty(featureProduct)) {
            App.getContext().showMessage("请输入特色推荐");
            return;
        }
        merchantReq.setFeatureProduct(featureProduct);
        if (photoList.size() == 0) {
            App.getContext().showMessage("请上传商家照片");
            return;
        }
        // Only the file values are sent, not the display URLs.
        merchantReq.setPics(transFileResponse(photoList));

        if (qualiList.size() == 0) {
            App.getContext().showMessage("请上传资质照片");
            return;
        }
        merchantReq.setQualifications(transFileResponse(qualiList));
        merchantReq.setPledge(pledgeCheckView.isChecked());
        // Disabling the button stops double submits. The fail and intercept callbacks re-enable
        // it, while success finishes the screen.
        commitView.setEnabled(false);
        showWaitingDialog("资料提交中...", false);
        settingMerchantInfoPresenter.editIronMerchant(merchantReq);
    }

    /**
     * Opens a multi-select gallery limited to the given count; this parameter shadows the field of
     * the same name. With isCrop the crop is fixed at 9:5, otherwise cropping is off. The result
     * returns under requestCode.
     */
    protected void initSelector(boolean isCrop, int maxSelectNum, int requestCode) {
        PictureSelectionModel selectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage());//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
        selectionModel.maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .scaleEnabled(true)
                .isDragFrame(true)
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .minimumCompressSize(100);
        if (isCrop) {
            selectionModel.withAspectRatio(9, 5)
                    .enableCrop(true);
        } else {
            selectionModel.enableCrop(false);
        }
        selectionModel.forResult(requestCode);
    }

    /**
     * Allows only the remaining slots; for example, with 3 photos uploaded the picker permits 2.
     * When no slots are left it shows the cap message instead. Merchant photos are cropped, while
     * the qualification listener below turns cropping off.
     */
    GridImageAdapter.onAddPicClickListener onPhotoAddClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            int size = maxSelectNum - photoList.size();
            if (size == 0) {
                App.getContext().showMessage("最多选择" + maxSelectNum + "张照片");
                return;
            }
            initSelector(true, size, CHOOSE_MERCHNAT_PHOTO);
        }
    };

    GridImageAdapter.onAddPicClickListener onQualifAddClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            int size = maxSelectNum - qualiList.size();
            if (size == 0) {
                App.getContext().showMessage("最多选择" + maxSelectNum + "张照片");
                return;
            }
            initSelector(false, size, CHOOSE_MERCHNAT_QUALIF);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled pick does nothing. Each case shows a
        // blocking dialog that the matching upload callback closes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_LOGO:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media = list.get(0);
                    String path = "";
                    // Prefers the compressed file, then the cropped one, then the original path;
                    // trancFileList applies the same order to each item.
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    } else {
                        if (media.isCut()) {
                            path = media.getCutPath();
                        } else {
                            path = media.getPath();
                        }
                    }
                    showWaitingDialog("图片上传中...", false);
                    settingMerchantInfoPresenter.uploadLogo(new File(path));
                    break;
                case CHOOSE_MERCHNAT_PHOTO:
                    List<LocalMedia> list1 = PictureSelector.obtainMultipleResult(data);
                    showWaitingDialog("图片上传中...", false);
                    settingMerchantInfoPresenter.uploadFileArray(trancFileList(list1));
                    break;
                case CHOOSE_MERCHNAT_QUALIF:
                    List<LocalMedia> list2 = PictureSelector.obtainMultipleResult(data);
                    showWaitingDialog("图片上传中...", false);
                    settingMerchantInfoPresenter.uploadFileArray2(trancFileList(list2));
                    break;
            }
        }
    }

    /**
     * Receives the chosen industry from the classify popup. It returns early once the activity is
     * destroyed, so views of a finished screen are not touched.
     */
    @Override
    public void callback(Object o) {
        if (mIsDestroy) return;
        currentType = (IndustryType) o;
        classifyView.setText(currentType.getCustomeName());
    }

    @Override
    public void showIndustryInfoList(List<IndustryType> industryTypeList) {
        if (industryTypeList != null && industryTypeList.size() > 0) {
            industryTypes.clear();
            industryTypes.addAll(industryTypeList);
        }
    }

    /**
     * Keeps both the display URL and the file value; only the file value goes into the request.
     */
    @Override
    public void logoUploadSuccess(FileResponse fileResponse) {
        closeWaitingDialog();
        logoUrl = fileResponse.getUrl();
        logos = fileResponse.getFile();
        GlideUtil.showImgDef(logoUrl, R.mipmap.img_small_xlj, logoView);
        App.getContext().showMessage("logo上传成功");
    }

    @Override
    public void logoUploadFail() {
        closeWaitingDialog();
        App.getContext().showMessage("logo上传失败");
    }

    /**
     * Appends the uploaded batch, so repeated picks accumulate up to the cap the add-click
     * listener enforces.
     */
    @Override
    public void uploadMerPhotoSucess(List<FileResponse> fileResponseList) {
        closeWaitingDialog();
        photoList.addAll(fileResponseList);
        photoAdapter.setList(photoList);
        photoAdapter.notifyDataSetChanged();
        App.getContext().showMessage("图片上传成功");
    }

    @Override
    public void uploadMerPhotoFail() {
        // On failure the list stays unchanged, and the user can pick again.
        closeWaitingDialog();
        App.getContext().showMessage("图片上传失败");
    }

    @Override
    public void uploadMerQualifSucess(List<FileResponse> fileResponseList) {
        closeWaitingDialog();
        qualiList.addAll(fileResponseList);
        qualifAdapter.setList(qualiList);
        qualifAdapter.notifyDataSetChanged();
        App.getContext().showMessage("图片上传成功");
    }

    @Override
    public void uploadMerQualifFail() {
        closeWaitingDialog();
        App.getContext().showMessage("图片上传失败");
    }

    /**
     * Posts a MerchantStatus event for other subscribers, then closes the screen; the returned
     * item is not used.
     */
    @Override
    public void showEditOfflineMerchant(ValueItem valueItem) {
        SharedPreferenceManager.getUser();
        EventBus.getDefault().post(new MerchantStatus(""));
        closeWaitingDialog();
        App.getContext().showMessage("商家资料提交成功");
        finish();
    }

    @Override
    public void showEditOfflineMerchantFail() {
        closeWaitingDialog();
        App.getContext().showMessage("商家资料提交失败");
        commitView.setEnabled(true);
    }

    @Override
    public void showEditOfflinentercept() {
        closeWaitingDialog();
        commitView.setEnabled(true);
    }

    /**
     * Fills the form from the stored record. It seeds currentType with the stored second-level id,
     * so a user who never reopens the category picker still submits that id.
     */
    @Override
    public void showGetMerchantEditInfo(MerchantSettingResponse merchantSettingResponse) {
        closeWaitingDialog();
        phoneNum = merchantSettingResponse.getPhoneNum();
        phoneView.setText(phoneNum);
        merchantNameView.setText(merchantSettingResponse.getName());
        currentType = new IndustryType(merchantSettingResponse.getIndustryIdTwo(), "");
        // The display name is the first- and second-level names joined by a slash, for example
        // "A/B".
        currentType.setCustomeName(merchantSettingResponse.getIndustryName() + "/" + merchantSettingResponse.getIndustryNameTwo());
        classifyView.setText(currentType.getCustomeName());
        if (TextUtils.isEmpty(merchantSettingResponse.getRealName())) {
            alipayNameView.setText("");
        } else {
            alipayNameView.setText(merchantSettingResponse.getRealName());
        }
        contactsView.setText(merchantSettingResponse.getContactName());
        contactPhoneView.setText(merchantSettingResponse.getContactPhone());
        lat = merchantSettingResponse.getLat();
        lon = merchantSettingResponse.getLon();
        // areaCode comes from the record, so the area check in commitClick passes unless the
        // record lacks a code.
        areaCode = merchantSettingResponse.getCountyCode();
        // The area text is shown only when it is non-empty and not the literal "nullnullnull".
        if (!TextUtils.isEmpty(merchantSettingResponse.getAreaName())
                && !merchantSettingResponse.getAreaName().equals("nullnullnull")) {
            cityView.setText(merchantSettingResponse.getAreaName());
        }

        detailAddressView.setText(merchantSettingResponse.getAddressDetail());

        myAddress = new MyAddress();
        myAddress.setLatitude(lat);
        myAddress.setLongitude(lon);
        myAddress.setCode(areaCode);
        myAddress.setAreaAddress(merchantSettingResponse.getAreaName());
        myAddress.setAreaDetail(merchantSettingResponse.getAddressDetail());
        startTimeView.setText(merchantSettingResponse.getOperateStartTime());
        endTimeView.setText(merchantSettingResponse.getOperateEndTime());
        pointView.setText(merchantSettingResponse.getPointRate());
        introductionView.setText(merchantSettingResponse.getIntroduction());
        featureProductView.setText(merchantSettingResponse.getFeatureProduct());
        // These calls append rather than replace. The lists start empty, so after one load they
        // hold just the stored values.
        partnerList.addAll(transString(merchantSettingResponse.getPartnerList()));
        partnerAdapter.notifyDataSetChanged();
        conductList.addAll(transString(merchantSettingResponse.getFeatureLabels()));
        conductAdapter.notifyDataSetChanged();
        positionList.addAll(transString(merchantSettingResponse.getAddressLabels()));
        positionAdapter.notifyDataSetChanged();

        // The logo is restored as already uploaded, so the logo check in commitClick passes
        // without a new pick.
        FileResponse fileResponse = merchantSettingResponse.getPic();
        logoUrl = fileResponse.getUrl();
        logos = fileResponse.getFile();
        GlideUtil.showImgDef(logoUrl, R.mipmap.img_small_xlj, logoView);
        photoList.addAll(merchantSettingResponse.getPics());
        photoAdapter.setList(photoList);
        photoAdapter.notifyDataSetChanged();
        qualiList.addAll(merchantSettingResponse.getQualifications());
        qualifAdapter.setList(qualiList);
        qualifAdapter.notifyDataSetChanged();
        pledgeCheckView.setChecked(merchantSettingResponse.isPledge());
    }

    /**
     * Delivered on the main thread, so views are updated directly. When the phone-number field
     * equals "2", the area text is province, city and area joined. Any other non-empty value
     * prefers the uid, falling back to the same join. When the field is empty the texts are left
     * alone, but areaCode and the coordinates are still taken from postCode and location.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PoiInfo poiInfo) {
        if (poiInfo == null)
            return;
        if (!TextUtils.isEmpty(poiInfo.getPhoneNum())) {
            if (TextUtils.equals("2", poiInfo.getPhoneNum())) {
                cityView.setText(poiInfo.getProvince() + poiInfo.getCity() + poiInfo.getArea());
                detailAddressView.setText(poiInfo.getAddress());
                areaAddress = poiInfo.getProvince() + poiInfo.getCity() + poiInfo.getArea();
            } else {
                if (!TextUtils.isEmpty(poiInfo.getUid())) {
                    cityView.setText(poiInfo.getUid());
                    areaAddress = poiInfo.getUid();
                } else {
                    cityView.setText(poiInfo.getProvince() + poiInfo.getCity() + poiInfo.getArea());
                    areaAddress = poiInfo.getProvince() + poiInfo.getCity() + poiInfo.getArea();
                }
                detailAddressView.setText(poiInfo.getAddress());
            }
        }
        Log.i("kkk", "onEvent: " + poiInfo.getUid());
        areaCode = poiInfo.getPostCode();
        // Coordinates become decimal strings by appending them to an empty string.
        lat = poiInfo.getLocation().latitude + "";
        lon = poiInfo.getLocation().longitude + "";
    }

    @Override
    public void showGetMerchantEditInfFail() {
        // Only the dialog closes. offlineMerchantId stays set, so a later submit still targets
        // that id.
        closeWaitingDialog();
        App.getContext().showMessage("查询出错");
    }

    /**
     * LocalMedia 转 String 集合
     */
    public static List<String> trancList(List<LocalMedia> list) {
        List<String> stringList = new ArrayList<>();
        for (LocalMedia localMedia : list) {
            stringList.add(localMedia.getPath());
        }
        return stringList;
    }

    /**
     * LocalMedia 转 File 集合
     */
    public static List<File> trancFileList(List<LocalMedia> list) {
        List<File> stringList = new ArrayList<>();
        for (LocalMedia localMedia : list) {
            String path = "";
            if (localMedia.isCompressed()) {
                path = localMedia.getCompressPath();
            } else {
                if (localMedia.isCut()) {
                    path = localMedia.getCutPath();
                } else {
                    path = localMedia.getPath();
                }
            }
            stringList.add(new File(path));
        }
        return stringList;
    }

    /**
     * Keeps row order and passes the values as they are, without trimming.
     */
    private List<String> transValueList(List<ValueItem> valueItems) {
        List<String> stringList = new ArrayList<>();
        for (ValueItem valueItem : valueItems) {
            stringList.add(valueItem.getValue());
        }
        return stringList;
    }

    /**
     * Wraps each string in a ValueItem with an empty first argument, the form the label adapters
     * hold.
     */
    private List<ValueItem> transString(List<String> strings) {
        List<ValueItem> valueItemList = new ArrayList<>();
        for (String string : strings) {
            valueItemList.add(new ValueItem("", string));
        }
        return valueItemList;
    }

    /**
     * Extracts the file value of each upload in list order; the display URLs are dropped.
     */
    private List<String> transFileResponse(List<FileResponse> fileResponses) {
        List<String> stringList = new ArrayList<>();
        for (FileResponse fileResponse : fileResponses) {
            stringList.add(fileResponse.getFile());
        }
        return stringList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering PoiInfo events to this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
