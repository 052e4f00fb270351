// Stand-in for AllenVersionChecker 2.x's DownloadBuilder: executeMission shows the update notice
// (title and text) in a dialog. Its download button fetches the notice's download address into the
// app's storage (files/update/, kept unless setForceRedownload) and hands the file to the system
// installer with a view intent for an Android package, shared through the FileProvider that the
// manifest declares for this stand-in. Cancelling the dialog calls the force-update listener when
// one is set.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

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

    /** Whether a package already downloaded from the same address is fetched again. */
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
                        download(context.getApplicationContext());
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

    /** Fetches the package off the main thread, then starts the installer on it. */
    private void download(final Context context) {
        final String address = uiData.getDownloadUrl();
        final File file = new File(new File(context.getFilesDir(), "update"), Uri.parse(address).getLastPathSegment());
        final Handler main = new Handler(Looper.getMainLooper());
        Toast.makeText(context, "正在下载", Toast.LENGTH_SHORT).show();
        // The package is fetched on a plain thread with only toasts to show it, unlike the
        // library, which downloads through its own service and shows the download's progress.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean done = (file.exists() && !forceRedownload) || fetch(address, file);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (done) {
                            install(context, file);
                        } else {
                            Toast.makeText(context, "下载失败", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }).start();
    }

    private static boolean fetch(String address, File file) {
        File part = new File(file.getPath() + ".part");
        try {
            file.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return false;
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            } finally {
                connection.disconnect();
            }
            return part.renameTo(file);
        } catch (IOException e) {
            part.delete();
            return false;
        }
    }

    private static void install(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".versionProvider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
