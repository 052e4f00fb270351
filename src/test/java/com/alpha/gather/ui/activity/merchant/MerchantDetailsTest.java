/*
 * Exercises the older merchant page reached from the home feed's recently visited row. Each test
 * first pays at a merchant through a scanned code so that it counts as visited, starts the app
 * again and opens the page from that row. It then fills the page's cart, settles through the
 * payment screen and checks the legacy reservations list. The location is moved to Hangzhou before
 * each test and put back afterwards.
 */
package com.alpha.gather.ui.activity.merchant;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.clickText;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.followWhenStarted;
import static com.alpha.gather.StartFlow.idle;
import static com.alpha.gather.StartFlow.type;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.visibleTexts;
import static com.alpha.gather.StartFlow.text;
import static com.alpha.gather.ui.activity.order.scan.DeskOrderTest.tapInRow;
import static com.alpha.gather.ui.activity.order.scan.DeskOrderTest.tapText;
import static com.alpha.gather.ui.fragment.tab.ScanQrCodeTest.code;
import static com.alpha.gather.ui.fragment.tab.ScanQrCodeTest.scanAndFollow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.ui.activity.dish.MarketConfirmActivity;
import com.alpha.gather.ui.activity.merchant.info.MerchantOrderTest;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.alpha.gather.ui.adapter.RecycleHomeAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older merchant page (MerchantDetailsActivity): favourite, reserve, pay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MerchantDetailsTest {

    @Before
    public void inHangzhou() {
        MerchantOrderTest.placeInHangzhou();
    }

    @After
    public void backToDefaultPlace() {
        MerchantOrderTest.placeBackToDefault();
    }

    /** Pays a small amount at the merchant, so that it is among the merchants the member visited. */
    private static void visit(Activity main, String merchantId) throws InterruptedException {
        // The scanned code is "pay/" followed by the merchant id, e.g. "pay/1004", and it opens
        // the payment screen for that merchant.
        Activity pay = scanAndFollow(main, code("pay/" + merchantId));
        type(pay, R.id.consutEditView, "5");
        Thread.sleep(1100);
        click(pay, R.id.payView);
        // The payment screen finishing is taken as the payment being done.
        until(pay::isFinishing);
    }

    /** The home feed's "recently visited" row, then the merchant's page. */
    private static Activity openFromVisited(Activity main, String name) {
        click(main, R.id.nav_item_home);
        // visited is called again inside the condition because the row may not exist yet; the &&
        // skips the name search while it is null.
        until(() -> visited(main.getWindow().getDecorView()) != null
                && StartFlow.find(visited(main.getWindow().getDecorView()), name) != null);
        tapText(visited(main.getWindow().getDecorView()), name);
        Activity page = followWhenStarted(main);
        assertEquals(MerchantDetailsActivity.class, page.getClass());
        return page;
    }

    /**
     * Searches the view tree depth first, a parent before its children, and returns the first
     * RecyclerView whose adapter is a RecycleHomeAdapter, or null when there is none.
     */
    private static RecyclerView visited(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof RecycleHomeAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = visited(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps + on the amount control of the dish or goods row showing {@code name}. */
    private static void addOne(Activity page, String name) {
        tapInRow(page, name, R.id.btn_increase);
    }

    /** The legacy personal centre's list of paid reservations. */
    private static Activity reservations(Activity main) {
        // Switches to the legacy personal centre by its tab text before tapping the reservations
        // entry.
        clickText(main, "旧版我的");
        click(main, R.id.myOnlineBookView);
        return follow(main);
    }

    @Test
    public void favouritesReservesDishesAndPays() throws Exception {
        Activity first = StartFlow.signIn("13900090501");
        // This first run's payment at merchant 1004 is what puts 时光咖啡 into the recently visited
        // row.
        visit(first, "1004");

        // opened again later, the app lists the merchant among the recently visited
        Activity main = StartFlow.start();
        Activity page = openFromVisited(main, "时光咖啡");
        until(() -> visibleTexts(page).contains("美式"));
        click(page, R.id.starView);
        // The star tap makes the merchant a favourite, and the collect button turning selected
        // shows that the request came back.
        until(() -> page.findViewById(R.id.bt_collect).isSelected());

        addOne(page, "美式");
        tapText(page, "甜点");
        addOne(page, "芝士蛋糕");
        // One 美式 and one 芝士蛋糕, the latter from the 甜点 category, total ¥48.00 in the cart bar.
        assertEquals("¥48.00", text(page, R.id.shopCartMoneyView));

        click(page, R.id.settleView);
        // Settling without a party size is refused with a toast and the page stays open.
        assertEquals("请输入用餐人数", ShadowToast.getTextOfLatestToast());
        type(page, R.id.dishPersonNumView, "2");
        click(page, R.id.llDishTimeView);
        // Confirming the time dialog as it opened fills in a time of the form HH:MM.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(text(page, R.id.dishTimeView).matches("\\d\\d:\\d\\d"));
        click(page, R.id.settleView);

        Activity pay = followWhenStarted(page);
        assertEquals(PaymentDetailActivity.class, pay.getClass());
        // The cart total is carried into the payment screen's amount field without the ¥ sign.
        assertEquals("48.00", text(pay, R.id.consutEditView));
        Thread.sleep(1100);
        click(pay, R.id.payView);
        until(pay::isFinishing);

        Activity booked = reservations(main);
        // The paid reservation is listed under the merchant's name.
        until(() -> visibleTexts(booked).contains("时光咖啡"));
    }

    @Test
    public void supermarketGoodsNeedTheMinimumAndAnAddressBeforePaying() throws Exception {
        Activity first = StartFlow.signIn("13900090502");
        // Merchant 1002 is the one shown as 鲜果时光, whose page sells goods with a minimum order
        // amount.
        visit(first, "1002");
        Activity main = StartFlow.start();
        Activity page = openFromVisited(main, "鲜果时光");
        until(() -> visibleTexts(page).contains("果汁"));
        tapText(page, "果汁");
        addOne(page, "鲜榨橙汁");
        click(page, R.id.settleView);
        // One 鲜榨橙汁 alone is under the minimum order amount, so settling is refused.
        assertEquals("订单金额不能小于起送金额", ShadowToast.getTextOfLatestToast());

        tapText(page, "瓜果");
        addOne(page, "阳光玫瑰葡萄");
        // Adding 阳光玫瑰葡萄 from 瓜果 lifts the total to ¥44.00, which is enough to settle.
        assertEquals("¥44.00", text(page, R.id.shopCartMoneyView));
        click(page, R.id.settleView);
        Activity confirm = follow(page);
        assertEquals(MarketConfirmActivity.class, confirm.getClass());
        until(() -> "合计：¥44.00".equals(text(confirm, R.id.totalMoneryView)));
        click(confirm, R.id.confirmOrderView);
        // The confirm page refuses to place the order before an address is chosen.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        MerchantOrderTest.pickNewAddress(confirm, R.id.myReceiveAddressView, "赵小刚", "13900090502");
        assertEquals("赵小刚", text(confirm, R.id.userNameView));
        click(confirm, R.id.confirmOrderView);
        Activity pay = followWhenStarted(confirm);
        assertEquals(PaymentDetailActivity.class, pay.getClass());
        // The order total is carried to the payment screen as 44.00.
        assertEquals("44.00", text(pay, R.id.consutEditView));
        Thread.sleep(1100);
        click(pay, R.id.payView);
        until(pay::isFinishing);

        Activity booked = reservations(main);
        until(() -> visibleTexts(booked).contains("鲜果时光"));
    }
}
