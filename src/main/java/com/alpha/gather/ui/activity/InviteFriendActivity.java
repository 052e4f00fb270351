/*
 * Shows the signed-in user's phone number as a member card number, along with a QR code fetched
 * from the server. initWidget reads the stored user from SharedPreferenceManager and fills the
 * label at once. It then asks UserModel for the personal QR value and draws it with QrCodeUtil,
 * but only when the reply has status 200.
 */
package com.alpha.gather.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.model.UserModel;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.utils.QrCodeUtil;
import com.alpha.gather.utils.SharedPreferenceManager;

import rx.Observer;

/**
 * 邀请好友
 */

public class InviteFriendActivity extends BaseToolBarActivity {

    ImageView qrCodeView;
    TextView phoneView;
    String intro = "·好友在联盟商家消费金额0.4%\n" +
            "·好友升级为联盟商家，营业额得0.4%—0.5%\n" +
            "·好友邀请的消费者，依然有收益";

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, InviteFriendActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("邀请好友");
        UserModel userModel = new UserModel();
        User user = SharedPreferenceManager.getUser();
        // SharedPreferenceManager.getUser must return a user here; a null one throws before the QR
        // request starts.
        phoneView.setText("会员卡号：" + user.getPhoneNum());
        userModel.getPersonQRCode(new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                // A reply that arrives after the screen is destroyed is ignored, so the image view
                // is not touched.
                if (mIsDestroy) {
                    return;
                }
                if (response.getStatus()==200){
                    // The response body's value is the text encoded into the QR bitmap.
                    Bitmap bitmap= QrCodeUtil.createQRCode(response.getBody().getValue());
                    qrCodeView.setImageBitmap(bitmap);
                }
            }
        });

    }
}
