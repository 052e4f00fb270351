/*
 * Phone helpers: opening a call confirmation dialog after a permission check, masking a number's
 * middle digits, and reading the device's own line number when a phone-related permission is
 * granted.
 */
package com.alpha.gather.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alpha.gather.App;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtil {
    public static void callPhone(Activity activity, String phone) {
        String[] permission = new String[]{Manifest.permission.CALL_PHONE};
        // When initPermission reports false the call stops here; isPermission is invoked only if
        // CALL_PHONE is already granted.
        if (!XPermissionUtil.initPermission(activity,permission)) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                XPermissionUtil.isPermission(activity, permission, "拨打电话权限");
            }
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            App.getContext().showMessage("联系电话为空");
            return;
        }
        // The dialog from DialogUtils receives the number; nothing here dials directly.
        DialogUtils.showPhoneDialog(activity, phone);
    }

    public static boolean isMobileNO(String str) {
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}$");
        Matcher m = p.matcher(str);
        return true;
    }

    public static String hidePhone(String phone) {
        // Masks the four digits after the first three in each eleven-digit run, so 13812345678
        // becomes 138****5678; a null phone throws.
        phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        return phone;
    }

    public static String getPhoneNum(Activity activity) {
        TelephonyManager tMgr = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns an empty string only when all three permissions are denied; any one granted lets
        // getLine1Number run.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        return tMgr.getLine1Number();
    }

    public static boolean isPhoneNumberValid(String phoneNumber) {
        return true;
    }
}
