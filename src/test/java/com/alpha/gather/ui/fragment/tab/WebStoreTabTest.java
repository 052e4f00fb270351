/*
 * Runs a Robolectric walk through the online mall tab on a 360×740 dp screen. It sorts the product
 * list from its header, filters it by type row and search text, and opens a product. It then picks
 * a specification with a quantity and checks the cart. The list checks read the adapter's data
 * through names. webStoreTab finds the tab's view among the main activity's support fragments.
 */
package com.alpha.gather.ui.fragment.tab;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.idle;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.visibleTexts;
import static com.alpha.gather.StartFlow.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import com.alpha.gather.entity.mall.MallProductItem;
import com.alpha.gather.ui.activity.mall.MallProductDetailActivity;
import com.alpha.gather.ui.activity.mall.ShopCartActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The online mall tab — categories, search, product detail with specs, add to cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class WebStoreTabTest {

    @Test
    public void browseByCategoryAndSearchThenAddSpecToCart() {
        Activity main = StartFlow.signIn("13600100001");
        View tab = webStoreTab(main);
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // The seeded store list starts with four products.
        until(() -> names(list).size() == 4);

        // the list's header sorts by price, then by rating again
        StartFlow.find(tab, "价格").performClick();
        // Tapping 价格 in the list header reorders the same four products by price.
        until(() -> names(list).equals(List.of("纯棉毛巾 3 条装", "五常大米 5kg", "保湿面霜 50ml", "西湖龙井 250g")));
        StartFlow.find(tab, "评分").performClick();
        until(() -> names(list).equals(List.of("西湖龙井 250g", "五常大米 5kg", "纯棉毛巾 3 条装", "保湿面霜 50ml")));

        RecyclerView types = tab.findViewById(R.id.typeRecyclerView);
        until(() -> types.getAdapter() != null && types.getAdapter().getItemCount() > 1);
        // Type row 1 keeps two of the four products.
        clickRow(types, 1);
        until(() -> names(list).equals(List.of("西湖龙井 250g", "五常大米 5kg")));

        // the search text is trimmed: stray spaces still find the towels
        ((EditText) tab.findViewById(R.id.searchView)).setText(" 毛巾  ");
        // The search applies within the chosen type, so the towels, which are outside it, give an
        // empty list.
        until(() -> names(list).isEmpty());
        clickRow(types, 0);
        // Back on type row 0, the padded search text " 毛巾  " still matches the towels.
        until(() -> names(list).equals(List.of("纯棉毛巾 3 条装")));

        clickRow(list, 1); // row 0 is the filter header
        Activity detail = follow(main);
        assertEquals(MallProductDetailActivity.class, detail.getClass());
        until(() -> "纯棉毛巾 3 条装".equals(((TextView) detail.findViewById(R.id.productNameView)).getText().toString()));
        assertEquals("¥35.00", ((TextView) detail.findViewById(R.id.priceView)).getText().toString());
        // The detail shows both prices: ¥35.00 as price and ¥39.00 as the vip price.
        assertEquals("¥39.00", ((TextView) detail.findViewById(R.id.vipPriceView)).getText().toString());

        click(detail, R.id.addShopCartView);
        Dialog specs = ShadowDialog.getLatestDialog();
        RecyclerView specList = specs.findViewById(R.id.recyclerView);
        idle(0);
        // idle(0) lets the spec list lay out its rows before row 1 is clicked, and that row is the
        // grey one.
        clickRow(specList, 1);
        assertEquals("灰色", ((TextView) specs.findViewById(R.id.tv_space)).getText().toString());
        // One increase takes the quantity from 1 to 2.
        specs.findViewById(R.id.btn_increase).performClick();
        specs.findViewById(R.id.confirmView).performClick();
        assertFalse(specs.isShowing());

        click(detail, R.id.llShopCartView);
        Activity cart = follow(detail);
        assertEquals(ShopCartActivity.class, cart.getClass());
        until(() -> visibleTexts(cart).contains("纯棉毛巾 3 条装"));
        // The cart amount is 2 × 39.00 = ¥78.00, the higher of the two detail prices.
        assertTrue(visibleTexts(cart).containsAll(List.of("规格灰色", "2", "商品金额:¥78.00")));
    }

    static View webStoreTab(Activity main) {
        click(main, R.id.nav_item_web_store);
        // Switches to the mall tab and returns the view of its WebStoreTabFragment, failing if no
        // such fragment is attached.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof WebStoreTabFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no web store tab");
    }

    /**
     * Collects product names from the adapter's data list, which does not hold the header row that
     * clickRow counts as row 0.
     */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (Object item : adapter.getData()) {
            names.add(((MallProductItem) item).getProductName());
        }
        return names;
    }
}
