/*
 * Drives the referral earnings screens end to end. earnFromReferredMember builds the data through
 * the UI: it signs up a referrer, binds a member to them with a scanned invite code, makes two
 * payments and signs the referrer back in. The two tests start from that screen and read the mine
 * tab's totals, the earnings list and detail, and the withdraw screen. Each test uses its own
 * numbers, so accounts and earnings don't mix. scan feeds the code through a system property and
 * hands the capture result back to main by hand. logout waits for the stored user to be cleared
 * before following to the login screen.
 */
package com.alpha.gather.ui.activity;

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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.ui.activity.login.LoginActivity;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Earnings (收益) from a referred member's payments; their list and detail; withdrawing them. */
@RunWith(RobolectricTestRunner.class)
public class EarningsTest {

    /** The referrer sees one earning per payment of the member, and one earning's detail. */
    @Test
    public void referralEarningsListedWithDetail() {
        Activity main = earnFromReferredMember("13400120004", "13400120005");
        click(main, R.id.nav_item_mine);
        // 10.30 is 1% of each payment: 10.00 from the 1000 plus 0.30 from the 30.
        until(() -> text(main, R.id.tv_profit_money).equals("10.30"));
        click(main, R.id.bt_total);
        Activity list = follow(main);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // One earning row per payment, so exactly two; idle(100) then lets them bind before their
        // texts are read.
        until(() -> rows(rows) == 2);
        idle(100);
        assertTrue(visibleTexts(list).containsAll(Arrays.asList("+0.30", "+10.00")));

        // Row 1 is the 10.00 earning, as the detail's value confirms.
        clickRow(rows, 1);
        Activity detail = follow(list);
        until(() -> text(detail, R.id.valueView).equals("+10.00"));
        assertEquals("会员推广收益", text(detail, R.id.typeNameView));
        idle(100);
        // The detail names the merchant paid and the member who paid.
        assertTrue(visibleTexts(detail).containsAll(Arrays.asList("老杭州火锅", "用户0005 13400120005")));
    }

    /**
     * Withdrawing is refused for an empty amount, more than the balance and less than the
     * minimum (10); a valid amount is taken off the withdrawable balance the mine tab shows.
     */
    @Test
    public void withdrawCheckedAgainstBalanceAndBalanceDrops() {
        Activity main = earnFromReferredMember("13400120006", "13400120007");
        click(main, R.id.nav_item_mine);
        // Before any withdrawal the withdrawable balance equals all earnings, 10.30.
        until(() -> text(main, R.id.tv_cash_money).equals("10.30"));
        click(main, R.id.bt_tixain);
        Activity cash = follow(main);
        assertEquals("10.30", text(cash, R.id.allAwardView));

        // An empty amount is refused with a toast before anything is sent.
        click(cash, R.id.commitView);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // 20 exceeds the 10.30 balance and 5 is below the minimum of 10. Each is refused through a
        // dialog that must close while the screen stays open.
        for (String refused : new String[]{"20", "5"}) {
            type(cash, R.id.cashOutNumView, refused);
            click(cash, R.id.commitView);
            until(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertFalse(cash.isFinishing());
        }
        // Exactly the minimum, 10, is accepted, and the screen closes on success.
        type(cash, R.id.cashOutNumView, "10");
        click(cash, R.id.commitView);
        until(cash::isFinishing);
        assertEquals("提现申请成功", ShadowToast.getTextOfLatestToast());

        // Closing everything and starting again makes the mine tab show figures loaded afresh.
        StartFlow.closeAll();
        Activity again = StartFlow.start();
        click(again, R.id.nav_item_mine);
        // 10.30 − 10 leaves 0.30 withdrawable, while the total earned stays 10.30.
        until(() -> text(again, R.id.tv_cash_money).equals("0.30"));
        assertEquals("10.30", text(again, R.id.tv_profit_money));
    }

    /**
     * The referrer signs up; the member signs up, scans the referrer's invite code and pays merchant
     * 1001 twice (1000 by red packets and WeChat Pay, 30 by red packets), which earns the referrer
     * 1% of each; the referrer signs in again. Returns the referrer's main screen.
     */
    private static Activity earnFromReferredMember(String referrer, String member) {
        Activity main = StartFlow.signIn(referrer);
        // The id must be read while the referrer is signed in, because logout clears the stored
        // user.
        long referrerId = SharedPreferenceManager.getUser().getSelfId();
        logout(main);

        main = StartFlow.signIn(member);
        // The invite code is the referrer's person path with their id.
        scan(main, "member/file/person/" + referrerId);
        // String.valueOf turns a missing toast (null) into the text "null", so the condition never
        // throws while waiting.
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已绑定推荐人"));

        Activity pay = scan(main, "qr/pay/1001");
        type(pay, R.id.consutEditView, "1000");
        // payByWeChat covers the WeChat Pay part of the 1000 payment; the 30 payment below is a
        // plain click, paid by red packets alone.
        StartFlow.payByWeChat(pay, R.id.payView);
        until(pay::isFinishing);

        Activity pay2 = scan(main, "qr/pay/1001");
        type(pay2, R.id.consutEditView, "30");
        click(pay2, R.id.payView);
        until(pay2::isFinishing);
        logout(main);
        return StartFlow.signIn(referrer);
    }

    /** Scans a code on the allied-merchants tab; returns the screen the scan opens, if any. */
    private static Activity scan(Activity main, String path) {
        click(main, R.id.nav_item_league);
        // The scanned text is supplied as the API base plus the path. The finally block clears it
        // even if the scan fails, so no code lingers for later scans.
        System.setProperty(CaptureActivity.PROPERTY_SCAN_TEXT, System.getProperty("gather.api.base") + path);
        try {
            click(main, R.id.iv_qrcode);
            Activity capture = follow(main);
            // The capture screen's result is passed back to main by hand, as onActivityResult
            // would receive it.
            shadowOf(main).receiveResult(capture.getIntent(), shadowOf(capture).getResultCode(),
                    shadowOf(capture).getResultIntent());
        } finally {
            System.clearProperty(CaptureActivity.PROPERTY_SCAN_TEXT);
        }
        // Only pay codes open a screen; an invite code just binds and returns null.
        if (!path.startsWith("qr/pay/")) {
            return null;
        }
        Activity pay = followWhenStarted(main);
        assertEquals(PaymentDetailActivity.class, pay.getClass());
        // Waits for merchant 1001's name, so the amount is typed into a loaded screen.
        until(() -> text(pay, R.id.merchantNameView).equals("老杭州火锅"));
        return pay;
    }

    private static void logout(Activity main) {
        click(main, R.id.nav_item_mine);
        click(main, R.id.bt_user);
        Activity settings = follow(main);
        click(settings, R.id.exitButton);
        // The login screen follows only once the stored user is null, so the wait comes first.
        until(() -> SharedPreferenceManager.getUser() == null);
        assertEquals(LoginActivity.class, follow(settings).getClass());
    }
}
