/*
 * Opens an offline merchant's page from the League tab and checks what it shows and does. The
 * checks cover the info and menu shown first, the 福利 and 评价 tabs, and a favourite round trip
 * through the Mine tab's favourites list. They also cover dialling the shop and handing the route
 * to a map app once one is installed. openMerchant returns only after the page shows 到店付款, so
 * callers can read the page at once.
 */
package com.alpha.gather.ui.activity.merchant.info;

import static com.alpha.gather.StartFlow.clickText;
import static com.alpha.gather.StartFlow.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.ui.activity.MyCollectionActivity;
import com.alpha.gather.ui.activity.merchant.MerchantNavigationActiviy;
import com.alpha.gather.ui.fragment.tab.MineTabNewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** An offline merchant's page, opened from the League tab: info, perks, reviews, favourite, call, navigate. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MerchantInfoTest {

    @Before
    public void inHangzhou() {
        StartFlow.placeInHangzhou();
    }

    @After
    public void backToDefaultPlace() {
        StartFlow.clearPlace();
    }

    @Test
    public void merchantPageShowsInfoPerksReviewsAndKeepsAFavourite() {
        Activity main = StartFlow.signIn("13800080041");
        Activity info = openMerchant(main, "老杭州火锅");
        // The page fills after loading, so this waits until the whole info tab is shown: name,
        // category, address, distance, phone, hours, service modes and menu.
        StartFlow.until(() -> StartFlow.visibleTexts(info).containsAll(Arrays.asList("老杭州火锅", "美食/火锅",
                "杭州市西湖区文三路 88 号", "距你655m", "0571-88000001", "10:00 至 22:00", "自提", "到店付款", "锅底", "牛油锅底")));
        List<String> page = StartFlow.visibleTexts(info);
        // Perks and reviews stay hidden until their tabs are chosen, and no 送货 mode is shown.
        assertFalse(page.contains("送货") || page.contains("新客立减") || page.contains("锅底很香，服务热情"));

        clickText(info, "福利");
        // Each tab shows only its own content: the menu goes away with 福利, and the perks go away
        // with 评价.
        assertTrue(StartFlow.visibleTexts(info).containsAll(Arrays.asList("新客立减", "首单立减 10 元")));
        assertFalse(StartFlow.visibleTexts(info).contains("牛油锅底"));
        clickText(info, "评价");
        assertTrue(StartFlow.visibleTexts(info).containsAll(Arrays.asList("锅底很香，服务热情", "牛肉新鲜，就是要排队")));
        assertFalse(StartFlow.visibleTexts(info).contains("新客立减"));

        StartFlow.click(info, R.id.starView);
        // The star tap makes the merchant a favourite; the success toast is awaited before the
        // collect button is checked.
        StartFlow.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(info.findViewById(R.id.bt_collect).isSelected());
        info.onBackPressed();

        Activity favourites = openFavourites(main);
        StartFlow.until(() -> StartFlow.visibleTexts(favourites).contains("老杭州火锅"));
        favourites.onBackPressed();

        // taking it off the favourites empties the list
        Activity again = openMerchant(main, "老杭州火锅");
        // The favourite is kept: a newly opened page starts with the collect button selected.
        assertTrue(again.findViewById(R.id.bt_collect).isSelected());
        // Tapping the collect button itself removes the favourite.
        StartFlow.click(again, R.id.bt_collect);
        StartFlow.until(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.findViewById(R.id.bt_collect).isSelected());
        again.onBackPressed();
        Activity emptied = openFavourites(main);
        // An empty favourites list shows the no-data view.
        StartFlow.until(() -> emptied.findViewById(R.id.tv_no_data).isShown());
        assertFalse(StartFlow.visibleTexts(emptied).contains("老杭州火锅"));
    }

    @Test
    public void callAndNavigateWithTheMapAppThePhoneHas() {
        Activity main = StartFlow.signIn("13800080042");
        Activity info = openMerchant(main, "鲜果时光");

        StartFlow.click(info, R.id.phoneView);
        TextView call = ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone);
        assertEquals("呼叫0571-88000002", call.getText().toString());
        // The dialog offers the merchant's number; tapping it starts a dial Intent with a tel:
        // URI, not a call.
        call.performClick();
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88000002", dial.getData().toString());

        StartFlow.click(info, R.id.locationView);
        Activity nav = StartFlow.followWhenStarted(info);
        assertEquals(MerchantNavigationActiviy.class, nav.getClass());
        assertTrue(StartFlow.visibleTexts(nav).containsAll(Arrays.asList("鲜果时光", "解放路", "1.6km")));

        // no map app on the phone: the page asks for one
        StartFlow.click(nav, R.id.gotoView);
        // With no map app installed, the navigate button only shows a toast.
        assertEquals("请下载百度地图或高德地图!", ShadowToast.getTextOfLatestToast());

        // with Gaode installed it is offered, and gets the route to the merchant
        installMapApp("com.autonavi.minimap", "高德地图");
        // With one map app installed, the tap offers it by its label; choosing that label starts
        // an Intent aimed at its package, with a route URI whose destination is the merchant's
        // coordinates and address.
        StartFlow.click(nav, R.id.gotoView);
        clickText(nav, "高德地图");
        Intent route = shadowOf(nav).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        String uri = route.getData().toString();
        assertTrue(uri, uri.startsWith("androidamap://route?") && uri.contains("&dlat=30.259&dlon=120.17&dname=杭州市上城区解放路 120 号"));
    }

    /** Stands in for a map app the person installed: only its package, label and icon. */
    private static void installMapApp(String pkg, String label) {
        // Only the package name and label are set; nonLocalizedLabel lets the label load without
        // resources, and installPackage makes the package visible to package manager queries.
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = pkg;
        app.name = label;
        app.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = app;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Opens the merchant from the League tab's list. */
    static Activity openMerchant(Activity main, String name) {
        StartFlow.click(main, R.id.nav_item_league);
        // Waits for the merchant's name on the League tab and taps that text, so the name must be
        // visible on screen.
        StartFlow.until(() -> StartFlow.visibleTexts(main).contains(name));
        clickText(main, name);
        Activity info = StartFlow.followWhenStarted(main);
        // The appearance of 到店付款 is taken as the page having loaded.
        StartFlow.until(() -> StartFlow.visibleTexts(info).contains("到店付款"));
        return info;
    }

    private static Activity openFavourites(Activity main) {
        StartFlow.click(main, R.id.nav_item_mine);
        // The Mine tab's own collect entry, not the merchant page's button of the same id, opens
        // the favourites list.
        tab(main, MineTabNewFragment.class).getView().findViewById(R.id.bt_collect).performClick();
        Activity favourites = StartFlow.followWhenStarted(main);
        assertEquals(MyCollectionActivity.class, favourites.getClass());
        return favourites;
    }
}
