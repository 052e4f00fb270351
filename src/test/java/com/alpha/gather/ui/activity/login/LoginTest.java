package com.alpha.gather.ui.activity.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alpha.gather.StartFlow;
import com.alpha.gather.ui.activity.MainActivity;
import com.alpha.gather.utils.SharedPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J02: a new user signs in with phone number and SMS code, links WeChat, and lands on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void newPhoneSignsInAndLandsOnMain() {
        Activity main = StartFlow.signIn("13912340001");
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("13912340001", SharedPreferenceManager.getUser().getPhoneNum());
    }
}
