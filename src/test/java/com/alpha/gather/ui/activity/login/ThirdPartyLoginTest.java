/*
 * Checks WeChat and Alipay login under Robolectric, each ending on BindPhoneActivity when the
 * account has no phone. wechatLogin and bindPhone are shared steps, and untilAnswered waits for
 * the server by watching the latest dialog close. Refused binds are shown by no new screen being
 * started. phoneOfAnExistingAccount first creates an account by phone and signs out. It then binds
 * that phone from WeChat, which is refused, and from Alipay, which joins the existing account.
 */
package com.alpha.gather.ui.activity.login;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.followWhenStarted;
import static com.alpha.gather.StartFlow.type;
import static com.alpha.gather.StartFlow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.TextUtils;

import com.alpha.gather.Backend;
import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.entity.User;
import com.alpha.gather.ui.activity.MainActivity;
import com.alpha.gather.utils.SharedPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** WeChat and Alipay logins; an account without a phone binds one in BindPhoneActivity. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    /** Login screen → WeChat button → the WeChat app answers → the screen the login routes to. */
    private static Activity wechatLogin(Activity login) {
        click(login, R.id.wechatLoginView);
        // The first screen started belongs to WeChat, and the second is the one the login routes
        // to once WeChat has answered.
        follow(login);
        return followWhenStarted(login);
    }

    /** Asks for the SMS code on BindPhoneActivity, types it and binds. */
    private static void bindPhone(Activity bind, String phone) {
        assertEquals(BindPhoneActivity.class, bind.getClass());
        type(bind, R.id.phoneView, phone);
        click(bind, R.id.llVerifCodeView);
        until(() -> Backend.sentCode(phone) != null);
        // Uses the code the backend sent to this phone.
        type(bind, R.id.inputVeriCodeView, Backend.sentCode(phone));
        click(bind, R.id.bindView);
    }

    /** Waits for the server's answer to the request behind the waiting dialog. */
    private static void untilAnswered() {
        // Assumes the latest dialog is the waiting dialog of the request just made.
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wechatAccountBindsPhoneAndLandsOnMain() {
        Activity bind = wechatLogin(StartFlow.start());
        bindPhone(bind, "13700070021");
        assertEquals(MainActivity.class, followWhenStarted(bind).getClass());
        User user = SharedPreferenceManager.getUser();
        assertEquals("13700070021", user.getPhoneNum());
        // A WeChat login leaves an open id on the stored user.
        assertFalse(TextUtils.isEmpty(user.getOpenId()));
    }

    @Test
    public void alipayAccountBindsPhoneAndLandsOnMain() {
        Activity login = StartFlow.start();
        click(login, R.id.alipayLoginView);
        Activity bind = followWhenStarted(login);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        bindPhone(bind, "13700070022");
        assertEquals(MainActivity.class, followWhenStarted(bind).getClass());
        User user = SharedPreferenceManager.getUser();
        assertEquals("13700070022", user.getPhoneNum());
        assertFalse(TextUtils.isEmpty(user.getAliUserId()));
    }

    @Test
    public void bindPhoneRefusesEmptyPhoneAndWrongCode() {
        Activity bind = wechatLogin(StartFlow.start());
        click(bind, R.id.bindView);
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        // An empty phone is refused before any request, with exactly one toast.
        assertEquals(1, ShadowToast.shownToastCount());
        click(bind, R.id.llVerifCodeView);
        // With no phone number, asking for a code leaves the button enabled.
        assertTrue(bind.findViewById(R.id.llVerifCodeView).isEnabled());

        String phone = "13700070023";
        type(bind, R.id.phoneView, phone);
        click(bind, R.id.llVerifCodeView);
        until(() -> Backend.sentCode(phone) != null);
        // A code sure to differ from the one sent, chosen as in the phone login test.
        type(bind, R.id.inputVeriCodeView, "000000".equals(Backend.sentCode(phone)) ? "111111" : "000000");
        click(bind, R.id.bindView);
        untilAnswered();
        assertNull(shadowOf(bind).peekNextStartedActivity());
        // The WeChat login already stored a user, but the refused bind left it without a phone.
        assertTrue(TextUtils.isEmpty(SharedPreferenceManager.getUser().getPhoneNum()));
    }

    @Test
    public void phoneOfAnExistingAccount() {
        String phone = "13700070024";
        StartFlow.signIn(phone);
        long owner = SharedPreferenceManager.getUser().getSelfId();
        // Signs out, so the third-party logins below start with no stored user.
        SharedPreferenceManager.clearUserInfo();

        // The account of that phone has WeChat already: another WeChat can't take the phone.
        Activity bind = wechatLogin(StartFlow.start());
        bindPhone(bind, phone);
        untilAnswered();
        assertNull(shadowOf(bind).peekNextStartedActivity());

        // It has no Alipay yet: the Alipay login joins that account.
        bind.onBackPressed();
        // Going back from the bind screen returns to the login screen.
        Activity login = follow(bind);
        assertEquals(LoginActivity.class, login.getClass());
        click(login, R.id.alipayLoginView);
        bind = followWhenStarted(login);
        bindPhone(bind, phone);
        assertEquals(MainActivity.class, followWhenStarted(bind).getClass());
        User user = SharedPreferenceManager.getUser();
        // The same self id as the phone account shows that Alipay joined that account rather than
        // creating one. The account also keeps its WeChat id.
        assertEquals(owner, user.getSelfId());
        assertFalse(TextUtils.isEmpty(user.getOpenId()));
        assertFalse(TextUtils.isEmpty(user.getAliUserId()));
    }
}
