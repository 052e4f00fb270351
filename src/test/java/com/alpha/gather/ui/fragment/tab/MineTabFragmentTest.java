/*
 * Covers the personal-centre tab reached through the 旧版我的 label, using helpers from
 * PromotionCenterTest and MerchantRecommendTest to create accounts, referrals, recommended
 * merchants and payments. Each test builds its data as users who sign in, act and sign out, then
 * signs the owner in again. It then checks the centre's labels, its award pie chart, the benefit
 * pages held in its child fragment manager, and the screens its entries open. Settings go through
 * system properties, gather.stub.shipAfter and the gather.location.* keys, and all of them are
 * cleared after every test.
 */
package com.alpha.gather.ui.fragment.tab;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.clickText;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.idle;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.text;
import static com.alpha.gather.ui.activity.circle.PromotionCenterTest.payAt;
import static com.alpha.gather.ui.activity.circle.PromotionCenterTest.referredBy;
import static com.alpha.gather.ui.activity.circle.PromotionCenterTest.signOut;
import static com.alpha.gather.ui.activity.merchant.MerchantRecommendTest.NANJING;
import static com.alpha.gather.ui.activity.merchant.MerchantRecommendTest.CHENGDU;
import static com.alpha.gather.ui.activity.merchant.MerchantRecommendTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.ui.activity.BenefitsListActivity;
import com.alpha.gather.ui.activity.BusinessFirmListActivity;
import com.alpha.gather.ui.activity.merchant.MerchantRecommendTest;
import com.alpha.gather.ui.activity.merchant.PickerMapActivity;
import com.alpha.gather.ui.activity.person.BusinessCircleMerchantActivity;
import com.alpha.gather.ui.activity.person.CircleMerchantDetailActivity;
import com.alpha.gather.ui.activity.person.ServiceProviderActivity;
import com.alpha.gather.ui.fragment.benefit.BenefitTabFragment;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The older personal centre (旧版我的, MineTabFragment): award chart and per-merchant benefit
 * pages; referred merchants; merchants in my trading area; provider sign-up on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabFragmentTest {

    @After
    public void clearSettings() {
        System.clearProperty("gather.stub.shipAfter");
        // Every location key is cleared, not only those a test set, so no place carries over into
        // the next test.
        for (String key : new String[]{"lat", "lng", "province", "city", "district", "adcode", "address"}) {
            System.clearProperty("gather.location." + key);
        }
    }

    /** Opens the 旧版我的 tab and waits for the personal centre to load. */
    private static Activity oldMineTab(Activity main) {
        clickText(main, "旧版我的");
        // The centre counts as loaded once the total-award label starts with its 累计收益： prefix.
        until(() -> text(main, R.id.allAwardView).startsWith("累计收益："));
        return main;
    }

    /**
     * Signs in and recommends two merchants in an open area through 我添加的商家 (the stand-in
     * reviewer passes them at once); returns their ids.
     */
    private static List<String> twoMerchantsOnline(Activity main, String prefix) {
        // Set before the recommendations are made; clearSettings removes it after the test.
        System.setProperty("gather.stub.shipAfter", "0");
        oldMineTab(main);
        click(main, R.id.myAddMerchantView);
        Activity list = follow(main);
        MerchantRecommendTest.recommend(list, "湖滨火锅" + prefix, prefix + "1", NANJING);
        MerchantRecommendTest.recommend(list, "龙井茶馆" + prefix, prefix + "2", NANJING);
        // The list is opened again so it reloads and shows the merchants' current state.
        click(main, R.id.myAddMerchantView);
        Activity reopened = follow(main);
        // Polls until both recommended merchants are online, then returns their ids in the list's
        // order.
        until(() -> MerchantRecommendTest.onlineMerchantIds(reopened).size() == 2);
        return MerchantRecommendTest.onlineMerchantIds(reopened);
    }

    private static float slice(PieChart chart, String type) {
        PieDataSet set = chart.getData().getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Slices are matched by the type string stored as each entry's data, not by label or
            // index, so slice order does not matter.
            if (type.equals(set.getEntryForIndex(i).getData())) {
                return set.getEntryForIndex(i).getValue();
            }
        }
        // Returns 0 when no slice has that type, which lets callers poll before the chart holds
        // it.
        return 0f;
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point, 50 ms apart, make a tap the chart handles as a click
        // on the slice under it.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    private static MineTabFragment centre(Activity main) {
        return (MineTabFragment) StartFlow.tab(main, MineTabFragment.class);
    }

    private static List<BenefitTabFragment> benefitPages(Activity main) {
        List<BenefitTabFragment> pages = new ArrayList<>();
        // Benefit pages live in the centre's child fragment manager, not the activity's, so they
        // are looked up there.
        for (Fragment page : centre(main).getChildFragmentManager().getFragments()) {
            if (page instanceof BenefitTabFragment) {
                pages.add((BenefitTabFragment) page);
            }
        }
        return pages;
    }

    @Test
    public void oldCentreDrawsEarningsAndOnePagePerMerchant() {
        Activity owner = StartFlow.signIn("13300130301");
        List<String> merchants = twoMerchantsOnline(owner, "1330013091");
        // signOut returns the owner's id, which the next member is registered as referred by.
        long ownerId = signOut(owner);
        // a member the owner referred pays at one of the owner's merchants
        Activity friend = referredBy("13300130302", ownerId);
        // The 20 paid here gives the owner 0.40 in total, 0.20 as member referral and 0.20 as
        // merchant referral, as the checks below expect.
        payAt(friend, merchants.get(0), "20");
        signOut(friend);

        Activity main = oldMineTab(StartFlow.signIn("13300130301"));
        // the centre's own views: its benefit pages hold the same ids
        MineTabFragment centre = centre(main);
        // Amounts show two decimals after the prefix.
        until(() -> "累计收益：0.40".equals(centre.allAwardView.getText().toString()));
        assertEquals("可提现：0.40", centre.awardView.getText().toString());
        assertEquals("直接分享：1", centre.memberReferrerDirectView.getText().toString());
        // Both merchants recommended by twoMerchantsOnline count here.
        assertEquals("2", centre.onlineMerchantNum.getText().toString());
        PieChart chart = centre.pieChartView;
        // The chart data and selectBeniView fill in after the labels, so both are awaited
        // together.
        until(() -> chart.getData() != null && slice(chart, "MERCHANT_REFERRAL") > 0
                && "0.40".equals(centre.selectBeniView.getText().toString()));
        assertEquals(0.2f, slice(chart, "MEMBER_REFERRAL"), 0.001f);
        assertEquals(0.2f, slice(chart, "MERCHANT_REFERRAL"), 0.001f);

        // one benefit page per merchant, each with the figures of the account it names
        until(() -> benefitPages(main).size() == 2);
        RecyclerView names = main.findViewById(R.id.benefitRecyclerView);
        assertTrue(MerchantRecommendTest.texts(names).contains("湖滨火锅1330013091"));
        // A page holds the same view ids as the centre, so its views are looked up within the
        // page's own view.
        View page = benefitPages(main).get(0).getView();
        until(() -> "累计收益：0.40".equals(((TextView) page.findViewById(R.id.allAwardView)).getText().toString()));
        assertEquals("直接分享：1", ((TextView) page.findViewById(R.id.memberReferrerDirectView)).getText().toString());

        // a slice of the chart opens the earnings of its kind
        tap(chart, chart.getWidth() * 0.75f, chart.getHeight() / 2f);
        // The intent is read from the shadow instead of following the screen, since only its
        // target class is checked.
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(BenefitsListActivity.class.getName(), list.getComponent().getClassName());
    }

    /** A referred-merchant row as name|indirect|isMerchant. */
    private static String firm(RecyclerView rows, int position) {
        // Scrolls first so the row gets bound, because findViewHolderForAdapterPosition returns
        // null for rows that are not laid out.
        rows.scrollToPosition(position);
        idle(0);
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.userNameView)).getText() + "|"
                + ((TextView) row.findViewById(R.id.indirectNumView)).getText() + "|"
                + ((TextView) row.findViewById(R.id.isMerchantView)).getText();
    }

    @Test
    public void referredMerchantsAreListed() {
        Activity main = StartFlow.signIn("13300130311");
        twoMerchantsOnline(main, "1330013092");
        // one in an area not open yet is turned down
        click(main, R.id.myAddMerchantView);
        // This merchant is placed in CHENGDU and is expected to be turned down; it appears below
        // with N in the last field.
        MerchantRecommendTest.recommend(follow(main), "锦江茶馆1330013092", "13300130923", CHENGDU);
        long owner = signOut(main);
        // a member the owner referred recommends one: second-hand to the owner
        Activity friend = oldMineTab(referredBy("13300130312", owner));
        click(friend, R.id.myAddMerchantView);
        MerchantRecommendTest.recommend(follow(friend), "钟山书店1330013092", "13300130924", NANJING);
        signOut(friend);

        Activity again = oldMineTab(StartFlow.signIn("13300130311"));
        click(again, R.id.myBusinessFirmView);
        Activity firms = follow(again);
        assertEquals(BusinessFirmListActivity.class, firms.getClass());
        // The header counts 2, while the rows below list four merchants.
        until(() -> "直推商家合计：2人".equals(text(firms, R.id.directTotalView)));
        RecyclerView rows = firms.findViewById(R.id.recyclerView);
        // row 0 is the list's header
        until(() -> rows.getAdapter().getItemCount() >= 5);
        // Each row reads as name|indirect|isMerchant; the first merchant is direct (N) and a
        // merchant (Y).
        assertEquals("湖滨火锅1330013092|N|Y", firm(rows, 1));
        // Row 2 is checked only for the second merchant's phone, which is the prefix followed by
        // 2.
        assertTrue(row(rows, 2).contains("13300130922"));
        assertEquals("锦江茶馆1330013092|N|N", firm(rows, 3));
        assertEquals("钟山书店1330013092|Y|Y", firm(rows, 4));
    }

    @Test
    public void merchantsOfMyTradingAreaShowTheirSales() {
        Activity main = StartFlow.signIn("13300130321");
        List<String> merchants = twoMerchantsOnline(main, "1330013093");
        signOut(main);
        Activity customer = StartFlow.signIn("13300130322");
        // Pays 30 at the second merchant only, so row 1 shows no sales.
        payAt(customer, merchants.get(1), "30");
        signOut(customer);

        Activity owner = oldMineTab(StartFlow.signIn("13300130321"));
        click(owner, R.id.watchMerchantView);
        Activity area = follow(owner);
        assertEquals(BusinessCircleMerchantActivity.class, area.getClass());
        RecyclerView rows = area.findViewById(R.id.recyclerView);
        // Row 0 is again a header here: row 1 is the first merchant and row 2 the one that was
        // paid at.
        assertTrue(row(rows, 1).contains("湖滨火锅1330013093"));
        List<String> paid = row(rows, 2);
        assertTrue(paid.contains("龙井茶馆1330013093"));
        assertTrue(paid.contains("30.00"));
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity detail = follow(area);
        assertEquals(CircleMerchantDetailActivity.class, detail.getClass());
        until(() -> "龙井茶馆1330013093".equals(text(detail, R.id.merchantNameView)));
        // Today's figures: the 30.00 payment and the one member who paid.
        assertEquals("¥30.00", text(detail, R.id.todayOrderMoneyView));
        assertEquals("1", text(detail, R.id.todayMemberNumView));
    }

    /** 服务商 › 选择位置 on the map › 提交. */
    private static void signUpAt(Activity signUp, String[] place) {
        // The place is set before the map opens. Its elements 2, 3 and 4 are what the map's
        // address must start with and what cityView shows joined.
        MerchantRecommendTest.placeAt(place);
        click(signUp, R.id.lllocalView);
        // The request is peeked, not consumed, before follow, because it is needed to hand the
        // map's result back.
        Intent request = shadowOf(signUp).peekNextStartedActivity();
        Activity map = follow(signUp);
        assertEquals(PickerMapActivity.class, map.getClass());
        until(() -> text(map, R.id.addressView).startsWith(place[2]));
        click(map, R.id.commitView);
        // The map's result code and intent are fed back to the sign-up screen by hand through its
        // shadow, so that its result handler runs.
        shadowOf(signUp).receiveResult(request, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        idle(0);
        // The three parts are joined with no separator, for example place[2] + place[3] +
        // place[4].
        assertEquals(place[2] + place[3] + place[4], text(signUp, R.id.cityView));
        click(signUp, R.id.commitView);
    }

    @Test
    public void providerSignsUpWithAMapLocation() {
        Activity main = oldMineTab(StartFlow.signIn("13300130331"));
        click(main, R.id.rlServiceProvider);
        Activity signUp = follow(main);
        assertEquals(ServiceProviderActivity.class, signUp.getClass());
        click(signUp, R.id.commitView);
        // Submitting with no area chosen only shows this toast.
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());

        signUpAt(signUp, NANJING);
        until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(signUp.isFinishing());
    }

    @Test
    public void providerSignUpOutsideTheServedAreasIsRefused() {
        Activity main = oldMineTab(StartFlow.signIn("13300130341"));
        click(main, R.id.rlServiceProvider);
        Activity signUp = follow(main);
        signUpAt(signUp, CHENGDU);
        until(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        // Unlike a success, a refusal does not finish the sign-up screen.
        assertFalse(signUp.isFinishing());
    }
}
