// Stand-in for AllenVersionChecker 2.x's DownloadBuilder, as a plain stand-in for the library's
// downloader: executeMission shows the update notice (title and text) in a dialog. Its download
// button fetches nothing, since installing updates is left to the app store / host, and says so.
// Cancelling the dialog calls the force-update listener when one is set.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

public class DownloadBuilder {

    private final UIData uiData;
    private ForceUpdateListener forceUpdateListener;
    private boolean forceRedownload;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        this.forceUpdateListener = listener;
        return this;
    }

    /** Whether an already downloaded package is fetched again; nothing is fetched here. */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public void executeMission(final Context context) {
        Dialog dialog = new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setPositiveButton("立即下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Toast.makeText(context, "请到应用商店下载更新", Toast.LENGTH_LONG).show();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.cancel();
                    }
                })
                .create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (forceUpdateListener != null) {
                    forceUpdateListener.onShouldForceUpdate();
                }
            }
        });
        AllenVersionChecker.getInstance().showing(dialog);
        dialog.show();
    }
}
