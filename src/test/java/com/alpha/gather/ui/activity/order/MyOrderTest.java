/*
 * Tests mall orders as they move through the five tabs of MyOrderActivity and the order detail
 * screen. The tab indices are 0 全部, 1 待付款, 2 待发货, 3 待收货 and 4 待评价. Orders are made through the
 * product page and payment screen, and after-sale approvals are made by calling
 * GatherServer.agreeAfterSale directly. RecyclerView binds only the rows it lays out, so tabTexts,
 * rowOf and footerOf scroll to each position before reading it. Each test sets
 * gather.stub.shipAfter, and the @After hook restores the value captured when the instance was
 * built. Real sleeps give the shipping timer time to fire.
 */
package com.alpha.gather.ui.activity.order;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.followWhenStarted;
import static com.alpha.gather.StartFlow.idle;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.text;
import static com.alpha.gather.StartFlow.clickRow;
import static com.alpha.gather.StartFlow.sleep;
import static com.alpha.gather.ui.activity.order.OrderConfirmTest.addAndPickAddress;
import static com.alpha.gather.ui.activity.order.OrderConfirmTest.buyNow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.stub.server.GatherServer;
import com.alpha.gather.ui.activity.mall.MallMailActivity;
import com.alpha.gather.ui.activity.mall.MallOrderDetailActivity;
import com.alpha.gather.ui.activity.mall.MallOrderEvaluateActivity;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.alpha.gather.ui.fragment.tab.MineTabNewFragment;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Mall orders in MyOrderActivity's five tabs (全部, 待付款, 待发货, 待收货, 待评价) and the order
 * screen: each change moves the order to the tab of its new status. The stand-in store ships a
 * paid order after gather.stub.shipAfter seconds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MyOrderTest {
    /**
     * Captured at construction, before the test changes it; a null value means the property is
     * cleared afterwards instead of set.
     */
    private final String shipAfter = System.getProperty("gather.stub.shipAfter");

    @After
    public void restoreShipAfter() {
        if (shipAfter == null) {
            System.clearProperty("gather.stub.shipAfter");
        } else {
            System.setProperty("gather.stub.shipAfter", shipAfter);
        }
    }

    @Test
    public void payCancelReceiveAndReviewMoveOrdersBetweenTabs() {
        // One second lets the paid towel ship during the later sleep(1100), so it reaches 待收货.
        System.setProperty("gather.stub.shipAfter", "1");
        Activity main = StartFlow.signIn("13600100401");
        // The first order adds the address and the second reuses it as the default, so these two
        // calls must run in this order.
        leaveUnpaid(main, "五常大米 5kg", true);
        leaveUnpaid(main, "纯棉毛巾 3 条装", false);

        MyOrderActivity orders = openOrders(main, R.id.bt_pay);
        // Opening through bt_pay lands on tab 1, 待付款.
        assertEquals(1, orders.viewPager.getCurrentItem());
        until(() -> tabTexts(orders, 1).containsAll(List.of("五常大米 5kg", "纯棉毛巾 3 条装")));

        // cancel the rice: it leaves 待付款 and shows as cancelled under 全部
        footerOf(orders, 1, "五常大米 5kg").findViewById(R.id.cancelOrderView).performClick();
        confirmDialog();
        // The rice must leave tab 1 while tab 0 still lists the order, now marked 已取消.
        until(() -> !tabTexts(orders, 1).contains("五常大米 5kg") && tabTexts(orders, 0).contains("已取消"));

        // pay the towel from the list: the points cover its 47.00 (no password up to 50)
        footerOf(orders, 1, "纯棉毛巾 3 条装").findViewById(R.id.payView).performClick();
        Activity pay = followWhenStarted(orders);
        assertEquals(PaymentDetailActivity.class, pay.getClass());
        until(() -> "47.00".equals(text(pay, R.id.consutEditView)));
        click(pay, R.id.payView);
        // Paying opens a new MyOrderActivity on tab 2, 待发货, apart from the orders screen that
        // started the payment.
        MyOrderActivity paid = (MyOrderActivity) followWhenStarted(pay);
        assertEquals(2, paid.viewPager.getCurrentItem());
        until(() -> tabTexts(paid, 2).contains("纯棉毛巾 3 条装"));
        assertFalse(tabTexts(paid, 1).contains("纯棉毛巾 3 条装"));
        // Both order screens are finished so that the next openOrders follows a freshly loaded
        // one.
        paid.finish();
        orders.finish();

        // the store ships it: 待收货; confirm receipt on the order screen
        sleep(1100);
        MyOrderActivity received = openOrders(main, R.id.bt_received);
        until(() -> tabTexts(received, 3).contains("纯棉毛巾 3 条装"));
        rowOf(received, 3, "纯棉毛巾 3 条装").findViewById(R.id.mainView).performClick();
        Activity detail = follow(received);
        assertEquals(MallOrderDetailActivity.class, detail.getClass());
        until(() -> "待收货".equals(text(detail, R.id.statusView)));
        assertEquals("吴女士", text(detail, R.id.userNameView));
        // the payment rows: one currency sign each
        List<String> shown = StartFlow.visibleTexts(detail);
        assertTrue(shown.containsAll(List.of("订单金额", "¥47.00", "消费金抵扣", "¥-0.00")));
        // Each payment row must show a single currency sign, so the doubled form ¥¥47.00 must not
        // appear anywhere.
        assertFalse(shown.contains("¥¥47.00"));
        click(detail, R.id.confirmReceiveView);
        confirmDialog();
        until(detail::isFinishing);
        // The received screen stays open, and its tabs reload after the confirm. The towel must
        // leave tab 3 and appear in tab 4.
        until(() -> !tabTexts(received, 3).contains("纯棉毛巾 3 条装") && tabTexts(received, 4).contains("纯棉毛巾 3 条装"));

        // review it from 待评价: no stars is refused, then four stars and a comment
        footerOf(received, 4, "纯棉毛巾 3 条装").findViewById(R.id.evaluateView).performClick();
        Activity review = follow(received);
        assertEquals(MallOrderEvaluateActivity.class, review.getClass());
        click(review, R.id.commitView);
        // Committing with no stars is refused with a toast, and the evaluate screen stays open.
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        ((SimpleRatingBar) review.findViewById(R.id.ratingBar)).setRating(4);
        // Four stars are labelled 非常满意 on this screen.
        assertEquals("非常满意", text(review, R.id.evTextView));
        StartFlow.type(review, R.id.contentView, "很柔软");
        pause();
        click(review, R.id.commitView);
        until(review::isFinishing);
        until(() -> !tabTexts(received, 4).contains("纯棉毛巾 3 条装") && tabTexts(received, 0).contains("已完成"));
        received.finish();

        // the review shows on the product's page
        Activity product = OrderConfirmTest.openProduct(main, "纯棉毛巾 3 条装");
        // The review text must reach the product page, which shows that the commit was stored and
        // not only accepted locally.
        until(() -> StartFlow.visibleTexts(product).contains("很柔软"));
    }

    @Test
    public void exchangeThenReturnShippingAfterTheStoreAgrees() {
        System.setProperty("gather.stub.shipAfter", "1");
        Activity main = StartFlow.signIn("13600100402");
        // A user with a fresh number has no address, so one is added on the confirm screen before
        // ordering.
        Activity confirm = buyNow(main, "纯棉毛巾 3 条装");
        addAndPickAddress(confirm, "吴女士", "13600109902");
        click(confirm, R.id.confirmOrderView);
        Activity pay = followWhenStarted(confirm);
        until(() -> "47.00".equals(text(pay, R.id.consutEditView)));
        click(pay, R.id.payView);
        // Paying opens the order list, which is finished at once; the sleep then gives the store
        // time to ship.
        followWhenStarted(pay).finish();
        sleep(1100);

        // after a call the store agrees to an exchange: the order waits for the goods under 全部
        MyOrderActivity orders = openOrders(main, R.id.bt_sale);
        until(() -> tabTexts(orders, 0).contains("待收货"));
        TextView number = rowOf(orders, 0, "订单号：").findViewById(R.id.orderNumView);
        // The order number is the row text with its 订单号： prefix removed, and the server needs it
        // to approve the after-sale.
        String orderNum = number.getText().toString().substring("订单号：".length());
        // false approves an exchange here; true, used later on the same order, approves a return.
        assertTrue(GatherServer.agreeAfterSale(orderNum, false));
        orders.finish();
        // The orders screen is reopened so the list loads the approved state, 待寄回换货.
        MyOrderActivity exchange = openOrders(main, R.id.bt_sale);
        until(() -> tabTexts(exchange, 0).contains("待寄回换货"));

        Activity mail = mailBack(exchange, R.id.barterMailBackView);
        assertEquals("换货邮寄", text(mail, R.id.titleView));
        click(mail, R.id.commitView);
        // The mail form checks for a courier before the tracking number, so the two empty commits
        // give the two toasts in this order.
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        click(mail, R.id.llSelectView);
        Dialog couriers = ShadowDialog.getLatestDialog();
        // Row 3 of the courier dialog is picked, and its name must then show on the form.
        clickRow(couriers.findViewById(R.id.recyclerView), 3);
        assertEquals("顺丰快递", text(mail, R.id.logisticsNameView));
        click(mail, R.id.commitView);
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());
        StartFlow.type(mail, R.id.logisticsIdView, "SF1234567890");
        click(mail, R.id.commitView);
        until(mail::isFinishing);
        until(() -> tabTexts(exchange, 0).contains("换货中"));
        exchange.finish();

        // the store sends the new goods: 待收货 again; then it agrees to take them back for a refund
        sleep(1100);
        MyOrderActivity again = openOrders(main, R.id.bt_received);
        until(() -> tabTexts(again, 3).contains("纯棉毛巾 3 条装"));
        again.finish();
        assertTrue(GatherServer.agreeAfterSale(orderNum, true));
        MyOrderActivity back = openOrders(main, R.id.bt_sale);
        until(() -> tabTexts(back, 0).contains("待寄回退货"));
        Activity returnMail = mailBack(back, R.id.returnMailBackView);
        assertEquals("退货邮寄", text(returnMail, R.id.titleView));
        click(returnMail, R.id.llSelectView);
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 0);
        StartFlow.type(returnMail, R.id.logisticsIdView, "YD9876543210");
        click(returnMail, R.id.commitView);
        until(returnMail::isFinishing);
        until(() -> tabTexts(back, 0).contains("退货中"));
        back.finish();

        // once the store has the goods it refunds: the points are back for the next payment
        sleep(1100);
        MyOrderActivity refunded = openOrders(main, R.id.bt_sale);
        until(() -> tabTexts(refunded, 0).contains("已退款"));
        refunded.finish();
        Activity next = buyNow(main, "纯棉毛巾 3 条装");
        until(() -> "吴女士".equals(text(next, R.id.userNameView)));
        click(next, R.id.confirmOrderView);
        Activity nextPay = followWhenStarted(next);
        // The next purchase's payment screen shows 100.00 available points again, which shows that
        // the refund gave back the points spent on the returned order.
        until(() -> "100.00".equals(text(nextPay, R.id.availableIntegralView)));
    }

    @Test
    public void cancellingAPaidOrderBeforeShippingGivesThePointsBack() {
        // An hour keeps the paid order in 待发货 for the whole test, so it can still be cancelled
        // before shipping.
        System.setProperty("gather.stub.shipAfter", "3600");
        Activity main = StartFlow.signIn("13600100403");
        Activity confirm = buyNow(main, "纯棉毛巾 3 条装");
        addAndPickAddress(confirm, "吴女士", "13600109906");
        click(confirm, R.id.confirmOrderView);
        Activity pay = followWhenStarted(confirm);
        until(() -> "100.00".equals(text(pay, R.id.availableIntegralView)));
        click(pay, R.id.payView);
        MyOrderActivity orders = (MyOrderActivity) followWhenStarted(pay);
        until(() -> tabTexts(orders, 2).contains("纯棉毛巾 3 条装"));

        footerOf(orders, 2, "纯棉毛巾 3 条装").findViewById(R.id.cancelOrderView).performClick();
        confirmDialog();
        until(() -> !tabTexts(orders, 2).contains("纯棉毛巾 3 条装") && tabTexts(orders, 0).contains("已取消"));
        orders.finish();

        Activity next = buyNow(main, "纯棉毛巾 3 条装");
        until(() -> "吴女士".equals(text(next, R.id.userNameView)));
        click(next, R.id.confirmOrderView);
        Activity nextPay = followWhenStarted(next);
        // Again, 100.00 available points on the next payment screen shows that cancelling the paid
        // order gave all the points back.
        until(() -> "100.00".equals(text(nextPay, R.id.availableIntegralView)));
    }

    /** Mall tab → product → buy now → (a new address the first time) → order → leaves the payment screen unpaid. */
    private static void leaveUnpaid(Activity main, String product, boolean newAddress) {
        // Confirming the order creates it unpaid. Leaving the payment screen without paying keeps
        // it under 待付款.
        Activity confirm = buyNow(main, product);
        if (newAddress) {
            addAndPickAddress(confirm, "吴女士", "13600109903");
        } else {
            // Without a new address, the order waits for the saved default address to fill the
            // name before confirming.
            until(() -> "吴女士".equals(text(confirm, R.id.userNameView)));
        }
        click(confirm, R.id.confirmOrderView);
        Activity pay = followWhenStarted(confirm);
        assertEquals(PaymentDetailActivity.class, pay.getClass());
        pay.finish();
        confirm.finish();
        // idle lets the finished activities wind down before the main screen is used again.
        idle(0);
    }

    /** Mine tab → one of its order buttons → MyOrderActivity on that button's tab. */
    private static MyOrderActivity openOrders(Activity main, int button) {
        click(main, R.id.nav_item_mine);
        // If no MineTabNewFragment is found, mine stays null and the click below throws. If there
        // were several, the last one would win.
        View mine = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineTabNewFragment) {
                mine = f.getView();
            }
        }
        mine.findViewById(button).performClick();
        idle(0);
        // The cast assumes the button opens MyOrderActivity; any other screen throws
        // ClassCastException.
        return (MyOrderActivity) follow(main);
    }

    /** The mail-back screen opened from the order screen of the only order. */
    private static Activity mailBack(MyOrderActivity orders, int button) {
        // Opening the row shows the detail, whose status must start with 待寄回 before the mail
        // button is checked for and clicked.
        rowOf(orders, 0, "纯棉毛巾 3 条装").findViewById(R.id.mainView).performClick();
        Activity detail = follow(orders);
        until(() -> text(detail, R.id.statusView).startsWith("待寄回"));
        assertEquals(View.VISIBLE, detail.findViewById(button).getVisibility());
        click(detail, button);
        Activity mail = follow(detail);
        assertEquals(MallMailActivity.class, mail.getClass());
        // The detail is finished, so that once the mail screen closes, the order list the caller
        // holds is the screen that reloads and is polled.
        detail.finish();
        return mail;
    }

    private static void confirmDialog() {
        // The latest dialog is assumed to be the confirm prompt just shown; idle then lets the
        // confirm's work run.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
        idle(0);
    }

    /** A person's pause between taps: the list reloads in flight come in first. */
    private static void pause() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // An interrupt is rethrown as an unchecked exception, so that callers need not declare
            // InterruptedException.
            throw new IllegalStateException(e);
        }
        idle(0);
    }

    private static RecyclerView list(MyOrderActivity orders, int tab) {
        // The fragment list is indexed by tab position, and that tab's fragment must already have
        // a view, or this throws.
        return orders.fragments.get(tab).getView().findViewById(R.id.recyclerView);
    }

    /** The shown texts of one tab's list. */
    static List<String> tabTexts(MyOrderActivity orders, int tab) {
        List<String> texts = new ArrayList<>();
        RecyclerView list = list(orders, tab);
        // Texts from every row are added to one list in adapter order. A holder that is still null
        // after scrolling and idle is skipped, not treated as an error.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(50);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                collect(holder.itemView, texts);
            }
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is invisible or gone hides its whole subtree, so texts inside it are never
        // collected; empty texts are skipped as well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The first row of a tab's list with a text starting with the given one. */
    private static View rowOf(MyOrderActivity orders, int tab, String text) {
        RecyclerView list = list(orders, tab);
        // The match is by prefix on any collected text of the row, such as 订单号：. A row that is not
        // laid out after idle makes itemView throw.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(50);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            List<String> texts = new ArrayList<>();
            collect(row, texts);
            for (String t : texts) {
                if (t.startsWith(text)) {
                    return row;
                }
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The footer (buttons) of the order in a tab that holds the product. */
    private static View footerOf(MyOrderActivity orders, int tab, String product) {
        RecyclerView list = list(orders, tab);
        // An order is spread over several rows: a header with orderNumView, its product rows, then
        // a footer with llFootView. A header resets match and a matching product name sets it, so
        // the first footer after a match is returned. For example, searching rows header A, rice,
        // footer A, header B, towel, footer B for the towel skips footer A and returns footer B.
        boolean match = false;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(50);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (row.findViewById(R.id.orderNumView) != null) {
                match = false;
            }
            TextView name = row.findViewById(R.id.productNameView);
            if (name != null && product.equals(name.getText().toString())) {
                match = true;
            }
            if (match && row.findViewById(R.id.llFootView) != null) {
                return row;
            }
        }
        throw new AssertionError("no order with " + product);
    }
}
