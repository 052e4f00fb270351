/*
 * Makes two red-packet payments of 30 and 20 at merchant 1001 through RedPacketTest's helper, then
 * checks the offline consumption list opened from the legacy mine tab. The month spinner is driven
 * by clicking position 0 of its list each time. The month shown is left out of that list, so
 * position 0 is whichever month isn't current.
 */
package com.alpha.gather.ui.activity;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.clickText;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.visibleTexts;
import static com.alpha.gather.StartFlow.text;
import static com.alpha.gather.StartFlow.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.utils.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Offline consumption records (线下消费), from the legacy mine tab. */
@RunWith(RobolectricTestRunner.class)
public class OfflineConsumptionTest {

    /**
     * Two payments at a merchant this month are listed with their sum; last month, picked,
     * has none; this month, picked, has both again; one opens its detail.
     */
    @Test
    public void paymentsListedByMonthAndOneOpens() {
        Activity main = StartFlow.signIn("13400120010");
        RedPacketTest.payMerchantWithRedPackets(main, "30");
        RedPacketTest.payMerchantWithRedPackets(main, "20");

        clickText(main, "旧版我的");
        click(main, R.id.offlineConsumptionView);
        Activity list = follow(main);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Both payments fall in this month: 30 + 20 = 50.00.
        until(() -> rows(rows) == 2 && text(list, R.id.countPointView).equals("合计：50.00"));

        MaterialSpinner months = list.findViewById(R.id.dateSpinner);
        // The spinner's list leaves out the month shown, so position 0 is getRecent3M's second
        // entry.
        months.getListView().performItemClick(null, 0, 0);
        assertEquals(DateUtil.getRecent3M().get(1).getName(), months.getText().toString());
        // Nothing was paid that month, so no rows and a zero sum.
        until(() -> rows(rows) == 0 && text(list, R.id.countPointView).equals("合计：0.00"));
        // The month now shown is excluded in turn, so position 0 is this month again.
        months.getListView().performItemClick(null, 0, 0);
        assertEquals(DateUtil.getRecent3M().get(0).getName(), months.getText().toString());
        until(() -> rows(rows) == 2 && text(list, R.id.countPointView).equals("合计：50.00"));

        // Row 1 may be off screen, so it is scrolled into view and its holder awaited before the
        // click.
        rows.scrollToPosition(1);
        until(() -> rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity detail = follow(list);
        // Row 1 holds the 20 payment, made second.
        assertEquals("20.00", text(detail, R.id.totalMoneryView));
        assertEquals("老杭州火锅", text(detail, R.id.merchantNameView));
        assertTrue(visibleTexts(detail).containsAll(Arrays.asList("2.00", "0571-88000001")));
    }
}
