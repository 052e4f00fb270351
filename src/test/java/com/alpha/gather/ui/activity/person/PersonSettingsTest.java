/*
 * Checks the WeChat and Alipay link labels on the personal settings screen, and checks logout. The
 * settings helper is public and used by ProfileTest to open this screen. The labels are read after
 * the server answers, and restarting through StartFlow.start shows the stored state rather than
 * the current screen's.
 */
package com.alpha.gather.ui.activity.person;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.followWhenStarted;
import static com.alpha.gather.StartFlow.type;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.alpha.gather.Backend;
import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.ui.activity.login.LoginActivity;
import com.alpha.gather.utils.SharedPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Linking WeChat / Alipay to the account, and logging out, on the personal settings. */
@RunWith(RobolectricTestRunner.class)
public class PersonSettingsTest {

    /** Mine tab → user settings. */
    public static Activity settings(Activity main) {
        click(main, R.id.nav_item_mine);
        click(main, R.id.bt_user);
        return follow(main);
    }

    @Test
    public void phoneUserLinkedWechatThenLinksAlipay() {
        // signIn links WeChat in BindWechatActivity, as a new phone account is asked to.
        Activity settings = settings(StartFlow.signIn("13700070011"));
        assertEquals("已绑定", text(settings, R.id.bindVxTextView));
        assertEquals("未绑定", text(settings, R.id.bindAlipayTextView));
        click(settings, R.id.llAlipayView);
        // The label changes only after the server confirms the Alipay link, so it is polled.
        until(() -> "已绑定".equals(text(settings, R.id.bindAlipayTextView)));
        assertEquals("支付宝绑定成功", ShadowToast.getTextOfLatestToast());

        // Starting the app again and reopening settings shows the link was saved, not just drawn
        // on the old screen.
        Activity again = settings(StartFlow.start());
        assertEquals("已绑定", text(again, R.id.bindAlipayTextView));
    }

    @Test
    public void alipayUserLinksWechat() {
        String phone = "13700070012";
        Activity login = StartFlow.start();
        // Logging in with Alipay leads to a phone binding screen that needs an SMS code before the
        // account is usable.
        click(login, R.id.alipayLoginView);
        Activity bind = followWhenStarted(login);
        type(bind, R.id.phoneView, phone);
        click(bind, R.id.llVerifCodeView);
        until(() -> Backend.sentCode(phone) != null);
        type(bind, R.id.inputVeriCodeView, Backend.sentCode(phone));
        click(bind, R.id.bindView);
        // The screen started after binding is the one whose mine tab leads to settings.
        Activity settings = settings(followWhenStarted(bind));
        assertEquals("未绑定", text(settings, R.id.bindVxTextView));
        assertEquals("已绑定", text(settings, R.id.bindAlipayTextView));

        click(settings, R.id.llWXView);
        // Following runs the WeChat screen settings started, and the link completes through it.
        follow(settings);
        until(() -> "已绑定".equals(text(settings, R.id.bindVxTextView)));
        // Linking also stores the WeChat open id on the local user.
        assertFalse(TextUtils.isEmpty(SharedPreferenceManager.getUser().getOpenId()));
    }

    @Test
    public void linkedWechatIsNotAskedAgain() {
        Activity settings = settings(StartFlow.signIn("13700070014"));
        click(settings, R.id.llWXView);
        assertEquals("已绑定微信号", ShadowToast.getTextOfLatestToast());
        // An account already linked gets only a toast, and no screen is started.
        assertNull(shadowOf(settings).peekNextStartedActivity());
    }

    @Test
    public void logoutClearsUserAndNextStartOpensLogin() {
        String phone = "13700070013";
        Activity settings = settings(StartFlow.signIn(phone));
        click(settings, R.id.exitButton);
        assertEquals(LoginActivity.class, follow(settings).getClass());
        // Logout removes the stored user, which is why the next start lands on login.
        assertNull(SharedPreferenceManager.getUser());

        Activity next = StartFlow.start();
        assertEquals(LoginActivity.class, next.getClass());
        // The login screen is prefilled with the phone of the user who logged out.
        assertEquals(phone, text(next, R.id.phoneView));
    }
}
