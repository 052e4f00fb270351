/*
 * Drives the consumer-gold screens under Robolectric, each test signing in its own phone number.
 * The first test reaches the balance screen from the mine tab, checks refused shares, recharges
 * through WeChat Pay and shares part of the balance. It then scans the user's own gold code to
 * open the package page, and last opens a merchant that takes consumer gold. The second test
 * checks the quantity rules on the recharge screen and a payment left unpaid. scan feeds a code to
 * the capture screen through a system property, and sharedPath reads the last WeChat share.
 */
package com.alpha.gather.ui.activity.cousumgold;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.followWhenStarted;
import static com.alpha.gather.StartFlow.idle;
import static com.alpha.gather.StartFlow.type;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.text;
import static com.alpha.gather.StartFlow.rows;
import static com.alpha.gather.StartFlow.clickRow;
import static com.alpha.gather.StartFlow.sleep;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.alpha.gather.wxapi.WXEntryActivity;
import com.alpha.gather.wxapi.WXPayEntryActivity;
import com.google.zxing.activity.CaptureActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Consumer gold (消费金). */
@RunWith(RobolectricTestRunner.class)
public class ConsumerGoldTest {

    /**
     * The balance and the merchants that take consumer gold, sharing (refused with no amount
     * and over the balance), recharging two packages by WeChat Pay, sharing 5 of them; then the package page from a scanned gold
     * code, its QR code and its share; last, a merchant that takes consumer gold opens.
     */
    @Test
    public void rechargeRaisesBalanceAndPackagePageShowsQrCode() {
        Activity main = StartFlow.signIn("13400120002");
        click(main, R.id.nav_item_mine);
        click(main, R.id.bt_cost);
        Activity gold = follow(main);
        RecyclerView merchants = gold.findViewById(R.id.recyclerView);
        // Four merchants take consumer gold, and the search text narrows them to one.
        until(() -> rows(merchants) == 4);
        assertEquals("0.00", text(gold, R.id.virtualMoneyView));
        type(gold, R.id.searchView, "鲜果");
        until(() -> rows(merchants) == 1);

        click(gold, R.id.shareView);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.confirmView).performClick();
        // Confirming with no amount is refused with a toast asking for a share amount.
        assertEquals("请输入分享金额", ShadowToast.getTextOfLatestToast());
        // The second tap comes after a pause longer than one second.
        sleep(1100);
        click(gold, R.id.shareView);
        share = ShadowDialog.getLatestDialog();
        ((EditText) share.findViewById(R.id.numView)).setText("9999");
        share.findViewById(R.id.confirmView).performClick();
        // 9999 exceeds the 0.00 balance. That toast arrives after a check, so it is awaited rather
        // than asserted at once.
        until(() -> "消费金余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refused share starts no WeChat screen.
        assertNull(shadowOf(gold).peekNextStartedActivity());

        click(gold, R.id.rechargeView);
        Activity recharge = follow(gold);
        // One recharge package costs 100.00 and gives 120.00 consumer gold.
        until(() -> text(recharge, R.id.descView).equals("充值100.00元 获得消费金120.00元"));
        type(recharge, R.id.numView, "2");
        // A quantity of 2 gives 2 × 100 = 200.0 to pay.
        assertEquals("金额¥200.0", text(recharge, R.id.totalPayPriceView));
        assertEquals(WXPayEntryActivity.class, StartFlow.payByWeChat(recharge, R.id.payView).getClass());
        Activity after = followWhenStarted(recharge);
        assertEquals(ConsumerGoldActivity.class, after.getClass());
        // The two packages give 2 × 120 = 240.00, starting from a balance of 0.
        until(() -> text(after, R.id.virtualMoneyView).equals("240.00"));
        assertEquals("240.00", text(after, R.id.allVirtualMoneyView));
        sleep(1100);
        click(after, R.id.shareView);
        share = ShadowDialog.getLatestDialog();
        ((EditText) share.findViewById(R.id.numView)).setText("5");
        share.findViewById(R.id.confirmView).performClick();
        assertEquals(WXEntryActivity.class, followWhenStarted(after).getClass());
        assertTrue(sharedPath().startsWith("pages/center/sharevtl?fromUserId="));
        // Sharing 5 lowers the balance from 240.00 to 235.00.
        until(() -> text(after, R.id.virtualMoneyView).equals("235.00"));

        long selfId = SharedPreferenceManager.getUser().getSelfId();
        // The gold code is the API base from the gather.api.base property followed by qr/virtual/
        // and the user's self id. Scanning it opens the package page.
        Activity detail = scan(main, System.getProperty("gather.api.base") + "qr/virtual/" + selfId);
        assertEquals(ConsumerGoldDetailActivity.class, detail.getClass());
        until(() -> text(detail, R.id.tipView).equals("充100.00元，获得120.00元消费\n可在4家商家享受打折优惠"));
        click(detail, R.id.qrCodeView);
        Activity qr = follow(detail);
        until(() -> ((ImageView) qr.findViewById(R.id.qrCodeView)).getDrawable() instanceof BitmapDrawable);
        qr.finish();
        click(detail, R.id.shareView);
        assertEquals(WXEntryActivity.class, follow(detail).getClass());
        // The package share points at the virtual-pay page for this user's id.
        assertEquals("pages/pay/virtual?userID=" + selfId, sharedPath());

        RecyclerView takers = after.findViewById(R.id.recyclerView);
        until(() -> rows(takers) == 4);
        clickRow(takers, 0);
        Activity merchant = follow(after);
        // The merchant screen has loaded once its name and title agree and are not empty.
        until(() -> text(merchant, R.id.nameView).equals(text(merchant, R.id.titleView))
                && !text(merchant, R.id.nameView).isEmpty());
    }

    /** A recharge needs a quantity above 0; one left unpaid in WeChat Pay adds no consumer gold. */
    @Test
    public void rechargeNeedsQuantityAndUnpaidOneAddsNothing() {
        Activity main = StartFlow.signIn("13400120014");
        click(main, R.id.nav_item_mine);
        click(main, R.id.bt_cost);
        Activity gold = follow(main);
        click(gold, R.id.rechargeView);
        Activity recharge = follow(gold);
        until(() -> text(recharge, R.id.residueView).equals("您还有消费金¥0.00"));

        click(recharge, R.id.payView);
        assertEquals("请输入充值数量", ShadowToast.getTextOfLatestToast());
        sleep(1100);
        type(recharge, R.id.numView, "0");
        click(recharge, R.id.payView);
        assertEquals("充值数量不能为0", ShadowToast.getTextOfLatestToast());
        sleep(1100);
        type(recharge, R.id.numView, "1");
        click(recharge, R.id.payView);
        until(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        assertEquals(WXPayEntryActivity.class, follow(recharge).getClass());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        recharge.finish();

        click(gold, R.id.rechargeView);
        Activity again = follow(gold);
        until(() -> text(again, R.id.residueView).equals("您还有消费金¥0.00"));
    }

    /** Scans a code from the allied-merchants tab and opens the screen the scan leads to. */
    private static Activity scan(Activity main, String code) {
        click(main, R.id.nav_item_league);
        // The capture screen reads the code from this system property. It is cleared in finally so
        // that no later scan sees it, even when an assertion fails.
        System.setProperty(CaptureActivity.PROPERTY_SCAN_TEXT, code);
        try {
            click(main, R.id.iv_qrcode);
            Activity capture = follow(main);
            // The capture screen finishes with its result at once.
            assertTrue(capture.isFinishing());
            // Hands the capture result back to the main screen, as Robolectric does not deliver it
            // on its own.
            shadowOf(main).receiveResult(capture.getIntent(), shadowOf(capture).getResultCode(),
                    shadowOf(capture).getResultIntent());
        } finally {
            System.clearProperty(CaptureActivity.PROPERTY_SCAN_TEXT);
        }
        // Returns the screen the main activity starts in answer to the scanned code.
        return followWhenStarted(main);
    }

    /** The mini-program page of the last card the app shared to WeChat. */
    private static String sharedPath() {
        // Casts without checking. It assumes the last WeChat request was a mini-program share.
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.getLastRequest();
        return ((WXMiniProgramObject) req.message.mediaObject).path;
    }
}
