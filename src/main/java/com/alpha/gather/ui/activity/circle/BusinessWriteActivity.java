/*
 * Form where an applicant enters a name, ID card number, phone and sex, and scans a recruiter's QR
 * code before applying. Every text change and every checked sex box runs jumpValus, which enables
 * the next button only when all five values are present. A scan starts CaptureActivity, and
 * onActivityResult sends the code to ScanPresenter. Its scanPeopleInfo callback stores the
 * recruiter id and shows the recruiter's name on the QR button. The next button checks the fields,
 * calls MemberModel.applyTradingAreaNew and passes the returned entity to BusinessSureActivity
 * under "info".
 */
package com.alpha.gather.ui.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.BuniessCiecleXieYiEntity;
import com.alpha.gather.entity.KeyValusEntity;
import com.alpha.gather.entity.ScanEntity;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.entity.pay.ScanResponse;
import com.alpha.gather.mvp.contract.ScanContract;
import com.alpha.gather.mvp.model.MemberModel;
import com.alpha.gather.mvp.presenter.ScanPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.activity.login.LoginActivity;
import com.alpha.gather.utils.IntentUtil;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.google.zxing.activity.CaptureActivity;

import rx.Observer;

public class BusinessWriteActivity extends BaseToolBarActivity implements View.OnClickListener, ScanContract.View, TextWatcher {
    protected EditText etName;
    protected EditText etCardNum;
    protected EditText etPhone;
    protected CheckBox checkMan;
    protected CheckBox checkWoman;
    protected TextView btArea;
    protected TextView btQrcode;
    protected TextView btNext;
    /**
     * Holds "M" or "F" once a box has been checked, and is null before that.
     */
    private String sexName;
    /**
     * Request code that links the CaptureActivity result to the check in onActivityResult.
     */
    public static final int REQ_QR_CODE = 100;
    /**
     * Recruiter id from the last accepted scan; only scanPeopleInfo sets it, and jumpValus
     * requires it.
     */
    private String peeopleId;
    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("填写信息");
        initView();
        scanPresenter = new ScanPresenter(this);
    }

    ScanPresenter scanPresenter;

    private void initView() {
        etName = (EditText) findViewById(R.id.et_name);
        etCardNum = (EditText) findViewById(R.id.et_card_num);
        etPhone = (EditText) findViewById(R.id.et_phone);
        checkMan = (CheckBox) findViewById(R.id.check_man);
        checkWoman = (CheckBox) findViewById(R.id.check_woman);
        btArea = (TextView) findViewById(R.id.bt_area);
        btQrcode = (TextView) findViewById(R.id.bt_qrcode);
        btNext = (TextView) findViewById(R.id.bt_next);
        btArea.setOnClickListener(this);
        btQrcode.setOnClickListener(this);
        btNext.setOnClickListener(this);
        etName.addTextChangedListener(this);
        etCardNum.addTextChangedListener(this);
        etPhone.addTextChangedListener(this);
        // Because the QR button's text is watched, setting the recruiter label in scanPeopleInfo
        // also re-runs jumpValus.
        btQrcode.addTextChangedListener(this);
        // The two boxes act as a pair: checking one unchecks the other. Unchecking assigns
        // nothing, so sexName keeps its last value even when both are cleared. Checking a box
        // calls jumpValus.
        checkMan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    sexName = "M";
                    checkWoman.setChecked(false);
                    jumpValus();
                }
            }
        });
        checkWoman.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    sexName = "F";
                    checkMan.setChecked(false);
                    jumpValus();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buiness_write;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_next:
                // Checks run in the order name, card number, phone, sex, scan, and the first empty
                // one shows its message and ends the click. The scan check reads the button text,
                // while jumpValus reads peeopleId.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    App.getContext().showMessage("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(etCardNum.getText().toString())) {
                    App.getContext().showMessage("请输入对应的身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    App.getContext().showMessage("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(sexName)) {
                    App.getContext().showMessage("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(btQrcode.getText().toString())) {
                    App.getContext().showMessage("请扫描推荐人二维码");
                    return;
                }

                // The request sends the current field text and the stored recruiter id. onError
                // and onCompleted do nothing, so only onNext can move the user on.
                new MemberModel().applyTradingAreaNew(etName.getText().toString(), sexName, etCardNum.getText().toString(), etPhone.getText().toString(), peeopleId, new Observer<BaseResponse<BuniessCiecleXieYiEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseResponse<BuniessCiecleXieYiEntity> booleanBaseResponse) {
                        // A response with a null body does not navigate. A non-null body goes to
                        // BusinessSureActivity, which reads it under the same "info" key.
                        if (booleanBaseResponse.getBody() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("info", booleanBaseResponse.getBody());
                            IntentUtil.redirectToNextActivity(BusinessWriteActivity.this, BusinessSureActivity.class,bundle);
                        }
                    }
                });


                break;
            case R.id.bt_qrcode:
                // The scan result returns through onActivityResult tagged with REQ_QR_CODE.
                startActivityForResult(new Intent(this, CaptureActivity.class), REQ_QR_CODE);
                break;
        }
    }

    @Override
    public void showConsumeDetail() {

    }

    @Override
    public void desk(ScanResponse.DeskInfo desk) {

    }

    @Override
    public void teamCollage(KeyValusEntity teamCollage) {

    }

    @Override
    public void showRecomendMsg(String url) {

    }

    @Override
    public void showCouponInfo(ScanResponse.CouponInfo couponInfo) {

    }

    @Override
    public void showScan(ScanMerchant scan) {

    }

    @Override
    public void scanFail() {

    }

    @Override
    public void scanPeopleInfo(ScanEntity peopleEntity) {
        // Closes the dialog opened in onActivityResult before looking at the result.
        closeWaitingDialog();
        if (peopleEntity != null) {
            // A code from someone who is not a recruiter only shows a message. peeopleId and the
            // button text keep their previous values, as they also do when the recruiter info is
            // null.
            if (!peopleEntity.getIsAttractInvestment()) {
                App.getContext().showMessage("请扫描招商人员二维码");

            } else {
                if (peopleEntity.getAttractInvestmentInfo() != null) {
                    // The id is stored before the text is set because setText triggers
                    // afterTextChanged, and jumpValus must already see the new id.
                    peeopleId = peopleEntity.getAttractInvestmentInfo().getAttractInvestmentPersonId();
                    btQrcode.setText(peopleEntity.getAttractInvestmentInfo().getAttractInvestmentPersonName() + "　　" + peopleEntity.getAttractInvestmentInfo().getAttractInvestmentPersonPhoneNum());
                }
            }
        }
    }

    @Override
    public void scanFailNew() {
        closeWaitingDialog();
        App.getContext().showMessage("扫描出错");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码
        if (requestCode == REQ_QR_CODE && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("qr_scan_result");

            if (!TextUtils.isEmpty(result)) {
                // Without a stored user the scanned code is dropped and the login screen opens, so
                // the user has to scan again after logging in.
                if (SharedPreferenceManager.getUser() == null) {
                    LoginActivity.start(this);
                } else {
                    scanPresenter.scanPeopleInfo(result);
                    // The dialog stays up until scanPeopleInfo or scanFailNew closes it.
                    showWaitingDialog("处理中...", false);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        jumpValus();
    }

    private void jumpValus() {
        // Example: with name, phone, card number and sex filled but no accepted scan, peeopleId is
        // still empty, so the button stays disabled.
        if (!TextUtils.isEmpty(etName.getText().toString()) && !TextUtils.isEmpty(etPhone.getText().toString()) && !TextUtils.isEmpty(sexName) && !TextUtils.isEmpty(peeopleId) && !TextUtils.isEmpty(etCardNum.getText().toString())) {
            btNext.setEnabled(true);
        } else {
            btNext.setEnabled(false);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopRefresh();
        scanPresenter.destroy();

    }
}
