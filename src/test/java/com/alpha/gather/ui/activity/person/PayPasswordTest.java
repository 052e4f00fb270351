/*
 * Sets and resets the pay password through SMS verification and exercises it on the payment
 * screen. The public helpers are shared with the payment tests and are meant to be chained.
 * verifyBySms requests a code, reads it from Backend and confirms, returning the next screen.
 * setPassword then enters the password twice and saves it. enterCode fills the digit boxes both in
 * the setting screen and in the pay dialog.
 */
package com.alpha.gather.ui.activity.person;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.followWhenStarted;
import static com.alpha.gather.StartFlow.type;
import static com.alpha.gather.StartFlow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.alpha.gather.ui.fragment.tab.ScanQrCodeTest.code;
import static com.alpha.gather.ui.fragment.tab.ScanQrCodeTest.scanAndFollow;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alpha.gather.Backend;
import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.utils.SharedPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The pay password is set with an SMS code (VerifyCodeActivity → SettingPayPasswordActivity). */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {

    /** Types a 6-digit code into a VerificationCodeInput, box by box. */
    public static void enterCode(View input, String code) {
        // The input is a ViewGroup with one TextView per digit, and character i goes into box i. A
        // code longer than the number of boxes fails on a missing child.
        ViewGroup boxes = (ViewGroup) input;
        for (int i = 0; i < code.length(); i++) {
            ((TextView) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        // Idling lets the input react once it is full, for example showing the confirm panel or
        // submitting the pay dialog.
        StartFlow.idle(0);
    }

    /** Settings of the personal centre (Mine tab → user settings). */
    private static Activity openSettings(Activity main) {
        click(main, R.id.nav_item_mine);
        click(main, R.id.bt_user);
        return follow(main);
    }

    /** On the verify screen: asks for the SMS code, types what the SMS brought, confirms. */
    public static Activity verifyBySms(Activity verify, String phone) {
        click(verify, R.id.getVeriCodeView);
        // Backend.sentCode stays null until the code has been sent, so typing before this wait
        // would enter nothing.
        until(() -> Backend.sentCode(phone) != null);
        type(verify, R.id.inputVeriCodeView, Backend.sentCode(phone));
        click(verify, R.id.saveBtn);
        return followWhenStarted(verify);
    }

    /** Sets the pay password on SettingPayPasswordActivity: entered twice, saved on the server. */
    public static void setPassword(Activity setting, String password) {
        enterCode(setting.findViewById(R.id.inputPasswordView), password);
        enterCode(setting.findViewById(R.id.confirmPasswordView), password);
        // The confirm panel appears only when both entries match, so confirm is tapped only after
        // the comparison has run.
        until(() -> setting.findViewById(R.id.llConfirmView).getVisibility() == View.VISIBLE);
        click(setting, R.id.confirmView);
    }

    @Test
    public void setsPayPasswordFromSettingsWithSmsCode() {
        String phone = "13900090001";
        Activity settings = openSettings(StartFlow.signIn(phone));
        click(settings, R.id.llsetPayPasswordView);
        Activity verify = follow(settings);
        assertEquals(VerifyCodeActivity.class, verify.getClass());

        // Confirming with no code shows a toast and starts no next screen.
        click(verify, R.id.saveBtn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(verify).peekNextStartedActivity());

        Activity setting = verifyBySms(verify, phone);
        assertEquals(SettingPayPasswordActivity.class, setting.getClass());
        // The local flag is still false until the password is saved on the server.
        assertFalse(SharedPreferenceManager.havePayPassword());
        // a second entry that differs is never sent: the error panel offers to start again
        enterCode(setting.findViewById(R.id.inputPasswordView), "246810");
        enterCode(setting.findViewById(R.id.confirmPasswordView), "246811");
        // Mismatched entries show the error panel instead of submitting anything.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.llInerroView).getVisibility());
        // Re-input clears the boxes, so setPassword can enter both values again.
        click(setting, R.id.reInputView);
        setPassword(setting, "246810");
        assertTrue(SharedPreferenceManager.havePayPassword());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetFromThePayDialogAndOnlyTheNewOnePays() throws Exception {
        String phone = "13900090002";
        Activity main = StartFlow.signIn(phone);
        Activity settings = openSettings(main);
        click(settings, R.id.llsetPayPasswordView);
        setPassword(verifyBySms(follow(settings), phone), "111111");

        Activity pay = scanAndFollow(main, code("pay/1001"));
        type(pay, R.id.consutEditView, "60");
        // Waits past the pay button's one-second double-tap guard.
        Thread.sleep(1100);
        click(pay, R.id.payView);
        // The forgot-password link in the pay dialog leads to the same SMS verification used for
        // first setup.
        ShadowDialog.getLatestDialog().findViewById(R.id.forgetPassView).performClick();
        Activity verify = follow(pay);
        assertEquals(VerifyCodeActivity.class, verify.getClass());
        // a wrong SMS code keeps the screen open for another try
        click(verify, R.id.getVeriCodeView);
        until(() -> Backend.sentCode(phone) != null);
        String sms = Backend.sentCode(phone);
        // Chooses a code that surely differs from the real one: 000001 if the real code is 000000,
        // otherwise 000000.
        type(verify, R.id.inputVeriCodeView, sms.equals("000000") ? "000001" : "000000");
        click(verify, R.id.saveBtn);
        // A dialog shows while the code is checked. Waiting for it to close ensures the server has
        // answered before the screen is checked.
        Dialog checking = ShadowDialog.getLatestDialog();
        assertTrue(checking.isShowing());
        until(() -> !checking.isShowing());
        assertFalse(verify.isFinishing());
        type(verify, R.id.inputVeriCodeView, sms);
        click(verify, R.id.saveBtn);
        // After the reset, the original payment screen is still open, so the next taps reuse it.
        setPassword(StartFlow.followWhenStarted(verify), "222222");

        Thread.sleep(1100);
        click(pay, R.id.payView);
        // The old password is refused once it has been replaced.
        enterCode(ShadowDialog.getLatestDialog().findViewById(R.id.inputPasswordView), "111111");
        until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Thread.sleep(1100);
        click(pay, R.id.payView);
        enterCode(ShadowDialog.getLatestDialog().findViewById(R.id.inputPasswordView), "222222");
        until(pay::isFinishing);
    }
}
