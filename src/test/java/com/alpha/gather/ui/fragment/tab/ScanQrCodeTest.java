/*
 * Robolectric tests of scanning platform QR codes from the League tab. scan starts the scanner
 * with the text it should read in a system property. The scanner finishes at once, and the helper
 * hands its result back by hand, because Robolectric does not route activity results between
 * activities itself. scanAndFollow then waits for the screen that the backend's answer starts.
 * With no text the scanner stays open, which the cancel test uses to check that backing out sends
 * nothing.
 */
package com.alpha.gather.ui.fragment.tab;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.followWhenStarted;
import static com.alpha.gather.StartFlow.idle;
import static com.alpha.gather.StartFlow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.ui.activity.collage.CollageListActivity;
import com.alpha.gather.ui.activity.coupon.CouponGiftActivity;
import com.alpha.gather.ui.activity.cousumgold.ConsumerGoldDetailActivity;
import com.alpha.gather.ui.activity.order.scan.ChoicePeoNumActivity;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.google.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The League tab's QR button scans a platform code and goes where the code sends it. */
@RunWith(RobolectricTestRunner.class)
public class ScanQrCodeTest {

    /** A code as the platform prints it: an address of the backend, qr/{type}/{id}. */
    public static String code(String typeAndId) {
        // code("pay/1002") yields the gather.api.base property followed by qr/pay/1002; an unset
        // property would give a string starting with "null".
        return System.getProperty("gather.api.base") + "qr/" + typeAndId;
    }

    /**
     * On the main screen: opens the League tab, taps its QR button and lets the scanner read
     * {@code text}; the scanner's answer goes back to the tab, which asks the backend about it.
     */
    public static void scan(Activity main, String text) {
        click(main, R.id.nav_item_league);
        click(main, R.id.iv_qrcode);
        // peek, not get, leaves the intent queued so that follow can still start the scanner.
        Intent request = shadowOf(main).peekNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), request.getComponent().getClassName());
        // The property is read only while follow creates the scanner, and the finally block clears
        // it even if that fails.
        System.setProperty(CaptureActivity.PROPERTY_SCAN_TEXT, text);
        Activity scanner;
        try {
            scanner = follow(main);
        } finally {
            System.clearProperty(CaptureActivity.PROPERTY_SCAN_TEXT);
        }
        // When scan text is set the scanner finishes by itself; the cancel test relies on the
        // opposite.
        assertTrue(scanner.isFinishing());
        // The request intent is passed back so the tab can match the result to its own request.
        shadowOf(main).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle(0);
    }

    /** Scans and opens the screen the code leads to. */
    public static Activity scanAndFollow(Activity main, String text) {
        scan(main, text);
        // It waits until the backend answer has started a screen, since that happens after a round
        // trip.
        return followWhenStarted(main);
    }

    /**
     * Scans pay, desk, coupon, virtual and team codes and checks the screen each one opens. The
     * virtual and team codes carry this member's own self id. An address outside the platform only
     * gives the 无法识别的二维码 toast.
     */
    @Test
    public void eachKindOfCodeOpensItsScreen() {
        Activity main = StartFlow.signIn("13900090101");
        String me = String.valueOf(SharedPreferenceManager.getUser().getSelfId());

        Activity pay = scanAndFollow(main, code("pay/1002"));
        assertEquals(PaymentDetailActivity.class, pay.getClass());
        assertTrue(StartFlow.visibleTexts(pay).contains("鲜果时光"));

        assertEquals(ChoicePeoNumActivity.class, scanAndFollow(main, code("desk/100102")).getClass());
        assertEquals(CouponGiftActivity.class, scanAndFollow(main, code("coupon/5001")).getClass());
        assertEquals(ConsumerGoldDetailActivity.class, scanAndFollow(main, code("virtual/" + me)).getClass());
        assertEquals(CollageListActivity.class, scanAndFollow(main, code("team/" + me)).getClass());

        scan(main, "https://example.invalid/not-a-platform-code");
        until(() -> "无法识别的二维码".equals(ShadowToast.getTextOfLatestToast()));
        // Only a toast follows an unknown code; no screen is queued.
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    /**
     * Backing out of the scanner returns RESULT_CANCELED, and delivering that result shows no
     * waiting dialog and starts nothing.
     */
    @Test
    public void leavingTheScannerWithoutACodeAsksNothing() {
        Activity main = StartFlow.signIn("13900090102");
        click(main, R.id.nav_item_league);
        click(main, R.id.iv_qrcode);
        Intent request = shadowOf(main).peekNextStartedActivity();
        Activity scanner = follow(main);
        // With no scan text set the scanner stays open, so the back press is what ends it.
        assertFalse(scanner.isFinishing());
        scanner.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
        shadowOf(main).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle(0);
        // no "处理中" wait: nothing was sent to the backend
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).peekNextStartedActivity());
    }
}
