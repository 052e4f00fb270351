/*
 * Checks out mall orders end to end under Robolectric. buyNow opens a product from the mall tab
 * and takes its first spec straight to OrderConfirmActivity. addAndPickAddress creates an address
 * through the address list, add and map screens and hands it back to the confirmation with
 * receiveResult. The first test pays by points and, with no pay password yet, sets one up through
 * an SMS code before paying. The second shows failed WeChat and Alipay payments leaving the order
 * unpaid. ShopCartTest reuses addAndPickAddress.
 */
package com.alpha.gather.ui.activity.order;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.followWhenStarted;
import static com.alpha.gather.StartFlow.idle;
import static com.alpha.gather.StartFlow.type;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.visibleTexts;
import static com.alpha.gather.StartFlow.text;
import static com.alpha.gather.StartFlow.clickRow;
import static com.alpha.gather.StartFlow.sleep;
import static com.alpha.gather.StartFlow.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alpha.gather.Backend;
import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.entity.mall.MallProductItem;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.alpha.gather.ui.activity.person.VerifyCodeActivity;
import com.alpha.gather.ui.fragment.tab.WebStoreTabFragment;
import com.alpha.gather.wxapi.WXPayEntryActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Checking out a mall order — receive address, order preview, the order, paying it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class OrderConfirmTest {

    @Test
    public void buyNowWithNewAddressAndPayByPointsAndPayPassword() {
        // Backend.sentCode later reads the code sent to this same number.
        String phone = "13600100301";
        Activity main = StartFlow.signIn(phone);
        Activity confirm = buyNow(main, "五常大米 5kg");
        // 77.90 is the rice's 69.90 plus the 8.00 shown on the confirmation.
        until(() -> shows(confirm, "阿尔法优选", "五常大米 5kg", "¥8.00", "¥77.90"));
        // no address yet: the screen asks for one and the order button stays off
        until(() -> !confirm.findViewById(R.id.confirmOrderView).isEnabled());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.selectAddressView).getVisibility());
        assertEquals(View.GONE, confirm.findViewById(R.id.addressContentView).getVisibility());

        addAndPickAddress(confirm, "吴先生", "13600109901");
        // The picked address's name is shown and ordering is enabled.
        assertEquals("吴先生", text(confirm, R.id.userNameView));
        assertTrue(confirm.findViewById(R.id.confirmOrderView).isEnabled());

        click(confirm, R.id.confirmOrderView);
        Activity pay = followWhenStarted(confirm);
        assertEquals(PaymentDetailActivity.class, pay.getClass());
        until(() -> "77.90".equals(text(pay, R.id.consutEditView)));
        // the points (switched on) cover it all: nothing is left for WeChat/Alipay
        assertEquals("77.90", text(pay, R.id.deductionIntegralView));
        assertEquals("0.00", text(pay, R.id.wechatPayTextView));

        // above 50 the balance needs the pay password, and there is none yet
        click(pay, R.id.payView);
        assertEquals("请到个人中心设置支付密码", ShadowToast.getTextOfLatestToast());
        // The refused payment opens VerifyCodeActivity; the code sent to this phone is read from
        // Backend once sent and typed back.
        Activity verify = follow(pay);
        assertEquals(VerifyCodeActivity.class, verify.getClass());
        click(verify, R.id.getVeriCodeView);
        until(() -> Backend.sentCode(phone) != null);
        type(verify, R.id.inputVeriCodeView, Backend.sentCode(phone));
        click(verify, R.id.saveBtn);
        Activity setting = followWhenStarted(verify);
        // The same six digits go into both boxes; the confirm row is awaited as visible before it
        // is tapped.
        enterCode(setting.findViewById(R.id.inputPasswordView), "147258");
        enterCode(setting.findViewById(R.id.confirmPasswordView), "147258");
        until(() -> setting.findViewById(R.id.llConfirmView).getVisibility() == View.VISIBLE);
        click(setting, R.id.confirmView);

        sleep(1100);
        // Paying again now asks for the password in a dialog. The right one opens MyOrderActivity
        // on page 2, whose texts show the order as 待发货.
        click(pay, R.id.payView);
        enterCode(ShadowDialog.getLatestDialog().findViewById(R.id.inputPasswordView), "147258");
        MyOrderActivity orders = (MyOrderActivity) followWhenStarted(pay);
        assertEquals(2, orders.viewPager.getCurrentItem());
        until(() -> MyOrderTest.tabTexts(orders, 2).containsAll(List.of("阿尔法优选", "待发货", "五常大米 5kg")));
    }

    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaid() {
        Activity main = StartFlow.signIn("13600100302");
        Activity confirm = buyNow(main, "五常大米 5kg");
        addAndPickAddress(confirm, "吴先生", "13600109904");
        click(confirm, R.id.confirmOrderView);
        Activity pay = followWhenStarted(confirm);
        until(() -> "77.90".equals(text(pay, R.id.consutEditView)));
        // Points start switched on, as the first test shows; turning them off leaves all 77.90 for
        // WeChat.
        click(pay, R.id.integralToggleView);
        assertEquals("77.90", text(pay, R.id.wechatPayTextView));

        click(pay, R.id.payView);
        // The payment runs through WXPayEntryActivity and ends in a 支付失败 toast.
        assertEquals(WXPayEntryActivity.class, followWhenStarted(pay).getClass());
        until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the last toast makes the next wait pass only on a new failure.
        ShadowToast.reset();
        // Picks the second payment method and pays again; this also fails and the payment screen
        // stays open.
        clickRow(pay.findViewById(R.id.recyclerView), 1);
        sleep(1100);
        click(pay, R.id.payView);
        until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());

        // Closing both screens puts main back on top. The Mine tab's unpaid button then opens
        // MyOrderActivity, whose tab 1 lists the rice as 待付款.
        pay.finish();
        confirm.finish();
        click(main, R.id.nav_item_mine);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.alpha.gather.ui.fragment.tab.MineTabNewFragment) {
                f.getView().findViewById(R.id.bt_pay).performClick();
            }
        }
        MyOrderActivity orders = (MyOrderActivity) follow(main);
        until(() -> MyOrderTest.tabTexts(orders, 1).containsAll(List.of("五常大米 5kg", "待付款")));
    }

    /** Mall tab → the product → buy now with its first spec → order confirmation. */
    public static Activity buyNow(Activity main, String name) {
        Activity detail = openProduct(main, name);
        click(detail, R.id.payView);
        // Buy now opens the spec dialog; confirming it without a tap keeps its current spec, and
        // idle lets the confirmation start before follow.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
        idle(0);
        Activity confirm = follow(detail);
        assertEquals(OrderConfirmActivity.class, confirm.getClass());
        return confirm;
    }

    /** Mall tab → the product's page (MallProductDetailActivity), loaded. */
    public static Activity openProduct(Activity main, String name) {
        click(main, R.id.nav_item_web_store);
        View tab = null;
        // Takes the view of the WebStoreTabFragment found among the support fragments; if several
        // match, the last one wins.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof WebStoreTabFragment) {
                tab = f.getView();
            }
        }
        RecyclerView products = tab.findViewById(R.id.recyclerView);
        // Polled with position, which returns -1 while the list has no adapter, so the wait can
        // begin before the list is set up.
        until(() -> position(products, name) >= 0);
        clickRow(products, position(products, name) + 1); // row 0 is the filter header
        Activity detail = follow(main);
        until(() -> name.equals(text(detail, R.id.productNameView)));
        return detail;
    }

    /**
     * From order confirmation: the address list, a new address there (a place picked on the map
     * screen), then that address picked and handed back.
     */
    public static void addAndPickAddress(Activity confirm, String name, String phone) {
        click(confirm, R.id.myReceiveAddressView);
        // The started-for-result intent is kept as the request for receiveResult, since the list's
        // answer is handed back by hand.
        Intent request = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        Activity list = follow(confirm);
        // rows is read before the add so it can be watched for the new address afterwards.
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        click(list, R.id.addView);
        Activity add = follow(list);
        type(add, R.id.receivePersonView, name);
        type(add, R.id.phoneView, phone);
        click(add, R.id.bt_load);
        Activity map = follow(add);
        RecyclerView places = map.findViewById(R.id.mRecyclerView);
        until(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 0);
        clickRow(places, 0);
        click(map, R.id.bt_right);
        click(add, R.id.saveView);
        until(add::isFinishing);
        // The new address must be the only row; the list's result code and intent after the tap on
        // it are passed to confirm.
        until(() -> rows.getAdapter().getItemCount() == 1);
        clickRow(rows, 0);
        shadowOf(confirm).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    static int position(RecyclerView list, String name) {
        // A missing adapter counts as not found, so until can poll before the mall list is set up.
        if (list.getAdapter() == null) {
            return -1;
        }
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (((MallProductItem) data.get(i)).getProductName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** Types a code into a VerificationCodeInput, box by box. */
    static void enterCode(View input, String code) {
        for (int i = 0; i < code.length(); i++) {
            ((TextView) ((ViewGroup) input).getChildAt(i)).setText(code.substring(i, i + 1));
        }
        idle(0);
    }
}
