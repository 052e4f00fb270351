/*
 * Covers the agent application reached through the promotion centre. verifyIdentity fills in the
 * ID card through settings, and apply submits the application and returns the final toast.
 * becomeAreaAgent chains the two and is public so other tests can set up an agent account. Each
 * helper finishes the screens it opened, so main is in front again and the helpers can be called
 * repeatedly in one test.
 */
package com.alpha.gather.ui.activity.person;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.type;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.text;
import static com.alpha.gather.ui.activity.circle.PromotionCenterTest.promotionCentre;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.ui.activity.merchant.MerchantRecommendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A member applies to be a district/county agent (区县代理) from the promotion centre. */
@RunWith(RobolectricTestRunner.class)
public class DistrictCountyAgentTest {

    /** 我的 › 设置 › 身份证: the ID number and both photos of the card. */
    public static void verifyIdentity(Activity main, String cardNum) {
        click(main, R.id.nav_item_mine);
        click(main, R.id.bt_user);
        Activity settings = follow(main);
        click(settings, R.id.llIdcardView);
        Activity card = follow(settings);
        assertEquals(BindIdCardActivity.class, card.getClass());
        type(card, R.id.idcardNumView, cardNum);
        // Each photo is chosen by tapping its photo area through the shared picker helper, which
        // hands back the picture named by the label.
        MerchantRecommendTest.pick(card, () -> card.findViewById(R.id.rlPhotoView1).performClick(), "card-front");
        MerchantRecommendTest.pick(card, () -> card.findViewById(R.id.rlPhotoView2).performClick(), "card-back");
        // Both add icons hide only once their photos are shown, so confirm is tapped only after
        // both pictures are in.
        until(() -> card.findViewById(R.id.addView2).getVisibility() == View.GONE
                && card.findViewById(R.id.addView1).getVisibility() == View.GONE);
        click(card, R.id.confirmView);
        until(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        // Closing settings brings main back to the front for whatever navigation follows.
        settings.finish();
    }

    /** 推广中心 › 区县代理 › 报名; returns the toast the screen ends with. */
    private static String apply(Activity main) {
        Activity centre = promotionCentre(main);
        click(centre, R.id.bt_qksj_num);
        Activity agent = follow(centre);
        assertEquals(DistrictCountyAgentActivity.class, agent.getClass());
        // Resetting before the tap means the wait below can only match this application's toast,
        // not the success toast left by identity verification.
        ShadowToast.reset();
        click(agent, R.id.signupView);
        // Waits for either outcome, because callers assert on the returned toast rather than
        // assuming success.
        until(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()) || "报名失败".equals(ShadowToast.getTextOfLatestToast()));
        // Finishing the centre returns to main, so apply can be called again in the same test.
        centre.finish();
        return ShadowToast.getTextOfLatestToast();
    }

    /** A verified member becomes a district agent (and so may recruit trading-area providers). */
    public static void becomeAreaAgent(Activity main, String cardNum) {
        verifyIdentity(main, cardNum);
        assertEquals("报名成功", apply(main));
    }

    @Test
    public void verifiedMemberBecomesAgent() {
        Activity main = StartFlow.signIn("13300130401");
        Activity before = promotionCentre(main);
        // Before the application, the service-provider button in the centre is hidden; it
        // appearing later shows the new role took effect.
        assertEquals(View.GONE, before.findViewById(R.id.bt_sqz_fw).getVisibility());
        before.finish();

        becomeAreaAgent(main, "330106199001011234");

        Activity centre = promotionCentre(main);
        assertEquals("区域代理", text(centre, R.id.tv_quxian_title));
        assertTrue(StartFlow.visibleTexts(centre).contains("区代"));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.bt_sqz_fw).getVisibility());
    }

    @Test
    public void applicationNeedsVerifiedIdentityAndIsMadeOnce() {
        Activity main = StartFlow.signIn("13300130411");
        // Without a verified identity, the application is refused.
        assertEquals("报名失败", apply(main));
        becomeAreaAgent(main, "33010619900101123X");
        // A second application after becoming an agent is refused too, so it can only succeed
        // once.
        assertEquals("报名失败", apply(main));
    }
}
