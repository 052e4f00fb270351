/*
 * Robolectric tests of the personal-centre tab. Each test signs in with its own phone number
 * through StartFlow, opens the tab with mineTab, and then works on the live views, the Robolectric
 * dialog and toast shadows, and the shared DCUniMPSDK instance. know() closes whichever reward
 * dialog is newest, so it must follow a wait for that dialog to be showing. Tests that change JVM
 * system properties clear them in a finally block, because the runner reuses one JVM for later
 * tests.
 */
package com.alpha.gather.ui.fragment.tab;

import static com.alpha.gather.StartFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.entity.User;
import com.alpha.gather.ui.activity.login.LoginActivity;
import com.alpha.gather.utils.SharedPreferenceManager;

import io.dcloud.feature.sdk.DCUniMPSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The personal centre (MineTabNewFragment): figures, daily sign-in, contact service; the lucky draw. */
@RunWith(RobolectricTestRunner.class)
public class MineTabNewFragmentTest {

    /** Signs in and opens the "我的" tab; waits for the personal centre to load. */
    private static Activity mineTab(String phone) {
        // Signing in lands on the main activity, so each test starts from a fresh session for its
        // own number.
        Activity main = StartFlow.signIn(phone);
        StartFlow.click(main, R.id.nav_item_mine);
        // A non-empty cash figure is the sign that the personal centre has loaded, so later
        // assertions see server data rather than empty layout text.
        StartFlow.until(() -> text(main, R.id.tv_cash_money).length() > 0);
        return main;
    }

    /**
     * Closes the newest dialog through its bt_know button; it expects the sign-in reward dialog to
     * be on top.
     */
    private static void know() {
        // Robolectric gives null when no dialog has been shown, so the next line would throw a
        // NullPointerException instead of failing an assertion.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_know).performClick();
        // Lets StartFlow idle so that work queued by the click has run before the caller checks
        // the sign-in label.
        StartFlow.idle(0);
    }

    /**
     * Covers the first sign-in reward, the next-day sign-in with its toast and growing count, and
     * contact service copying the WeChat account and starting WeChat.
     */
    @Test
    public void personalCentreSignsInDailyAndContactsService() {
        Activity main = mineTab("13300130001");
        assertEquals("13300130001", text(main, R.id.phoneView));
        // For 13300130001 the name shown is 用户0001, which matches the last four digits of the
        // phone.
        assertEquals("用户0001", text(main, R.id.userNameView));
        assertEquals("0.00", text(main, R.id.tv_cash_money));
        assertEquals("签到", text(main, R.id.tv_sign));

        // the first sign-in: the welcome reward, then the count the server keeps
        StartFlow.click(main, R.id.tv_sign);
        // The null check is needed because no dialog has appeared in this test yet.
        StartFlow.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("5.00元", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_money)).getText().toString());
        know();
        // The label switches from 签到 to the running count only after the dialog is closed.
        StartFlow.until(() -> "连续签到1天".equals(text(main, R.id.tv_sign)));

        // the member comes back the next day: the daily sign-in dialog signs with the server
        System.setProperty("gather.stub.signDaysAhead", "1");
        // The property is set before the tap and always cleared in finally, so a failed assertion
        // cannot leak it into the other tests.
        try {
            StartFlow.click(main, R.id.tv_sign);
            // No null check here: the first reward dialog still exists but is dismissed, so
            // isShowing stays false until the new dialog opens.
            StartFlow.until(() -> ShadowDialog.getLatestDialog().isShowing());
            assertEquals("0.50元", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_money)).getText().toString());
            know();
            // startsWith is used because the toast may carry more text after the amount.
            StartFlow.until(() -> ShadowToast.getTextOfLatestToast() != null
                    && ShadowToast.getTextOfLatestToast().startsWith("恭喜您，获得消费金0.50元"));
            StartFlow.until(() -> "连续签到2天".equals(text(main, R.id.tv_sign)));
        } finally {
            System.clearProperty("gather.stub.signDaysAhead");
        }

        // contact service: copy the WeChat service account and open WeChat
        StartFlow.click(main, R.id.bt_call);
        // The contact dialog is used without waiting, so it must already be open when the click
        // returns.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_copy_wx).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("sample_support", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent wechat = shadowOf(main).getNextStartedActivity();
        // Only the package is checked, which matches any WeChat activity the app chooses to start.
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
    }

    /**
     * Checks that the lucky-draw button starts the mini program with this member's id, token and
     * API base, and that a uni_close event stops it.
     */
    @Test
    public void luckyDrawOpensTheMiniProgramWithTheSession() throws Exception {
        Activity main = mineTab("13300130002");
        User user = SharedPreferenceManager.getUser();
        StartFlow.click(main, R.id.bt_luck);
        DCUniMPSDK host = DCUniMPSDK.getInstance();
        assertEquals("__UNI__732C43F", host.getRunningAppId());
        assertEquals("pages/center/winning/winning", host.getRunningPath());
        JSONObject args = host.getRunningArguments();
        // Both sides are compared as strings, so the check holds whether the argument was stored
        // as a number or as text.
        assertEquals(String.valueOf(user.getSelfId()), args.get("selfId").toString());
        assertEquals(user.getToken(), args.getString("sessionId"));
        assertEquals(System.getProperty("gather.api.base"), args.getString("apiurl"));

        // the mini program closes itself
        assertEquals("ppp", host.sendUniMPEvent("uni_close", null));
        // After uni_close the SDK reports no running app.
        assertNull(host.getRunningAppId());
    }

    /**
     * A second sign-in on the same day only shows 今日已签到 and leaves the count at 1; a uni_login
     * event from the mini program opens LoginActivity and stops the mini program.
     */
    @Test
    public void signTwiceInADayIsRefusedAndMiniProgramLoginOpensLogin() {
        Activity main = mineTab("13300130003");
        StartFlow.click(main, R.id.tv_sign);
        StartFlow.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        know();
        StartFlow.until(() -> "连续签到1天".equals(text(main, R.id.tv_sign)));

        StartFlow.click(main, R.id.tv_sign);
        StartFlow.until(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("连续签到1天", text(main, R.id.tv_sign));

        // the mini program asks for a login: the app opens its login screen and closes it
        StartFlow.click(main, R.id.bt_luck);
        DCUniMPSDK.getInstance().sendUniMPEvent("uni_login", null);
        // The login start is read from the application's shadow, not the activity's, so the test
        // expects it to go through the application context.
        Intent login = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(DCUniMPSDK.getInstance().getRunningAppId());
    }
}
