// Stand-in for AllenVersionChecker 2.x's AllenVersionChecker, as a plain stand-in for the
// library's downloader: downloadOnly builds the update notice (see DownloadBuilder), and
// cancelAllMission closes a notice still showing.
package com.allenliu.versionchecklib.v2;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private Dialog dialog;

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public DownloadBuilder downloadOnly(UIData uiData) {
        return new DownloadBuilder(uiData);
    }

    /** Closes the notice without counting it as turned down. */
    public void cancelAllMission(Context context) {
        // Only the dialog is closed, and a download already started runs on, unlike the library,
        // which also cancels its downloads.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /** Remembers the notice being shown, so that cancelAllMission can close it. */
    public void showing(Dialog dialog) {
        this.dialog = dialog;
    }
}
