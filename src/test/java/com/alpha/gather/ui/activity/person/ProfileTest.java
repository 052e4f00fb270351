/*
 * Edits the avatar and nickname and binds the ID card from the personal settings, checking results
 * on screen, in the stored user and on the server. Photo selection runs through the real picker
 * activity: picture writes a PNG, and pick hands its path to the picker and delivers the picker's
 * result back to the screen. Robolectric does not resume a screen when the one above it closes, so
 * comeBack pauses and resumes it by hand. This makes the screen reload what the server now holds.
 */
package com.alpha.gather.ui.activity.person;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.type;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.visibleTexts;
import static com.alpha.gather.StartFlow.text;
import static com.alpha.gather.ui.activity.person.PersonSettingsTest.settings;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** Editing the profile (avatar and name) and ID card verification, from the personal settings. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void newAvatarAndNameShowOnMineTab() throws Exception {
        Activity main = StartFlow.signIn("13200140001");
        Activity settings = settings(main);
        // A small image with a known size and colour gives the upload unique bytes to compare with
        // the server's copy later.
        File avatar = picture(40, 30, Color.ORANGE);

        click(settings, R.id.llPhotoView);
        pick(settings, avatar);
        until(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));

        click(settings, R.id.llUsernameView);
        Activity rename = follow(settings);
        assertEquals("用户0001", text(rename, R.id.nicknameView));
        type(rename, R.id.nicknameView, "周小鱼");
        click(rename, R.id.saveBtn);
        until(rename::isFinishing);
        // Resuming settings by hand makes it reload the user, so the new name shows.
        comeBack(settings);
        assertEquals("周小鱼", text(settings, R.id.userNameView));

        settings.finish();
        comeBack(main);
        // The portrait loads asynchronously, so the wait covers both the name and a real bitmap
        // replacing the default portrait.
        until(() -> visibleTexts(main).contains("周小鱼") && !placeholder(main.findViewById(R.id.portraitImageView)));
        // the mine tab took the picture from the server's personal centre: the uploaded file
        String url = SharedPreferenceManager.getUser().getProfilePic();
        // The stored profile picture URL is fetched, and its bytes must equal the file written
        // here byte for byte.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(avatar.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void idCardPhotosUploadedAndStatusShown() throws Exception {
        Activity settings = settings(StartFlow.signIn("13200140002"));
        assertEquals("点击绑定", text(settings, R.id.bindIdcardView));
        Activity bind = openIdCard(settings);

        click(bind, R.id.rlPhotoView1);
        pick(bind, picture(86, 54, Color.BLUE));
        click(bind, R.id.rlPhotoView2);
        pick(bind, picture(86, 54, Color.GREEN));
        until(() -> bind.findViewById(R.id.addView1).getVisibility() == View.GONE
                && bind.findViewById(R.id.addView2).getVisibility() == View.GONE);
        type(bind, R.id.idcardNumView, "11010119900307123X");
        click(bind, R.id.confirmView);
        // The screen finishing marks a successful upload.
        until(bind::isFinishing);

        comeBack(settings);
        assertEquals("已绑定", text(settings, R.id.bindIdcardView));
    }

    @Test
    public void emptyOrTooLongNameIsRefused() {
        Activity settings = settings(StartFlow.signIn("13200140003"));
        click(settings, R.id.llUsernameView);
        Activity rename = follow(settings);

        type(rename, R.id.nicknameView, "  ");
        click(rename, R.id.saveBtn);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // After a local refusal, the save button stays enabled for another try.
        assertTrue(rename.findViewById(R.id.saveBtn).isEnabled());

        type(rename, R.id.nicknameView, "这是一个超过二十个字的昵称这是一个超过二十个字的昵称");
        click(rename, R.id.saveBtn);
        // An overlong name passes the local check but is refused by the server, and the stored
        // username is unchanged.
        until(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(rename.isFinishing());
        assertEquals("用户0003", SharedPreferenceManager.getUser().getUsername());
    }

    @Test
    public void idCardNeedsNumberAndBothPhotosAndAValidNumber() throws Exception {
        Activity settings = settings(StartFlow.signIn("13200140004"));
        Activity bind = openIdCard(settings);

        click(bind, R.id.confirmView);
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        // The checks run in order: number present, front photo, back photo. 1234 passes the local
        // check and is refused only after upload.
        type(bind, R.id.idcardNumView, "1234");
        click(bind, R.id.confirmView);
        assertEquals("请选择身份证正面照片", ShadowToast.getTextOfLatestToast());
        click(bind, R.id.rlPhotoView1);
        pick(bind, picture(86, 54, Color.BLUE));
        until(() -> bind.findViewById(R.id.addView1).getVisibility() == View.GONE);
        click(bind, R.id.confirmView);
        assertEquals("请选择身份证背面照片", ShadowToast.getTextOfLatestToast());

        click(bind, R.id.rlPhotoView2);
        pick(bind, picture(86, 54, Color.GREEN));
        until(() -> bind.findViewById(R.id.addView2).getVisibility() == View.GONE);
        click(bind, R.id.confirmView);
        until(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
        // After the failed upload, the stored user is still not marked as bound.
        assertFalse(SharedPreferenceManager.getUser().isBindIdCard());
    }

    private static Activity openIdCard(Activity settings) {
        click(settings, R.id.llIdcardView);
        return follow(settings);
    }

    /** A real PNG file of the given size, as a camera or gallery would hand over. */
    private static File picture(int width, int height, Color color) throws IOException {
        // Draws one diagonal line so the image is not blank. y = x * height / width stays below
        // height for every x below width; for 40 by 30, x = 39 gives 1170 / 40 = 29.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            image.setRGB(x, x * height / width, color.getRGB());
        }
        // Each call makes a new temporary file, deleted when the JVM exits.
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }

    /** The picture picker the screen opened hands back this file, and the screen gets the result. */
    private static void pick(Activity from, File file) {
        // The picker reads the file to return from this property. Clearing it in finally keeps
        // later pickers in the same JVM from returning a stale path.
        System.setProperty(PictureSelectorActivity.PROPERTY_PATH, file.getPath());
        try {
            // The request is captured before following, so the picker's result can be delivered
            // against the intent that asked for it.
            Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
            Activity picker = follow(from);
            // Robolectric does not pass the picker's result back by itself, so the result code and
            // data are delivered here. Idling then lets the screen process them.
            shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            StartFlow.idle(0);
        } finally {
            System.clearProperty(PictureSelectorActivity.PROPERTY_PATH);
        }
    }

    /** The screen comes back to the front after the one above it closed. */
    private static void comeBack(Activity activity) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pausing then resuming runs the screen's onResume, where it refreshes as if the screen
        // above had just closed.
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        StartFlow.idle(0);
    }

    /** Whether the image view still shows the default portrait rather than a loaded picture. */
    private static boolean placeholder(ImageView view) {
        // Counts as the placeholder when no bitmap is shown, or when the bitmap's description
        // names the ic_portrait resource rather than a loaded picture.
        return !(view.getDrawable() instanceof BitmapDrawable)
                || shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getDescription().contains("ic_portrait");
    }
}
