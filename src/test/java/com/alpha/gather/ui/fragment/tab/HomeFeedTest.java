/*
 * Exercises the Home tab under Robolectric, with a tall screen qualifier so more feed rows are
 * laid out at once. A Hangzhou place is set before each test and cleared after it. Tests sign in,
 * find HomeTabFragment in the support fragment manager, wait on the feed with StartFlow.until, and
 * read the screen through visibleTexts. Helpers drive the region picker's three-level city dialog
 * and a points payment at a merchant; the payment is what the recently visited row is then built
 * from.
 */
package com.alpha.gather.ui.fragment.tab;

import static com.alpha.gather.StartFlow.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.zk.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The home feed and switching the city, from the Home tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeFeedTest {

    @Before
    public void inHangzhou() {
        // Runs before every test so each one starts located in Hangzhou; backToDefaultPlace undoes
        // it so later tests see the default place.
        StartFlow.placeInHangzhou();
    }

    @After
    public void backToDefaultPlace() {
        StartFlow.clearPlace();
    }

    @Test
    public void homeShowsBannersRecommendedAndRecentlyVisitedMerchants() {
        Activity main = StartFlow.signIn("13800080001");
        HomeTabFragment home = openHome(main);
        // The adapter data is awaited first because visibleTexts sees only rows that have been
        // bound.
        StartFlow.until(() -> home.commonAdapter.getData().size() > 0);

        StartFlow.until(() -> bannerPages(main) == 4);
        List<String> feed = StartFlow.visibleTexts(main);
        // recommended merchants of the located city, nearest first; none from other cities
        assertTrue(feed.indexOf("老杭州火锅") < feed.indexOf("鲜果时光"));
        // 655m is the distance label the feed shows for a merchant near the set location.
        assertTrue(feed.contains("655m"));
        assertFalse(feed.contains("时光咖啡"));
        assertFalse(feed.contains("最近光顾"));
        // online stores follow the merchants
        home.recyclerView.scrollToPosition(home.commonAdapter.getItemCount() - 1);
        StartFlow.idle(0);
        assertTrue(StartFlow.visibleTexts(main).contains("阿尔法优选"));
        home.recyclerView.scrollToPosition(0);
        StartFlow.idle(0);

        // Paying creates the visit the recently visited row is built from, and onRefresh is called
        // directly to reload the feed without a pull gesture.
        payAt(main, "老杭州火锅", "20");
        home.onRefresh();
        StartFlow.until(() -> StartFlow.visibleTexts(main).contains("最近光顾"));
        RecyclerView visited = main.findViewById(R.id.mRecyclerView);
        // Exactly one item, because this account has paid at only one merchant.
        assertEquals(1, visited.getAdapter().getItemCount());
        assertEquals("老杭州火锅", ((TextView) visited.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void chosenCityIsWhatTheHomeFeedAsksFor() {
        Activity main = StartFlow.signIn("13800080002");
        HomeTabFragment home = openHome(main);
        StartFlow.until(() -> StartFlow.visibleTexts(main).contains("老杭州火锅"));

        StartFlow.click(main, R.id.regionView);
        Activity picker = StartFlow.followWhenStarted(main);
        StartFlow.until(() -> StartFlow.visibleTexts(picker).contains("杭州市-西湖区"));
        // pick retries the city dialog until its province list has items, then selects each level
        // and confirms.
        pick(picker, "上海市", "上海市", "黄浦区");
        // Confirming finishes the picker straight away, and the Home tab then reloads for the
        // chosen district.
        assertTrue(picker.isFinishing());

        StartFlow.until(() -> StartFlow.visibleTexts(main).contains("时光咖啡"));
        List<String> feed = StartFlow.visibleTexts(main);
        assertTrue(feed.contains("黄浦区"));
        assertFalse(feed.contains("老杭州火锅"));

        // the pick is kept among the recent ones; "当前定位" goes back to the located district
        StartFlow.click(main, R.id.regionView);
        Activity again = StartFlow.followWhenStarted(main);
        assertTrue(StartFlow.visibleTexts(again).contains("上海市-黄浦区"));
        StartFlow.click(again, R.id.llCurrentView);
        assertTrue(again.isFinishing());
        StartFlow.until(() -> StartFlow.visibleTexts(main).contains("老杭州火锅"));
        assertTrue(StartFlow.visibleTexts(main).contains("西湖区"));
        assertFalse(StartFlow.visibleTexts(main).contains("时光咖啡"));

        // at a place the backend has no area for (the default, Chengdu) no merchant is offered as local
        StartFlow.clearPlace();
        // start launches a new main screen with the default place now in force, since clearPlace
        // ran just before.
        Activity elsewhere = StartFlow.start();
        openHome(elsewhere);
        // the feed of the district picked before comes in first
        StartFlow.until(() -> StartFlow.visibleTexts(elsewhere).contains("老杭州火锅"));
        StartFlow.click(elsewhere, R.id.regionView);
        Activity located = StartFlow.followWhenStarted(elsewhere);
        StartFlow.until(() -> StartFlow.visibleTexts(located).contains("成都市-锦江区"));
        StartFlow.click(located, R.id.llCurrentView);
        // After choosing the current location, the feed shows the located district and the online
        // store but no Hangzhou merchant.
        StartFlow.until(() -> StartFlow.visibleTexts(elsewhere).containsAll(List.of("锦江区", "阿尔法优选")));
        assertFalse(StartFlow.visibleTexts(elsewhere).contains("老杭州火锅"));
    }

    @Test
    public void aCityPickedAgainStaysOnceAmongTheRecentOnes() {
        Activity main = StartFlow.signIn("13800080003");
        openHome(main);
        // The same district is picked twice so the second pick has a chance to add a duplicate
        // recent entry.
        for (int i = 0; i < 2; i++) {
            StartFlow.click(main, R.id.regionView);
            pick(StartFlow.followWhenStarted(main), "江苏省", "南京市", "玄武区");
            StartFlow.until(() -> StartFlow.visibleTexts(main).contains("玄武区"));
        }
        StartFlow.click(main, R.id.regionView);
        Activity picker = StartFlow.followWhenStarted(main);
        RecyclerView recent = picker.findViewById(R.id.recyclerView);
        // One entry only: picking a district again does not add it a second time.
        assertEquals(1, recent.getAdapter().getItemCount());
        assertTrue(StartFlow.visibleTexts(picker).contains("南京市-玄武区"));
    }

    /** Picks province, city and district in the picker's city dialog and confirms. */
    private static void pick(Activity picker, String province, String city, String district) {
        // Waits until the picker has loaded and shows the 杭州市-西湖区 entry before its city dialog is
        // opened.
        StartFlow.until(() -> StartFlow.visibleTexts(picker).contains("杭州市-西湖区"));
        // the dialog lists the areas once the picker has them; until then it opens empty
        StartFlow.until(() -> {
            // Each try opens the dialog and inspects the latest one. An empty dialog is dismissed
            // before the next try so that getLatestDialog always refers to a fresh one.
            StartFlow.click(picker, R.id.selectCityView);
            View shown = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            if (((RecyclerView) shown.findViewById(R.id.mRecyclerView)).getChildCount() > 0) {
                return true;
            }
            ShadowDialog.getLatestDialog().dismiss();
            return false;
        });
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Each click fills the next level's list, so province, city and district must be clicked
        // in this order.
        clickText(dialog.findViewById(R.id.mRecyclerView), province);
        clickText(dialog.findViewById(R.id.mRecyclerView_city), city);
        clickText(dialog.findViewById(R.id.mRecyclerView_adra), district);
        // bt_sure applies the choice, and idle(0) runs the picker's finish and the hand-back to
        // the main screen.
        dialog.findViewById(R.id.bt_sure).performClick();
        StartFlow.idle(0);
    }

    /** Opens the merchant from the home list and pays the amount with points at its page. */
    static void payAt(Activity main, String merchant, String amount) {
        clickText(main, merchant);
        Activity info = StartFlow.followWhenStarted(main);
        StartFlow.until(() -> StartFlow.visibleTexts(info).contains("到店付款"));
        clickText(info, "到店付款");
        Activity pay = StartFlow.followWhenStarted(info);
        StartFlow.until(() -> StartFlow.visibleTexts(pay).contains(merchant));
        StartFlow.type(pay, R.id.consutEditView, amount);
        ((CompoundButton) pay.findViewById(R.id.integralToggleView)).setChecked(true);
        StartFlow.click(pay, R.id.payView);
        // The pay screen finishes once payment succeeds, so waiting for that means the order
        // exists before this returns.
        StartFlow.until(pay::isFinishing);
        // Going back from the merchant page returns to main, so callers can keep working with the
        // home feed.
        info.onBackPressed();
        StartFlow.idle(0);
    }

    static int bannerPages(Activity main) {
        Banner banner = main.findViewById(R.id.banner);
        PagerAdapter pages = ((ViewPager) banner.getChildAt(0)).getAdapter();
        // Returns 0 while the banner has no adapter yet, so callers can poll before the banners
        // load.
        return pages == null ? 0 : pages.getCount();
    }

    static HomeTabFragment openHome(Activity main) {
        // The click makes sure the Home fragment has been added; the first fragment of that type
        // in the manager is returned.
        StartFlow.click(main, R.id.nav_item_home);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeTabFragment) {
                return (HomeTabFragment) f;
            }
        }
        // Thrown when the click did not add a Home tab fragment.
        throw new AssertionError("no home tab");
    }
}
