/*
 * Checks the red-packet records screen after one red-packet payment. It also offers
 * payMerchantWithRedPackets, which OfflineConsumptionTest calls too. The helper scans merchant
 * 1001's pay code using ScanQrCodeTest.scan and PromotionCenterTest.payCode. It then waits on the
 * payment screen for the merchant's name, types the amount and pays with a plain click, with no
 * WeChat step.
 */
package com.alpha.gather.ui.activity;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.followWhenStarted;
import static com.alpha.gather.StartFlow.idle;
import static com.alpha.gather.StartFlow.type;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.visibleTexts;
import static com.alpha.gather.StartFlow.text;
import static com.alpha.gather.StartFlow.rows;
import static com.alpha.gather.StartFlow.clickRow;
import static com.alpha.gather.ui.activity.circle.PromotionCenterTest.payCode;
import static com.alpha.gather.ui.fragment.tab.ScanQrCodeTest.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.activity.CaptureActivity;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Red packets (红包/优享金): the records by type, and one record's detail. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    /**
     * A payment at a merchant with red packets adds two records to the new member's welcome
     * packet; the list shows all three and their sum, then only the type picked, then one's detail.
     */
    @Test
    public void recordsListedByTypeAndOneOpens() {
        Activity main = StartFlow.signIn("13400120003");
        payMerchantWithRedPackets(main, "30");

        click(main, R.id.nav_item_mine);
        click(main, R.id.bt_red_money);
        Activity list = follow(main);
        RecyclerView records = list.findViewById(R.id.recyclerView);
        // Three rows: the new member's welcome packet and the two records the payment adds,
        // summing to 73.00.
        until(() -> rows(records) == 3 && text(list, R.id.totalView).equals("合计 73.00"));

        MaterialSpinner types = list.findViewById(R.id.typeSpinner);
        // The type filter loads separately; all five items must be present before one is picked.
        until(() -> types.getItems() != null && types.getItems().size() == 5);
        types.getListView().performItemClick(null, 1, 1);
        assertEquals("消费返红包", types.getText().toString());
        // After the pick, only that type's single record of 3.00 is left.
        until(() -> rows(records) == 1 && text(list, R.id.totalView).equals("合计 3.00"));

        clickRow(records, 0);
        Activity detail = follow(list);
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        // The detail has five rows; idle(100) lets them bind before their texts are read.
        until(() -> rows(rows) == 5);
        idle(100);
        assertTrue(visibleTexts(detail).containsAll(java.util.Arrays.asList("消费返红包", "3.00", "老杭州火锅")));
    }

    /** Scans merchant 1001's pay code on the allied-merchants tab and pays the amount from red packets. */
    static void payMerchantWithRedPackets(Activity main, String amount) {
        scan(main, payCode("1001"));
        // The scan starts PaymentDetailActivity from main, which is taken here once started.
        Activity pay = followWhenStarted(main);
        assertEquals(PaymentDetailActivity.class, pay.getClass());
        until(() -> text(pay, R.id.merchantNameView).equals("老杭州火锅"));
        type(pay, R.id.consutEditView, amount);
        click(pay, R.id.payView);
        // The payment screen finishes on success, the only sign this helper waits for.
        until(pay::isFinishing);
    }
}
