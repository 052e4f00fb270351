/*
 * Checks the phone login screen under Robolectric. One test signs in through StartFlow and checks
 * the stored user. The others start from the bare login screen and check that a wrong code or a
 * missing phone number is refused, and that the agreement link loads the server's agreement page
 * in a web view.
 */
package com.alpha.gather.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.alpha.gather.Backend;
import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.ui.activity.MainActivity;
import com.alpha.gather.ui.activity.WebActivity;
import com.alpha.gather.utils.SharedPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A new user signs in with phone number and SMS code, links WeChat, and lands on the main screen;
 * a wrong code and an empty phone number are refused; the user agreement opens from the login screen.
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
        // Types a code that is sure to differ from the one sent: 111111 if the sent code happens
        // to be 000000, else 000000.
        StartFlow.type(login, R.id.inputVeriCodeView, "000000".equals(Backend.sentCode(phone)) ? "111111" : "000000");
        StartFlow.click(login, R.id.loginView);
        StartFlow.until(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login opens no screen and stores no user.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertNull(SharedPreferenceManager.getUser());
    }

    @Test
    public void emptyPhoneIsRefusedWithoutRequest() {
        Activity login = StartFlow.start();
        StartFlow.click(login, R.id.llVerifCodeView);
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        // With no phone number, no code is requested and the code button stays enabled.
        assertTrue(login.findViewById(R.id.llVerifCodeView).isEnabled());
        StartFlow.type(login, R.id.inputVeriCodeView, "123456");
        StartFlow.click(login, R.id.loginView);
        // Two toasts, one per tap, show that both taps were refused locally.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void userAgreementOpensFromLogin() throws Exception {
        Activity login = StartFlow.start();
        StartFlow.click(login, R.id.bt_xieyi);
        Activity web = StartFlow.follow(login);
        assertEquals(WebActivity.class, web.getClass());
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The agreement lives under the same API base the tests use.
        assertEquals(System.getProperty("gather.api.base") + "static/agreement.html", url);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        // The page is also fetched over HTTP, to check that the server really serves it.
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>用户协议</h3>"));
        }
        // the web view reports the loaded page's title
        WebView view = web.findViewById(R.id.webView);
        // Robolectric's web view loads no page, so the title callback is invoked here by hand.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "用户协议");
        StartFlow.idle(0);
        assertTrue(StartFlow.visibleTexts(web).contains("用户协议"));
    }
}
