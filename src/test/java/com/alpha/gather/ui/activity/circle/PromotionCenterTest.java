/*
 * Builds referral scenarios out of the app's real flows and checks the promotion centre and member
 * list against them. Members are created by signing in and out, linked by scanning a member code
 * built from the gather.api.base system property, and made to spend by scanning a merchant pay
 * code. The centre then shows the referrer's earnings, counts and chart. The public helpers are
 * reused by other tests; they start and end on the main screen, and signOut waits until no user is
 * saved so the next signIn starts from a clean state.
 */
package com.alpha.gather.ui.activity.circle;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.followWhenStarted;
import static com.alpha.gather.StartFlow.idle;
import static com.alpha.gather.StartFlow.type;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.text;
import static com.alpha.gather.ui.activity.person.PersonSettingsTest.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.ui.fragment.tab.ScanQrCodeTest;
import com.alpha.gather.ui.activity.MemberListActivity;
import com.alpha.gather.ui.activity.login.LoginActivity;
import com.alpha.gather.ui.activity.person.DistrictCountyAgentActivity;
import com.alpha.gather.ui.activity.merchant.MerchantRecommendTest;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The promotion centre (share info, earnings chart, entries to the tools); referred members. */
@RunWith(RobolectricTestRunner.class)
public class PromotionCenterTest {

    /** A member's code as the app shares it (the invitation / personal QR code). */
    public static String memberCode(long id) {
        // Plain concatenation of the base property, the path and the id; if the property is unset,
        // Java writes "null" in its place.
        return System.getProperty("gather.api.base") + "member/file/person/" + id;
    }

    /** A merchant's pay code as the shop prints it. */
    public static String payCode(String merchantId) {
        return System.getProperty("gather.api.base") + "qr/pay/" + merchantId;
    }

    /** On the main screen: the League tab's QR button, the scanner reads {@code text}. */
    public static void scan(Activity main, String text) {
        // Toasts are reset first, so a caller that polls for a toast sees only one raised after
        // this scan.
        ShadowToast.reset();
        ScanQrCodeTest.scan(main, text);
    }

    /** Signs out through 我的 › 设置 › 退出登录; returns the member id of the account. */
    public static long signOut(Activity main) {
        // The id is read before signing out, because afterwards the saved user is null.
        long id = SharedPreferenceManager.getUser().getSelfId();
        Activity settings = settings(main);
        click(settings, R.id.exitButton);
        until(() -> SharedPreferenceManager.getUser() == null);
        // Signing out must also start the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        return id;
    }

    /** Signs in as a new member and returns its member id, signed out again. */
    public static long newMember(String phone) {
        // Signing out again leaves no saved user, so the next signIn with another phone is not
        // affected by this one.
        return signOut(StartFlow.signIn(phone));
    }

    /** A new member signs in and scans the member code of {@code referrer}; returns the main screen. */
    public static Activity referredBy(String phone, long referrer) {
        Activity main = StartFlow.signIn(phone);
        scan(main, memberCode(referrer));
        // Binding completes asynchronously, so the test polls until a toast starting with 已绑定推荐人
        // appears.
        until(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("已绑定推荐人"));
        return main;
    }

    /** On the main screen: scans a merchant's pay code and pays {@code amount} from the balance. */
    public static void payAt(Activity main, String merchantId, String amount) {
        scan(main, payCode(merchantId));
        Activity pay = followWhenStarted(main);
        // The scan must lead to the payment screen before an amount can be typed.
        assertEquals(PaymentDetailActivity.class, pay.getClass());
        type(pay, R.id.consutEditView, amount);
        click(pay, R.id.payView);
        // The payment screen finishing marks the payment done; the referrer's earnings later
        // depend on it.
        until(pay::isFinishing);
    }

    /** From the main screen: 我的 › 推广中心, loaded. */
    public static Activity promotionCentre(Activity main) {
        click(main, R.id.nav_item_mine);
        click(main, R.id.bt_tuiguang);
        Activity centre = follow(main);
        assertEquals(PromotionCenterActivity.class, centre.getClass());
        // A filled-in name shows the centre's data has loaded.
        until(() -> text(centre, R.id.tv_name).length() > 0);
        return centre;
    }

    private static float slice(PieChart chart, String type) {
        // Entries are matched by their data object, not their label, and the first match's value
        // is returned; a missing type fails the test.
        PieDataSet set = chart.getData().getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            if (type.equals(entry.getData())) {
                return entry.getValue();
            }
        }
        throw new AssertionError("no slice " + type);
    }

    @Test
    public void promotionCentreShowsEarningsFromAReferredMember() {
        long referrer = newMember("13300130201");
        Activity friend = referredBy("13300130202", referrer);
        // The friend pays 20 at merchant 1002, and the referrer then sees 0.20, one percent of it,
        // as both profit and cash.
        payAt(friend, "1002", "20");
        signOut(friend);

        Activity centre = promotionCentre(StartFlow.signIn("13300130201"));
        assertEquals("用户0201", text(centre, R.id.tv_name));
        assertEquals("0.20", text(centre, R.id.tv_profit_money));
        assertEquals("0.20", text(centre, R.id.tv_cash_money));
        assertEquals("1", text(centre, R.id.tv_hy_ty_num));
        // the friend keeps the online store 好物工坊 (its contact phone): a store promoted
        assertEquals("1", text(centre, R.id.tv_wd_tg_num));
        assertEquals("合计¥0.20", text(centre, R.id.tv_tg_money));
        // With member referral as the only earning, it makes up 100% of the total.
        assertEquals("会员推广100%", text(centre, R.id.tv_yytg));
        PieChart chart = centre.findViewById(R.id.mChart);
        // The chart carries the same 0.20 under member referral and 0 under merchant referral.
        assertEquals(0.2f, slice(chart, "MEMBER_REFERRAL"), 0.001f);
        assertEquals(0f, slice(chart, "MERCHANT_REFERRAL"), 0.001f);
        assertTrue(StartFlow.visibleTexts(centre).contains("会员"));

        // another period of the chart
        click(centre, R.id.bt_year);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView periods = popup.getContentView().findViewById(R.id.recyclerView);
        // The popup's rows exist only after layout, so the test waits for position 3, whose choice
        // is labelled 过去一年.
        until(() -> periods.findViewHolderForAdapterPosition(3) != null);
        periods.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle(0);
        assertEquals("过去一年", text(centre, R.id.bt_year));
        // Choosing a new period reloads the chart, which must then have five entries and still
        // carry the 0.20.
        until(() -> chart.getData().getDataSet().getEntryCount() == 5);
        assertEquals(0.2f, slice(chart, "MEMBER_REFERRAL"), 0.001f);

        // entries to the tools
        click(centre, R.id.bt_member);
        // Each entry button only has to start its screen, so the recorded start is checked without
        // following it.
        assertEquals(MemberListActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        click(centre, R.id.bt_sq_fw);
        assertEquals(BusinessGuideActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        click(centre, R.id.bt_qksj_num);
        assertEquals(DistrictCountyAgentActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void memberListShowsDirectReferralsWithTheirOwnReferrals() {
        long referrer = newMember("13300130211");
        // The first direct referral refers one more member, which must count as that row's
        // indirect referral and not as a third direct one.
        long first = signOut(referredBy("13300130212", referrer));
        signOut(referredBy("13300130213", referrer));
        signOut(referredBy("13300130214", first));

        Activity centre = promotionCentre(StartFlow.signIn("13300130211"));
        // Only direct referrals are counted here, so 2 and not 3.
        assertEquals("2", text(centre, R.id.tv_hy_ty_num));
        click(centre, R.id.bt_member);
        Activity members = follow(centre);
        assertEquals(MemberListActivity.class, members.getClass());
        until(() -> "直推合计：2人".equals(text(members, R.id.tv_recom_num)));
        RecyclerView rows = members.findViewById(R.id.recyclerView);
        // MerchantRecommendTest.row returns a row's texts as a list; the first direct referral
        // shows one indirect referral and the second shows none.
        List<String> top = MerchantRecommendTest.row(rows, 0);
        assertTrue(top.contains("13300130212"));
        assertTrue(top.contains("用户0212"));
        assertTrue(top.contains("间推总人数(人)1"));
        List<String> second = MerchantRecommendTest.row(rows, 1);
        assertTrue(second.contains("13300130213"));
        assertTrue(second.contains("间推总人数(人)0"));
    }
}
