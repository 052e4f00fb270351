/*
 * Drives the team-buy screens end to end under Robolectric: members sign in, order and pay, then
 * the tests read back orders, balances, bonuses and invitations against the backend's
 * GatherServer. Each test builds its own state through the helpers rather than sharing any, and
 * uses its own phone number so members never overlap. buy and orderUpToPay walk the team tab,
 * product screen, buy sheet and order screen to the pay screen. payByWeChat finishes the payment
 * and presets the draws that GatherServer then runs after each period of gather.stub.shipAfter
 * seconds. mineButton opens the personal-centre screens that show the results.
 */
package com.alpha.gather.ui.activity.collage;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.followWhenStarted;
import static com.alpha.gather.StartFlow.idle;
import static com.alpha.gather.StartFlow.type;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.visibleTexts;
import static com.alpha.gather.StartFlow.text;
import static com.alpha.gather.StartFlow.clickRow;
import static com.alpha.gather.StartFlow.tab;
import static com.alpha.gather.StartFlow.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.stub.server.GatherServer;
import com.alpha.gather.ui.fragment.tab.CollageTabFragment;
import com.alpha.gather.ui.fragment.tab.MineTabNewFragment;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Team buys (天天抢购): buy a product, follow the orders through the draws, delivery
 * and receipt, the team balance and bonus with withdrawal, the invitation; then
 * the rules they rest on. The draws run every gather.stub.shipAfter seconds; where a test needs
 * them it sets 1 s and fixes the outcome with GatherServer.presetDraws.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamBuyTest {
    /**
     * Indexes are row positions in the team tab's product grid, so they hold only while the
     * unfiltered grid lists the cup first and the earphone second.
     */
    private static final int CUP = 0;        // 不锈钢保温杯 9.90, attempts 1 / 3 / 5
    private static final int EARPHONE = 1;   // 蓝牙耳机 49.00, attempts 1 / 2

    /**
     * Clearing the property after every test gives the next test the default draw period unless it
     * sets its own; the invitation test sets none.
     */
    @After
    public void defaultDrawPeriod() {
        System.clearProperty("gather.stub.shipAfter");
    }

    /** Browse the team products, pick one, confirm with a new address, pay by WeChat. */
    @Test
    public void buyTeamProductWithNewAddressAndPay() {
        System.setProperty("gather.stub.shipAfter", "3600");      // no draw while the test looks
        Activity main = StartFlow.signIn("13500110001");
        View tab = tab(main, CollageTabFragment.class).getView();
        RecyclerView grid = tab.findViewById(R.id.recyclerView);
        // The grid fills asynchronously, so the wait is for at least both products before their
        // names are read.
        until(() -> grid.getAdapter().getItemCount() >= 2);
        assertTrue(texts(grid).containsAll(List.of("不锈钢保温杯", "蓝牙耳机")));
        TextView round = tab.findViewById(R.id.tv_notice_info);   // the team banner counts down the round
        until(() -> round.getText().toString().startsWith("距活动结束："));

        clickRow(grid, CUP);
        Activity info = followWhenStarted(main);
        until(() -> text(info, R.id.bt_buy).equals("立即抢购"));
        assertEquals("不锈钢保温杯", text(info, R.id.tv_title));
        until(() -> text(info, R.id.tv_time_text).equals("距活动结束"));
        click(info, R.id.bt_buy);
        // The latest dialog is the buy sheet opened by the tap, holding the spec and attempts
        // lists.
        Dialog buy = ShadowDialog.getLatestDialog();
        clickRow(buy.findViewById(R.id.mRecycle_space), 1);      // 黑色
        clickRow(buy.findViewById(R.id.mRecyclerView_adra), 1);  // 3 次
        buy.findViewById(R.id.bt_sure).performClick();
        Activity sure = followWhenStarted(info);
        // The total stays at the unit price even with 3 attempts chosen, so attempts do not
        // multiply the price.
        until(() -> text(sure, R.id.tv_total_money).equals("¥9.90"));
        assertTrue(visibleTexts(sure).containsAll(List.of("规格黑色", "3次")));

        click(sure, R.id.bt_submit);                               // no address yet
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        addAddress(sure);
        // The chosen address row joins name and phone with two spaces, as typed in addAddress.
        assertEquals("张三  13500110001", text(sure, R.id.userNameView));

        click(sure, R.id.bt_submit);
        Activity pay = followWhenStarted(sure);
        // The pay screen's "onum" extra is the order number, used later to find the same order in
        // the list.
        String orderNum = pay.getIntent().getStringExtra("onum");
        Activity orders = payByWeChat(pay);
        until(() -> visibleTexts(orders).contains("订单号：" + orderNum));
        assertTrue(texts(page(orders, CollageOrderFragment.class)).containsAll(List.of("抢购中", "不锈钢保温杯", "规格黑色")));
    }

    /**
     * One order hits on its second draw, is shipped and received; two miss. The orders move
     * through the status tabs; detail, logistics and the draws of a missed order are shown.
     */
    @Test
    public void followTeamOrdersThroughDrawsDeliveryAndReceipt() throws Exception {
        System.setProperty("gather.stub.shipAfter", "1");
        Activity main = StartFlow.signIn("13500110002");
        // Attempts row 1 gives 3 attempts and the preset draws are miss, hit, so the third attempt
        // is never drawn.
        String hit = buy(main, CUP, 1, true, false, true);        // 3 attempts: miss, hit
        // With no draws given, buy presets a single miss; attempts row 0 is a one-attempt order.
        String miss1 = buy(main, EARPHONE, 0, false);
        String miss2 = buy(main, CUP, 0, false);
        // Just over three one-second periods, so both draws of the hit and its shipping have come
        // due.
        Thread.sleep(3100);                                        // draws due, the hit shipped

        Activity list = mineButton(main, R.id.bt_kt_sh);           // 开团待收货
        View receiving = page(list, CollageOrderFourFragment.class);
        until(() -> texts(receiving).contains("订单号：" + hit));
        View shipping = page(list, CollageOrderThreeFragment.class);  // 待发货: none left, the hit is shipped
        until(() -> shipping.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        // Row 0 is the hit, the only order on the receiving page.
        clickRow(receiving.findViewById(R.id.recyclerView), 0);
        Activity detail = followWhenStarted(list);
        until(() -> text(detail, R.id.tv_state).equals("待收货"));
        // Two attempts show as used because the hit on the second draw ends the order's drawing.
        assertTrue(visibleTexts(detail).containsAll(List.of("已抢次数", "2次", "建国路 88 号")));
        assertTrue(text(detail, R.id.tv_wu_liu).contains("已揽收"));
        click(detail, R.id.tv_wu_liu);
        Activity logistics = follow(detail);
        until(() -> visibleTexts(logistics).contains("在途"));
        logistics.finish();

        click(detail, R.id.bt_sure);                               // 确定收货, then thought better of it
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelView).performClick();
        // Runs the queued work after cancelling, so the unchanged state is checked only after the
        // dialog has been handled.
        idle(0);
        assertEquals("待收货", text(detail, R.id.tv_state));
        click(detail, R.id.bt_sure);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
        until(() -> text(detail, R.id.tv_state).equals("已完成"));
        // Once the order is completed, the confirm-receipt bar is no longer shown.
        assertFalse(detail.findViewById(R.id.lin_sure).isShown());
        detail.finish();

        selectTab(list, 1);                                        // 未抢中
        View missed = page(list, CollageOrderTwoFragment.class);
        RecyclerView missedRows = missed.findViewById(R.id.recyclerView);
        until(() -> rowTexts(missedRows).containsAll(List.of("订单号：" + miss1, "订单号：" + miss2)));
        // The row is searched by order number because the list order of the two misses is not
        // fixed.
        clickChild(missedRows, rowOf(missedRows, miss1), R.id.bt_info);
        Activity draws = followWhenStarted(list);
        // A one-attempt earphone order that missed shows one draw with a 2.00 bonus.
        until(() -> visibleTexts(draws).containsAll(List.of("第1次", "未抢中", "获得奖金2.00元")));

        // Closes the list first so that follow(main) in mineButton returns the newly opened
        // screen.
        list.finish();
        Activity done = mineButton(main, R.id.bt_kt_finish);       // 开团完成
        View finished = page(done, CollageOrderFiveFragment.class);
        until(() -> texts(finished).contains("订单号：" + hit));
    }

    /**
     * Missed team buys pay back into the team balance and earn a bonus per missed attempt;
     * both show their records and are withdrawn.
     */
    @Test
    public void teamBalanceAndBonusRecordsAndWithdrawal() throws Exception {
        System.setProperty("gather.stub.shipAfter", "1");
        Activity main = StartFlow.signIn("13500110003");
        // Attempts row 1 of the earphone is 2 attempts; both are preset to miss. Only the first
        // call adds an address, which the others reuse.
        buy(main, EARPHONE, 1, true, false, false);               // 2 attempts, both miss
        buy(main, EARPHONE, 1, false, false, false);
        buy(main, EARPHONE, 1, false, false, false);
        // Just over two one-second periods, covering both draws of every order.
        Thread.sleep(2100);                                        // all draws due

        Activity money = mineButton(main, R.id.bt_pt_ye);          // 拼团余额
        // 3 missed orders × 49.00 = 147.00 paid back into the balance.
        until(() -> text(money, R.id.tv_money).equals("¥147.00"));
        click(money, R.id.bt_recode);
        Activity records = follow(money);
        RecyclerView moneyRows = records.findViewById(R.id.recyclerView);
        // One refund record per order; the count of 3 relies on rowTexts keeping duplicate texts.
        until(() -> rowTexts(moneyRows).stream().filter("+49.00"::equals).count() == 3);
        records.finish();

        click(money, R.id.bt_tixain);
        Activity cashOut = follow(money);
        // The amount field is prefilled with the whole-number part of the balance: ¥147.00 gives
        // "147".
        assertEquals("147", text(cashOut, R.id.et_money));
        // The expected fee 8.82 matches 6 % of 147.
        assertEquals("手续费：8.82", text(cashOut, R.id.tv_txh_sxf));
        click(cashOut, R.id.bt_tixain);
        confirmSuccess();
        // Confirming the success dialog closes both the withdrawal screen and the balance screen
        // beneath it.
        assertTrue(cashOut.isFinishing() && money.isFinishing());
        Activity again = mineButton(main, R.id.bt_pt_ye);
        until(() -> text(again, R.id.tv_money).equals("¥0.00"));
        click(again, R.id.bt_recode);
        Activity after = follow(again);
        until(() -> visibleTexts(after).containsAll(List.of("提现(手续费8.82)", "-147.00")));

        Activity bonus = mineButton(main, R.id.bt_pt_jj);          // 拼团奖金
        // 3 orders × 2 missed attempts × 2.00 = 12.00.
        until(() -> text(bonus, R.id.tv_money).equals("¥12.00"));
        click(bonus, R.id.bt_recode);
        Activity bonusRecords = follow(bonus);
        RecyclerView bonusRows = bonusRecords.findViewById(R.id.recyclerView);
        until(() -> rowTexts(bonusRows).stream().filter("+2.00"::equals).count() == 6);
        bonusRecords.finish();

        click(bonus, R.id.bt_tixain);
        Activity bonusOut = follow(bonus);
        ViewGroup amounts = bonusOut.findViewById(R.id.mGrid);
        // The amount grid fills asynchronously; four tiles are expected.
        until(() -> amounts.getChildCount() == 4);
        // Withdrawal stays disabled until an amount tile is picked.
        assertFalse(bonusOut.findViewById(R.id.bt_tixain).isEnabled());
        assertFalse(amounts.getChildAt(1).findViewById(R.id.tv_money).isEnabled());   // 20 元 > 12.00
        amounts.getChildAt(0).findViewById(R.id.tv_money).performClick();             // 10 元
        idle(0);
        assertEquals("10", text(bonusOut, R.id.et_money));
        click(bonusOut, R.id.bt_tixain);
        confirmSuccess();
        Activity left = mineButton(main, R.id.bt_pt_jj);
        // 12.00 − 10 withdrawn = 2.00 left.
        until(() -> text(left, R.id.tv_money).equals("¥2.00"));
    }

    /** The invitation shows the member's own QR (their invite link), the friends who joined, and the rules. */
    @Test
    public void inviteFriendsShowsOwnQrTeamAndRules() throws Exception {
        Activity main = StartFlow.signIn("13500110004");
        // The signed-in member's id, which the friends below name as referrer.
        long me = SharedPreferenceManager.getUser().getSelfId();
        // Registered directly against the backend, outside the app, so the invite list must pick
        // them up from the server.
        long friend = registerFriend("13500110005", me);
        registerFriend("13500110006", me);
        registerFriend("13500110007", friend);                    // a friend's friend

        Activity invite = mineButton(main, R.id.bt_pintuan);
        RecyclerView rows = invite.findViewById(R.id.mRecycel);
        // All three show, including the friend's friend, who is one level further down.
        until(() -> rowTexts(rows).containsAll(List.of("用户0005", "用户0006", "用户0007")));
        List<String> shown = rowTexts(rows);
        assertTrue(shown.containsAll(List.of("直推", "间推", "所属上级：135****0005", "手机号：135****0007")));
        // The QR image sits outside the rows, so it is found from the screen's root view.
        String link = decodeQr(rows.getRootView().findViewById(R.id.iv_qrcode));
        assertTrue(link, link.endsWith("member/file/person/" + me));

        click(invite, R.id.bt_right);                              // share to WeChat
        // The share button's WeChat request is read back from the last request the factory
        // recorded.
        SendMessageToWX.Req share = (SendMessageToWX.Req) WXAPIFactory.getLastRequest();
        // The mini-program path carries the decoded invite link as its url parameter.
        assertTrue(((WXMiniProgramObject) share.message.mediaObject).path.endsWith("?url=" + link));

        invite.findViewById(R.id.bt_rule).performClick();
        Activity rules = follow(invite);
        assertEquals(CollageRuleActivity.class, rules.getClass());
        // The rules page is a WebView; the shadow records the URL it last loaded.
        String page = shadowOf((WebView) rules.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(page, page.endsWith("member/html/team-rule.html"));
        assertTrue(visibleTexts(rules).contains("拼团规则"));
    }

    /**
     * Rules of buying: the setting tabs filter the products; a cancelled WeChat payment leaves the
     * order unpaid on the pay screen; the team balance can pay only when it covers the total.
     */
    @Test
    public void settingTabsFilterAndTeamBalancePaysOnlyWhenEnough() throws Exception {
        System.setProperty("gather.stub.shipAfter", "1");
        Activity main = StartFlow.signIn("13500110010");
        View tab = tab(main, CollageTabFragment.class).getView();
        RecyclerView grid = tab.findViewById(R.id.recyclerView);
        until(() -> grid.getAdapter().getItemCount() >= 2);
        clickRow(tab.findViewById(R.id.typeRecyclerView), 1);     // 49 元区
        // The filter reloads the grid asynchronously, so the wait is for the cup to disappear.
        until(() -> !texts(grid).contains("不锈钢保温杯"));
        assertTrue(texts(grid).contains("蓝牙耳机"));
        clickRow(tab.findViewById(R.id.typeRecyclerView), 0);     // 9.9 元区
        until(() -> texts(grid).contains("不锈钢保温杯") && !texts(grid).contains("蓝牙耳机"));

        // The first order of this member, so it adds the address the later orders reuse.
        Activity pay = orderUpToPay(main, 0, 0, true);
        until(() -> text(pay, R.id.tv_pt_ye_money).equals("可用余额¥0.00"));
        // The balance checkbox is disabled because 0.00 cannot cover the 9.90 total.
        assertFalse(pay.findViewById(R.id.virtualMView).isEnabled());   // balance 0 < 9.90
        // No payment answer is set here, and the answer screen reports a failure.
        click(pay, R.id.payView);                                   // WeChat answers: cancelled
        Activity wx = followWhenStarted(pay);
        until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The answer screen closes itself while the pay screen stays open with the order still
        // unpaid.
        assertTrue(wx.isFinishing());
        assertFalse(pay.isFinishing());
        pay.finish();

        // Product row 0 is the cup again after the 9.9 filter; with no draws given the order
        // misses once.
        buy(main, 0, 0, false);                                    // misses: 9.90 back to the balance
        // Just over one period, so the single draw has run and paid 9.90 back.
        Thread.sleep(1100);
        Activity money = mineButton(main, R.id.bt_pt_ye);
        until(() -> text(money, R.id.tv_money).equals("¥9.90"));
        money.finish();
        System.setProperty("gather.stub.shipAfter", "3600");      // no draw while the test looks
        Activity second = orderUpToPay(main, 0, 0, false);
        until(() -> text(second, R.id.tv_pt_ye_money).equals("可用余额¥9.90"));
        CheckBox useBalance = second.findViewById(R.id.virtualMView);
        assertTrue(useBalance.isEnabled());
        // Ticking the balance pays the order without WeChat; the next screen is the order list.
        useBalance.performClick();
        click(second, R.id.payView);
        Activity orders = followWhenStarted(second);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        String orderNum = second.getIntent().getStringExtra("onum");
        until(() -> texts(page(orders, CollageOrderFragment.class)).contains("订单号：" + orderNum));

        Activity spent = mineButton(main, R.id.bt_pt_ye);
        // 9.90 − 9.90 paid = 0.00.
        until(() -> text(spent, R.id.tv_money).equals("¥0.00"));
    }

    /**
     * Rules of withdrawal: an amount under the minimum (10 元) is refused and the balance stays; a
     * bonus under the minimum offers no usable amount, so nothing can be withdrawn.
     */
    @Test
    public void withdrawalUnderTheMinimumIsRefused() throws Exception {
        System.setProperty("gather.stub.shipAfter", "1");
        Activity main = StartFlow.signIn("13500110011");
        // One-attempt cup order with a new address; the default single miss pays 9.90 back.
        buy(main, CUP, 0, true);
        Thread.sleep(1100);                                        // missed: 9.90 balance, 0.50 bonus

        Activity money = mineButton(main, R.id.bt_pt_ye);
        until(() -> text(money, R.id.tv_money).equals("¥9.90"));
        click(money, R.id.bt_tixain);
        Activity cashOut = follow(money);
        // Prefilled with the whole-number part of 9.90, an amount under the 10 minimum.
        assertEquals("9", text(cashOut, R.id.et_money));
        click(cashOut, R.id.bt_tixain);
        Thread.sleep(500);                                         // the refusal arrives; nothing is shown
        idle(0);
        assertFalse(cashOut.isFinishing());
        // No dialog is showing, so neither success nor any error was presented.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        cashOut.finish();
        money.finish();
        // Reopening the screen shows the balance unchanged by the refused withdrawal.
        Activity still = mineButton(main, R.id.bt_pt_ye);
        until(() -> text(still, R.id.tv_money).equals("¥9.90"));

        Activity bonus = mineButton(main, R.id.bt_pt_jj);
        until(() -> text(bonus, R.id.tv_money).equals("¥0.50"));
        click(bonus, R.id.bt_tixain);
        Activity bonusOut = follow(bonus);
        ViewGroup amounts = bonusOut.findViewById(R.id.mGrid);
        until(() -> amounts.getChildCount() == 4);
        // Every tile is disabled because each amount is more than the 0.50 bonus; the smallest
        // tile is 10.
        for (int i = 0; i < amounts.getChildCount(); i++) {
            assertFalse(amounts.getChildAt(i).findViewById(R.id.tv_money).isEnabled());
        }
        assertFalse(bonusOut.findViewById(R.id.bt_tixain).isEnabled());
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Orders a product from the team tab (spec 0, the attempts row given) and pays by WeChat; the
     * draws of the order come out as given. Returns the order number.
     */
    private static String buy(Activity main, int product, int times, boolean newAddress, boolean... draws) {
        // The order number is read before paying so the draws can be preset while the order is
        // still unpaid.
        Activity pay = orderUpToPay(main, product, times, newAddress);
        String orderNum = pay.getIntent().getStringExtra("onum");
        // An empty draws list becomes one miss, so calls that pass no draws get an order that
        // misses its first draw.
        GatherServer.presetDraws(orderNum, draws.length == 0 ? new boolean[]{false} : draws);
        // Closes the order list so the next call starts again from main.
        payByWeChat(pay).finish();
        return orderNum;
    }

    /** From the team tab to the pay screen of a new order, adding an address on the way if asked. */
    private static Activity orderUpToPay(Activity main, int product, int times, boolean newAddress) {
        // Selects the team tab first, so the helper works whichever tab main was left on.
        click(main, R.id.nav_item_collage);
        RecyclerView grid = tab(main, CollageTabFragment.class).getView().findViewById(R.id.recyclerView);
        // Waits until the grid has a row at the requested index before tapping it.
        until(() -> grid.getAdapter().getItemCount() > product);
        clickRow(grid, product);
        Activity info = followWhenStarted(main);
        until(() -> text(info, R.id.bt_buy).equals("立即抢购"));
        click(info, R.id.bt_buy);
        Dialog buy = ShadowDialog.getLatestDialog();
        // Only the attempts row is tapped; the spec stays at whatever the buy sheet preselects.
        clickRow(buy.findViewById(R.id.mRecyclerView_adra), times);
        buy.findViewById(R.id.bt_sure).performClick();
        Activity sure = followWhenStarted(info);
        // A total beginning with "¥" marks the order screen as loaded.
        until(() -> text(sure, R.id.tv_total_money).startsWith("¥"));
        if (newAddress) {
            addAddress(sure);
        }
        click(sure, R.id.bt_submit);
        // The started screen is the pay screen of the new order, carrying its "onum" extra.
        return followWhenStarted(sure);
    }

    /** From the order screen: the address list, a new address (city picked), back with it chosen. */
    private static void addAddress(Activity sure) {
        click(sure, R.id.iv_add_address);
        Activity list = follow(sure);
        click(list, R.id.addView);
        Activity add = follow(list);
        type(add, R.id.receivePersonView, "张三");
        type(add, R.id.phoneView, "13500110001");
        type(add, R.id.detailAddressView, "建国路 88 号");
        click(add, R.id.llCityView);
        pickInList(0);                                             // 北京市
        pickInList(2);                                             // 朝阳区
        click(add, R.id.saveView);
        // Waits for the save to finish before reading the list.
        until(add::isFinishing);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Expects exactly one address, so this works once per member; on a second call the count
        // would be 2 and the wait would not be met.
        until(() -> rows.getAdapter().getItemCount() == 1);
        clickRow(rows, 0);
        // The chosen address reaches the order screen only when the list's result is handed over
        // by hand.
        returnResult(list, sure);
    }

    /** Pays on the team pay screen by WeChat; the provider confirms the payment. Returns the order list. */
    private static Activity payByWeChat(Activity pay) {
        String orderNum = pay.getIntent().getStringExtra("onum");
        // The available-balance label marks the pay screen as loaded.
        until(() -> text(pay, R.id.tv_pt_ye_money).startsWith("可用余额"));
        // Set before the tap, so the answer is in place when the pay screen calls out.
        WXAPIFactory.setNextPayResult(0);
        click(pay, R.id.payView);
        // Waits until the pay screen has started the WeChat side.
        until(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // The server is told of the payment before the answer screen runs, so the order is paid by
        // the time the app asks.
        GatherServer.notifyPaid(orderNum);
        follow(pay);                                               // WeChat answers the app
        // The pay screen then starts the order list, which is returned.
        return followWhenStarted(pay);
    }

    /** Closes the "提现成功" dialog with its confirm button. */
    private static void confirmSuccess() {
        // The dialog is shown asynchronously after the withdrawal request.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("提现成功", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
        done.findViewById(R.id.bt_sure).performClick();
        // Lets the screens the confirm button closes finish before the caller checks them.
        idle(0);
    }

    /** Opens the personal centre tab and taps one of its buttons; returns the screen it opens. */
    private static Activity mineButton(Activity main, int button) {
        click(main, R.id.nav_item_mine);
        tab(main, MineTabNewFragment.class).getView().findViewById(button).performClick();
        // Lets the click start its screen before follow reads it from main.
        idle(0);
        return follow(main);
    }

    /** The view of one status page of the team order list. */
    private static View page(Activity list, Class<? extends Fragment> type) {
        // Waits until the fragment manager holds an instance of the page with its view created, so
        // the view returned below is not null.
        until(() -> {
            for (Fragment f : ((FragmentActivity) list).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        return tab(list, type).getView();
    }

    /**
     * Selects a status tab by index in the TabLayout, then runs queued work so the chosen page
     * gets created.
     */
    private static void selectTab(Activity list, int index) {
        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(index).select();
        idle(0);
    }

    /** The texts shown in a part of the screen. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // An invisible view hides its whole subtree; only the given view and its descendants are
        // checked, not its ancestors.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are skipped, so blank labels never appear in the result.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so texts keep their on-screen nesting order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The texts of all rows of a list, scrolled through from the top. */
    private static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // RecyclerView lays out only rows in view, so each row is scrolled in before its
            // holder is read.
            list.scrollToPosition(i);
            idle(0);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // A row that still has no holder is skipped silently and adds no texts.
            if (row != null) {
                texts.addAll(texts(row.itemView));
            }
        }
        // Scrolls back to the top so later taps by position start from the same state.
        list.scrollToPosition(0);
        idle(0);
        return texts;
    }

    /**
     * Taps one child view of a list row, scrolling the row into view first; this relies on the
     * scroll having laid out that row.
     */
    private static void clickChild(RecyclerView list, int position, int child) {
        list.scrollToPosition(position);
        idle(0);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(child).performClick();
        idle(0);
    }

    /** The row of the order list that shows this order. */
    private static int rowOf(RecyclerView list, String orderNum) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(0);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && texts(row.itemView).contains("订单号：" + orderNum)) {
                return i;
            }
        }
        // Fails the test outright when no row shows the order.
        throw new AssertionError("no row for " + orderNum);
    }

    /** Picks a row of the list in the latest dialog (the city picker). */
    private static void pickInList(int position) {
        ListView listView = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // The item click goes through the ListView's listener with no row view; the position also
        // serves as the id.
        listView.performItemClick(null, position, position);
        idle(0);
    }

    /** Hands the result the finished screen set back to the screen that started it, as the system does. */
    private static void returnResult(Activity from, Activity to) {
        // The screen must already be finishing, so the result it set is final.
        assertTrue(from.isFinishing());
        // Robolectric does not deliver results between screens by itself; the requesting intent,
        // result code and result intent are passed on explicitly.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle(0);
    }

    /**
     * Reads the QR image's pixels row by row (stride equals width) and decodes them with ZXing;
     * the view must hold a BitmapDrawable, and decode throws if no code is found.
     */
    private static String decodeQr(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /**
     * A friend opens the member's invite link and signs up there with phone and SMS code, the
     * member as referrer (the invite page posts to the backend's login). Returns the friend's id.
     */
    private static long registerFriend(String phone, long referrer) throws Exception {
        post("member/api/getVerifyCode", "phoneNum=" + phone);
        // The verify code is taken from GatherServer, which records the code it sent to that
        // phone.
        String answer = post("member/api/login", "phoneNum=" + phone + "&verifyCode=" + GatherServer.sentCode(phone)
                + "&pid=" + referrer);
        // (?s) lets .* span line breaks; the quote is optional, so "selfId":"42" and "selfId":42
        // both give "42". Without a match the whole body is left and parseLong throws.
        String id = answer.replaceAll("(?s).*\"selfId\":\"?(\\d+).*", "$1");
        return Long.parseLong(id);
    }

    /**
     * Posts a URL-encoded form to the backend and returns the body; the form values are passed
     * through as given.
     */
    private static String post(String path, String form) throws Exception {
        // The path is appended directly to the gather.api.base property, so the base must end with
        // "/".
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("gather.api.base") + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws on an error HTTP status, which fails the test before the body
        // check.
        String body = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A body without status 200 fails the test, with the body as message.
        assertTrue(body, body.contains("\"status\":200"));
        return body;
    }
}
