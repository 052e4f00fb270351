/*
 * Drives the merchant payment screen end to end under Robolectric. Each test signs in its own
 * phone account and scans a payment QR code to open the screen. It types an amount, taps pay and
 * waits for the screen to finish. It then scans the same code again, so the freshly loaded
 * balances show what the server recorded. Points, WeChat, Alipay, coupons and consumer gold are
 * each checked after successful and failed payments. The helpers must run in the order pay, then
 * enterPassword, because the password dialog exists only after the tap.
 */
package com.alpha.gather.ui.activity.pay;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.type;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.text;
import static com.alpha.gather.ui.fragment.tab.ScanQrCodeTest.code;
import static com.alpha.gather.ui.fragment.tab.ScanQrCodeTest.scanAndFollow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.ui.activity.person.PayPasswordTest;
import com.alpha.gather.ui.activity.coupon.CouponAvialActivity;
import com.alpha.gather.ui.activity.coupon.CouponListActivity;
import com.alpha.gather.ui.activity.person.VerifyCodeActivity;
import com.alpha.gather.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Paying a merchant directly on PaymentDetailActivity. */
@RunWith(RobolectricTestRunner.class)
public class PayMerchantTest {

    /** Taps pay; the button drops a second tap within a second, as a person's double tap. */
    private static void pay(Activity screen) throws InterruptedException {
        // The 1100 ms wait is longer than the one-second double-tap guard, so every call to pay
        // registers as a new tap. Without it, the second and later taps in a test would be
        // dropped.
        Thread.sleep(1100);
        click(screen, R.id.payView);
    }

    /** Types the pay password into the dialog the pay button opened. */
    private static void enterPassword(String password) {
        // Takes the most recently shown dialog, so this is only meaningful right after pay opened
        // the password dialog. The isShowing assertion catches a tap that opened nothing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        PayPasswordTest.enterCode(dialog.findViewById(R.id.inputPasswordView), password);
    }

    @Test
    public void paysFromPointsWithPayPasswordAndTheNextPaymentSeesTheRest() throws Exception {
        String phone = "13900090201";
        Activity main = StartFlow.signIn(phone);
        Activity screen = scanAndFollow(main, code("pay/1001"));
        assertEquals("老杭州火锅", text(screen, R.id.merchantNameView));
        assertEquals("100.00", text(screen, R.id.availableIntegralView));

        // With no amount typed, the tap only shows the enter-amount toast and starts no payment.
        pay(screen);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.consutEditView, "60");
        // The 100.00 points cover all of 60, so nothing is left for WeChat.
        assertEquals("0.00", text(screen, R.id.wechatPayTextView));
        pay(screen);
        // above 50 the pay password is needed, and this member has none yet
        Activity verify = follow(screen);
        assertEquals(VerifyCodeActivity.class, verify.getClass());
        PayPasswordTest.setPassword(PayPasswordTest.verifyBySms(verify, phone), "135790");

        // A wrong password is refused: the failure toast appears and the screen stays open for
        // another try.
        pay(screen);
        enterPassword("135791");
        until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        pay(screen);
        enterPassword("135790");
        // The screen finishing is the only sign of success this test relies on.
        until(screen::isFinishing);

        // 100 - 60 paid from points + 6 back (10% of 60)
        Activity next = scanAndFollow(main, code("pay/1001"));
        // The new scan reloads the points from the server, so this shows the recorded deduction
        // and reward rather than a value held by the old screen.
        assertEquals("46.00", text(next, R.id.availableIntegralView));
    }

    @Test
    public void tooLargeAmountIsRefusedAndUnpaidWechatOrAlipayTakesNoPoints() throws Exception {
        Activity main = StartFlow.signIn("13900090202");
        Activity screen = scanAndFollow(main, code("pay/1002"));

        // 5000.01 is one cent over the limit the toast names, which tests the check right at its
        // boundary.
        type(screen, R.id.consutEditView, "5000.01");
        pay(screen);
        assertEquals("输入金额最大为5000.00", ShadowToast.getTextOfLatestToast());

        // points cover 100 of 130; the 30 left goes to WeChat, whose stand-in answers "cancelled"
        type(screen, R.id.consutEditView, "130");
        assertEquals("30.00", text(screen, R.id.wechatPayTextView));
        pay(screen);
        // Picks up the activity the pay tap started, so the WeChat step actually runs before the
        // failure toast is awaited.
        Activity wechat = StartFlow.followWhenStarted(screen);
        assertEquals(WXPayEntryActivity.class, wechat.getClass());
        until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        // the same with Alipay, picked in the pay type list
        RecyclerView payTypes = screen.findViewById(R.id.recyclerView);
        payTypes.getChildAt(1).performClick();
        // Clearing the toast history means the wait below can only be satisfied by a new failure
        // from the Alipay attempt, not by the WeChat one.
        ShadowToast.reset();
        pay(screen);
        until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        Activity next = scanAndFollow(main, code("pay/1002"));
        // Both failed attempts left the points at 100.00, so the share taken from points is not
        // kept when the third-party part fails.
        assertEquals("100.00", text(next, R.id.availableIntegralView));
    }

    @Test
    public void couponOfABoughtPackageTakesItsShareOff() throws Exception {
        Activity main = StartFlow.signIn("13900090203");
        // The coupon code opens a package paid for from points. Buying it (39.90) is what puts the
        // coupons into this account.
        Activity gift = scanAndFollow(main, code("coupon/5001"));
        click(gift, R.id.payView);
        Activity buy = StartFlow.followWhenStarted(gift);
        assertEquals("39.90", text(buy, R.id.consutEditView));
        pay(buy);
        assertEquals(CouponListActivity.class, StartFlow.followWhenStarted(buy).getClass());
        assertTrue(buy.isFinishing());

        Activity screen = scanAndFollow(main, code("pay/1001"));
        assertEquals("可用2张", text(screen, R.id.couponNumView));
        type(screen, R.id.consutEditView, "50");
        // Turning points off puts the whole 50 on WeChat, so the coupon's deduction can be read
        // directly from the WeChat amount.
        click(screen, R.id.integralToggleView);
        assertEquals("50.00", text(screen, R.id.wechatPayTextView));

        click(screen, R.id.llSelectCoupView);
        // The request intent is captured before following, so the coupon list's result can later
        // be delivered back against it.
        Intent request = shadowOf(screen).peekNextStartedActivity();
        Activity coupons = StartFlow.followWhenStarted(screen);
        assertEquals(CouponAvialActivity.class, coupons.getClass());
        until(() -> ((RecyclerView) coupons.findViewById(R.id.recyclerView)).getChildCount() == 2);
        // the 10 coupon (from 50) comes picked; the 20 coupon needs 150
        assertEquals("已选择1张优惠券,价值10.0元", text(coupons, R.id.selectDesView));
        // The 20 coupon needs a spend of 150, so tapping it with 50 is refused with a toast, and
        // only the 10 coupon stays selected.
        clickCoupon(coupons, "\u00A520.00");
        assertEquals("消费金额小于优惠券金额", ShadowToast.getTextOfLatestToast());
        click(coupons, R.id.confirmView);
        // Robolectric does not pass results between activities by itself. The result code and
        // intent the coupon list set on confirm are handed to the payment screen here, and idling
        // lets it apply them.
        shadowOf(screen).receiveResult(request, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        StartFlow.idle(0);
        assertEquals("抵扣10.0元", text(screen, R.id.dedView));
        // 50 - 10 from the coupon = 40.00 left for WeChat.
        assertEquals("40.00", text(screen, R.id.wechatPayTextView));

        click(screen, R.id.integralToggleView);
        // With points back on, the remaining 40 is covered by points, so WeChat owes nothing.
        assertEquals("0.00", text(screen, R.id.wechatPayTextView));
        pay(screen);
        until(screen::isFinishing);
        // 100 - 39.90 for the package + 3.99 back - 40 for the meal + 5 back (10% of 50)
        assertEquals("29.09", text(scanAndFollow(main, code("pay/1001")), R.id.availableIntegralView));
    }

    /** Taps the coupon row whose value is {@code price}. */
    private static void clickCoupon(Activity coupons, String price) {
        // Only rows currently attached to the RecyclerView are searched, which is why the caller
        // first waited for both rows to be present.
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView priceView = row.findViewById(R.id.priceView);
            if (price.equals(priceView.getText().toString())) {
                row.performClick();
                // Idling runs the work the click posted, so the refusal toast or the new selection
                // text is in place when this returns.
                StartFlow.idle(0);
                return;
            }
        }
        // Reached when no attached row shows exactly this price text, currency sign included.
        throw new AssertionError("no coupon " + price);
    }

    @Test
    public void consumerGoldPaysTheMerchantsShareWhenTheBalanceCoversIt() throws Exception {
        Activity main = StartFlow.signIn("13900090204");
        // Signing in from the mine tab and dismissing its dialog is how this account gets the 5.00
        // consumer gold checked below.
        click(main, R.id.nav_item_mine);
        click(main, R.id.tv_sign);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_know).performClick();

        Activity screen = scanAndFollow(main, code("pay/1001"));
        assertEquals("5.00", text(screen, R.id.availableVmMoneyView));
        // 15% of 40 is 6.00, more than the 5.00 held: the switch turns off
        type(screen, R.id.consutEditView, "40");
        assertFalse(screen.findViewById(R.id.virtualMView).isEnabled());
        type(screen, R.id.consutEditView, "20");
        ToggleButton gold = screen.findViewById(R.id.virtualMView);
        assertTrue(gold.isEnabled());
        // 15% of 20 is 3.0, which is within the 5.00 held, so the switch is enabled and can be
        // turned on.
        click(screen, R.id.virtualMView);
        assertTrue(gold.isChecked());
        assertEquals("3.0", text(screen, R.id.deductionVmMoneyView));
        pay(screen);
        until(screen::isFinishing);

        Activity next = scanAndFollow(main, code("pay/1001"));
        // 5.00 - 3.00 spent = 2.00 gold left.
        assertEquals("2.00", text(next, R.id.availableVmMoneyView));
        // 100 - 17 + 2 back (10% of 20)
        assertEquals("85.00", text(next, R.id.availableIntegralView));
    }
}
