/*
 * Builds the app's modal dialogs as static helpers. Each method inflates its own layout into a
 * Dialog styled with DialogThemeNoTitle, sizes and places the window, shows it, and then wires its
 * buttons. Results go back through the small callback interfaces declared in the class, or through
 * side effects: starting an activity, copying to the clipboard, posting a sign-in request through
 * MemberModel, or pushing cart counts through DianProductListAdapter.editReserveCart. Three static
 * fields carry the current picks of the area picker and the group-buy dialog between their click
 * listeners, and each of those two methods resets its own fields on entry. Every method must run
 * on the main thread with a context that can host a window.
 */
package com.alpha.gather.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.AreaEntity;
import com.alpha.gather.entity.CollageProInfoEntity;
import com.alpha.gather.entity.CreatFetchOrderEntity;
import com.alpha.gather.entity.KeyValusEntity;
import com.alpha.gather.entity.ProductItemsBean;
import com.alpha.gather.entity.SignInfoEntity;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.model.MemberModel;
import com.alpha.gather.ui.activity.InviteFriendActivity;
import com.alpha.gather.ui.adapter.AreaNewAdapter;
import com.alpha.gather.ui.adapter.AreaThreeAdapter;
import com.alpha.gather.ui.adapter.AreaTwoAdapter;
import com.alpha.gather.ui.adapter.ChoiceSpacAdapter;
import com.alpha.gather.ui.adapter.DianProductListAdapter;
import com.alpha.gather.ui.adapter.PingTuanSpacAdapter;
import com.alpha.gather.ui.adapter.PingTuanSpacValuesAdapter;
import com.alpha.gather.ui.adapter.ShopZiTiAdapter;
import com.alpha.gather.ui.view.XGridViewForScrollView;

import java.util.List;

import rx.Observer;

/**
 * Has no instance state and only static members, so the three selection fields are shared by every
 * dialog opened anywhere in the app; a second area picker or buy dialog resets the same fields the
 * first one is using.
 */
public class DialogUtils {
    /**
     * Spec key picked in showBuyDialog, cleared to empty on each call and checked before
     * confirming, so empty means no spec has been chosen yet.
     */
    private static String keySpace="";
    /**
     * Key of the option picked from the action-times list in showBuyDialog, handed to the callback
     * as endTime; while empty, confirmation is refused.
     */
    private static String keyTimes="";
    /**
     * 创建LoadingDialog
     */
    public static Dialog getLoadDialog(Activity activity, String msg) {
        // Returns the dialog without showing it, so the caller decides when to show and when to
        // dismiss it.
        Dialog loadDialog = new Dialog(activity, R.style.DialogThemeNoTitle);
        @SuppressLint("InflateParams") View view = View.inflate(activity, R.layout.dialog_progress_view, null);
        TextView textView = view.findViewById(R.id.message_tv);
        // An empty or null message hides the label entirely, leaving only the progress layout
        // visible.
        if (TextUtils.isEmpty(msg))
            textView.setVisibility(View.GONE);
        else
            textView.setText(msg);
        loadDialog.setContentView(view);
        // Outside taps don't close it, but the back key still can, since setCancelable keeps its
        // default of true.
        loadDialog.setCanceledOnTouchOutside(false);
        return loadDialog;
    }

    /**
     * Unlike getLoadDialog, this shows the dialog before returning it, so the caller receives a
     * dialog already on screen and only needs the reference to dismiss it later.
     */
    public static Dialog showNetWorkDialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.DialogThemeNoTitle);  //自定义样式
        //填充对话框的布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_net, null);
        // The transparent window background lets the layout's own shape show instead of the
        // theme's default panel; the other dialogs below repeat this step for the same reason.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        //将布局设置给Dialog
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        Button bt_cancel = view.findViewById(R.id.bt_cancel);
        Button bt_sure = view.findViewById(R.id.bt_sure);
        bt_cancel.setOnClickListener(v -> dialog.dismiss());
        // Dismisses first, then leaves for the system settings screen; the given context must be
        // able to start activities.
        bt_sure.setOnClickListener(v -> {
            dialog.dismiss();
            @SuppressLint("WrongConstant") Intent wifiSettingsIntent = null;
            // API levels above 10 use the public wireless settings action, while older ones target
            // the settings component by class name with a VIEW action.
            if (android.os.Build.VERSION.SDK_INT > 10) {
                wifiSettingsIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            } else {
                wifiSettingsIntent = new Intent();
                ComponentName comp = new ComponentName("com.android.settings",
                        "com.android.settings.WirelessSettings");
                wifiSettingsIntent.setComponent(comp);
                wifiSettingsIntent.setAction("android.intent.action.VIEW");
            }
            context.startActivity(wifiSettingsIntent);
        });
        dialog.setOnDismissListener(dialog1 -> dialog1.dismiss());
        return dialog;
    }

    /**
     * Confirm calls onSucess before dismissing, while the close icon, an outside tap or the back
     * key dismiss without any callback.
     */
    public static void showFirstSignDialog(Context context, String money, OnResult onResult) {
        final Dialog dialog = new Dialog(context, R.style.DialogThemeNoTitle);  //自定义样式
        //填充对话框的布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_sign, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        //将布局设置给Dialog
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        TextView tv_money = view.findViewById(R.id.tv_money);
        TextView bt_know = view.findViewById(R.id.bt_know);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        // A non-empty amount gets the yuan suffix, e.g. "5" becomes "5元"; an empty or null amount
        // leaves the layout's own text.
        if (!TextUtils.isEmpty(money)) {
            tv_money.setText(money + "元");
        }
        bt_know.setOnClickListener(v -> {
            onResult.onSucess();
            dialog.dismiss();
        });
        iv_close.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(dialog1 -> dialog1.dismiss());
    }

    //每日签到
    public static void showDailySignDialog(Context context, String money, OnResult onResult) {
        final Dialog dialog = new Dialog(context, R.style.DialogThemeNoTitle);  //自定义样式
        //填充对话框的布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_daily_sign, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        //将布局设置给Dialog
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        TextView tv_money = view.findViewById(R.id.tv_money);
        TextView bt_know = view.findViewById(R.id.bt_know);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        if (!TextUtils.isEmpty(money)) {
            tv_money.setText(money + "元");
        }
        // The dialog is dismissed right after the request starts, so the result arrives with no
        // dialog on screen and is reported through an app-wide message instead.
        bt_know.setOnClickListener(v -> {
            // onCompleted and onError are empty, so a failed sign-in shows nothing and onResult is
            // not called; onResult fires only after a response reaches onNext.
            new MemberModel().addSignInfo(new Observer<BaseResponse<SignInfoEntity>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(BaseResponse<SignInfoEntity> response) {
                    // The amount shown here comes from the server response body, not from the
                    // money argument that filled tv_money.
                    App.getContext().showMessage("恭喜您，获得消费金" + response.getBody().getReceiptVirtualMoney() + "元。请在个人中心→消费金中查看");
                    onResult.onSucess();
                }
            });
            dialog.dismiss();
        });
        // Closing without claiming opens the follow-up cancel dialog first and then dismisses this
        // one, so the context must still be able to host a window at that moment.
        iv_close.setOnClickListener(v -> {
            showCancelSignDialog(context);
            dialog.dismiss();
        });
        dialog.setOnDismissListener(dialog1 -> dialog1.dismiss());
    }

    //取消领取
    private static void showCancelSignDialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.DialogThemeNoTitle);  //自定义样式
        //填充对话框的布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_cancel_sign, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        //将布局设置给Dialog
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // Centered gravity is set explicitly here, whereas the sign dialogs above keep the theme's
        // placement.
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();

        TextView bt_know = view.findViewById(R.id.bt_know);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        // Both controls only dismiss; this dialog reports nothing back to its caller.
        bt_know.setOnClickListener(v -> dialog.dismiss());
        iv_close.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(dialog1 -> dialog1.dismiss());
    }

    public static void getShareDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.DialogThemeNoTitle);  //自定义样式
        //填充对话框的布局
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_share, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        //将布局设置给Dialog
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // Bottom gravity plus a width equal to the display's pixel width makes a full-width bottom
        // sheet; the width takes effect only once written back with setAttributes.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = dm.widthPixels;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        Button bt_down = view.findViewById(R.id.bt_down);
        Button bt_wechat = view.findViewById(R.id.bt_qrcode);
        Button bt_cancel = view.findViewById(R.id.bt_cancel);
        View bt_view = view.findViewById(R.id.bt_view);
        // Shares the registration link from MemberModel through ShareUtils, using the launcher
        // icon decoded as a bitmap for the thumbnail, then dismisses.
        bt_down.setOnClickListener(v -> {
                ShareUtils.setShareWeiXin(ShareUtils.WECHAT_KEY, MemberModel.shareRegisterUrl(), "欢迎注册示例会员", "欢迎注册示例会员",  BitmapFactory.decodeResource(activity.getResources(),R.mipmap.app_launcher), null);
                dialog.dismiss();
        });
        // The button with id bt_qrcode opens InviteFriendActivity instead of sharing anything.
        bt_wechat.setOnClickListener(v -> {
            InviteFriendActivity.start(activity);
            dialog.dismiss();
        });
        bt_cancel.setOnClickListener(v -> dialog.dismiss());
        // bt_view is a separate view in the layout whose taps also dismiss, on top of the
        // outside-touch dismissal.
        bt_view.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(dialog1 -> dialog.dismiss());
    }

    public static void showSendDialog(Context context, String s, OnShareChoiceListener onShareChoiceListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogThemeNoTitle);  //自定义样式
        //填充对话框的布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_send_type, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        //将布局设置给Dialog
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // The context is cast to Activity to read display metrics, so passing a non-Activity
        // context throws ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is 85% of the screen, truncated to int: on a 1080-pixel-wide display this
        // gives 918 pixels.
        lp.width = (int) (dm.widthPixels * 0.85);
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        TextView bt_ziti = view.findViewById(R.id.bt_ziti);
        TextView bt_send = view.findViewById(R.id.bt_send);
        // A non-empty s marks a shortfall before delivery is allowed: the button only shows it and
        // gets no listener, so only pickup (type 1) can be chosen. An empty s enables delivery,
        // reported as type 2.
        if (!TextUtils.isEmpty(s)) {
            bt_send.setText("配送发货(还差" + s + "起送)");
        } else {
            bt_send.setOnClickListener(v -> {
                onShareChoiceListener.onShareChoice(2);
                dialog.dismiss();
            });
        }
        bt_ziti.setOnClickListener(v -> {
            onShareChoiceListener.onShareChoice(1);
            dialog.dismiss();
        });
        dialog.setOnDismissListener(dialog1 -> dialog1.dismiss());
    }

    public static void showSendDialog(Activity context, List<CreatFetchOrderEntity.CartDtoBean.ProductItemsBean> productItemsBeans) {
        final Dialog dialog = new Dialog(context, R.style.DialogThemeNoTitle);  //自定义样式
        //填充对话框的布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_goods_list, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        //将布局设置给Dialog
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = dm.widthPixels;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        TextView title_tv = view.findViewById(R.id.tv_title);
        TextView back_tv = view.findViewById(R.id.bt_cancel);
        View view1 = view.findViewById(R.id.view);
        // The title counts list entries, not quantities, e.g. three entries give 共3件; the list
        // must be non-null because size() is called on it.
        title_tv.setText("共" + productItemsBeans.size() + "件");
        RecyclerView mWheelView = view.findViewById(R.id.mWheelView);
        mWheelView.setLayoutManager(new LinearLayoutManager(context));
        ShopZiTiAdapter shopZiTiAdapter = new ShopZiTiAdapter(productItemsBeans);
        mWheelView.setAdapter(shopZiTiAdapter);
        back_tv.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(dialog1 -> dialog1.dismiss());
        // view is a separate area in the layout that dismisses on tap, just as the cancel button
        // does.
        view1.setOnClickListener(v -> dialog.dismiss());
    }

    public static void showPhoneDialog(Activity context, String s) {
        final Dialog dialog = new Dialog(context, R.style.DialogThemeNoTitle);  //自定义样式
        //填充对话框的布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_phone, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        //将布局设置给Dialog
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = dm.widthPixels;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        TextView tv_phone = view.findViewById(R.id.tv_phone);
        TextView cancel_btn = view.findViewById(R.id.cancel_btn);
        View view1 = view.findViewById(R.id.view);
        // Without a number the label keeps its layout text, but tapping it still builds the tel:
        // URI from s.
        if (!TextUtils.isEmpty(s))
            tv_phone.setText("呼叫" + s);
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed and the user still places the call.
        tv_phone.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + s);
            intent.setData(data);
            context.startActivity(intent);
            dialog.dismiss();
        });
        cancel_btn.setOnClickListener(v -> dialog.dismiss());
        view1.setOnClickListener(v -> dialog.dismiss());
    }

    public static void showBaseDelDialog(Context context, String title, String info, String sure, String cancel, String hideCancel, OnResultDataCallback onResultCallback) {
        final Dialog dialog = new Dialog(context, R.style.DialogThemeNoTitle);  //自定义样式
        //填充对话框的布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_del, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        //将布局设置给Dialog
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_info = view.findViewById(R.id.tv_info);
        TextView bt_sure = view.findViewById(R.id.bt_sure);
        TextView bt_cancel = view.findViewById(R.id.bt_cancel);
        // Each text argument overrides the layout only when non-empty; the title is the only part
        // that is hidden when its argument is empty.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(info)) {
            tv_info.setText(info);
        }
        if (!TextUtils.isEmpty(sure)) {
            bt_sure.setText(sure);
        }
        // Any non-empty hideCancel hides the cancel button, whatever it contains; the cancel text
        // is still applied afterwards but stays hidden.
        if (!TextUtils.isEmpty(hideCancel)) {
            bt_cancel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(cancel)) {
            bt_cancel.setText(cancel);
        }
        // Confirm calls onSuccess and the cancel button calls onDismiss, each before dismissing;
        // an outside tap or the back key closes the dialog with neither callback.
        bt_sure.setOnClickListener(v -> {
            onResultCallback.onSuccess();
            dialog.dismiss();
        });
        bt_cancel.setOnClickListener(v -> {
            onResultCallback.onDismiss();
            dialog.dismiss();
        });
        dialog.setOnDismissListener(dialog1 -> dialog.dismiss());
    }

    public static void showContactDialog(Activity context) {
        final Dialog dialog = new Dialog(context, R.style.DialogThemeNoTitle);  //自定义样式
        //填充对话框的布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_contact, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        //将布局设置给Dialog
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = dm.widthPixels;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        LinearLayout bt_copy_wx = view.findViewById(R.id.bt_copy_wx);
        TextView iv_copy_wx = view.findViewById(R.id.iv_copy_wx);
        TextView tv_wx_name = view.findViewById(R.id.tv_wx_name);
        LinearLayout bt_copy_qq = view.findViewById(R.id.bt_copy_qq);
        TextView iv_copy_qq = view.findViewById(R.id.iv_copy_qq);
        TextView tv_qq_name = view.findViewById(R.id.tv_qq_name);
        TextView cancel_btn = view.findViewById(R.id.bt_cancel);
        View view1 = view.findViewById(R.id.view);
        // The same hard-coded account strings are shown here and copied in the listeners below, so
        // changing one means changing them in both places.
        tv_wx_name.setText("sample_support");
        tv_qq_name.setText("123456789");
        // Copies the account first, then launches the chat app by explicit package and launcher
        // activity; if launching throws, the catch shows an install hint, but the account is
        // already on the clipboard.
        bt_copy_wx.setOnClickListener(v -> {
            try {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", "sample_support");
                cmb.setPrimaryClip(clipData);
                App.getContext().showMessage("账号复制成功");
                String wechat_package = "com.tencent.mm";
                String wechat_luncher_activity = "com.tencent.mm.ui.LauncherUI";
                Intent wechat = new Intent(Intent.ACTION_MAIN);
                ComponentName mCN = new ComponentName(wechat_package, wechat_luncher_activity);
                // The launcher category and NEW_TASK flag start the target in its own task, as a
                // home-screen launch would.
                wechat.addCategory(Intent.CATEGORY_LAUNCHER);
                wechat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                wechat.setComponent(mCN);
                context.startActivity(wechat);

            } catch (Exception e) {
                App.getContext().showMessage("无法跳转到微信，请检查您是否安装了微信?");
            }
        });
        bt_copy_qq.setOnClickListener(v -> {
            // Unlike the first button, this one checks installation through ShareUtils.isQQInstall
            // before copying, so nothing is copied when that returns false.
            if (ShareUtils.isQQInstall(context)) {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", "123456789");
                cmb.setPrimaryClip(clipData);
                App.getContext().showMessage("账号复制成功");
                // The chat is opened through a custom URI scheme with ACTION_VIEW, resolved by
                // whichever installed app registers that scheme.
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=123456789";//uin是发送过去的qq号码
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                App.getContext().showMessage("请安装QQ客户端");
            }
        });
        cancel_btn.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(dialog1 -> dialog.dismiss());
        view1.setOnClickListener(v -> dialog.dismiss());
    }

    public static void showCityDialog(Activity context, List<AreaEntity> areaEntities, OnCityChoiceListener onCityChoiceListener) {
        final Dialog dialog = new Dialog(context, R.style.DialogThemeNoTitle);  //自定义样式
        //填充对话框的布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_city, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        //将布局设置给Dialog
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = dm.widthPixels;
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        // countyCode is static and outlives earlier pickers, so it is cleared before wiring;
        // confirming before any pick passes null as the code.
        countyCode = null;
        TextView tv_province = view.findViewById(R.id.tv_province);
        TextView tv_city = view.findViewById(R.id.tv_city);
        TextView tv_area = view.findViewById(R.id.tv_area);
        View view1 = view.findViewById(R.id.view);
        // The three lists hold provinces, cities and counties in one area of the layout; the
        // listeners below switch which one is visible.
        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        RecyclerView mRecyclerView_city = view.findViewById(R.id.mRecyclerView_city);
        RecyclerView mRecyclerView_adra = view.findViewById(R.id.mRecyclerView_adra);
        TextView bt_sure = view.findViewById(R.id.bt_sure);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView_city.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView_adra.setLayoutManager(new LinearLayoutManager(context));
        AreaNewAdapter goodsAdapter = new AreaNewAdapter(areaEntities);
        mRecyclerView.setAdapter(goodsAdapter);
        // Picking a province stores its code both in countyCode and in the province tab's tag, so
        // the tab can restore it later. The pick then shows the city list and restyles the confirm
        // button.
        goodsAdapter.setOnItemClickListener((adapter, view2, position) -> {
            AreaEntity areaEntity = (AreaEntity) adapter.getItem(position);
            List<AreaEntity.CityListBean> areaChildEntities = areaEntity.getCityList();
            tv_province.setText(areaEntity.getProvinceName());
            tv_province.setBackgroundResource(R.drawable.bg_orange);
            countyCode = areaEntity.getProvinceCode();
            tv_province.setTag(areaEntity.getProvinceCode());
            mRecyclerView.setVisibility(View.GONE);
            mRecyclerView_city.setVisibility(View.VISIBLE);
            mRecyclerView_adra.setVisibility(View.GONE);
            bt_sure.setBackgroundColor(context.getResources().getColor(R.color.color_384967));
            bt_sure.setText("确认");
            bt_sure.setTextColor(context.getResources().getColor(R.color.white));
            // A province with no cities installs no new city adapter; otherwise a fresh city
            // adapter and listener are built on every province pick.
            if (areaChildEntities != null && areaChildEntities.size() > 0) {
                AreaTwoAdapter areaTwoAdapter = new AreaTwoAdapter(areaChildEntities);
                mRecyclerView_city.setAdapter(areaTwoAdapter);
                areaTwoAdapter.setOnItemClickListener((adapter1, view3, position1) -> {
                    AreaEntity.CityListBean bean = areaTwoAdapter.getItem(position1);
                    List<AreaEntity.CityListBean.CountyListBean> areaThreeChildEntities1 = bean.getCountyList();
                    tv_city.setText(bean.getCityName());
                    tv_city.setBackgroundResource(R.drawable.bg_orange);
                    // Each deeper pick overwrites countyCode, so it holds the code of the deepest
                    // level chosen: province, then city, then county.
                    countyCode = bean.getCityCode();
                    tv_city.setTag(bean.getCityCode());
                    mRecyclerView.setVisibility(View.GONE);
                    mRecyclerView_city.setVisibility(View.GONE);
                    mRecyclerView_adra.setVisibility(View.VISIBLE);
                    if (areaThreeChildEntities1 != null && areaThreeChildEntities1.size() > 0) {
                        AreaThreeAdapter areaThreeAdapter = new AreaThreeAdapter(areaThreeChildEntities1);
                        mRecyclerView_adra.setAdapter(areaThreeAdapter);
                        areaThreeAdapter.setOnItemClickListener((adapter2, view4, position2) -> {
                            AreaEntity.CityListBean.CountyListBean bean1 = areaThreeAdapter.getItem(position2);
                            // A null county item leaves the county tab and countyCode unchanged.
                            if (bean1 != null) {
                                tv_area.setText(bean1.getCountyName());
                                tv_area.setBackgroundResource(R.drawable.bg_orange);
                                countyCode = bean1.getCountyCode();
                            }
                        });
                    }
                });
            }
        });
        // Going back to the province tab restores the province code from its tag and clears the
        // city and county labels and styles, so a later confirm sends only the province. Before
        // any province pick the tag is null, and countyCode becomes null too.
        tv_province.setOnClickListener(v -> {
            countyCode = (String) tv_province.getTag();
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView_city.setVisibility(View.GONE);
            mRecyclerView_adra.setVisibility(View.GONE);
            tv_city.setBackgroundResource(R.drawable.bg_gray_hui_big);
            tv_area.setBackgroundResource(R.drawable.bg_gray_hui_big);
            tv_city.setText("");
            tv_area.setText("");
        });
        tv_city.setOnClickListener(v -> {
            // With no city chosen, the code falls back to the province tag; e.g. after picking
            // only a province, tapping this tab keeps the province code instead of a stale city
            // code.
            countyCode = (String) (TextUtils.isEmpty(tv_city.getText()) ? tv_province.getTag() : tv_city.getTag());
            mRecyclerView.setVisibility(View.GONE);
            mRecyclerView_city.setVisibility(View.VISIBLE);
            mRecyclerView_adra.setVisibility(View.GONE);
            tv_area.setBackgroundResource(R.drawable.bg_gray_hui_big);
            tv_area.setText("");
        });
        // The county tab only switches lists and leaves countyCode as it is.
        tv_area.setOnClickListener(v -> {
            mRecyclerView.setVisibility(View.GONE);
            mRecyclerView_city.setVisibility(View.GONE);
            mRecyclerView_adra.setVisibility(View.VISIBLE);
        });
        // Confirm works at any depth: with only a province picked, the city and area strings are
        // empty and the code is the province's.
        bt_sure.setOnClickListener(v -> {
            onCityChoiceListener.onShareChoice(tv_province.getText().toString(),
                    tv_city.getText().toString(),
                    tv_area.getText().toString(),
                    countyCode);
            dialog.dismiss();
        });
        view1.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(dialog1 -> dialog1.dismiss());
    }

    /**
     * Code of the deepest area picked in showCityDialog, shared by its nested listeners; being
     * static, it keeps the last picker's value until the next call clears it.
     */
    private static String countyCode;


    public static void showSpecDialog(Context context, String shopId, String shopType, ProductItemsBean bean, OnResultNumCallback onResultNumCallback) {
        final Dialog dialog = new Dialog(context, R.style.DialogThemeNoTitle);  //自定义样式
        //填充对话框的布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_spec, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        //将布局设置给Dialog
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView tv_title = view.findViewById(R.id.tv_title);
        XGridViewForScrollView mGrid = view.findViewById(R.id.mGrid);
        TextView tv_money = view.findViewById(R.id.tv_money);
        ImageView iv_reduce = view.findViewById(R.id.iv_reduce);
        TextView tv_num = view.findViewById(R.id.tv_num);
        ImageView iv_add = view.findViewById(R.id.iv_add);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        // One-element arrays let the lambdas below change the count, spec key and selected
        // position, since captured locals must be effectively final.
        int[] num = {0};
        String[] key = new String[1];
        tv_title.setText(bean.getProductName());
        int[] pos = {0};
        // All wiring, including the close icon, happens only when the product has specs. The first
        // spec starts selected, and its count, key and price seed the view, with pos already at 0
        // to match.
        if (bean.getSpecifications() != null && bean.getSpecifications().size() > 0) {
            ChoiceSpacAdapter choiceSpacAdapter = new ChoiceSpacAdapter(context, bean.getSpecifications());
            mGrid.setAdapter(choiceSpacAdapter);
            choiceSpacAdapter.setSelect(0);
            num[0] = bean.getSpecifications().get(0).getNum();
            key[0] = bean.getSpecifications().get(0).getKey();
            tv_money.setText(bean.getSpecifications().get(0).getValue());
            // A positive count shows the minus icon and the number; zero hides the icon and blanks
            // the count.
            if (bean.getSpecifications().get(0).getNum() > 0) {
                iv_reduce.setVisibility(View.VISIBLE);
                tv_num.setText(bean.getSpecifications().get(0).getNum() + "");
            } else {
                iv_reduce.setVisibility(View.GONE);
                tv_num.setText("");
            }

            // Switching spec reloads count and key from the tapped item and records its position,
            // so later edits go to the right adapter item.
            mGrid.setOnItemClickListener((parent, view1, position, id) -> {
                choiceSpacAdapter.setSelect(position);
                KeyValusEntity entity = (KeyValusEntity) parent.getAdapter().getItem(position);
                num[0] = entity.getNum();
                key[0] = entity.getKey();
                tv_money.setText(entity.getValue());
                pos[0] = position;
                if (entity.getNum() > 0) {
                    iv_reduce.setVisibility(View.VISIBLE);
                    tv_num.setText(entity.getNum() + "");
                } else {
                    iv_reduce.setVisibility(View.GONE);
                    tv_num.setText("");
                }
            });
            // Each plus tap adds one, sends the new total for the current spec key to
            // editReserveCart and reports type "2"; e.g. a spec at 2 becomes 3 and editReserveCart
            // receives "3".
            iv_add.setOnClickListener(v -> {
                num[0]++;
                tv_num.setText(num[0] + "");
                iv_reduce.setVisibility(View.VISIBLE);
                DianProductListAdapter.editReserveCart(shopId, bean.getProductId(), key[0], num[0] + "", "1", shopType);
                onResultNumCallback.onNum(num[0], "2");
                // Writing the count back into the adapter item keeps it when the user switches to
                // another spec and returns.
                choiceSpacAdapter.getItem(pos[0]).setNum(num[0]);
            });
            iv_reduce.setOnClickListener(v -> {
                // A minus tap from 1 sends "0", blanks the count, zeroes the product's own num and
                // hides the icon, then reports 0 with type "1".
                if (num[0] > 0) {
                    num[0]--;
                    tv_num.setText(num[0] + "");
                    iv_reduce.setVisibility(View.VISIBLE);
                    DianProductListAdapter.editReserveCart(shopId, bean.getProductId(), key[0], num[0] + "", "1", shopType);
                    if (num[0] == 0) {
                        tv_num.setText("");
                        bean.setNum(0);
                        iv_reduce.setVisibility(View.GONE);
                    }
                    onResultNumCallback.onNum(num[0], "1");
                    choiceSpacAdapter.getItem(pos[0]).setNum(num[0]);
                } else if (num[0] == 0) {
                    tv_num.setText("");
                    bean.setNum(0);
                    DianProductListAdapter.editReserveCart(shopId, bean.getProductId(), key[0], 0 + "", "1", shopType);
                    iv_reduce.setVisibility(View.GONE);
                    onResultNumCallback.onNum(num[0], "1");
                    choiceSpacAdapter.getItem(pos[0]).setNum(num[0]);
                }
            });
            dialog.setOnDismissListener(dialog1 -> dialog1.dismiss());
            iv_close.setOnClickListener(v -> dialog.dismiss());
        }
    }

    public static void showDeskNumDialog(Activity context, String content, OnResult onResultDataCallback) {
        final Dialog dialog = new Dialog(context, R.style.DialogThemeNoTitle);  //自定义样式
        //填充对话框的布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_desk_num, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        //将布局设置给Dialog
        dialog.setContentView(view);
        // Neither outside taps nor the back key can close this dialog; the only exit is bt_cancel,
        // which calls onSucess before dismissing.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        TextView tv_info = view.findViewById(R.id.tv_info);
        TextView bt_cancel = view.findViewById(R.id.bt_cancel);
        tv_info.setText(content);
        bt_cancel.setOnClickListener(v -> {
            onResultDataCallback.onSucess();
            dialog.dismiss();
        });
        dialog.setOnDismissListener(dialog1 -> dialog1.dismiss());
    }

    /**
     * Receives the new count after each change in showSpecDialog; type is "2" after a plus tap and
     * "1" after a minus tap.
     */
    public interface OnResultNumCallback {
        void onNum(int num, String type);
    }

    /**
     * Used by showBaseDelDialog: onSuccess for the confirm button, onDismiss for the cancel button
     * only.
     */
    public interface OnResultDataCallback {
        void onSuccess();

        void onDismiss();
    }

    /**
     * Single callback for confirm-style buttons, used by the sign dialogs and the desk-number
     * dialog.
     */
    public interface OnResult {
        void onSucess();
    }

    /**
     * In showSendDialog the type is 1 for pickup and 2 for delivery.
     */
    public interface OnShareChoiceListener {
        void onShareChoice(int type);
    }

    /**
     * The arguments are the province, city and area label texts, then the chosen area code, which
     * may be null.
     */
    public interface OnCityChoiceListener {
        void onShareChoice(String s, String s1, String s2, String s3);
    }

    public static void showBuyDialog(Activity context, CollageProInfoEntity entity, OnResultPinCallback onResultPinCallback) {
        // The static picks are cleared first, so a key left by an earlier buy dialog can't pass
        // the confirm checks.
        keySpace = "";
        keyTimes = "";
        final Dialog dialog = new Dialog(context, R.style.DialogThemeNoTitle);  //自定义样式
        //填充对话框的布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_buy_car, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        //将布局设置给Dialog
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = dm.widthPixels;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        View view1 = view.findViewById(R.id.view);

        ImageView iv_image = view.findViewById(R.id.iv_image);
        TextView tv_money = view.findViewById(R.id.tv_money);
        TextView tv_old_money = view.findViewById(R.id.tv_old_money);
        RecyclerView mRecycle_space = view.findViewById(R.id.mRecycle_space);
        RecyclerView mRecyclerView_adra = view.findViewById(R.id.mRecyclerView_adra);
        TextView bt_sure = view.findViewById(R.id.bt_sure);
        TextView tv_stock = view.findViewById(R.id.tv_stock);
        // Both option lists lay out three items per row.
        mRecycle_space.setLayoutManager(new GridLayoutManager(context, 3));
        mRecyclerView_adra.setLayoutManager(new GridLayoutManager(context, 3));
        GlideUtil.showImgDefRound(entity.getPic(), 8, iv_image);
        tv_money.setText(entity.getVipPrice());
        // The strike-through flag makes tv_old_money read as a crossed-out original price.
        tv_old_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The first spec starts selected, which sets keySpace; with no specs, keySpace stays empty
        // and confirm only shows the spec toast.
        if (entity.getSpecification() != null && entity.getSpecification().size() > 0) {
            PingTuanSpacValuesAdapter pingTuanSpacAdapter = new PingTuanSpacValuesAdapter(entity.getSpecification());
            mRecycle_space.setAdapter(pingTuanSpacAdapter);
            pingTuanSpacAdapter.setSelect(0);
            KeyValusEntity entity1 = entity.getSpecification().get(0);
            keySpace = entity1.getKey();
            tv_stock.setText(entity1.getKey() + "\n库存" + entity1.getStock() + "件");
            // The old price shows only when both prices are present and differ, e.g. VIP price
            // "99" with spec value "129" shows ¥129; equal values blank it.
            if (!TextUtils.isEmpty(entity1.getValue()) && !TextUtils.isEmpty(entity.getVipPrice())) {
                if (!TextUtils.equals(entity.getVipPrice(), entity1.getValue())) {
                    tv_old_money.setText("¥" + entity1.getValue());
                } else {
                    tv_old_money.setText("");
                }
            }
            // A spec with zero stock disables confirm and relabels it; any other stock value
            // enables it again.
            if (entity1.getStock() == 0) {
                bt_sure.setEnabled(false);
                bt_sure.setText("商品库存不足");
            } else {
                bt_sure.setEnabled(true);
                bt_sure.setText("确认");
            }
            pingTuanSpacAdapter.setOnItemClickListener((adapter, view2, position) -> {
                pingTuanSpacAdapter.setSelect(position);
                KeyValusEntity entity12 = (KeyValusEntity) adapter.getItem(position);
                keySpace = entity12.getKey();
                tv_stock.setText(entity12.getKey() + "\n库存" + entity12.getStock() + "件");
                // The old price is set first, so it stays shown whenever either price is empty;
                // the check below only blanks it when the two prices match.
                tv_old_money.setText("¥" + entity12.getValue());
                if (!TextUtils.isEmpty(entity12.getValue()) && !TextUtils.isEmpty(entity.getVipPrice())) {
                    if (!TextUtils.equals(entity.getVipPrice(), entity12.getValue())) {
                        tv_old_money.setText("¥" + entity12.getValue());
                    } else {
                        tv_old_money.setText("");
                    }
                }
                if (entity12.getStock() == 0) {
                    bt_sure.setEnabled(false);
                    bt_sure.setText("商品库存不足");
                } else {
                    bt_sure.setEnabled(true);
                    bt_sure.setText("确认");
                }
            });
        }
        // The first times option preselects keyTimes; a missing or empty list leaves it empty, and
        // confirm then asks for a choice.
        if (entity.getActionTimesList() != null && entity.getActionTimesList().size() > 0) {
            PingTuanSpacAdapter pingTuanSpacAdapter = new PingTuanSpacAdapter(entity.getActionTimesList());
            mRecyclerView_adra.setAdapter(pingTuanSpacAdapter);
            pingTuanSpacAdapter.setSelect(0);
            keyTimes = entity.getActionTimesList().get(0).getKey();
            pingTuanSpacAdapter.setOnItemClickListener((adapter, view3, position) -> {
                pingTuanSpacAdapter.setSelect(position);
                KeyValusEntity entity13 = (KeyValusEntity) adapter.getItem(position);
                keyTimes = entity13.getKey();
            });
        }
        // Confirm needs both keys and checks the spec first; only then does it pass them to onNum
        // and dismiss.
        bt_sure.setOnClickListener(v -> {
            if (TextUtils.isEmpty(keySpace)) {
                XToastUtil.showToast(context, "请选择规格");
                return;
            }
            if (TextUtils.isEmpty(keyTimes)) {
                XToastUtil.showToast(context, "请选择抢购次数");
                return;
            }
            onResultPinCallback.onNum(keySpace, keyTimes);
            dialog.dismiss();
        });
        // view is a separate area that only dismisses, with no callback.
        view1.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Receives the selected spec key and the selected times key from showBuyDialog; the times key
     * arrives as endTime.
     */
    public interface OnResultPinCallback {
        void onNum(String key, String endTime);
    }
}
