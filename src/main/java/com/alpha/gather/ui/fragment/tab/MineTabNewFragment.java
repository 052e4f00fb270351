/*
 * Shows the user's personal center: a profile header, earnings, order and group-buy counters, the
 * sign-in streak and a grid of shortcuts. MineTabNewFragment$$ViewInjector binds the views from
 * outside and sends every click to sayHi. On each resume the stored user is drawn at once and
 * minePersenter.getPersonalCenter is requested. The result arrives in showPersonalCenter, where
 * refreshPerson merges the profile into the stored user, redraws the header and fills the
 * counters. sayHi switches on the clicked view id to open screens, show dialogs, run the sign-in
 * request or launch the embedded lottery mini app.
 */
package com.alpha.gather.ui.fragment.tab;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.PersonalCenter;
import com.alpha.gather.entity.SignInfoEntity;
import com.alpha.gather.entity.SimpleProfitItem;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.benefit.BenefitTabName;
import com.alpha.gather.mvp.contract.MineContract;
import com.alpha.gather.mvp.model.MemberModel;
import com.alpha.gather.mvp.presenter.MinePersenter;
import com.alpha.gather.network.util.RetrofitUtils;
import com.alpha.gather.ui.activity.BenefitsListActivity;
import com.alpha.gather.ui.activity.CashoutActivity;
import com.alpha.gather.ui.activity.IntegralListActivity;
import com.alpha.gather.ui.activity.MyCollectionActivity;
import com.alpha.gather.ui.activity.circle.PromotionCenterActivity;
import com.alpha.gather.ui.activity.collage.CollageInviteActivity;
import com.alpha.gather.ui.activity.collage.CollageMoneyActivity;
import com.alpha.gather.ui.activity.collage.CollageOrderListActivity;
import com.alpha.gather.ui.activity.coupon.CouponListActivity;
import com.alpha.gather.ui.activity.cousumgold.ConsumerGoldActivity;
import com.alpha.gather.ui.activity.mall.ShopCartActivity;
import com.alpha.gather.ui.activity.order.BookOrderListActivity;
import com.alpha.gather.ui.activity.order.MyOrderActivity;
import com.alpha.gather.ui.activity.order.StraightOrderActivity;
import com.alpha.gather.ui.activity.person.AboutActivity;
import com.alpha.gather.ui.activity.person.FeedbackActivity;
import com.alpha.gather.ui.activity.person.MsgListActivity;
import com.alpha.gather.ui.activity.person.PersonSettingsActivity;
import com.alpha.gather.ui.fragment.base.BaseFragment;
import com.alpha.gather.ui.view.ImgTextView;
import com.alpha.gather.ui.view.MySplashView;
import com.alpha.gather.utils.DialogUtils;
import com.alpha.gather.utils.GlideUtil;
import com.alpha.gather.utils.IntentUtil;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.alpha.gather.utils.StatusBarUtil;
import com.alpha.gather.utils.TextUtil;
import com.alpha.gather.utils.XToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.dcloud.feature.sdk.DCUniMPSDK;

import java.util.List;

import org.json.JSONObject;

import rx.Observer;

public class MineTabNewFragment extends BaseFragment implements MineContract.View {
    /**
     * The view fields are package-private so that the injector in the same package can assign
     * them. Their names and types must match the injector's assignments.
     */
    CircleImageView portraitImageView;
    TextView userNameView;
    TextView shopKeeperView;
    TextView phoneView;
    TextView tvProfitMoney;
    TextView tvCashMoney;
    ImgTextView tvStore;
    ImgTextView tvDelivery;
    ImgTextView tvMail;
    ImgTextView tvCustomize;
    ImgTextView tvPurch;
    ImgTextView tvNoPay;
    ImgTextView tvReceived;
    ImgTextView tvEvaluate;
    ImgTextView tvSale;
    ImgTextView tvShopCar;
    ImgTextView btDkt;
    ImgTextView btKtFh;
    ImgTextView btktSh;
    ImgTextView btKtFinish;
    TextView tvSign;
    View statusBar;
    TextView tvPtYeMoney;
    TextView tvPtJjMoney;
    TextView btTui;
    LinearLayout btPtYe;
    LinearLayout btPtJj;
    /**
     * Created in initWidget and used in onResume and in both sign-in dialog callbacks. onResume
     * therefore depends on initWidget having run first.
     */
    MinePersenter minePersenter;
    /**
     * Holds the latest personal-center response, or null before the first one and after a null
     * response. The withdrawal case in sayHi reads it.
     */
    PersonalCenter personalCenter;
    private User user;
    /**
     * The consecutive sign-in day count, kept as a string. refreshPerson sets it from the server
     * only when today's sign-in is done, and the sign-in dialogs increase it locally by one.
     */
    private String signDay;


    @Override
    protected int getLayoutId() {
        // This layout must contain every id the injector looks up, otherwise binding throws.
        return R.layout.fragment_personal_new;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Tints the status bar through the injected statusBar view, so the injected fields must
        // already be set by the time this line runs.
        StatusBarUtil.setStatusBarColor(getActivity(), statusBar, R.color.f9bd2d);
        // The presenter receives this fragment as its MineContract.View, so its results come back
        // through showPersonalCenter, loadPersonFail and the other contract callbacks.
        minePersenter = new MinePersenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //onResume 刷新用户信息
        refreshUserView();
        // The stored user is drawn first so the header is filled before the network answer
        // arrives. The later showPersonalCenter then redraws the header from fresher data.
        minePersenter.getPersonalCenter();
    }

    protected void refreshUserView() {

        user = SharedPreferenceManager.getUser();

        // With no stored user the header falls back to the default portrait and empty texts, and
        // the shopkeeper label is hidden.
        if (user == null) {
            portraitImageView.setImageResource(R.mipmap.ic_portrait);
            userNameView.setText("");
            phoneView.setText("");
            shopKeeperView.setVisibility(View.GONE);
        } else {
            userNameView.setText(user.getUsername());
            phoneView.setText(user.getPhoneNum());
            if (user.isOnlineUser()) {
                shopKeeperView.setVisibility(View.VISIBLE);
            } else {
                shopKeeperView.setVisibility(View.GONE);
            }

            // The default portrait is used while loading, and when no picture can be shown.
            GlideUtil.showImgDef(user.getProfilePic(), R.mipmap.ic_portrait, portraitImageView);
        }
    }

    /**
     * Dispatches on the clicked view id. Every id the injector wires has a case here, and an id
     * with no case would do nothing, because there is no default branch.
     */
    public void sayHi(View v) {
        switch (v.getId()) {
            case R.id.bt_recode://转单记录
                StraightOrderActivity.start(getActivity(), 0);
                break;
            case R.id.bt_store://预约到店

                // Booking to store and booking for delivery share one list screen and differ only
                // in the string argument.
                BookOrderListActivity.start(getActivity(), "1");
                break;
            case R.id.bt_delivery://预约送货

                BookOrderListActivity.start(getActivity(), "2");
                break;
            case R.id.bt_mail://早晚班列车
                // These three entries only show a "not yet available" toast. refreshPerson still
                // sets their badge counts.
                XToastUtil.showToast(getActivity(), "暂未开通，敬请期待");
                break;
            case R.id.bt_customize://定制
                XToastUtil.showToast(getActivity(), "暂未开通，敬请期待");
                break;
            case R.id.bt_purch://采购
                XToastUtil.showToast(getActivity(), "暂未开通，敬请期待");
                break;
            case R.id.bt_pay://待付款
                // The order shortcuts open the same order screen with different int arguments:
                // bt_pay passes 1, bt_received 3, bt_evaluate 4 and bt_sale 0.
                MyOrderActivity.start(getActivity(), 1);
                break;
            case R.id.bt_pt_ye://拼团余额
                // Group-buy balance and group-buy bonus share one screen and differ only in the
                // string argument.
                CollageMoneyActivity.start(getActivity(), "1");
                break;
            case R.id.bt_pt_jj://拼团奖金
                CollageMoneyActivity.start(getActivity(), "");
                break;
            case R.id.bt_received://待收货
                MyOrderActivity.start(getActivity(), 3);
                break;
            case R.id.bt_evaluate://待评价
                MyOrderActivity.start(getActivity(), 4);
                break;
            case R.id.bt_sale://售后
                MyOrderActivity.start(getActivity(), 0);
                break;
            case R.id.bt_shop_car://购物车
                ShopCartActivity.start(getActivity());
                break;
            case R.id.bt_dkt://待开团
                // The group-buy order shortcuts pass 0, 2, 3 and 4 to the same list screen. No
                // shortcut here passes 1.
                CollageOrderListActivity.start(getActivity(), 0);
                break;
            case R.id.bt_kt_fh: //开团待发货
                CollageOrderListActivity.start(getActivity(), 2);
                break;
            case R.id.bt_kt_sh: // 开团待收货
                CollageOrderListActivity.start(getActivity(), 3);
                break;
            case R.id.bt_kt_finish: //开团完成
                CollageOrderListActivity.start(getActivity(), 4);
                break;
            case R.id.bt_pintuan:   //分享拼团
                IntentUtil.redirectToNextActivity(getActivity(), CollageInviteActivity.class);
                break;
            case R.id.bt_collect://收藏
                MyCollectionActivity.start(getActivity());
                break;
            case R.id.bt_red_money://优享金
                IntegralListActivity.start(getActivity(), null);
                break;
            case R.id.bt_yhq://优惠券
                CouponListActivity.start(getActivity());
                break;
            case R.id.bt_cost://爱心金
                ConsumerGoldActivity.start(getActivity());
                break;
            case R.id.bt_tuiguang://推广中心
            // The two promotion ids fall through to the same start call.
            case R.id.bt_tui:
                PromotionCenterActivity.start(getActivity());
                break;
            case R.id.bt_total://收益
                BenefitsListActivity.start(getActivity(), "", "", null);
                break;
            case R.id.bt_tixain://提现
                // Withdrawal needs a loaded response with a non-empty award, which is passed on as
                // a string. Before the first response arrives, or after a null one, personalCenter
                // is null and only the "earnings data is empty" toast appears.
                if (personalCenter != null && !TextUtils.isEmpty(personalCenter.getAward())) {
                    CashoutActivity.start(getActivity(), personalCenter.getAward(), null);
                } else {
                    XToastUtil.showToast(getActivity(), "收益数据为空");
                }
                break;
            case R.id.bt_msg://消息
                IntentUtil.redirectToNextActivity(getActivity(), MsgListActivity.class);
                break;
            case R.id.bt_call://联系客服
                DialogUtils.showContactDialog(getActivity());
                break;
            case R.id.bt_advice://意见反馈
                FeedbackActivity.start(getActivity());
                break;
            case R.id.bt_about://关于
                AboutActivity.start(getActivity());
                break;
            case R.id.bt_user://用户设置
                PersonSettingsActivity.start(getActivity());
                break;
            case R.id.bt_share://分享
                DialogUtils.getShareDialog(getActivity());
                break;
            // Each click makes a new MemberModel and request. onError and onCompleted are empty,
            // so a failed request shows nothing to the user.
            case R.id.tv_sign:
                // 签到
                MemberModel memberModel = new MemberModel();
                memberModel.getSignInfo(new Observer<BaseResponse<SignInfoEntity>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<SignInfoEntity> signInfoEntityBaseResponse) {
                        // A response with no body or an empty type ends the handling without any
                        // feedback.
                        if (signInfoEntityBaseResponse.getBody() == null || TextUtils.isEmpty(signInfoEntityBaseResponse.getBody().getSignInfoType())) {
                            return;
                        }
                        // DONE only reports that the user has already signed in today. FIRST and
                        // DAILY show different dialogs with different reward amounts. Any other
                        // type is ignored.
                        switch (signInfoEntityBaseResponse.getBody().getSignInfoType()) {
                            case "DONE":
                                XToastUtil.showToast(getActivity(), "今日已签到");
                                break;
                            case "FIRST":
                                DialogUtils.showFirstSignDialog(getActivity(), signInfoEntityBaseResponse.getBody().getRegisterReceiptVirtualMoney(), new DialogUtils.OnResult() {
                                    @Override
                                    public void onSucess() {
                                        minePersenter.getPersonalCenter();
                                        // The streak is increased locally so the label updates at
                                        // once. A null or empty signDay counts as 0, giving 1, and
                                        // "3" gives 4. A non-numeric signDay would make parseInt
                                        // throw. The getPersonalCenter call just before this may
                                        // later overwrite both the label and signDay through
                                        // refreshPerson.
                                        int day = (TextUtils.isEmpty(signDay) ? 0 : Integer.parseInt(signDay)) + 1;
                                        tvSign.setText("连续签到" + day + "天");
                                        signDay = day + "";
                                    }
                                });
                                break;
                            case "DAILY":
                                DialogUtils.showDailySignDialog(getActivity(), signInfoEntityBaseResponse.getBody().getSignBaseVirtualMoney(), new DialogUtils.OnResult() {
                                    @Override
                                    public void onSucess() {
                                        minePersenter.getPersonalCenter();
                                        int day = (TextUtils.isEmpty(signDay) ? 0 : Integer.parseInt(signDay)) + 1;
                                        tvSign.setText("连续签到" + day + "天");
                                        signDay = day + "";
                                    }
                                });
                                break;
                        }
                    }
                });
                break;
            case R.id.bt_luck://抽奖模块
                try {
                    JSONObject mDialogConfig = new JSONObject();
                    // The user is reloaded here. If no user is stored, getSelfId throws, the catch
                    // below prints the trace, and no mini app opens.
                    user = SharedPreferenceManager.getUser();
                    mDialogConfig.put("selfId", user.getSelfId());
                    mDialogConfig.put("sessionId", user.getToken());

                    mDialogConfig.put("apiurl", RetrofitUtils.getUrlType());
                    // Opens the fixed mini-app id at the winning page, with MySplashView as splash
                    // and the JSON config carrying the user id, the session token and the API url
                    // type.
                    DCUniMPSDK.getInstance().startApp(getActivity(), "__UNI__732C43F", MySplashView.class, "pages/center/winning/winning", mDialogConfig);
                    // uni_close 关闭小程序，uni_login 跳转登录后关闭小程序
                    DCUniMPSDK.getInstance().setOnUniMPEventCallBack((parameter1, parameter2, parameter3) -> {
                        if (parameter1.equals("uni_close")) {
                            DCUniMPSDK.getInstance().closeCurrentApp();
                        } else if (parameter1.equals("uni_login")) {
                            App.getContext().login();
                            DCUniMPSDK.getInstance().closeCurrentApp();
                        }
                        parameter3.invoke("ppp");
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public void showPersonalCenter(PersonalCenter personalCenter) {
        // The field is overwritten even with null, which clears the previous response, so
        // withdrawal then shows the empty-data toast until a non-null response arrives.
        this.personalCenter = personalCenter;
        if (personalCenter != null) {
            refreshPerson(personalCenter);
        }
    }

    @Override
    public void loadPersonFail() {

    }

    /**
     * 刷新中心数据
     *
     * @param personalCenter
     */
    protected void refreshPerson(PersonalCenter personalCenter) {
        // Server profile values are merged into the stored user and saved before the header is
        // redrawn, so the next refreshUserView, including the one on the next resume, shows them.
        // With no stored user the header is left as is, but the counters below are still updated.
        User user = SharedPreferenceManager.getUser();
        if (user != null) {
            user.setProfilePic(personalCenter.getProfilePic());
            user.setUsername(personalCenter.getUsername());
            user.setPhoneNum(personalCenter.getPhoneNum());
            SharedPreferenceManager.saveUser(user);
            refreshUserView();
        }
        // processEmptyString turns missing earnings into a displayable value, so setText never
        // receives the raw empty value.
        tvProfitMoney.setText(TextUtil.processEmptyString(personalCenter.getAllAward()));
        tvCashMoney.setText(TextUtil.processEmptyString(personalCenter.getAward()));
        tvStore.setNum(personalCenter.getReachNum());
        tvDelivery.setNum(personalCenter.getDeliveryNum());
        tvMail.setNum(personalCenter.getMailNum());
        tvCustomize.setNum(personalCenter.getBookNum());
        tvPurch.setNum(personalCenter.getGroupNum());
        tvNoPay.setNum(personalCenter.getNoPayNum());
        tvReceived.setNum(personalCenter.getNoReceiptNum());
        tvEvaluate.setNum(personalCenter.getNoCommentNum());
        tvSale.setNum(personalCenter.getRefundNum());
        tvShopCar.setNum(personalCenter.getCartNum());

        // Only a completed sign-in updates signDay. Otherwise the label shows plain sign-in text
        // and signDay keeps its previous value.
        if (personalCenter.isSignDone()) {
            tvSign.setText("连续签到" + personalCenter.getSignSequenceNum() + "天");
            signDay = personalCenter.getSignSequenceNum();
        } else {
            tvSign.setText("签到");
        }
        //拼团
        tvPtYeMoney.setText(getString(R.string.money_code) + personalCenter.getTeamMoney());
        tvPtJjMoney.setText(getString(R.string.money_code) + personalCenter.getTeamPrize());
        // Only three group-buy badges get counts. btKtFinish gets none.
        btDkt.setNum(personalCenter.getTeamNoStartNum());
        btKtFh.setNum(personalCenter.getTeamNoDeliveredNum());
        btktSh.setNum(personalCenter.getTeamNoReceiptNum());
    }

    /**
     * The remaining contract callbacks are empty, because this screen shows neither the award
     * graph nor the merchant tabs.
     */
    @Override
    public void showAwardGraph(List<SimpleProfitItem> profitItems) {

    }

    @Override
    public void loadAwardGraphFail() {

    }

    @Override
    public void getMerchantTabListFail() {

    }

    @Override
    public void getMerchantTabListSuccess(List<BenefitTabName> tabNames) {

    }
}
