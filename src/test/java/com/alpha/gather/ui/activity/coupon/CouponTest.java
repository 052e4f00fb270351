/*
 * Drives the app under Robolectric through buying, using and sharing coupon packages, with each
 * test signing in its own phone number. openBanner taps home banner position 2 to reach package
 * 5001, openPackagePayment carries on to that package's payment screen, and scanPayCode reaches
 * merchant 1001's payment screen from a scanned pay code. Shares are checked through the last
 * request the WeChat API received, which sharedPath reads. The expected texts assume the package
 * costs 39.90 and holds three coupons of 10.00 and one of 20.00.
 */
package com.alpha.gather.ui.activity.coupon;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.followWhenStarted;
import static com.alpha.gather.StartFlow.idle;
import static com.alpha.gather.StartFlow.type;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.visibleTexts;
import static com.alpha.gather.StartFlow.text;
import static com.alpha.gather.StartFlow.rows;
import static com.alpha.gather.StartFlow.clickRow;
import static com.alpha.gather.ui.activity.circle.PromotionCenterTest.payCode;
import static com.alpha.gather.ui.fragment.tab.ScanQrCodeTest.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.alpha.gather.wxapi.WXEntryActivity;
import com.alpha.gather.wxapi.WXPayEntryActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.activity.CaptureActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zk.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

/** Coupon packages and coupons. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /**
     * A package from the home banner: its QR code, sharing it, buying it with red packets;
     * the bought package and its coupons are then listed, open, and one coupon is shared.
     */
    @Test
    public void buyPackageThenItsCouponsAreListedAndShared() {
        Activity main = StartFlow.signIn("13400120001");
        Activity gift = openBanner(main, 2);
        // The pay button turns visible only once the package has loaded, so the title and
        // description are read after this wait.
        until(() -> gift.findViewById(R.id.payView).getVisibility() == View.VISIBLE);
        assertEquals("老杭州火锅 50 元券包", text(gift, R.id.titleView));
        assertTrue(text(gift, R.id.descView).contains("购买只需39.90"));

        click(gift, R.id.qrcodeView);
        Activity qr = follow(gift);
        until(() -> qr.findViewById(R.id.submmitView).getVisibility() == View.VISIBLE);
        // The QR image counts as drawn once the view holds a BitmapDrawable.
        assertTrue(((ImageView) qr.findViewById(R.id.qrCodeView)).getDrawable() instanceof BitmapDrawable);
        qr.finish();

        click(gift, R.id.shareTextView);
        assertEquals(WXEntryActivity.class, follow(gift).getClass());
        // The shared mini-program path carries the package id 5001 and then the user id.
        assertTrue(sharedPath().startsWith("pages/pay/payCoupons?couponPackageId=5001&userID="));

        click(gift, R.id.payView);
        Activity pay = followWhenStarted(gift);
        assertEquals(PaymentDetailActivity.class, pay.getClass());
        // A deduction equal to the full price of 39.90 means red packets cover the whole package,
        // so the next tap leads straight to the coupon list.
        until(() -> text(pay, R.id.deductionIntegralView).equals("39.90"));
        click(pay, R.id.payView);
        Activity list = followWhenStarted(pay);
        assertEquals(CouponListActivity.class, list.getClass());
        RecyclerView packs = list.findViewById(R.id.packRecyclerView);
        RecyclerView coupons = list.findViewById(R.id.recyclerView);
        // One row for the bought package, and two coupon rows: one for the three 10.00 coupons and
        // one for the single 20.00 coupon.
        until(() -> rows(packs) == 1 && rows(coupons) == 2);
        // Gives the rows time to bind before their texts are collected.
        idle(100);
        assertTrue(visibleTexts(list).containsAll(Arrays.asList("优惠券包", "老杭州火锅 50 元券包", "优惠券",
                "3张/每张¥10.00", "1张/每张¥20.00")));

        clickRow(packs, 0);
        Activity mine = follow(list);
        // The total is 3 + 1 = 4 coupons. The page of an owned package hides its pay button.
        until(() -> text(mine, R.id.descView).contains("优惠券总数4张"));
        assertEquals(View.GONE, mine.findViewById(R.id.payView).getVisibility());
        mine.finish();

        clickRow(coupons, 0);
        Activity detail = follow(list);
        until(() -> detail.findViewById(R.id.shareTextView).getVisibility() == View.VISIBLE);
        // Row 0 is the 10.00 group, so its description states three coupons.
        assertTrue(text(detail, R.id.descView).startsWith("优惠券价值10.00元 共3张"));
        click(detail, R.id.shareTextView);
        // Sharing a coupon first asks for confirmation in a dialog. The WeChat screen starts only
        // after that dialog's confirm button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
        assertEquals(WXEntryActivity.class, followWhenStarted(detail).getClass());
        assertTrue(sharedPath().startsWith("pages/center/sharecps?fromUserId="));
        assertTrue(sharedPath().contains("&shareId=C"));
    }

    /**
     * A package's coupons are offered when paying its merchant an amount they apply to; the one
     * used is taken off the amount and off the coupon's count in the list.
     */
    @Test
    public void boughtCouponIsOfferedAndUsedWhenPayingItsMerchant() {
        Activity main = StartFlow.signIn("13400120012");
        Activity pay = openPackagePayment(main);
        click(pay, R.id.payView);
        // The purchase only needs to complete, so the coupon list it opens is closed at once.
        followWhenStarted(pay).finish();

        Activity shop = scanPayCode(main);
        type(shop, R.id.consutEditView, "50");
        // For an amount of 50, both the 10.00 and the 20.00 coupons apply, so two are shown as
        // usable.
        until(() -> text(shop, R.id.couponNumView).equals("可用2张"));
        click(shop, R.id.llSelectCoupView);
        Activity pick = follow(shop);
        // One coupon is preselected, worth 10.0.
        until(() -> text(pick, R.id.selectDesView).equals("已选择1张优惠券,价值10.0元"));
        click(pick, R.id.confirmView);
        // Robolectric does not deliver activity results by itself, so the picker's result is
        // handed to the shop screen here.
        shadowOf(shop).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        idle(0);
        // 50 − 10 = 40.00 is left to pay.
        assertEquals("40.00", text(shop, R.id.deductionIntegralView));
        click(shop, R.id.payView);
        // The shop screen finishing shows the payment went through.
        until(shop::isFinishing);

        click(main, R.id.nav_item_mine);
        click(main, R.id.bt_yhq);
        Activity list = follow(main);
        RecyclerView coupons = list.findViewById(R.id.recyclerView);
        until(() -> rows(coupons) == 2);
        idle(100);
        // The used coupon lowers the 10.00 group from 3 to 2, and the 20.00 group is unchanged.
        assertTrue(visibleTexts(list).containsAll(Arrays.asList("2张/每张¥10.00", "1张/每张¥20.00")));
    }

    /** A package payment left unpaid in WeChat Pay gives no coupons. */
    @Test
    public void unpaidPackageGivesNoCoupons() {
        Activity main = StartFlow.signIn("13400120013");
        Activity pay = openPackagePayment(main);
        ((CompoundButton) pay.findViewById(R.id.integralToggleView)).setChecked(false);
        ((CompoundButton) pay.findViewById(R.id.deductionToggleView)).setChecked(false);
        // With both deduction toggles off, WeChat Pay carries the whole 39.9.
        assertEquals("39.9", text(pay, R.id.wechatPayTextView));
        click(pay, R.id.payView);
        // The WeChat Pay screen is started only after a request returns, so the test waits for it
        // rather than following at once.
        until(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(WXPayEntryActivity.class, follow(pay).getClass());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        pay.finish();

        click(main, R.id.nav_item_mine);
        click(main, R.id.bt_yhq);
        Activity list = follow(main);
        // The empty-list view and zero package rows show that the unpaid order added nothing.
        until(() -> list.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(list.findViewById(R.id.packRecyclerView)));
    }

    /** Opens package 5001 from the home banner and its payment screen. */
    private static Activity openPackagePayment(Activity main) {
        Activity gift = openBanner(main, 2);
        until(() -> gift.findViewById(R.id.payView).getVisibility() == View.VISIBLE);
        click(gift, R.id.payView);
        Activity pay = followWhenStarted(gift);
        // The payment screen is ready once its amount field shows the package price.
        until(() -> text(pay, R.id.consutEditView).equals("39.90"));
        return pay;
    }

    /** Scans merchant 1001's pay code on the allied-merchants tab; returns its payment screen. */
    private static Activity scanPayCode(Activity main) {
        scan(main, payCode("1001"));
        Activity pay = followWhenStarted(main);
        until(() -> text(pay, R.id.merchantNameView).equals("老杭州火锅"));
        return pay;
    }

    /**
     * Opens the home tab and taps its banner at the given position: the page the pager holds for
     * that position (the tab loads its banners twice, before and after the location fix).
     */
    private static Activity openBanner(Activity main, int position) {
        click(main, R.id.nav_item_home);
        // The Banner's first child is taken as its ViewPager.
        ViewPager pager = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        until(() -> {
            // Until the adapter has a page at this position, returning false makes the check run
            // again.
            if (pager.getAdapter() == null || pager.getAdapter().getCount() <= position) {
                return false;
            }
            // Moving without smooth scrolling selects the page at once, so the page can be looked
            // up on this same pass.
            pager.setCurrentItem(position, false);
            // The pager's children are not in adapter order and include neighbouring pages. Each
            // child is therefore matched by the position stored in its layout params, and a pass
            // that finds no match is retried.
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                if (pagePosition(page) == position) {
                    page.performClick();
                    return true;
                }
            }
            return false;
        });
        Activity gift = follow(main);
        assertEquals(CouponGiftActivity.class, gift.getClass());
        return gift;
    }

    /**
     * ViewPager.LayoutParams keeps a page's adapter position in a non-public field named position,
     * so the field is read by reflection.
     */
    private static int pagePosition(View page) {
        try {
            Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            return position.getInt(page.getLayoutParams());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The mini-program page of the last card the app shared to WeChat. */
    private static String sharedPath() {
        // Returns an empty string when the last request was not a share. A later startsWith then
        // fails as an assertion instead of with a ClassCastException.
        if (!(WXAPIFactory.getLastRequest() instanceof SendMessageToWX.Req)) {
            return "";
        }
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.getLastRequest();
        return ((WXMiniProgramObject) req.message.mediaObject).path;
    }
}
