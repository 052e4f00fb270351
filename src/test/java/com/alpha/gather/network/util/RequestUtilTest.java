/*
 * Checks the form map RequestUtil builds for each request. While signed out, the identity fields
 * hold their defaults. After a selfId and token are saved, the V4 variant sends version 4 with the
 * saved identity, and every model value is converted to a string.
 */
package com.alpha.gather.network.util;

import static org.junit.Assert.assertEquals;

import com.alpha.gather.utils.SharedPreferenceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The form fields every request carries: action, version, the signed-in identity, then the model's own fields. */
@RunWith(RobolectricTestRunner.class)
public class RequestUtilTest {

    @Test
    public void fieldsCarryActionVersionIdentityAndParams() throws Exception {
        Map<String, Object> signedOut = new HashMap<>();
        RequestUtil.addCommonParam(signedOut, new JSONObject().put("phoneNum", "13800138000"), "getVerifyCode");
        assertEquals("getVerifyCode", signedOut.get("method"));
        assertEquals("1", signedOut.get("version"));
        // Before any saveSelfId, the id is sent as the string "0", since every field value is a
        // string.
        assertEquals("0", signedOut.get("selfId"));
        assertEquals("", signedOut.get("sessionId"));
        assertEquals("13800138000", signedOut.get("phoneNum"));

        // Robolectric gives each test a fresh preferences store, so these saves affect only the
        // second half of this test.
        SharedPreferenceManager.saveSelfId(42);
        SharedPreferenceManager.saveToken("t-42");
        Map<String, Object> signedIn = new HashMap<>();
        // The V4 variant turns every JSON value into text: the int 2 arrives as "2", and the array
        // arrives as its JSON form.
        RequestUtil.addCommonParamV4(signedIn, new JSONObject().put("page", 2).put("list", new org.json.JSONArray().put("a")), "getList");
        assertEquals("4", signedIn.get("version"));
        assertEquals("42", signedIn.get("selfId"));
        assertEquals("t-42", signedIn.get("sessionId"));
        assertEquals("2", signedIn.get("page"));
        assertEquals("[\"a\"]", signedIn.get("list"));
    }
}
