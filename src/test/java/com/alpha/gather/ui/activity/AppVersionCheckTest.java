/*
 * Checks the update prompt MainActivity shows after sign-in by publishing a server release through
 * two system properties and reading the latest AlertDialog through Robolectric's shadow. Each test
 * calls publish before signing in, because the newest release is read during MainActivity's start.
 * unpublish clears both properties after every test, so a later test sees the seed release again.
 * updateDialog counts only a dialog still showing. settle gives the version request a fixed second
 * when a test must prove that no dialog appears, since there is then no event to wait for.
 */
package com.alpha.gather.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.alpha.gather.StartFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * MainActivity's start compares the server's newest release (the seed's 1.0.0 / 1, as the app,
 * or one published with gather.stub.versionName / versionCode) with the app's version.
 */
@RunWith(RobolectricTestRunner.class)
public class AppVersionCheckTest {

    @After
    public void unpublish() {
        // Both properties are JVM-wide, so without clearing them a release published here would
        // reach every later test in the same run.
        System.clearProperty("gather.stub.versionName");
        System.clearProperty("gather.stub.versionCode");
    }

    private static void publish(String name, int code) {
        System.setProperty("gather.stub.versionName", name);
        System.setProperty("gather.stub.versionCode", String.valueOf(code));
    }

    private static AlertDialog updateDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog may already be dismissed, so only one still showing is returned;
        // otherwise null means no prompt is on screen.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Runs the looper for a second while the version request is answered. */
    private static void settle() {
        // A negative check has nothing to wait for, so the loop runs for a fixed 1000 ms. That is
        // about 50 passes of idle(0) and a 20 ms sleep, giving the version request time to be
        // answered and its result run on the looper.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            StartFlow.idle(0);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption ends the wait with an unchecked exception rather than silently
                // cutting it short.
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    public void newerReleaseIsDownloadedAndInstalled() throws Exception {
        // Name 1.1.0 with code 2 is newer than the seed's 1.0.0 / 1, so the prompt must appear
        // after sign-in.
        publish("1.1.0", 2);
        StartFlow.signIn("13700070031");
        StartFlow.until(() -> updateDialog() != null);
        assertEquals("版本更新 1.1.0", shadowOf(updateDialog()).getTitle().toString());
        assertEquals("修复已知问题，优化使用体验", shadowOf(updateDialog()).getMessage().toString());
        // Accepting starts the download; the install intent follows only once the package is
        // saved, hence the wait below.
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // the published release's package is saved in the app's storage and handed to the installer
        Application app = RuntimeEnvironment.getApplication();
        StartFlow.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The content URI's path update/gather-1.1.0.apk matches the file checked below under
        // getFilesDir, so the installer gets the saved package through the provider.
        assertEquals("content://com.alpha.gather.versionProvider/update/gather-1.1.0.apk", install.getDataString());
        File apk = new File(app.getFilesDir(), "update/gather-1.1.0.apk");
        // The stub package is a short text, so comparing the file's exact bytes shows the whole
        // body was written.
        assertEquals("gather 1.1.0\n", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void sameOrOlderReleaseOffersNothing() {
        Activity main = StartFlow.signIn("13700070032");
        // With nothing published the server answers the seed release, equal to the app's own, so
        // no dialog may show after the settling second.
        settle();
        assertNull(updateDialog());

        // Code 0 is below the app's 1, so an older release is ignored too; start opens
        // MainActivity again so the check runs anew.
        publish("0.9.0", 0);
        main = StartFlow.start();
        assertEquals(MainActivity.class, main.getClass());
        settle();
        assertNull(updateDialog());
    }

    @Test
    public void turningDownTheUpdateClosesMain() {
        publish("1.1.0", 2);
        Activity main = StartFlow.signIn("13700070033");
        StartFlow.until(() -> updateDialog() != null);
        // The negative button finishes MainActivity instead of only closing the dialog.
        updateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // idle(0) runs the click's queued work before isFinishing is read.
        StartFlow.idle(0);
        assertTrue(main.isFinishing());
    }
}
