/*
 * Reuses the add-address form to edit an existing address, which arrives in the intent extra
 * "address", on a layout that also offers deletion. initWidget runs the parent's setup, then fills
 * the form and the inherited areaAddress, areaCode, lat and lon from that address. Because
 * getMyReceiveAddress returns it, the parent's save writes the edits into that same object and
 * sends it through the parent's presenter. delete goes through DelReceiveAddressPresenter, and a
 * successful delete posts a ReceiveAddressEvent before finishing.
 */
package com.alpha.gather.ui.activity.address;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RadioButton;

import com.alpha.gather.R;
import com.alpha.gather.entity.MyReceiveAddress;
import com.alpha.gather.entity.event.ReceiveAddressEvent;
import com.alpha.gather.mvp.contract.receiveaddress.DelReceiveAddressContract;
import com.alpha.gather.mvp.presenter.receiveaddress.DelReceiveAddressPresenter;
import com.alpha.gather.utils.XToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 编辑收货地址
 */
public class EditReceiveAddressActivity extends AddReceiveAddressActivity implements DelReceiveAddressContract.View {
    DelReceiveAddressPresenter delReceiveAddressPresenter;
    MyReceiveAddress receiveAddress;

    /**
     * The address travels as a Serializable extra and is read back under the same key in
     * initWidget.
     */
    public static void start(Activity activity, MyReceiveAddress receiveAddress) {
        Intent intent = new Intent(activity, EditReceiveAddressActivity.class);
        intent.putExtra("address", receiveAddress);
        activity.startActivity(intent);
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        delReceiveAddressPresenter = new DelReceiveAddressPresenter(this);
        // The extra must be present, because the lines below dereference receiveAddress directly.
        receiveAddress = (MyReceiveAddress) getIntent().getSerializableExtra("address");
        areaAddress = receiveAddress.getAreaAddress();
        areaCode = receiveAddress.getAreaCode();
        setTitle("编辑收货地址");
        initAddress();
    }

    private void initAddress() {
        receivePersonView.setText(receiveAddress.getName());
        phoneView.setText(receiveAddress.getPhoneNum());
        cityView.setText(receiveAddress.getAreaAddress());
        detailAddressView.setText(receiveAddress.getAddressDetail());
        String label = receiveAddress.getAddressLabel();
        if (!TextUtils.isEmpty(label)) {
            if (label.equals("家")) {
                RadioButton btn = (RadioButton) findViewById(R.id.homeRadioButton);
                btn.setChecked(true);
            } else if (label.equals("单位")) {
                RadioButton btn = (RadioButton) findViewById(R.id.companyRadioButton);
                btn.setChecked(true);
            }  else if (label.equals("学校")) {
                RadioButton btn = (RadioButton) findViewById(R.id.schoolRadioButton);
                btn.setChecked(true);
            }else {
                RadioButton btn = (RadioButton) findViewById(R.id.otherRadioButton);
                btn.setChecked(true);
            }
        }
        // These write the parent's static coordinates, so saving without a new area choice keeps
        // the stored location.
        lon = receiveAddress.getLocation().getLon();
        lat = receiveAddress.getLocation().getLat();
        if (!TextUtils.isEmpty(receiveAddress.getDefaulted()) && receiveAddress.getDefaulted().equals("Y")) {
            switchView.setChecked(true);
        } else {
            switchView.setChecked(false);
        }

    }

    public void delete() {
        showWaitingDialog("加载中...", false);
        // The id is sent as a string, and the answer arrives in deleteSuccess or deleteFail.
        delReceiveAddressPresenter.delUserAddress(receiveAddress.getId() + "");
    }

    @Override
    protected MyReceiveAddress getMyReceiveAddress() {
        return receiveAddress;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_receive_address;
    }

    @Override
    public void deleteSuccess(String s) {
        closeWaitingDialog();
        EventBus.getDefault().post(new ReceiveAddressEvent("success"));
        XToastUtil.showToast(this,"删除成功");
        finish();
    }

    @Override
    public void deleteFail() {
        closeWaitingDialog();
    }
}
