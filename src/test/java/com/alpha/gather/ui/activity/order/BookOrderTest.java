/*
 * Tests the pickup and delivery order screens by mixing direct backend calls with UI steps.
 * createOrder builds orders on the same two API paths the merchant page uses: it first asks for an
 * offer, then creates the order. Each test then walks the Mine tab lists, the order detail,
 * payment, cancel, confirm pickup and rating through StartFlow. Order state is checked by polling
 * its state text, because each action reloads the detail asynchronously. Each test sets the
 * gather.stub.shipAfter property, and an @After hook puts back the value seen when the test
 * instance was built.
 */
package com.alpha.gather.ui.activity.order;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.idle;
import static com.alpha.gather.StartFlow.type;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.visibleTexts;
import static com.alpha.gather.StartFlow.text;
import static com.alpha.gather.StartFlow.rows;
import static com.alpha.gather.StartFlow.clickRow;
import static com.alpha.gather.StartFlow.sleep;
import static com.alpha.gather.Backend.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.entity.User;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Pickup and delivery orders (预约到店 / 预约送货): list, detail, pay, cancel, confirm receipt, rate. */
@RunWith(RobolectricTestRunner.class)
public class BookOrderTest {

    /**
     * JUnit builds a new instance for each test, so this field holds the value the property had
     * before that test changed it.
     */
    private final String shipAfter = System.getProperty("gather.stub.shipAfter");

    @After
    public void restoreShipAfter() {
        // A null captured value means the property was absent, so clearing it restores that state;
        // System.setProperty would throw on a null value.
        if (shipAfter == null) {
            System.clearProperty("gather.stub.shipAfter");
        } else {
            System.setProperty("gather.stub.shipAfter", shipAfter);
        }
    }

    /**
     * Two pickup orders and a delivery order (made on the merchant's ordering paths); the
     * pickup list shows both unpaid; one is paid with red packets, readied by the merchant,
     * confirmed as picked up and rated; the other is cancelled; the delivery list shows its order.
     */
    @Test
    public void pickupOrderPaidPickedUpRatedAndAnotherCancelled() throws IOException {
        // One second is short enough that the paid order moves on during the 1100 ms sleep further
        // down, without the merchant doing anything in the UI.
        System.setProperty("gather.stub.shipAfter", "1");
        Activity main = StartFlow.signIn("13400120009");
        createOrder(false, "110101");
        createOrder(false, "110102");
        // A default address is saved before the delivery order, because createOrder(true, ...)
        // reads the address id from the offer. With no saved address that object is missing and
        // the call fails with a null pointer.
        String address = call("member/api/changeUserAddress", "json", "{\"name\":\"张三\",\"phoneNum\":\"13400120009\","
                + "\"areaCode\":\"330102\",\"addressDetail\":\"解放路 100 号\",\"lat\":\"30.2600\",\"lon\":\"120.1710\","
                + "\"defaulted\":\"Y\"}").toString();
        // The raw response serves as the failure message, so a failed save shows what the server
        // answered.
        assertTrue(address, address.contains("解放路"));
        createOrder(true, "120101", "120102");

        click(main, R.id.nav_item_mine);
        click(main, R.id.bt_store);
        Activity list = follow(main);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list loads asynchronously; exactly two rows are expected because the delivery order
        // goes only to the delivery list.
        until(() -> rows(rows) == 2);
        assertEquals("自提订单列表", text(list, R.id.titleView));

        // Row 1 is the order paid, picked up and rated here; row 0 is cancelled at the end of the
        // test.
        clickRow(rows, 1);
        Activity order = follow(list);
        until(() -> text(order, R.id.tv_order_state).equals("待付款"));
        assertEquals("老杭州火锅", text(order, R.id.tv_bus_name));
        click(order, R.id.bt_add);
        Activity pay = follow(order);
        assertEquals(PaymentDetailActivity.class, pay.getClass());
        until(() -> text(pay, R.id.consutEditView).equals("40.00"));
        click(pay, R.id.payView);
        until(pay::isFinishing);
        until(() -> text(order, R.id.tv_order_state).equals("待商家确认"));

        // Both screens are finished and reopened after the wait, because a screen that stays open
        // does not reload. The fresh list and detail show the state the server reached in the
        // meantime.
        order.finish();
        list.finish();
        sleep(1100);
        click(main, R.id.bt_store);
        Activity list2 = follow(main);
        RecyclerView rows2 = list2.findViewById(R.id.recyclerView);
        until(() -> rows(rows2) == 2);
        clickRow(rows2, 1);
        Activity ready = follow(list2);
        until(() -> text(ready, R.id.tv_order_state).equals("待提货"));
        // Confirming the pickup moves the order to 待评价, and the rating below moves it to 已完成. The
        // detail screen stays open and is polled throughout.
        click(ready, R.id.bt_sure_tihuo);
        until(() -> text(ready, R.id.tv_order_state).equals("待评价"));
        click(ready, R.id.bt_pingjia);
        Activity rate = follow(ready);
        ((SimpleRatingBar) rate.findViewById(R.id.ratingBar)).setRating(5);
        type(rate, R.id.et_info, "出餐很快");
        click(rate, R.id.pingjiaView);
        until(rate::isFinishing);
        until(() -> text(ready, R.id.tv_order_state).equals("已完成"));
        ready.finish();

        // rows2 still belongs to list2, which stayed open under the finished detail screens, so
        // the second order can be opened without reloading the list.
        clickRow(rows2, 0);
        Activity unpaid = follow(list2);
        until(() -> text(unpaid, R.id.tv_order_state).equals("待付款"));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.bt_cancel).getVisibility());
        click(unpaid, R.id.bt_cancel);
        until(() -> text(unpaid, R.id.tv_order_state).equals("已取消"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());

        // The main screen is still on the Mine tab, so the delivery button can be clicked without
        // selecting the tab again.
        click(main, R.id.bt_delivery);
        Activity deliveries = follow(main);
        RecyclerView rows3 = deliveries.findViewById(R.id.recyclerView);
        until(() -> rows(rows3) == 1);
        clickRow(rows3, 0);
        Activity delivery = follow(deliveries);
        until(() -> text(delivery, R.id.tv_bus_name).equals("鲜果时光"));
        // idle lets the remaining detail fields bind before every visible text is read in one
        // pass.
        idle(100);
        assertTrue(visibleTexts(delivery).containsAll(Arrays.asList("送货订单详情", "待付款", "张三 13400120009")));
    }

    /** A paid pickup order cancelled before the merchant readies it gives the red packets back. */
    @Test
    public void paidOrderCancelledBeforeReadyGivesRedPacketsBack() throws IOException {
        // 600 seconds keeps the paid order from moving on during the test, so the cancel happens
        // while it still waits for the merchant.
        System.setProperty("gather.stub.shipAfter", "600");
        Activity main = StartFlow.signIn("13400120015");
        createOrder(false, "110101");
        click(main, R.id.nav_item_mine);
        click(main, R.id.bt_store);
        Activity list = follow(main);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        until(() -> rows(rows) == 1);
        clickRow(rows, 0);
        Activity order = follow(list);
        until(() -> text(order, R.id.tv_order_state).equals("待付款"));
        click(order, R.id.bt_add);
        Activity pay = follow(order);
        until(() -> text(pay, R.id.consutEditView).equals("40.00"));
        click(pay, R.id.payView);
        until(pay::isFinishing);
        until(() -> text(order, R.id.tv_order_state).equals("待商家确认"));

        click(order, R.id.bt_cancel);
        until(() -> text(order, R.id.tv_order_state).equals("已取消"));
        click(main, R.id.bt_red_money);
        Activity redPackets = follow(main);
        // After the cancel, the red-packet total reads 合计 100.00 again, which shows that the
        // packets spent on the 40.00 payment came back.
        until(() -> text(redPackets, R.id.totalView).equals("合计 100.00"));
    }

    /** A pickup (or delivery) order of one of each product, made on the paths the merchant page uses. */
    private static void createOrder(boolean deliver, String... productIds) throws IOException {
        StringBuilder products = new StringBuilder();
        for (String id : productIds) {
            // Each id becomes one product entry with num 1, joined by commas. For example, ids
            // 120101 and 120102 give
            // {"productId":"120101","num":1},{"productId":"120102","num":1}.
            products.append(products.length() == 0 ? "" : ",").append("{\"productId\":\"").append(id).append("\",\"num\":1}");
        }
        // kind selects the path pair: toCreateFetchOrder with createFetchOrder, or
        // toCreateDeliverOrder with createDeliverOrder.
        String kind = deliver ? "Deliver" : "Fetch";
        JsonObject offer = call("member/api/toCreate" + kind + "Order", "json", "{\"productList\":[" + products + "]}")
                .getAsJsonObject("body");
        String day = offer.getAsJsonArray("dateLimitList").get(0).getAsString();
        // timeLimitList is an array of arrays, so the first range of the first day's list is
        // taken, matching the first entry of dateLimitList.
        String range = offer.getAsJsonArray("timeLimitList").get(0).getAsJsonArray().get(0).getAsString();
        // Delivery orders point to a saved address by id, while pickup orders carry a contact name
        // and phone instead.
        String who = deliver
                ? "\"addressId\":\"" + offer.getAsJsonObject("address").get("id").getAsString() + "\""
                : "\"connectName\":\"张三\",\"connectPhone\":\"13400120009\"";
        // The create response is not checked here; a failed create shows up later, when the order
        // lists hold fewer rows than expected.
        call("member/api/create" + kind + "Order", "json", "{\"productList\":[" + products + "],\"expectDay\":\"" + day
                + "\",\"expectRange\":\"" + range + "\"," + who + "}");
    }
}
