package com.alpha.gather.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alpha.gather.Backend;
import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.ui.activity.MainActivity;
import com.alpha.gather.utils.SharedPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J02: a new user signs in with phone number and SMS code, links WeChat, and lands on the main screen;
 * a wrong code and an empty phone number are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void newPhoneSignsInAndLandsOnMain() {
        Activity main = StartFlow.signIn("13912340001");
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("13912340001", SharedPreferenceManager.getUser().getPhoneNum());
    }

    @Test
    public void wrongCodeIsRefused() {
        String phone = "13700070002";
        Activity login = StartFlow.start();
        StartFlow.type(login, R.id.phoneView, phone);
        StartFlow.click(login, R.id.llVerifCodeView);
        StartFlow.until(() -> Backend.sentCode(phone) != null);
        StartFlow.type(login, R.id.inputVeriCodeView, "000000".equals(Backend.sentCode(phone)) ? "111111" : "000000");
        StartFlow.click(login, R.id.loginView);
        StartFlow.until(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertNull(SharedPreferenceManager.getUser());
    }

    @Test
    public void emptyPhoneIsRefusedWithoutRequest() {
        Activity login = StartFlow.start();
        StartFlow.click(login, R.id.llVerifCodeView);
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.llVerifCodeView).isEnabled());
        StartFlow.type(login, R.id.inputVeriCodeView, "123456");
        StartFlow.click(login, R.id.loginView);
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }
}
