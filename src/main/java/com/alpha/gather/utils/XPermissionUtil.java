/*
 * Runtime-permission helpers. initPermission checks a set of permissions and requests only the
 * missing ones, and the user's answer arrives later in the activity's onRequestPermissionsResult
 * under REQUEST_PERMISSION. isPermission is the follow-up once the user refused: it explains what
 * is needed and can open this app's system settings page.
 */
package com.alpha.gather.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.alpha.gather.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限
 */
public class XPermissionUtil {

    /**
     * The activity compares this code in onRequestPermissionsResult to recognise the answer to
     * initPermission.
     */
    public static final int REQUEST_PERMISSION = 1001;

    /**
     * 权限都已授予返回 true；否则向用户申请还没有的那些并返回 false。
     */
    public static boolean initPermission(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // An empty permissions array also reaches this point and returns true without prompting.
        if (denied.isEmpty()) {
            return true;
        }
        // Returning false means the answer is still pending, so callers wait for the callback
        // instead of proceeding.
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), REQUEST_PERMISSION);
        return false;
    }

    /**
     * 提示缺少的权限（name，如"拨打电话权限"），确定后打开本应用的系统设置页。
     */
    public static void isPermission(final Activity activity, String[] permissions, String name) {
        new AlertDialog.Builder(activity)
                .setMessage("需要" + name + "，请在设置中开启")
                .setPositiveButton(R.string.dialog_btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A package URI built from this app's own package name opens its details
                        // page rather than the general settings list.
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.dialog_btn_cancel, null)
                .show();
    }
}
