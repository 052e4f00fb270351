/*
 * Checks the direct-pay record screen for payments made by scanning a merchant's pay code.
 * payMerchant creates the records: it pays at once with red packets, or leaves the payment open
 * after a failed WeChat Pay. The test then reaches the records screen through the mine tab's
 * bt_recode. It acts on rows of its two tab lists through list, button and rows, and waits with
 * until after every action, because the lists reload asynchronously.
 */
package com.alpha.gather.ui.activity.order;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.followWhenStarted;
import static com.alpha.gather.StartFlow.idle;
import static com.alpha.gather.StartFlow.type;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.visibleTexts;
import static com.alpha.gather.StartFlow.clickRow;
import static com.alpha.gather.ui.activity.circle.PromotionCenterTest.payCode;
import static com.alpha.gather.ui.fragment.tab.ScanQrCodeTest.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.alpha.gather.wxapi.WXPayEntryActivity;
import com.google.zxing.activity.CaptureActivity;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Direct-pay order records (直付订单): list, detail, paying a pending one, cancelling, rating. */
@RunWith(RobolectricTestRunner.class)
public class StraightOrderTest {

    /**
     * Three payments at a merchant, one paid with red packets and two left unpaid in WeChat
     * Pay; the records list all three; one opens its detail; a pending one is paid from the list,
     * the other cancelled; the paid one is rated (once without words) and leaves the to-rate tab.
     */
    @Test
    public void recordsPaidCancelledAndRated() {
        Activity main = StartFlow.signIn("13400120008");
        // Payments are made in the order 30, 20, 10, and only the 30.00 one is paid.
        payMerchant(main, "30", true);
        payMerchant(main, "20", false);
        payMerchant(main, "10", false);

        click(main, R.id.nav_item_mine);
        click(main, R.id.bt_recode);
        Activity records = follow(main);
        RecyclerView all = list(records, 0);
        until(() -> rows(all) == 3);
        idle(100);
        // Together the rows must show every amount and all three actions: pay and cancel for the
        // unpaid ones, rate for the paid one.
        assertTrue(visibleTexts(records).containsAll(Arrays.asList("¥10.00", "¥20.00", "¥30.00", "去支付", "取消", "评价")));

        // Row 2 is the paid 30.00 record, as its detail's status and amount confirm.
        clickRow(all, 2);
        Activity info = follow(records);
        RecyclerView infoRows = info.findViewById(R.id.mRecycel);
        until(() -> infoRows.getAdapter() != null && infoRows.getAdapter().getItemCount() >= 4);
        idle(100);
        assertEquals("老杭州火锅", ((TextView) info.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(visibleTexts(info).containsAll(Arrays.asList("已支付", "¥30.00")));
        info.finish();

        // Row 1 is the pending 20.00 record; with red packets on, the payment completes and its
        // screen finishes without WeChat Pay.
        button(all, 1, R.id.bt_pay).performClick();
        Activity pay = follow(records);
        assertEquals(PaymentDetailActivity.class, pay.getClass());
        until(() -> ((TextView) pay.findViewById(R.id.consutEditView)).getText().toString().equals("20.00"));
        ((CompoundButton) pay.findViewById(R.id.integralToggleView)).setChecked(true);
        click(pay, R.id.payView);
        until(pay::isFinishing);

        // Cancelling row 0, the pending 10.00 record, leaves two rows, and neither of them still
        // offers payment.
        button(all, 0, R.id.bt_cancel).performClick();
        until(() -> rows(all) == 2);
        until(() -> button(all, 0, R.id.bt_pay).getVisibility() == View.GONE
                && button(all, 1, R.id.bt_pay).getVisibility() == View.GONE);

        // Both records paid so far appear on the to-rate tab; rating row 1 is expected to drop
        // that tab to one row.
        RecyclerView toRate = list(records, 1);
        until(() -> rows(toRate) == 2);
        button(toRate, 1, R.id.bt_pinjia).performClick();
        Activity rate = follow(records);
        click(rate, R.id.pingjiaView);
        // The first submit without a score and the second without text each stop on their own
        // toast, and only the third closes the screen.
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        ((SimpleRatingBar) rate.findViewById(R.id.ratingBar)).setRating(4);
        click(rate, R.id.pingjiaView);
        assertEquals("请输入评价描述", ShadowToast.getTextOfLatestToast());
        type(rate, R.id.et_info, "锅底很香");
        click(rate, R.id.pingjiaView);
        until(rate::isFinishing);
        until(() -> rows(toRate) == 1);
    }

    /**
     * Scans merchant 1001's pay code on the allied-merchants tab and pays the amount: with red
     * packets, or by WeChat Pay, which the person leaves unpaid and goes back.
     */
    private static void payMerchant(Activity main, String amount, boolean redPackets) {
        // Every payment goes to merchant 1001, whose name is awaited before any field is set.
        scan(main, payCode("1001"));
        Activity pay = followWhenStarted(main);
        until(() -> ((TextView) pay.findViewById(R.id.merchantNameView)).getText().toString().equals("老杭州火锅"));
        ((CompoundButton) pay.findViewById(R.id.integralToggleView)).setChecked(redPackets);
        ((CompoundButton) pay.findViewById(R.id.deductionToggleView)).setChecked(redPackets);
        type(pay, R.id.consutEditView, amount);
        click(pay, R.id.payView);
        if (redPackets) {
            until(pay::isFinishing);
            return;
        }
        // The WeChat path waits for the started entry activity, which reports failure; finishing
        // the payment screen leaves that payment pending.
        until(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(WXPayEntryActivity.class, follow(pay).getClass());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        pay.finish();
    }

    /** The list of the records tab at the position (0 all, 1 to rate). */
    private static RecyclerView list(Activity records, int tab) {
        List<Fragment> fragments = ((FragmentActivity) records).getSupportFragmentManager().getFragments();
        // The records screen must hold exactly two tab fragments, and the chosen one needs its
        // view before its list can be read.
        until(() -> fragments.size() == 2 && fragments.get(tab).getView() != null);
        return fragments.get(tab).getView().findViewById(R.id.recyclerView);
    }

    /**
     * Scrolls to the row first and waits for its view holder, because rows off screen have no
     * bound view to click.
     */
    private static View button(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static int rows(RecyclerView list) {
        // Assumes the adapter is already set; the polls that call this run only after the list has
        // loaded.
        return list.getAdapter().getItemCount();
    }
}
