/*
 * Runs SplashActivity's permission flow over a fixed set of seven permissions under request code
 * 0. requestPermissionsWithPermissionCheck starts it. If the permissions are already held it goes
 * straight to the activity's requestPermissions; otherwise it shows the activity's rationale or
 * the system prompt. onRequestPermissionsResult sends granted results to requestPermissions and
 * refused ones to permissionDenied. The nested request object lets the rationale dialog resume or
 * drop the flow.
 */
package com.alpha.gather.ui.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SplashActivityPermissionsDispatcher {
    private static final int REQUEST_REQUESTPERMISSIONS = 0;

    /**
     * The whole set is checked and requested together, so a single missing permission causes a
     * request for all of them.
     */
    private static final String[] PERMISSION_REQUESTPERMISSIONS = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE", "android.permission.CAMERA", "android.permission.CALL_PHONE"};

    private SplashActivityPermissionsDispatcher() {
    }

    static void requestPermissionsWithPermissionCheck(@NonNull SplashActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTPERMISSIONS)) {
            target.requestPermissions();
        } else {
            // The rationale is shown when the platform asks for it on the set. The activity then
            // continues or stops through the request object.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTPERMISSIONS)) {
                target.showRationaleForCamera(new SplashActivityRequestPermissionsPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPERMISSIONS, REQUEST_REQUESTPERMISSIONS);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull SplashActivity target, int requestCode, @NonNull int[] grantResults) {
        // Results for any other request code are ignored.
        switch (requestCode) {
        case REQUEST_REQUESTPERMISSIONS:
            // Every result must be granted; one refusal leads to permissionDenied.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.requestPermissions();
            } else {
                target.permissionDenied();
            }
            break;
        default:
            break;
        }
    }

    private static final class SplashActivityRequestPermissionsPermissionRequest implements PermissionRequest {
        /**
         * A weak reference, so the dialog holding this request does not keep the activity alive;
         * both methods do nothing once it has been collected.
         */
        private final WeakReference<SplashActivity> weakTarget;

        private SplashActivityRequestPermissionsPermissionRequest(SplashActivity target) {
            this.weakTarget = new WeakReference<SplashActivity>(target);
        }

        @Override
        public void proceed() {
            SplashActivity target = weakTarget.get();
            if (target == null) return;
            // Uses the same request code as the direct request, so the result arrives in
            // onRequestPermissionsResult above.
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPERMISSIONS, REQUEST_REQUESTPERMISSIONS);
        }

        @Override
        public void cancel() {
            SplashActivity target = weakTarget.get();
            if (target == null) return;
            target.permissionDenied();
        }
    }
}
