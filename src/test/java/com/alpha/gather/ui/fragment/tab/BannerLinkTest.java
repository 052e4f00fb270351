/*
 * Checks that Home banners and opened push notifications each start the screen their link type
 * names. Banner pages are tapped through the Banner's inner ViewPager, picking the child whose
 * left edge matches the pager's scroll offset. Pushes are created with GatherServer.sendMessage,
 * read back with GatherServer.pushes and handed to AliPushReceiver.onNotificationOpened the way
 * the push service would. Each opened screen is checked by class and by a visible text, then
 * finished so the next check starts from the main screen again.
 */
package com.alpha.gather.ui.fragment.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.service.AliPushReceiver;
import com.alpha.gather.stub.server.GatherServer;
import com.alpha.gather.ui.activity.MainActivity;
import com.alpha.gather.ui.activity.ProductDetailActivity;
import com.alpha.gather.ui.activity.StoredetailsActivity;
import com.alpha.gather.ui.activity.WebActivity;
import com.alpha.gather.ui.activity.collage.CollageListActivity;
import com.alpha.gather.ui.activity.coupon.CouponGiftActivity;
import com.alpha.gather.ui.activity.cousumgold.ConsumerGoldDetailActivity;
import com.alpha.gather.ui.activity.merchant.info.MerchantInfoActivity;
import com.alpha.gather.ui.activity.merchant.info.MerchantProInfoActivity;
import com.alpha.gather.ui.activity.person.MsgListActivity;
import com.zk.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** A banner of the Home tab, or a pushed message, opens the screen its link type names. */
@RunWith(RobolectricTestRunner.class)
public class BannerLinkTest {

    @Test
    public void eachHomeBannerOpensItsScreen() {
        Activity main = StartFlow.signIn("13800080021");
        HomeTabFragment home = HomeFeedTest.openHome(main);
        Banner banner = main.findViewById(R.id.banner);
        // The Banner's first child is its ViewPager, and all page lookups and taps go through it.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // the tab loads its banners again with the feed after the location fix; wait for both
        StartFlow.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4
                && home.commonAdapter.getData().size() > 0);
        // After the count check, a second banner load may still be in flight; settle waits it out
        // so the adapter is not swapped in the middle of the taps.
        settle();

        // Pages are tapped in order 0 to 3, and assertOpens finishes each opened screen so the
        // next tap starts from main.
        assertOpens(tapPage(main, pager, 0), MerchantInfoActivity.class, "老杭州火锅");
        assertOpens(tapPage(main, pager, 1), ProductDetailActivity.class, "西湖龙井 250g");
        assertOpens(tapPage(main, pager, 2), CouponGiftActivity.class, "老杭州火锅 50 元券包");
        assertOpens(tapPage(main, pager, 3), CollageListActivity.class, "不锈钢保温杯");
    }

    @Test
    public void aPushedMessageOpensThePageItLinksTo() {
        String phone = "13800080022";
        Activity main = StartFlow.signIn(phone);
        // The URL message points at a page under the base read from the gather.api.base system
        // property, so the loaded-URL check below can compare exact strings.
        String page = System.getProperty("gather.api.base") + "member/html/team-rule.html";
        GatherServer.sendMessage(phone, "抢购规则", "新版抢购规则", "URL", page);
        GatherServer.sendMessage(phone, "好店推荐", "阿尔法优选上新", "ONLINE_MERCHANT", "2001");
        GatherServer.sendMessage(phone, "招牌推荐", "牛油锅底", "OFFLINE_PRODUCT", "110101");
        GatherServer.sendMessage(phone, "消费金", "签到领消费金", "VIRTUAL_MONEY", "");
        GatherServer.sendMessage(phone, "新消息", "您有新消息", "MSG_LIST", "");
        // The indices below treat this list as holding every push to this phone in send order, so
        // the last five are the ones just sent: size-5 is the URL message and size-1 the MSG_LIST
        // one.
        List<Map<String, String>> pushes = GatherServer.pushes(phone);

        Activity web = open(main, pushes.get(pushes.size() - 5));
        assertEquals(WebActivity.class, web.getClass());
        // WebActivity is checked by the URL its WebView was last asked to load, read from the
        // Robolectric shadow, because there is no page text to look for.
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertOpens(open(main, pushes.get(pushes.size() - 4)), StoredetailsActivity.class, "阿尔法优选");
        assertOpens(open(main, pushes.get(pushes.size() - 3)), MerchantProInfoActivity.class, "牛油锅底");
        // The VIRTUAL_MONEY and MSG_LIST messages carry an empty value and are checked by screen
        // class only.
        assertEquals(ConsumerGoldDetailActivity.class, open(main, pushes.get(pushes.size() - 2)).getClass());
        assertEquals(MsgListActivity.class, open(main, pushes.get(pushes.size() - 1)).getClass());
    }

    @Test
    public void anOpenedPushIsMarkedReadAndOneWithoutALinkOpensTheMainScreen() {
        String phone = "13800080023";
        Activity main = StartFlow.signIn(phone);
        GatherServer.sendMessage(phone, "好店推荐", "好物工坊上新", "ONLINE_MERCHANT", "2002");
        // The unread mark iv_red must show on the message tab before the push is opened, so its
        // clearing later is a real change.
        StartFlow.click(main, R.id.nav_item_msg);
        StartFlow.until(() -> main.findViewById(R.id.iv_red) != null && main.findViewById(R.id.iv_red).isShown());

        List<Map<String, String>> pushes = GatherServer.pushes(phone);
        assertOpens(open(main, pushes.get(pushes.size() - 1)), StoredetailsActivity.class, "好物工坊");
        // until polls rather than asserting at once, because the mark is cleared some time after
        // the push has been opened.
        StartFlow.until(() -> !main.findViewById(R.id.iv_red).isShown());

        // a message that links nowhere brings the app to its main screen
        GatherServer.sendMessage(phone, "系统通知", "账户安全提醒", "", "");
        pushes = GatherServer.pushes(phone);
        // The receiver is called directly instead of through open, because the started intent, not
        // a followed screen, is what gets checked.
        new AliPushReceiver().onNotificationOpened(RuntimeEnvironment.getApplication(), "系统通知", "账户安全提醒",
                pushes.get(pushes.size() - 1).get("extraMap"));
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The person opens the notification: the push service hands its extras to the app's receiver. */
    private static Activity open(Activity main, Map<String, String> push) {
        // The title, summary and extraMap are passed as sent; extraMap carries the link type and
        // value given to sendMessage.
        new AliPushReceiver().onNotificationOpened(RuntimeEnvironment.getApplication(), push.get("title"),
                push.get("summary"), push.get("extraMap"));
        // followWhenStarted returns the screen the receiver started, which the caller then checks.
        return StartFlow.followWhenStarted(main);
    }

    /** Opens the Home tab, waits until its feed has settled, and taps the banner page. */
    public static Activity openBannerPage(Activity main, int position) {
        HomeTabFragment home = HomeFeedTest.openHome(main);
        ViewPager pager = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        // Waits for the same two conditions as eachHomeBannerOpensItsScreen, four banner pages and
        // a non-empty feed, before the pause and the tap.
        StartFlow.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4
                && home.commonAdapter.getData().size() > 0);
        settle();
        return tapPage(main, pager, position);
    }

    private static Activity tapPage(Activity main, ViewPager pager, int position) {
        // Passing false jumps straight to the page without animating, and idle(0) lets the pager
        // lay it out before its children are searched.
        pager.setCurrentItem(position, false);
        StartFlow.idle(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The pager also keeps neighbouring pages as children, so the shown one is the child
            // whose left edge equals the scroll offset. For example, with 360px pages and no page
            // margin, position 2 gives scrollX 720, and the child laid out at left 720 is clicked.
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
                return StartFlow.followWhenStarted(main);
            }
        }
        // Reached when no child sits at the scroll offset, for example for a position past the
        // adapter's count.
        throw new AssertionError("page " + position + " not shown");
    }

    private static void settle() {
        try {
            // Real time passes so background requests can finish, then idle(0) runs the
            // main-thread work they posted.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        StartFlow.idle(0);
    }

    private static void assertOpens(Activity screen, Class<? extends Activity> type, String text) {
        assertEquals(type, screen.getClass());
        // Text may fill in after the screen starts, so this polls until the expected text is among
        // the visible ones.
        StartFlow.until(() -> StartFlow.visibleTexts(screen).contains(text));
        // Finishing the screen means the next followWhenStarted returns only a newly started
        // screen.
        screen.finish();
    }
}
