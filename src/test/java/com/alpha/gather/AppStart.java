/*
 * Runs as a JUnit test so Robolectric can host the app. StartFlow.start launches it, grants its
 * permissions and follows the splash to the next screen. That landing activity is then drawn to a
 * PNG, and each of its visible texts is printed on its own line.
 */
package com.alpha.gather;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README.md), not a test: starts the app under Robolectric from its launcher
 * activity, as a fresh install, lets the splash route, then prints the screen the user lands on
 * and saves a screenshot of it (target/start-screen.png, or -Dstart.screenshot=FILE).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity screen = StartFlow.start();
        // The start.screenshot system property overrides the default path, and relative paths
        // resolve against the working directory.
        File png = new File(System.getProperty("start.screenshot", "target/start-screen.png"));
        StartFlow.screenshot(screen, png);
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : StartFlow.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
