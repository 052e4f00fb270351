/*
 * Favourites a merchant, an online store and a product from their own pages, then checks
 * MyCollectionActivity's three lists and removal from them. The activity holds one
 * MerchantFragment per favourite type, told apart by its favoriteType argument (MERCHANT,
 * ONLINE_MERCHANT, ONLINE_MERCHANT_GOOD). fragment finds one, list takes its RecyclerView, and
 * names reads the name views of its laid-out rows. Each test runs with the place set to Hangzhou
 * and cleared afterwards. The tall screen qualifier keeps rows laid out, since names sees only
 * child views.
 */
package com.alpha.gather.ui.activity;

import static com.alpha.gather.StartFlow.clickText;
import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.followWhenStarted;
import static com.alpha.gather.StartFlow.idle;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.visibleTexts;
import static com.alpha.gather.StartFlow.clickRow;
import static com.alpha.gather.StartFlow.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.ui.activity.merchant.MerchantDetailsActivity;
import com.alpha.gather.ui.fragment.collection.MerchantFragment;
import com.alpha.gather.ui.fragment.tab.MineTabNewFragment;
import com.alpha.gather.ui.fragment.tab.WebStoreTabFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Favourites — merchants, online stores and products favourited on their pages, listed and removed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MyCollectionTest {

    @Before
    public void inHangzhou() {
        // The league tab lists its merchants for this place; clearPlace after each test keeps the
        // place from reaching other tests.
        StartFlow.placeInHangzhou();
    }

    @After
    public void backToDefaultPlace() {
        StartFlow.clearPlace();
    }

    @Test
    public void favouritesFromTheirPagesAreListedAndRemovedFromTheList() {
        Activity main = StartFlow.signIn("13200140031");
        // Favourited in this order, so the list later shows 鲜果时光 before 老杭州火锅, newest first.
        favouriteMerchant(main, "老杭州火锅");
        favouriteMerchant(main, "鲜果时光");

        click(main, R.id.nav_item_web_store);
        tab(main, WebStoreTabFragment.class).getView().findViewById(R.id.storeView).performClick();
        Activity stores = follow(main);
        RecyclerView storeRows = stores.findViewById(R.id.recyclerView);
        // Waits only for rows to exist; the first row opens the store that is favourited under its
        // name.
        until(() -> storeRows.getAdapter().getItemCount() > 0);
        clickRow(storeRows, 0);
        star(follow(stores), R.id.starView, "阿尔法优选");
        // star already finished the store page; finishing the store list leaves main on top.
        stores.finish();

        // the favourite store's row offers its products: one of them is favourited on its page
        Activity first = openFavourites(main);
        // A product is reached through the favourite store's row, whose productL1 opens its first
        // product.
        until(() -> names(first, "ONLINE_MERCHANT", R.id.storeNameView).equals(List.of("阿尔法优选")));
        list(first, "ONLINE_MERCHANT").getChildAt(0).findViewById(R.id.productL1).performClick();
        star(follow(first), R.id.starView, "西湖龙井 250g");
        first.finish();

        Activity favourites = openFavourites(main);
        until(() -> names(favourites, "MERCHANT", R.id.nameView).equals(List.of("鲜果时光", "老杭州火锅")));
        until(() -> names(favourites, "ONLINE_MERCHANT", R.id.storeNameView).equals(List.of("阿尔法优选")));
        until(() -> names(favourites, "ONLINE_MERCHANT_GOOD", R.id.productNameView).equals(List.of("西湖龙井 250g")));

        // a merchant opened from the list is taken off there
        clickRow(list(favourites, "MERCHANT"), 1);
        Activity merchant = follow(favourites);
        assertEquals(MerchantDetailsActivity.class, merchant.getClass());
        until(() -> merchant.findViewById(R.id.bt_collect).isSelected());
        click(merchant, R.id.bt_collect);
        until(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        merchant.finish();
        // and so is the product
        clickRow(list(favourites, "ONLINE_MERCHANT_GOOD"), 0);
        Activity product = follow(favourites);
        until(() -> product.findViewById(R.id.starView).isSelected());
        click(product, R.id.starView);
        until(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        product.finish();
        // A fresh favourites screen is opened below, so the lists are read again after both
        // removals.
        favourites.finish();

        Activity again = openFavourites(main);
        until(() -> names(again, "MERCHANT", R.id.nameView).equals(List.of("鲜果时光")));
        until(() -> names(again, "ONLINE_MERCHANT", R.id.storeNameView).equals(List.of("阿尔法优选")));
        // With the only product removed, its page shows the empty view and no row names are left.
        until(() -> fragment(again, "ONLINE_MERCHANT_GOOD").getView().findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(List.of(), names(again, "ONLINE_MERCHANT_GOOD", R.id.productNameView));
    }

    @Test
    public void favouritesOpenedFirstThingWaitForTheLocationThenShowNothingYet() {
        // straight from the start (the collage tab): no place saved until the location arrives
        Activity favourites = openFavourites(StartFlow.signIn("13200140032"));
        // The three pages load independently, so each empty view is awaited separately.
        for (String type : new String[]{"MERCHANT", "ONLINE_MERCHANT", "ONLINE_MERCHANT_GOOD"}) {
            until(() -> fragment(favourites, type).getView().findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        }
        // The tab titles show even when every list is empty.
        assertTrue(visibleTexts(favourites).containsAll(List.of("联盟商家", "网店", "商品")));
    }

    /** League tab → the merchant's page → favourite → back. */
    private static void favouriteMerchant(Activity main, String name) {
        click(main, R.id.nav_item_league);
        until(() -> visibleTexts(main).contains(name));
        clickText(main, name);
        Activity info = followWhenStarted(main);
        star(info, R.id.bt_collect, name);
    }

    /** Once the page shows its name: taps its favourite button, sees it confirmed, and leaves. */
    private static void star(Activity page, int button, String name) {
        // The button is looked up before the page loads; its selected state confirms the favourite
        // along with the toast.
        View star = page.findViewById(button);
        until(() -> visibleTexts(page).contains(name));
        click(page, button);
        until(star::isSelected);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Finishing returns to the screen that opened the page, which the callers rely on.
        page.finish();
    }

    private static Activity openFavourites(Activity main) {
        click(main, R.id.nav_item_mine);
        // The button is found within the mine tab fragment's view, because the merchant page also
        // has a view with id bt_collect.
        tab(main, MineTabNewFragment.class).getView().findViewById(R.id.bt_collect).performClick();
        Activity favourites = followWhenStarted(main);
        assertEquals(MyCollectionActivity.class, favourites.getClass());
        return favourites;
    }

    private static Fragment fragment(Activity favourites, String type) {
        for (Fragment f : ((FragmentActivity) favourites).getSupportFragmentManager().getFragments()) {
            // Fragments of other kinds are skipped; a type with no page fails the test with an
            // AssertionError.
            if (f instanceof MerchantFragment && type.equals(f.getArguments().getString("favoriteType"))) {
                return f;
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static RecyclerView list(Activity favourites, String type) {
        return fragment(favourites, type).getView().findViewById(R.id.recyclerView);
    }

    /** The names the page's rows show, top to bottom. */
    private static List<String> names(Activity favourites, String type, int nameId) {
        // Lets pending layout finish, so the children reflect the latest data.
        idle(100);
        RecyclerView rows = list(favourites, type);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(nameId);
            // Rows without that view are skipped rather than failing.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }
}
