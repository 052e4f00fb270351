/*
 * Binds an ID card number to the stored user. Each side's photo is picked through the picture
 * selector and, once it comes back in onActivityResult, uploaded at once through FileModel;
 * MyObserver then keeps the returned file record and shows its preview. Confirm checks the number
 * and both records, then passes the number and the two file values to the presenter. The
 * presenter's bindSuccess or bindFail closes the waiting dialog. The request code of each pick
 * decides which side its upload fills.
 */
package com.alpha.gather.ui.activity.person;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.FileResponse;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.contract.BindIdcardContract;
import com.alpha.gather.mvp.model.FileModel;
import com.alpha.gather.mvp.presenter.BindIdcardPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.alpha.gather.utils.XToastUtil;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import rx.Observer;

public class BindIdCardActivity extends BaseToolBarActivity implements BindIdcardContract.View{


    /**
     * Request codes for the picker; onActivityResult uses them both to accept results and to pick
     * the side an upload fills (10 front, 11 back).
     */
    public static final int CHOOSE_REQUEST_FONT = 10;
    public static final int CHOOSE_REQUEST_BACK = 11;
    EditText idcardNumView;
    ImageView cardFontImageView;
    ImageView cardBackImageView;
    ImageView addView1;
    ImageView addView2;

    FileModel fileModel;
    BindIdcardPresenter presenter;

    /**图片**/
    FileResponse fontFileResponse;
    /**
     * Upload results per side; each stays null until that side's upload returns status 200, and a
     * later pick replaces it only if its upload also succeeds.
     */
    FileResponse backFileResponse;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("绑定身份证");
        // fileModel and presenter are only created here, and the pick, upload and confirm paths
        // use them without null checks.
        fileModel=new FileModel();
        presenter=new BindIdcardPresenter(this);
    }

    public void rlPhoto1Click() {
        // Opens the gallery for one image, with the camera allowed, GIFs excluded and cropping on;
        // the result returns under CHOOSE_REQUEST_FONT.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isGif(false)
                .enableCrop(true)
                .forResult(CHOOSE_REQUEST_FONT);
    }

    public void rlPhoto2Click() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isGif(false)
                .enableCrop(true)
                .forResult(CHOOSE_REQUEST_BACK);
    }

    /**
     * Checks stop at the first gap: empty number, then no front record, then no back record, each
     * with its own toast. A number of only spaces trims to empty and is rejected.
     */
    public void confirmClick() {
        String idCardNum=idcardNumView.getText().toString().trim();
        if (TextUtils.isEmpty(idCardNum)){
            XToastUtil.showToast(this,"请输入身份证号");
            return;
        }
        if (fontFileResponse==null || TextUtils.isEmpty(fontFileResponse.getFile())){
            XToastUtil.showToast(this,"请选择身份证正面照片");
            return;
        }
        if (backFileResponse==null || TextUtils.isEmpty(backFileResponse.getFile())){
            XToastUtil.showToast(this,"请选择身份证背面照片");
            return;
        }
        // This dialog stays open until bindSuccess or bindFail closes it.
        showWaitingDialog("上传中...",false);
        presenter.bindIdCard(idCardNum,fontFileResponse.getFile(),backFileResponse.getFile());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled pick or any other request code skips the upload, but the result still
        // reaches super.onActivityResult below.
        if (resultCode == RESULT_OK )
        {
            if (requestCode==CHOOSE_REQUEST_FONT || requestCode==CHOOSE_REQUEST_BACK){
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(intent);
                final LocalMedia localMedia = list.get(0);
                File targetFile;
                // A cropped image is uploaded from its crop path; otherwise the original path is
                // used.
                if (localMedia.isCut()) {
                    targetFile = new File(localMedia.getCutPath());
                } else {
                    targetFile = new File(localMedia.getPath());
                }
                showWaitingDialog("图片上传中..",false);
                if (requestCode==CHOOSE_REQUEST_FONT){
                    // The boolean tells the observer which side's field, placeholder and preview
                    // to update: true for front, false for back.
                    fileModel.uploadFile(targetFile,new MyObserver(true));
                }else {
                    fileModel.uploadFile(targetFile,new MyObserver(false));
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_id_card;
    }

    @Override
    public void bindSuccess(String message) {
        closeWaitingDialog();
        // Saved in the stored user, so the settings screen shows the card as bound on return.
        User user = SharedPreferenceManager.getUser();
        user.setBindIdCard(true);
        SharedPreferenceManager.saveUser(user);
        XToastUtil.showToast(this,"成功");
        finish();
    }

    @Override
    public void bindFail() {
        closeWaitingDialog();
        // The entered number and stored records are kept, so confirm can be tapped again without
        // picking the photos again.
        XToastUtil.showToast(this,"上传失败");
    }

    /**
     * Handles one upload result for the side fixed at construction.
     */
    class MyObserver implements Observer<BaseResponse<FileResponse>> {

        boolean isFont=true;

        public MyObserver(boolean isFont) {
            this.isFont = isFont;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Once the base class flag mIsDestroy is set, the callback returns at once, so no
            // dialog or toast is touched after teardown.
            if (mIsDestroy) {
                return;
            }
            closeWaitingDialog();
            XToastUtil.showToast(BindIdCardActivity.this,"图片上传失败");
        }

        @Override
        public void onNext(BaseResponse<FileResponse> response) {
            if (mIsDestroy) {
                return;
            }
            closeWaitingDialog();
            // Only status 200 stores the body, hides the placeholder icon and loads the preview
            // from the returned url. Any other status just closes the dialog, and that side keeps
            // its earlier record.
            if (response.getStatus()==200){
                if (isFont){
                    addView1.setVisibility(View.GONE);
                    fontFileResponse=response.getBody();
                    Glide.with(App.getContext())
                            .load(fontFileResponse.getUrl())
                            .into(cardFontImageView);
                }else {
                    addView2.setVisibility(View.GONE);
                    backFileResponse=response.getBody();
                    Glide.with(App.getContext())
                            .load(backFileResponse.getUrl())
                            .into(cardBackImageView);
                }
            }
        }
    }
}
