/*
 * Walks from the web-store tab to the store list, filters it by a search term, opens one store and
 * a product from its grid, then reaches the older product page through the home banner path shared
 * with BannerLinkTest. The second test buys from that older page: choosing a spec sets the total,
 * one press of increase doubles it, and confirming leads to order confirmation. Screens are
 * chained by clicking a view and then following what the current activity started, with until
 * polling for text that arrives asynchronously.
 */
package com.alpha.gather.ui.activity;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.idle;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.visibleTexts;
import static com.alpha.gather.StartFlow.clickRow;
import static com.alpha.gather.StartFlow.tab;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.ui.activity.order.OrderConfirmActivity;
import com.alpha.gather.ui.fragment.tab.WebStoreTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Online stores — the store list, a store's page, and the (legacy) product page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class StoreListTest {

    @Test
    public void searchStoresOpenOneAndItsProductsThenLegacyProductPage() {
        Activity main = StartFlow.signIn("13600100101");
        click(main, R.id.nav_item_web_store);
        tab(main, WebStoreTabFragment.class).getView().findViewById(R.id.storeView).performClick();
        Activity stores = follow(main);
        assertEquals(StoreListActivity.class, stores.getClass());
        RecyclerView list = stores.findViewById(R.id.recyclerView);
        // Both seeded stores must be listed before the search, so the drop to one row below comes
        // from the filter and not from an unfinished load.
        until(() -> visibleTexts(stores).containsAll(List.of("阿尔法优选", "好物工坊")));

        ((EditText) stores.findViewById(R.id.searchView)).setText("好物 ");
        until(() -> list.getAdapter().getItemCount() == 1 && !visibleTexts(stores).contains("阿尔法优选"));
        clickRow(list, 0);
        Activity store = follow(stores);
        assertEquals(StoredetailsActivity.class, store.getClass());
        until(() -> visibleTexts(store).containsAll(List.of("好物工坊", "纯棉毛巾 3 条装", "保湿面霜 50ml")));

        RecyclerView grid = store.findViewById(R.id.recyclerView);
        // The third grid row must open the product page showing the face cream that the store page
        // listed.
        clickRow(grid, 2);
        Activity mallProduct = follow(store);
        assertEquals(com.alpha.gather.ui.activity.mall.MallProductDetailActivity.class, mallProduct.getClass());
        until(() -> visibleTexts(mallProduct).contains("保湿面霜 50ml"));

        // the legacy product page: the home tab's banner for an online product
        Activity product = legacyProductPage(main);
        assertEquals(ProductDetailActivity.class, product.getClass());
        until(() -> "西湖龙井 250g".equals(((TextView) product.findViewById(R.id.productNameView)).getText().toString()));
        // The price is shown as a range, and its upper end 318.00 is the spec chosen in the next
        // test.
        assertEquals("148.00-318.00", ((TextView) product.findViewById(R.id.priceView)).getText().toString());
        View star = product.findViewById(R.id.starView);
        star.performClick();
        // The star's selected state is polled because it only has to become selected at some point
        // after the click.
        until(star::isSelected);
    }

    @Test
    public void legacyProductPageBuysTheChosenSpecAndAmount() {
        Activity main = StartFlow.signIn("13600100102");
        Activity product = legacyProductPage(main);
        until(() -> "西湖龙井 250g".equals(((TextView) product.findViewById(R.id.productNameView)).getText().toString()));
        click(product, R.id.purchaseView);
        Dialog specs = ShadowDialog.getLatestDialog();
        // Row 1 of the spec dialog is the 318.00 spec, so one unit totals ¥318.00.
        clickRow(specs.findViewById(R.id.recyclerView), 1);
        assertEquals("¥318.00", ((TextView) specs.findViewById(R.id.totalPriceView)).getText().toString());
        // One press of increase makes the amount 2, so the confirmation must show 2 × 318.00 =
        // ¥636.00 next to ¥0.00.
        specs.findViewById(R.id.btn_increase).performClick();
        specs.findViewById(R.id.confirmView).performClick();
        Activity confirm = follow(product);
        assertEquals(OrderConfirmActivity.class, confirm.getClass());
        until(() -> visibleTexts(confirm).containsAll(List.of("阿尔法优选", "西湖龙井 250g", "¥0.00", "¥636.00")));
    }

    /** Home tab → its banner for an online product (the seed's second banner) → ProductDetailActivity. */
    private static Activity legacyProductPage(Activity main) {
        // Delegating keeps the route to this page the same as BannerLinkTest's.
        return com.alpha.gather.ui.fragment.tab.BannerLinkTest.openBannerPage(main, 1);
    }
}
