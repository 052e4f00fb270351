// Stand-in for the zxing-android module's InactivityTimer: closes the scanner screen when nothing
// has happened for the given number of seconds.
package com.google.zxing.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class InactivityTimer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask;

    public InactivityTimer(final Activity activity) {
        finishTask = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
    }

    /** (Re)starts the countdown: the activity finishes after this many seconds. */
    public void onActivity(int seconds) {
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, seconds * 1000L);
    }

    public void shutdown() {
        handler.removeCallbacks(finishTask);
    }
}
