/*
 * Shows the user stored in SharedPreferenceManager and routes each row tap to another screen or to
 * a binding flow. The view fields are filled by the injector, initWidget creates the three
 * presenters, and refreshUserView repaints the page from the stored User both there and on every
 * onResume. The avatar change runs picker → onActivityResult → editProfilePic → showProfilePic;
 * Alipay runs getAliAuthInfoStr → auth → authResult → bindAlipay → showAlipayUser; WeChat runs
 * wxLogin → a WechatLoginEvent on EventBus → bindWx → bindWxSuccess. Each flow opens a waiting
 * dialog that the callback ending it closes, and successful binds store the returned User, token
 * and selfId.
 */
package com.alpha.gather.ui.activity.person;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.event.WechatLoginEvent;
import com.alpha.gather.entity.pay.AuthResult;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.BindAlipayContract;
import com.alpha.gather.mvp.contract.BindWechatContract;
import com.alpha.gather.mvp.contract.PersonSettingContract;
import com.alpha.gather.mvp.presenter.BindWechatPresenter;
import com.alpha.gather.mvp.presenter.PersonSettingPresenter;
import com.alpha.gather.mvp.presenter.pay.BindAlipayPresenter;
import com.alpha.gather.ui.activity.InviteFriendActivity;
import com.alpha.gather.ui.activity.address.MyReceiveAddressActivity;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.activity.login.LoginActivity;
import com.alpha.gather.utils.GlideUtil;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.alpha.gather.utils.WXUtils;
import com.alpha.gather.utils.XToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人设置
 */

public class PersonSettingsActivity extends BaseToolBarActivity implements PersonSettingContract.View,
        BindAlipayContract.View, BindWechatContract.View {
    /**
     * The view fields are written directly by PersonSettingsActivity$$ViewInjector from the same
     * package, so they must stay non-private; they are null before inject and after reset.
     */
    CircleImageView portraitView;
    TextView userNameView;  //名字
    TextView shopKeeperView; //店家
    TextView phoneView; //手机号
    /**
     * The small portrait and the smal* text views mirror the large header; refreshUserView fills
     * both sets from the same User.
     */
    CircleImageView portraitSmallView;
    TextView smalNameView;
    TextView smalPhoneView;

    View llUsernameView;    //修改名字布局
    View llPhoneView;       //修改手机号布局
    View llIdcardView;      //身份证认证布局
    View llsetPayPasswordView;
    View llReceiveAddressView;
    LinearLayout llWXView;
    TextView bindVxTextView;
    LinearLayout llAlipayView;
    TextView bindAlipayTextView;
    TextView bindIdcardView;

    /**
     * Each presenter gets this activity as its contract View, so its results come back through the
     * callback methods below; they are null until initWidget runs.
     */
    PersonSettingPresenter personSettingPresenter;
    BindAlipayPresenter bindAlipayPresenter;
    BindWechatPresenter bindWechatPresenter;

    public static void start(Activity context) {
        Intent intent = new Intent(context, PersonSettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_setting;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Registering here, before any WeChat login can start, lets getUserInfo receive the
        // WechatLoginEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        personSettingPresenter = new PersonSettingPresenter(this);
        bindAlipayPresenter = new BindAlipayPresenter(this);
        bindWechatPresenter = new BindWechatPresenter(this);

        setTitle("个人设置");
        // Paints the stored user right away; onResume repaints again, so anything written to
        // SharedPreferenceManager while another screen was on top shows when this one returns.
        refreshUserView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUserView();
    }

    public void shareClick() {
        // The invite screen opens only when App's checkUserLogin returns true; otherwise the tap
        // is dropped here.
        if (!App.getContext().checkUserLogin(this)) {
            return;
        }
        InviteFriendActivity.start(this);
    }


    public void llPhotoClick() {
        // Opens the gallery in SINGLE selection mode with the camera button, a square 1:1 crop and
        // compression; the picked image comes back to onActivityResult under CHOOSE_REQUEST, which
        // reads only the first entry.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false)// 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void changeUsername() {
        startActivity(new Intent(this, ChangeUsernameActivity.class));
    }

    public void changePhone() {
    }

    public void bindIdCard() {
        // Does nothing when no user is stored.
        if (SharedPreferenceManager.getUser() == null)
            return;
        startActivity(new Intent(this, BindIdCardActivity.class));
    }

    public void payPasswordClick() {
        VerifyCodeActivity.start(this);
    }

    public void receiveAddress() {
        MyReceiveAddressActivity.start(this);
    }

    /**
     * The alias removal runs asynchronously, and navigation to login does not wait for it. Stored
     * user info is cleared before navigation, whether or not the removal succeeds.
     */
    public void exitApp() {
        CloudPushService pushService = PushServiceFactory.getCloudPushService();

        User user = SharedPreferenceManager.getUser();
        // Alias removal is attempted only for a stored user; the alias is the literal member
        // prefix followed by selfId, so selfId 42 gives member42.
        if (user != null) {
            pushService.removeAlias("member" + user.getSelfId(), new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                    Log.i("ppp", "清除别名： " + s);
                }

                @Override
                public void onFailed(String s, String s1) {

                }
            });
        }
        SharedPreferenceManager.clearUserInfo();
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task before
        // LoginActivity starts, so back cannot return to these screens; finish then ends this
        // instance as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Repaints both header sets, the shop-keeper badge and the three binding labels from the
     * stored User. With no user, the names and phones are blanked, the large portrait falls back
     * to ic_portrait and the badge is hidden.
     */
    protected void refreshUserView() {
        User user = SharedPreferenceManager.getUser();
        if (user == null) {
            portraitView.setImageResource(R.mipmap.ic_portrait);
            userNameView.setText("");
            phoneView.setText("");
            shopKeeperView.setVisibility(View.GONE);

            smalNameView.setText("");
            smalPhoneView.setText("");
        } else {
            userNameView.setText(user.getUsername());
            phoneView.setText(user.getPhoneNum());

            smalNameView.setText(user.getUsername());
            smalPhoneView.setText(user.getPhoneNum());
            // The badge shows only when isOnlineUser is true and is hidden otherwise, so a repaint
            // always sets it one way or the other.
            if (user.isOnlineUser()) {
                shopKeeperView.setVisibility(View.VISIBLE);
            } else {
                shopKeeperView.setVisibility(View.GONE);
            }
            GlideUtil.showImgDef(user.getProfilePic(), R.mipmap.ic_portrait, portraitView);
            GlideUtil.showImgDef(user.getProfilePic(), R.mipmap.ic_portrait_small, portraitSmallView);
            // Binding state comes from the stored User alone: a non-empty openId or aliUserId
            // marks that account as bound, and isBindIdCard chooses between the bound label and a
            // tap-to-bind prompt.
            if (!TextUtils.isEmpty(user.getOpenId())) {
                bindVxTextView.setText("已绑定");
            } else {
                bindVxTextView.setText("未绑定");
            }

            if (!TextUtils.isEmpty(user.getAliUserId())) {
                bindAlipayTextView.setText("已绑定");
            } else {
                bindAlipayTextView.setText("未绑定");
            }
            if (user.isBindIdCard()) {
                bindIdcardView.setText("已绑定");
            } else {
                bindIdcardView.setText("点击绑定");
            }
        }
    }


    /**
     * Checks run in order: no stored user does nothing, an existing openId only shows a toast,
     * then the dialog opens before the install check, which is why the not-installed branch has to
     * close it again. When the client is installed, wxLogin hands off and the flow continues in
     * getUserInfo once a WechatLoginEvent arrives.
     */
    public void llWXViewClick() {
        User user = SharedPreferenceManager.getUser();
        if (user == null)
            return;
        if (!TextUtils.isEmpty(user.getOpenId())) {
            XToastUtil.showToast(this, "已绑定微信号");
            return;
        }
        showWaitingDialog("绑定中...", false);
        if (!WXUtils.initWechat(App.getContext()).isWXAppInstalled()) {
            closeWaitingDialog();
            XToastUtil.showToast(this, "您还未安装微信客户端");
        } else {
            WXUtils.wxLogin(this);
        }
    }

    /**
     * Same guards as the WeChat row but keyed on aliUserId; the dialog opened here stays up until
     * one of the Alipay callbacks ends the flow.
     */
    public void llAlipayViewClick() {
        User user = SharedPreferenceManager.getUser();
        if (user == null)
            return;
        if (!TextUtils.isEmpty(user.getAliUserId())) {
            XToastUtil.showToast(this, "已绑定支付宝账号");
            return;
        }
        showWaitingDialog("绑定中...", false);
        bindAlipayPresenter.getAliAuthInfoStr();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK picker result is handled here; every result, handled or not, is still
        // passed on to super afterwards.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            File updatePortFile = null;
            // Only the first selection is uploaded. The file prefers the compressed copy, then the
            // cropped one, then the original path, so an image that was both cut and compressed
            // uploads its compressed path.
            LocalMedia localMedia = selectList.get(0);
            if (localMedia.isCompressed()) {
                updatePortFile = new File(localMedia.getCompressPath());
            } else if (localMedia.isCut()) {
                updatePortFile = new File(localMedia.getCutPath());
            } else {
                updatePortFile = new File(localMedia.getPath());
            }

            // The upload starts before the dialog is shown; showProfilePic or setProfilePicFail
            // later closes it.
            personSettingPresenter.editProfilePic(updatePortFile);
            showWaitingDialog("头像上传中..", false);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void showProfilePic(ValueItem item) {
        closeWaitingDialog();
        // A null item or an empty value counts as a failed upload. On success the URL is written
        // into the stored User, so later repaints keep the new picture, and both portraits load it
        // at once.
        if (item == null || TextUtils.isEmpty(item.getValue())) {
            XToastUtil.showToast(this, "头像上传失败");
            return;
        }
        String imageUrl = item.getValue();
        User user = SharedPreferenceManager.getUser();
        if (user != null) {
            user.setProfilePic(item.getValue());
            SharedPreferenceManager.saveUser(user);
        }
        GlideUtil.showImgDef(imageUrl, R.mipmap.ic_portrait, portraitView);
        GlideUtil.showImgDef(imageUrl, R.mipmap.ic_portrait_small, portraitSmallView);
        XToastUtil.showToast(this, "头像上传成功");
    }

    @Override
    public void setProfilePicFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "头像上传失败");
    }

    @Override
    public void getAliAuthInfoStrSuccess(ValueItem item) {
        // The dialog is left open here; the auth string from the server goes to the presenter's
        // auth, whose outcome returns through authResult or authResultFail.
        bindAlipayPresenter.auth(this, item.getValue());
    }

    @Override
    public void getAliAuthInfoStrIntercept() {
        closeWaitingDialog();
    }

    @Override
    public void getAliAuthInfoStrFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "绑定失败");
    }

    @Override
    public void authResult(Map<String, String> rawResult) {
        AuthResult authResult = new AuthResult(rawResult, true);
        String resultStatus = authResult.getResultStatus();
        // 判断resultStatus 为“9000”且result_code
        // 为“200”则代表授权成功
        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
            String authCode = authResult.getAuthCode();
            // The dialog stays open across this server call; showAlipayUser, alipayBindIntercept
            // or alipayBindFail closes it.
            bindAlipayPresenter.bindAlipay(authCode);

        } else {
            // Any other status ends the flow here with no toast.
            closeWaitingDialog();
            // 其他状态值则为授权失败

        }
    }

    @Override
    public void authResultFail() {
        closeWaitingDialog();
    }

    @Override
    public void showAlipayUser(User user) {
        // The bind response replaces selfId, token and the whole stored User, so later requests
        // and repaints use the returned values; only the Alipay label is updated now, and the
        // other labels wait for the next refreshUserView.
        SharedPreferenceManager.saveSelfId(user.getSelfId());
        SharedPreferenceManager.saveToken(user.getToken());
        SharedPreferenceManager.saveUser(user);
        bindAlipayTextView.setText("已绑定");
        XToastUtil.showToast(this, "支付宝绑定成功");
        closeWaitingDialog();

    }

    @Override
    public void alipayBindIntercept() {
        closeWaitingDialog();
    }

    @Override
    public void alipayBindFail() {
        XToastUtil.showToast(this, "支付宝绑定失败");
        closeWaitingDialog();
    }

    @Override
    public void bindWxSuccess(User user) {
        closeWaitingDialog();
        // A null user ends as a failure toast; otherwise the same three values as in
        // showAlipayUser are stored.
        if (user == null) {
            XToastUtil.showToast(this, "绑定失败");
            return;
        }
        SharedPreferenceManager.saveSelfId(user.getSelfId());
        SharedPreferenceManager.saveToken(user.getToken());
        SharedPreferenceManager.saveUser(user);
        bindVxTextView.setText("已绑定");
        XToastUtil.showToast(this, "微信绑定成功");
    }

    @Override
    public void bindWxFail() {
        closeWaitingDialog();
    }

    /**
     * MAIN thread mode delivers the event on the main thread whatever thread posted it, so bindWx
     * and the UI callbacks it leads to start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfo(WechatLoginEvent event) {
        String authCode = event.getCode();
        bindWechatPresenter.bindWx(authCode);

    }


    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps EventBus from delivering events to a
        // destroyed activity, matching the register in initWidget.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }


}
