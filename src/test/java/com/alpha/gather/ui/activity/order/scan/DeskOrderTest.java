/*
 * Drives a Robolectric run of dine-in ordering from a table's QR code and of paying the resulting
 * bill, with helpers that find views by their shown text. The helpers locate a row or view from
 * its text, climb the view tree to the part to tap or read, and settle the UI after each tap with
 * idle(0). Each test signs in, scans a desk code, picks a head count, fills a cart and submits it.
 * It then scans the same code again to open the bill and checks the totals the screens show
 * against the pay amount.
 */
package com.alpha.gather.ui.activity.order.scan;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.find;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.followWhenStarted;
import static com.alpha.gather.StartFlow.idle;
import static com.alpha.gather.StartFlow.type;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.visibleTexts;
import static com.alpha.gather.StartFlow.text;
import static com.alpha.gather.ui.fragment.tab.ScanQrCodeTest.code;
import static com.alpha.gather.ui.fragment.tab.ScanQrCodeTest.scanAndFollow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.ui.activity.order.StraightOrderActivity;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Ordering at a table from its desk QR code, then paying the bill. */
@RunWith(RobolectricTestRunner.class)
public class DeskOrderTest {

    /** The view {@code id} in the list row that shows {@code name}. */
    private static View inRow(Activity activity, String name, int id) {
        // Looks up the view that shows the given text and climbs its parents until one of them
        // holds the wanted id, so the result is that id's view in the same row as the text.
        View view = find(activity.getWindow().getDecorView(), name);
        if (view == null) {
            // Listing the visible texts makes a missing row easy to diagnose from the failure
            // message alone.
            throw new AssertionError("no row " + name + " in " + visibleTexts(activity));
        }
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    /**
     * Reads a text field from the row that shows name, as inRow locates it.
     */
    public static String rowText(Activity activity, String name, int id) {
        return ((TextView) inRow(activity, name, id)).getText().toString();
    }

    /** Taps the button {@code id} in the list row that shows {@code name}. */
    public static void tapInRow(Activity activity, String name, int id) {
        inRow(activity, name, id).performClick();
        idle(0);
    }

    private static int[] place(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at;
    }

    /** Taps the list row (or the view) on the screen that shows {@code text}. */
    public static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the list row (or the view) under {@code root} that shows {@code text}. */
    public static void tapText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no " + text);
        }
        // Climbs until a view takes clicks itself; a list row usually does not, so its AdapterView
        // parent has to deliver the click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                // performItemClick reaches the list's item-click listener, which a plain
                // performClick on the row would bypass.
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                idle(0);
                return;
            }
            view = (View) view.getParent();
        }
        // If nothing above was clickable and no list was met, the loop ends at the topmost View
        // and that view gets the click.
        view.performClick();
        idle(0);
    }

    /** The dialog on screen that shows the table's number, or null. */
    private static Dialog deskNumberDialog() {
        // The number dialog is recognised by holding a tv_info view, so any other dialog still
        // showing is skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_info) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Confirms the dialog that shows the table's number. */
    private static void confirmDeskNumber(String desk) {
        // The dialog appears only after the submit or pay request is answered, so the test waits
        // for it before reading it.
        until(() -> deskNumberDialog() != null);
        Dialog dialog = deskNumberDialog();
        assertEquals(desk, ((TextView) dialog.findViewById(R.id.tv_info)).getText().toString());
        // The confirming tap in this dialog goes to bt_cancel.
        dialog.findViewById(R.id.bt_cancel).performClick();
        idle(0);
    }

    @Test
    public void ordersAtTheTableAndLaterPaysTheBill() throws Exception {
        // A phone number used by no other test keeps this member's orders and bill apart.
        Activity main = StartFlow.signIn("13900090301");
        Activity seats = scanAndFollow(main, code("desk/100401"));
        assertEquals(ChoicePeoNumActivity.class, seats.getClass());
        // table T1 seats two
        assertTrue(visibleTexts(seats).containsAll(Arrays.asList("1人", "2人")));
        // Picking the head count closes the seat screen and opens the menu, which
        // followWhenStarted picks up.
        tapText(seats, "2人");
        Activity menu = followWhenStarted(seats);
        assertEquals(DianCanIndexActivity.class, menu.getClass());

        until(() -> visibleTexts(menu).contains("美式"));
        assertEquals("25.00", rowText(menu, "美式", R.id.tv_money));
        tapInRow(menu, "美式", R.id.iv_add);
        // The cart shows ¥22.00 for one coffee listed at 25.00, so its total is lower than the
        // menu price.
        until(() -> "¥22.00".equals(text(menu, R.id.shopCartMoneyView)));
        tapText(menu, "甜点");
        tapInRow(menu, "芝士蛋糕", R.id.iv_add);
        // Adding the cake raises the cart from ¥22.00 to ¥48.00, and the badge then counts two
        // dishes.
        until(() -> "¥48.00".equals(text(menu, R.id.shopCartMoneyView)));
        assertEquals("2", text(menu, R.id.tv_car_dot));

        click(menu, R.id.settleView);
        Activity confirm = follow(menu);
        assertEquals(DianCanSureActivity.class, confirm.getClass());
        until(() -> "共计2个".equals(text(confirm, R.id.tv_num)));
        // each dish at its menu price; the discount is what the bill will not charge of the sum
        assertEquals("25.00", rowText(confirm, "美式", R.id.tv_money));
        // The confirm screen sums the menu prices to ¥55.00 (25.00 + 30.00) and shows 7.00 beside
        // it; 55.00 − 7.00 gives the cart's 48.00.
        assertEquals("¥55.00", text(confirm, R.id.tv_money));
        assertEquals("7.00", text(confirm, R.id.tv_xfj));
        assertEquals("提交", text(confirm, R.id.settleView));
        type(confirm, R.id.et_info, "少冰");
        click(confirm, R.id.settleView);
        confirmDeskNumber("T1");
        // Submitting closes the confirm screen, the menu and the seat screen together.
        assertTrue(confirm.isFinishing() && menu.isFinishing() && seats.isFinishing());

        // after the meal: the same code now opens the bill
        Activity bill = scanAndFollow(main, code("desk/100401"));
        // With an open bill, the scan opens the confirm screen directly, and its button reads 支付
        // instead of 提交.
        assertEquals(DianCanSureActivity.class, bill.getClass());
        until(() -> "共计2个".equals(text(bill, R.id.tv_num)));
        assertEquals("支付", text(bill, R.id.settleView));
        click(bill, R.id.settleView);
        Activity pay = follow(bill);
        assertEquals(PaymentDetailActivity.class, pay.getClass());
        // The amount to pay is the 48.00 from the cart, not the 55.00 sum.
        until(() -> "48.00".equals(text(pay, R.id.consutEditView)));
        assertEquals("0.00", text(pay, R.id.wechatPayTextView));
        Thread.sleep(1100);
        click(pay, R.id.payView);
        confirmDeskNumber("T1");

        // After payment the app opens the order records, which list the shop.
        Activity records = followWhenStarted(pay);
        assertEquals(StraightOrderActivity.class, records.getClass());
        until(() -> visibleTexts(records).contains("时光咖啡"));
    }

    @Test
    public void dishWithSpecificationAndAddedDishesJoinTheOpenBill() throws Exception {
        Activity main = StartFlow.signIn("13900090302");
        // A different desk code (table A01) and a new member keep this bill apart from the first
        // test's.
        Activity seats = scanAndFollow(main, code("desk/100101"));
        tapText(seats, "3人");
        Activity menu = followWhenStarted(seats);
        until(() -> visibleTexts(menu).contains("牛油锅底"));
        // bt_space opens the specification dialog instead of adding the dish right away.
        tapInRow(menu, "牛油锅底", R.id.bt_space);
        Dialog spec = ShadowDialog.getLatestDialog();
        tapText(spec.getWindow().getDecorView(), "中辣");
        spec.findViewById(R.id.iv_add).performClick();
        // The chosen specification puts ¥38.00 in the cart, against the dish's menu price of
        // 48.00.
        until(() -> "¥38.00".equals(text(menu, R.id.shopCartMoneyView)));
        spec.findViewById(R.id.iv_close).performClick();
        // the dish keeps its menu price on the confirm screen; the bill charges the price of its specification
        assertEquals("48.00", rowText(menu, "牛油锅底", R.id.tv_money));
        // tv_xfj shows 10.00, which is 48.00 − 38.00.
        assertEquals("10.00", text(menu, R.id.tv_xfj));
        click(menu, R.id.settleView);
        Activity first = follow(menu);
        until(() -> "共计1个".equals(text(first, R.id.tv_num)));
        assertEquals("48.00", rowText(first, "牛油锅底", R.id.tv_money));
        // the batch's head count stands beside its label
        tapInRow(first, "点菜", R.id.bt_more);
        View people = inRow(first, "点菜", R.id.tv_people);
        View headCount = inRow(first, "点菜", R.id.tv_renshu);
        assertEquals("人数", ((TextView) people).getText().toString());
        assertEquals("3人", ((TextView) headCount).getText().toString());
        // Screen positions are compared as x then y: the count must lie to the right of its label
        // on the same line.
        until(() -> place(headCount)[0] > place(people)[0] && place(headCount)[1] == place(people)[1]);
        click(first, R.id.settleView);
        confirmDeskNumber("A01");

        // back at the table: more dishes for the same bill
        Activity bill = scanAndFollow(main, code("desk/100101"));
        until(() -> "共计1个".equals(text(bill, R.id.tv_num)));
        // bt_add_cai opens the menu again, and its cart is added to the same open bill.
        click(bill, R.id.bt_add_cai);
        Activity more = follow(bill);
        assertEquals(DianCanIndexActivity.class, more.getClass());
        until(() -> visibleTexts(more).contains("饮品"));
        tapText(more, "饮品");
        tapInRow(more, "酸梅汤", R.id.iv_add);
        until(() -> "¥8.00".equals(text(more, R.id.shopCartMoneyView)));
        click(more, R.id.settleView);
        Activity added = follow(more);
        // The added drink brings the bill to two dishes, the hot pot from before plus the drink.
        until(() -> "共计2个".equals(text(added, R.id.tv_num)));
        assertEquals("提交", text(added, R.id.settleView));
        click(added, R.id.settleView);
        confirmDeskNumber("A01");

        Activity whole = scanAndFollow(main, code("desk/100101"));
        until(() -> "共计2个".equals(text(whole, R.id.tv_num)));
        // The bill sums 48.00 + 8.00 = ¥56.00; the 10.00 from the specification stays as before.
        assertEquals("¥56.00", text(whole, R.id.tv_money));
        assertEquals("10.00", text(whole, R.id.tv_xfj));
        click(whole, R.id.settleView);
        Activity pay = follow(whole);
        // The pay amount is 56.00 − 10.00 = 46.00.
        until(() -> "46.00".equals(text(pay, R.id.consutEditView)));
        Thread.sleep(1100);
        click(pay, R.id.payView);
        confirmDeskNumber("A01");
        assertTrue(pay.isFinishing());
    }
}
