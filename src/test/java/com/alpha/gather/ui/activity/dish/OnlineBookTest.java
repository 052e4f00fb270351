/*
 * Checks the legacy list of online reservations. Two orders are created and paid directly through
 * Backend.call, and then listed and opened through the UI. A restaurant order for merchant 1001
 * and a supermarket delivery for merchant 1002 are built in the cart and submitted. pay then
 * settles each from red packets, using the merchantId, reserveId and totalMoney that submitting
 * returned. The delivery needs a default address, and its id is read back before the order is
 * submitted.
 */
package com.alpha.gather.ui.activity.dish;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.clickText;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.idle;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.visibleTexts;
import static com.alpha.gather.StartFlow.rows;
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
import com.alpha.gather.utils.SharedPreferenceManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/** The older online-reservation orders (在线预订订单), from the legacy mine tab. */
@RunWith(RobolectricTestRunner.class)
public class OnlineBookTest {

    /**
     * A table reservation and a supermarket delivery, both paid with red packets on the
     * legacy merchant page's paths, are listed with their own lines; the delivery opens its detail
     * with the delivery address.
     */
    @Test
    public void reservationsListedAndDeliveryDetailShown() throws IOException {
        Activity main = StartFlow.signIn("13400120011");
        call("member/api/editReserveCart", "merchantId", "1001", "productId", "110101", "num", "1");
        // The dining date is today's date in the format the list shows, so the expected row text
        // can be built from it.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        pay(call("pay/api/submitRestaurantOrder", "merchantId", "1001", "dinerNum", "2", "dineDate", today,
                "dineTime", "18:30"));
        // The server's reply is kept as text only to serve as the failure message below.
        String address = call("member/api/changeUserAddress", "json", "{\"name\":\"李四\",\"phoneNum\":\"13400120011\","
                + "\"areaCode\":\"330102\",\"addressDetail\":\"解放路 100 号\",\"lat\":\"30.2600\",\"lon\":\"120.1710\","
                + "\"defaulted\":\"Y\"}").toString();
        call("member/api/editReserveCart", "merchantId", "1002", "productId", "120101", "num", "1");
        call("member/api/editReserveCart", "merchantId", "1002", "productId", "120201", "num", "1");
        String addressId = call("member/api/getUserDefaultAddress").getAsJsonObject("body").get("id").getAsString();
        // Checks that the default address read back is the one just saved.
        assertTrue(address, address.contains(addressId));
        pay(call("pay/api/submitSupermarketOrder", "merchantId", "1002", "addressId", addressId, "deliveryType", "COMMON"));

        clickText(main, "旧版我的");
        click(main, R.id.myOnlineBookView);
        Activity list = follow(main);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        until(() -> rows(rows) == 2);
        idle(100);
        // Each order shows its own line: the dish count, price and red-packet amount for the
        // restaurant, and the goods count for the delivery.
        assertTrue(visibleTexts(list).containsAll(Arrays.asList("老杭州火锅", "用餐人数：2人", "用餐时间：" + today + " 18:30",
                "共1个菜 ￥38.00 红包￥ 3.80", "鲜果时光", "共2个商品 ￥37.80 红包￥3.02", "待消费")));

        // The row's view holder may not exist until the list has scrolled to it and bound it. Row
        // 0 is the delivery, so the detail below names 鲜果时光.
        rows.scrollToPosition(0);
        until(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = follow(list);
        until(() -> ((TextView) detail.findViewById(R.id.merchantNameView)).getText().toString().equals("鲜果时光"));
        // The supermarket section is visible on the detail page only for the delivery.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llMarketTView).getVisibility());
        idle(100);
        assertTrue(visibleTexts(detail).containsAll(Arrays.asList("收货人：李四", "配送方式：普通配送", "麒麟西瓜")));
    }

    /** Pays a submitted reservation from red packets, as its payment screen does. */
    private static void pay(JsonObject submitted) throws IOException {
        // The submit reply holds the order under body. Its fields are passed on unchanged so the
        // payment matches the submitted order.
        JsonObject order = submitted.getAsJsonObject("body");
        call("pay/api/offlinePayByPayPassword", "merchantId", order.get("merchantId").getAsString(),
                "reserveId", order.get("reserveId").getAsString(), "totalMoney", order.get("totalMoney").getAsString(),
                "userPoint", "Y", "userAward", "Y", "payType", "WX", "payPassword", "", "useVirtualMoney", "0.0");
    }
}
