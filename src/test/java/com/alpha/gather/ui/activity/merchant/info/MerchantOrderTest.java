/*
 * Orders goods from a merchant's page, reached through the League tab, for pickup or for delivery,
 * and pays them under Robolectric. Before each test the gather.location system properties place
 * the user in Hangzhou, and after it they are cleared: system properties are JVM-wide and would
 * otherwise carry into later tests. Each test runs signIn, openMerchant, addGoods per item,
 * settle, the pickup or delivery form, PaymentDetailActivity and finally myOrders, where the
 * merchant must appear. pickNewAddress and pickTime are shared helpers for forms that need an
 * address or a time.
 */
package com.alpha.gather.ui.activity.merchant.info;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.followWhenStarted;
import static com.alpha.gather.StartFlow.idle;
import static com.alpha.gather.StartFlow.type;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.visibleTexts;
import static com.alpha.gather.StartFlow.text;
import static com.alpha.gather.ui.activity.order.scan.DeskOrderTest.rowText;
import static com.alpha.gather.ui.activity.order.scan.DeskOrderTest.tapInRow;
import static com.alpha.gather.ui.activity.order.scan.DeskOrderTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.entity.MerchantItem;
import com.alpha.gather.stub.server.GatherServer;
import com.alpha.gather.ui.fragment.tab.LeagueBusinessTabFragment;
import com.alpha.gather.ui.activity.order.BookOrderListActivity;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Goods ordered from a merchant's page for pickup or delivery, then paid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MerchantOrderTest {

    /** The user is in Hangzhou, near the merchants that deliver (the location stand-in's place). */
    public static void placeInHangzhou() {
        // Seven keys are set here and placeBackToDefault clears exactly these seven, so the two
        // lists must stay in step.
        System.setProperty("gather.location.lat", "30.2620");
        System.setProperty("gather.location.lng", "120.1660");
        System.setProperty("gather.location.province", "浙江省");
        System.setProperty("gather.location.city", "杭州市");
        System.setProperty("gather.location.district", "上城区");
        System.setProperty("gather.location.adcode", "330102");
        System.setProperty("gather.location.address", "浙江省杭州市上城区解放路 100 号");
    }

    public static void placeBackToDefault() {
        // Clears instead of restoring, so a value set before placeInHangzhou ran is lost as well.
        for (String key : new String[]{"lat", "lng", "province", "city", "district", "adcode", "address"}) {
            System.clearProperty("gather.location." + key);
        }
    }

    @Before
    public void inHangzhou() {
        placeInHangzhou();
    }

    @After
    public void backToDefaultPlace() {
        placeBackToDefault();
    }

    /** From the main screen: the League tab's list of allied merchants, then one merchant's page. */
    static Activity openMerchant(Activity main, String name) {
        // Waits for the named merchant in the League data and scrolls to it so its row is laid out
        // before tapText looks for the name on screen.
        click(main, R.id.nav_item_league);
        RecyclerView list = leagueList(main);
        until(() -> position(list, name) >= 0);
        list.scrollToPosition(position(list, name));
        idle(0);
        tapText(main, name);
        // The merchant page must be MerchantInfoActivity and show the name before it is returned.
        Activity page = followWhenStarted(main);
        assertEquals(MerchantInfoActivity.class, page.getClass());
        until(() -> visibleTexts(page).contains(name));
        return page;
    }

    private static RecyclerView leagueList(Activity main) {
        // Looks through the support fragment manager for the League tab fragment; openMerchant
        // clicks that tab first so the fragment and its view exist.
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (tab instanceof LeagueBusinessTabFragment) {
                return tab.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no League tab");
    }

    /** Where the merchant called {@code name} is in the League list, or -1. */
    private static int position(RecyclerView list, String name) {
        // Index in the League adapter's data of the first merchant with exactly this name, or -1;
        // every item is cast to MerchantItem.
        List<?> items = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(((MerchantItem) items.get(i)).getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Adds one of the named goods on the merchant page and waits for the page to reload its
     * cart (showing {@code total}) and its goods list.
     */
    private static void addGoods(Activity page, String name, String total) {
        // A reload shows as a different adapter object on the goods list. The wait therefore needs
        // both the new total and an adapter other than the one seen before the tap. The total
        // alone could match before the list has reloaded.
        ListView goods = page.findViewById(R.id.list);
        Object before = goods.getAdapter();
        tapInRow(page, name, R.id.iv_add);
        until(() -> total.equals(text(page, R.id.shopCartMoneyView)) && goods.getAdapter() != before);
    }

    /**
     * On a screen that asks for a delivery address: taps {@code button}, adds an address at the
     * first place the map lists around the user, and picks it from the address list.
     */
    public static void pickNewAddress(Activity screen, int button, String name, String phone) {
        // The started intent is peeked before follow so the address list's answer can be handed
        // back to screen by receiveResult at the end.
        click(screen, button);
        Intent pick = shadowOf(screen).peekNextStartedActivity();
        Activity addresses = follow(screen);
        click(addresses, R.id.addView);
        Activity add = follow(addresses);
        type(add, R.id.receivePersonView, name);
        type(add, R.id.phoneView, phone);
        click(add, R.id.bt_load);
        Activity map = follow(add);
        RecyclerView places = map.findViewById(R.id.mRecyclerView);
        // Waits for at least one place around the user; the short idle lets the first row be laid
        // out before its view holder is read.
        until(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 0);
        idle(100);
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(map, R.id.bt_right);
        click(add, R.id.saveView);
        // Saving finishes the add screen. The list is then expected to hold exactly one address,
        // which assumes the account had none before.
        until(add::isFinishing);
        RecyclerView rows = addresses.findViewById(R.id.recyclerView);
        until(() -> rows.getAdapter().getItemCount() == 1);
        idle(100);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The address list's result code and intent after the tap on the row are delivered to
        // screen as the answer to pick.
        shadowOf(screen).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        idle(0);
    }

    /** Picks the first offered time in the time dialog. */
    static void pickTime(Activity screen) {
        // Opens the time dialog and confirms it at once, so the time is whatever the dialog starts
        // on; the assertion fails if no dialog is showing.
        click(screen, R.id.bt_time);
        Dialog times = ShadowDialog.getLatestDialog();
        assertTrue(times.isShowing());
        times.findViewById(R.id.bt_sure).performClick();
        idle(0);
    }

    @Test
    public void ordersGoodsForPickupAndPaysThem() throws Exception {
        Activity main = StartFlow.signIn("13900090401");
        Activity page = openMerchant(main, "时光咖啡");
        until(() -> visibleTexts(page).contains("美式"));
        // One 美式 makes the cart total 22.00.
        addGoods(page, "美式", "¥22.00");

        // an add the server never takes is undone: the page reloads the count the server kept
        GatherServer.failNext("member/api/editReserveCart");
        ListView goods = page.findViewById(R.id.list);
        Object before = goods.getAdapter();
        // Right after the tap the count reads 2, before the failing call returns. Once the page
        // reloads (a new adapter) it reads the server's 1 again.
        tapInRow(page, "美式", R.id.iv_add);
        assertEquals("2", rowText(page, "美式", R.id.tv_nume));
        until(() -> goods.getAdapter() != before);
        assertEquals("1", rowText(page, "美式", R.id.tv_nume));

        // Switches to the 甜点 category so the cake's row can be tapped; the cake raises the total
        // by 26.00 to 48.00.
        tapText(page, "甜点");
        addGoods(page, "芝士蛋糕", "¥48.00");

        // pickup only: settling opens the pickup form
        click(page, R.id.settleView);
        // Settling opens the pickup form for 2 pieces, one of each, at 48.00.
        Activity pickup = follow(page);
        assertEquals(ShopYourselfActivity.class, pickup.getClass());
        until(() -> "¥48.00".equals(text(pickup, R.id.tv_pay_money)));
        assertEquals("共2件", text(pickup, R.id.tv_shop));

        type(pickup, R.id.et_tihuoren, "王小明");
        type(pickup, R.id.et_tihuo_mobile, "13900090401");
        // Name and phone alone are not enough: checkout first asks for a pickup time, then goes
        // through once one is picked.
        click(pickup, R.id.bt_jiesuan);
        assertEquals("请选择提货时间", ShadowToast.getTextOfLatestToast());
        pickTime(pickup);
        click(pickup, R.id.bt_jiesuan);

        Activity pay = followWhenStarted(pickup);
        assertEquals(PaymentDetailActivity.class, pay.getClass());
        // The payment screen shows the same amount without the currency sign.
        until(() -> "48.00".equals(text(pay, R.id.consutEditView)));
        Thread.sleep(1100);
        click(pay, R.id.payView);
        // Paying closes both the payment screen and the pickup form behind it.
        until(pay::isFinishing);
        assertTrue(pickup.isFinishing());

        // the paid order is among the store-visit orders of the personal centre
        Activity orders = myOrders(main, R.id.bt_store);
        until(() -> visibleTexts(orders).contains("时光咖啡"));
    }

    /** A pickup order paid by WeChat Pay closes its payment screen once WeChat answers success. */
    @Test
    public void pickupOrderPaidByWeChatClosesThePaymentScreen() throws Exception {
        Activity main = StartFlow.signIn("13900090403");
        Activity page = openMerchant(main, "时光咖啡");
        until(() -> visibleTexts(page).contains("美式"));
        addGoods(page, "美式", "¥22.00");
        click(page, R.id.settleView);
        Activity pickup = follow(page);
        until(() -> "¥22.00".equals(text(pickup, R.id.tv_pay_money)));
        type(pickup, R.id.et_tihuoren, "王小明");
        type(pickup, R.id.et_tihuo_mobile, "13900090403");
        pickTime(pickup);
        click(pickup, R.id.bt_jiesuan);

        Activity pay = followWhenStarted(pickup);
        // Both the points and the deduction switches are turned off, leaving the whole 22.00 for
        // WeChat Pay.
        until(() -> "22.00".equals(text(pay, R.id.consutEditView)));
        ((CompoundButton) pay.findViewById(R.id.integralToggleView)).setChecked(false);
        ((CompoundButton) pay.findViewById(R.id.deductionToggleView)).setChecked(false);
        Thread.sleep(1100);
        StartFlow.payByWeChat(pay, R.id.payView);
        until(pay::isFinishing);
    }

    /** Mine tab: the pickup ({@code R.id.bt_store}) or delivery ({@code R.id.bt_delivery}) orders. */
    private static Activity myOrders(Activity main, int button) {
        // Both kinds of order list open from the Mine tab and must be BookOrderListActivity;
        // button alone decides which kind.
        click(main, R.id.nav_item_mine);
        click(main, button);
        Activity orders = follow(main);
        assertEquals(BookOrderListActivity.class, orders.getClass());
        return orders;
    }

    @Test
    public void ordersGoodsForDeliveryToANewAddressAndPaysThem() throws Exception {
        Activity main = StartFlow.signIn("13900090402");
        Activity page = openMerchant(main, "鲜果时光");
        // Waits for the page's 瓜果 category, then switches to 果汁 for the juice.
        until(() -> visibleTexts(page).contains("瓜果"));
        tapText(page, "果汁");
        addGoods(page, "鲜榨橙汁", "¥12.00");

        // below the 30 minimum: delivery only tells what is missing
        click(page, R.id.settleView);
        Dialog choice = ShadowDialog.getLatestDialog();
        TextView send = choice.findViewById(R.id.bt_send);
        // The label shows 18 = 30 − 12.00; tapping it keeps the dialog open, so delivery is not
        // offered below the minimum.
        assertTrue(send.getText().toString().startsWith("配送发货(还差18"));
        send.performClick();
        assertTrue(choice.isShowing());
        choice.dismiss();

        tapText(page, "瓜果");
        // The grapes add 32.00 for 44.00 of goods, now over the minimum.
        addGoods(page, "阳光玫瑰葡萄", "¥44.00");
        click(page, R.id.settleView);
        // Past the minimum, the delivery button starts the delivery form; idle lets that start
        // happen before follow reads it.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_send).performClick();
        idle(0);
        Activity delivery = follow(page);
        assertEquals(ShopDeliveryfActivity.class, delivery.getClass());
        // 44 of goods + 1 packing, free delivery from 30
        until(() -> "¥45.00".equals(text(delivery, R.id.tv_pay_money)));

        // no address yet: add one from the map of the places around
        pickNewAddress(delivery, R.id.bt_add, "李小红", "13900090402");
        // The form now shows the new address's phone.
        assertEquals("13900090402", text(delivery, R.id.tv_tell));

        // checkout answers once the distance check of the address is back
        until(() -> {
            // Checkout is tapped again on every poll until its toast asks for a delivery time,
            // which shows the address check has come back.
            click(delivery, R.id.bt_jiesuan);
            return "请选择配送时间".equals(ShadowToast.getTextOfLatestToast());
        });
        pickTime(delivery);
        click(delivery, R.id.bt_jiesuan);
        Activity pay = followWhenStarted(delivery);
        assertEquals(PaymentDetailActivity.class, pay.getClass());
        // The payment screen carries the 45.00 from the form.
        until(() -> "45.00".equals(text(pay, R.id.consutEditView)));
        Thread.sleep(1100);
        click(pay, R.id.payView);
        until(pay::isFinishing);
        // Paying closes the payment screen and also the delivery form and the merchant page behind
        // it.
        assertTrue(delivery.isFinishing() && page.isFinishing());

        Activity orders = myOrders(main, R.id.bt_delivery);
        until(() -> visibleTexts(orders).contains("鲜果时光"));
    }
}
