/*
 * Checks which screen the splash routes to for each saved-user state: no user, phone only, a user
 * signed in through StartFlow, an open id without a phone, and permissions refused. Each test
 * seeds its state through the preference helper or StartFlow.signIn before starting the flow, so
 * the seeding must come first.
 */
package com.alpha.gather.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.entity.User;
import com.alpha.gather.ui.activity.login.BindWechatActivity;
import com.alpha.gather.ui.activity.login.LoginActivity;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The splash asks for the permissions, then routes by the saved user. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    /**
     * Gson builds the User from the JSON, so only the fields named in it are filled before the
     * user is saved.
     */
    private static void saveUser(String json) {
        SharedPreferenceManager.saveUser(new Gson().fromJson(json, User.class));
    }

    @Test
    public void freshInstallLandsOnLogin() {
        Activity screen = StartFlow.start();
        assertEquals(LoginActivity.class, screen.getClass());
    }

    @Test
    public void phoneWithoutWechatOrAlipayGoesToBinding() {
        saveUser("{\"phoneNum\":\"13800138000\"}");
        assertEquals(BindWechatActivity.class, StartFlow.start().getClass());
    }

    @Test
    public void userWithOpenIdRestartsOnMainWithItsTabs() {
        StartFlow.signIn("13700070001");
        Activity main = StartFlow.start();
        assertEquals(MainActivity.class, main.getClass());
        // All six bottom tabs must be on screen, and after the mine tab is clicked the signed-in
        // phone number must appear, which shows the restored user is the one that signed in.
        assertTrue(StartFlow.visibleTexts(main).containsAll(Arrays.asList("拼团", "首页", "联盟商家", "消息", "网店", "我的")));
        StartFlow.click(main, R.id.nav_item_mine);
        assertTrue(StartFlow.visibleTexts(main).contains("13700070001"));
    }

    @Test
    public void userWithoutPhoneGoesToLogin() {
        saveUser("{\"openId\":\"wx-open\"}");
        assertEquals(LoginActivity.class, StartFlow.start().getClass());
    }

    @Test
    public void deniedPermissionsCloseTheSplashWithoutRouting() {
        // Launched with false, as in the refused case, the splash must be finishing and must have
        // started no next screen.
        Activity splash = StartFlow.launch(false);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
