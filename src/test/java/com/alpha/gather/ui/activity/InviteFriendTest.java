/*
 * Follows both ways of inviting from the mine tab's share dialog and checks that they carry the
 * same register link: the API base plus member/file/person/ and the member's id. The QR button
 * closes the dialog and opens InviteFriendActivity, whose image is decoded back to text with
 * ZXing. The other button sends a WeChat webpage request, read back from WXAPIFactory's last
 * request. Finally the link itself is fetched to show the invite page names the inviter.
 */
package com.alpha.gather.ui.activity;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Invite friends from the mine tab's share dialog — the member's own QR code and register link. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendTest {

    @Test
    public void ownQrCodeAndRegisterLinkLeadToTheInvitePage() throws Exception {
        Activity main = StartFlow.signIn("13200140021");
        // The expected link uses the stored user's id, so it can only be built after sign-in.
        String link = System.getProperty("gather.api.base") + "member/file/person/"
                + SharedPreferenceManager.getUser().getSelfId();

        Dialog share = shareDialog(main);
        share.findViewById(R.id.bt_qrcode).performClick();
        // Picking an option dismisses the share dialog before the next screen starts.
        assertFalse(share.isShowing());
        Activity invite = follow(main);
        assertEquals(InviteFriendActivity.class, invite.getClass());
        assertEquals("会员卡号：13200140021", ((TextView) invite.findViewById(R.id.phoneView)).getText().toString());
        ImageView qr = invite.findViewById(R.id.qrCodeView);
        // The QR image arrives later, so decoding waits until the drawable is a bitmap.
        until(() -> qr.getDrawable() instanceof BitmapDrawable);
        assertEquals(link, decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));

        // Finishing the invite screen returns to main, so the share dialog can be opened a second
        // time.
        invite.finish();
        shareDialog(main).findViewById(R.id.bt_down).performClick();
        SendMessageToWX.Req sent = (SendMessageToWX.Req) WXAPIFactory.getLastRequest();
        // The request targets a WeChat chat session and carries the same link as the QR code.
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene);
        assertEquals(link, ((WXWebpageObject) sent.message.mediaObject).webpageUrl);
        // follow(main) takes the screen started by sharing before the success toast is read.
        follow(main);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // the friend who opens the link sees who invites them
        try (InputStream in = new URL(link).openStream()) {
            // The page served at the link names the inviting member.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("用户0021 邀请您加入"));
        }
    }

    /** Mine tab → share. */
    private static Dialog shareDialog(Activity main) {
        click(main, R.id.nav_item_mine);
        click(main, R.id.bt_share);
        return ShadowDialog.getLatestDialog();
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // getPixels fills one ARGB int per pixel, row by row with stride width, the form
        // RGBLuminanceSource reads.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // HybridBinarizer turns luminance into black and white for QRCodeReader; decode throws if
        // no code is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
    }
}
