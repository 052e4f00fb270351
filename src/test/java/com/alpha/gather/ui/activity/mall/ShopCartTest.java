/*
 * Drives the shopping cart through its real screens under Robolectric. Each test signs in with its
 * own phone number and fills the cart through the mall tab with addToCart. It then opens the cart
 * from the Mine tab and taps rows, store headers and the bottom bar, polling with until for the
 * summed amount and the ticked count. row and header find a cart entry through holding, which
 * scrolls the list so each view holder is bound before it is read. The second test borrows
 * OrderConfirmTest's address helper and checks what stays in the cart after an order.
 */
package com.alpha.gather.ui.activity.mall;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.idle;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.visibleTexts;
import static com.alpha.gather.StartFlow.clickRow;
import static com.alpha.gather.StartFlow.tab;
import static com.alpha.gather.StartFlow.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.entity.mall.MallProductItem;
import com.alpha.gather.ui.activity.order.OrderConfirmActivity;
import com.alpha.gather.ui.activity.order.OrderConfirmTest;
import com.alpha.gather.ui.fragment.tab.MineTabNewFragment;
import com.alpha.gather.ui.fragment.tab.WebStoreTabFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The shopping cart — amounts, ticks and deletes, with the totals following. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ShopCartTest {

    @Test
    public void changeAmountTickAndDeleteWhileTotalsFollow() throws InterruptedException {
        // The numbers below give the unit prices: Longjing 168.00 (444.90 − 276.90), towel 39.00
        // (444.90 − 405.90) and rice 69.90 (444.90 − 375.00). So the three adds make 168.00 +
        // 69.90 + 39.00 = 276.90 over three pieces, the first totals waited for.
        Activity main = StartFlow.signIn("13600100201");
        addToCart(main, "西湖龙井 250g", 0);
        addToCart(main, "五常大米 5kg", 0);
        // Spec index 1 taps the towel's second spec; the other two adds confirm whatever the spec
        // dialog already offers.
        addToCart(main, "纯棉毛巾 3 条装", 1);

        click(main, R.id.nav_item_mine);
        // The cart button lives in the Mine tab fragment's view, reached through tab once the tab
        // is shown.
        tab(main, MineTabNewFragment.class).getView().findViewById(R.id.bt_shop_car).performClick();
        Activity cart = follow(main);
        assertEquals(ShopCartActivity.class, cart.getClass());
        until(() -> shows(cart, "商品金额:¥276.90", "去结算(3)"));

        // One more Longjing raises the sum by 168.00 and the count from 3 to 4, so the count
        // follows quantities, not lines.
        row(cart, "西湖龙井 250g").findViewById(R.id.btn_increase).performClick();
        until(() -> shows(cart, "商品金额:¥444.90", "去结算(4)"));

        // Unticking the towel takes out its 39.00 and its one piece.
        row(cart, "纯棉毛巾 3 条装").findViewById(R.id.checkView).performClick();
        until(() -> shows(cart, "商品金额:¥405.90", "去结算(3)"));

        // With the towel already unticked, unticking this store's header leaves nothing ticked:
        // 0.00 and a count of 0.
        header(cart, "阿尔法优选").findViewById(R.id.checkView).performClick();
        until(() -> shows(cart, "商品金额:¥0.00", "去结算(0)"));
        // With nothing ticked, checkout only shows a toast; the null from peekNextStartedActivity
        // proves no screen was started.
        click(cart, R.id.payView);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(org.robolectric.Shadows.shadowOf(cart).peekNextStartedActivity());

        // Select-all ticks every line again, the towel included, back to 444.90 for 4 pieces.
        click(cart, R.id.llAllCheckView);
        until(() -> shows(cart, "商品金额:¥444.90", "去结算(4)"));

        // Deleting the rice line drops 69.90 and one piece and removes the row itself, so its name
        // leaves the visible texts.
        row(cart, "五常大米 5kg").findViewById(R.id.deleteView).performClick();
        until(() -> shows(cart, "商品金额:¥375.00", "去结算(3)"));
        assertFalse(visibleTexts(cart).contains("五常大米 5kg"));
    }

    @Test
    public void checkoutTakesTheTickedLinesWithEachStoresFreightAndLeavesTheRest() {
        // All three adds use spec 0 here; the towel still costs 39.00, so unticking the rice
        // leaves 168.00 + 39.00 = 207.00 for 2 pieces.
        Activity main = StartFlow.signIn("13600100202");
        addToCart(main, "西湖龙井 250g", 0);
        addToCart(main, "五常大米 5kg", 0);
        addToCart(main, "纯棉毛巾 3 条装", 0);
        click(main, R.id.nav_item_mine);
        tab(main, MineTabNewFragment.class).getView().findViewById(R.id.bt_shop_car).performClick();
        Activity cart = follow(main);
        until(() -> shows(cart, "去结算(3)"));
        row(cart, "五常大米 5kg").findViewById(R.id.checkView).performClick();
        until(() -> shows(cart, "商品金额:¥207.00", "去结算(2)"));

        // 168.00 reaches the free freight (99) in its store; the towel's store charges 8.00
        click(cart, R.id.payView);
        Activity confirm = follow(cart);
        assertEquals(OrderConfirmActivity.class, confirm.getClass());
        // The confirmation lists only the ticked lines, with 168.00 + 39.00 + 8.00 = 215.00 as its
        // total.
        until(() -> shows(confirm, "西湖龙井 250g", "纯棉毛巾 3 条装", "¥8.00", "¥215.00"));
        assertFalse(visibleTexts(confirm).contains("五常大米 5kg"));

        OrderConfirmTest.addAndPickAddress(confirm, "吴先生", "13600109905");
        click(confirm, R.id.confirmOrderView);
        Activity pay = StartFlow.followWhenStarted(confirm);
        // one order per store; the payment screen takes the first (168.00)
        until(() -> "168.00".equals(((TextView) pay.findViewById(R.id.consutEditView)).getText().toString()));
        // After the order the cart holds nothing ticked.
        until(() -> shows(cart, "商品金额:¥0.00", "去结算(0)"));
        // row throws an AssertionError if no row shows this name, so this call asserts the
        // unticked rice line stayed in the cart.
        row(cart, "五常大米 5kg");
        assertFalse(visibleTexts(cart).contains("纯棉毛巾 3 条装"));
        assertFalse(visibleTexts(cart).contains("西湖龙井 250g"));
    }

    /** Adds one of a product (by name) in the spec at specIndex through the mall tab and its detail page. */
    static void addToCart(Activity main, String name, int specIndex) {
        // Reopens the mall tab on every call, since the previous call ended back on the main
        // screen.
        click(main, R.id.nav_item_web_store);
        RecyclerView list = tab(main, WebStoreTabFragment.class).getView().findViewById(R.id.recyclerView);
        // Polls until the name is in the adapter data; the list position is then the data index
        // plus one.
        until(() -> position(list, name) >= 0);
        clickRow(list, position(list, name) + 1); // row 0 is the filter header
        Activity detail = follow(main);
        // Waits for the detail page to show this very product before adding it.
        until(() -> name.equals(((TextView) detail.findViewById(R.id.productNameView)).getText().toString()));
        click(detail, R.id.addShopCartView);
        // The spec dialog is taken as the most recent dialog Robolectric has recorded; at index 0
        // no row is tapped and its current choice is confirmed.
        Dialog specs = ShadowDialog.getLatestDialog();
        if (specIndex > 0) {
            clickRow(specs.findViewById(R.id.recyclerView), specIndex);
        }
        specs.findViewById(R.id.confirmView).performClick();
        // After confirming, waits for the loading text to go and half a second more, then closes
        // the detail page so main is on top again.
        until(() -> !visibleTexts(detail).contains("加载中..."));
        idle(500);
        detail.finish();
        idle(0);
    }

    /**
     * Index in the adapter's data of the first product whose name equals name exactly, or -1;
     * every item is cast to MallProductItem.
     */
    static int position(RecyclerView list, String name) {
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (((MallProductItem) data.get(i)).getProductName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** The cart row (content_shop_cart) of a product. */
    static View row(Activity cart, String name) {
        return holding(cart, R.id.productNameView, name);
    }

    /** The cart's section header of a store. */
    static View header(Activity cart, String store) {
        return holding(cart, R.id.merchantNameView, store);
    }

    /**
     * Walks every adapter position, scrolling to it and idling so its view holder is laid out
     * before it is read. It returns the first item view whose view with this id shows exactly this
     * text. Rows without that view, such as a header when a product name is sought, are skipped;
     * no match throws, so callers also use it as an existence check.
     */
    static View holding(Activity cart, int id, String text) {
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(100);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView view = row.findViewById(id);
            if (view != null && text.equals(view.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
