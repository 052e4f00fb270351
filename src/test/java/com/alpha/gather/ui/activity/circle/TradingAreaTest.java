/*
 * Tests the trading-area (商圈) flows across several accounts on one backend. A recruiter is first
 * made a district agent and signed out. A member then goes through the promotion centre's guide,
 * agreement and form, scans the recruiter's code, confirms and pays the 1980.00 fee, after which
 * the centre's button leads to management instead of the guide. The helpers run these steps in
 * that order, each returning the screen the next one begins from, and people sign out between
 * turns. System properties are JVM-wide, so the scanner text is cleared by its helper and the
 * others after every test.
 */
package com.alpha.gather.ui.activity.circle;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.followWhenStarted;
import static com.alpha.gather.StartFlow.idle;
import static com.alpha.gather.StartFlow.type;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.text;
import static com.alpha.gather.ui.activity.circle.PromotionCenterTest.memberCode;
import static com.alpha.gather.ui.activity.circle.PromotionCenterTest.payAt;
import static com.alpha.gather.ui.activity.circle.PromotionCenterTest.promotionCentre;
import static com.alpha.gather.ui.activity.circle.PromotionCenterTest.signOut;
import static com.alpha.gather.ui.activity.merchant.MerchantRecommendTest.NANJING;
import static com.alpha.gather.ui.activity.merchant.MerchantRecommendTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.entity.AreaMerchantItemNewEntity;
import com.alpha.gather.ui.activity.merchant.MerchantRecommendTest;
import com.alpha.gather.ui.activity.person.CircleMerchantDetailActivity;
import com.alpha.gather.ui.activity.person.DistrictCountyAgentTest;
import com.alpha.gather.wxapi.WXEntryActivity;
import com.alpha.gather.wxapi.WXPayEntryActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.activity.CaptureActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Trading areas (商圈): becoming a service provider (guide, form with the recruiter's code,
 * confirm, fee); managing my trading area; a recruiter's list of trading areas.
 */
@RunWith(RobolectricTestRunner.class)
public class TradingAreaTest {

    @After
    public void clearSettings() {
        // Clears the shipping setting and every location key, address included, so none of them
        // leaks into the next test.
        System.clearProperty("gather.stub.shipAfter");
        for (String key : new String[]{"lat", "lng", "province", "city", "district", "adcode", "address"}) {
            System.clearProperty("gather.location." + key);
        }
    }

    /** A member who verifies identity and becomes a district agent, i.e. a recruiter; signed out. */
    private static long recruiter(String phone, String cardNum) {
        // Returns the member id that signOut gives; memberCode turns it into the code a form
        // scans, and the share link carries it.
        Activity main = StartFlow.signIn(phone);
        DistrictCountyAgentTest.becomeAreaAgent(main, cardNum);
        return signOut(main);
    }

    /** In the application form: the scanner reads {@code text} (the recruiter's code). */
    private static void scanRecruiter(Activity form, String text) {
        click(form, R.id.bt_qrcode);
        Intent request = shadowOf(form).peekNextStartedActivity();
        // The scanner screen reports this property's text as what it scanned; the finally clears
        // it even if opening the scanner fails, so no later scan reads it.
        System.setProperty(CaptureActivity.PROPERTY_SCAN_TEXT, text);
        Activity scanner;
        try {
            scanner = follow(form);
        } finally {
            System.clearProperty(CaptureActivity.PROPERTY_SCAN_TEXT);
        }
        // The scanner's result is handed to the form by hand, against the request peeked before
        // the scanner opened.
        shadowOf(form).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle(0);
    }

    /** 推广中心 › 商圈服务商: the guide, the agreement (ticked), the form; returns the form. */
    private static Activity applicationForm(Activity main) {
        Activity centre = promotionCentre(main);
        click(centre, R.id.bt_sq_fw);
        Activity guide = follow(centre);
        assertEquals(BusinessGuideActivity.class, guide.getClass());
        // The guide shows the fee once its answer arrives.
        until(() -> text(guide, R.id.tv_info).contains("1980.00"));
        click(guide, R.id.bt_next);
        Activity agreement = follow(guide);
        assertEquals(BusinessIndexActivity.class, agreement.getClass());
        click(agreement, R.id.bt_next);
        // Going on without ticking the agreement toasts 请阅读勾选 and stays on this screen.
        assertEquals("请阅读勾选", ShadowToast.getTextOfLatestToast());
        click(agreement, R.id.mCheckBox);
        click(agreement, R.id.bt_next);
        Activity form = follow(agreement);
        assertEquals(BusinessWriteActivity.class, form.getClass());
        return form;
    }

    /** Fills the form with the recruiter's code and sends it; returns the confirmation screen. */
    private static Activity apply(Activity main, String name, String phone, String cardNum, long recruiter) {
        Activity form = applicationForm(main);
        type(form, R.id.et_name, name);
        type(form, R.id.et_card_num, cardNum);
        type(form, R.id.et_phone, phone);
        click(form, R.id.check_man);
        scanRecruiter(form, memberCode(recruiter));
        // The button shows the recruiter only after the scanned code has been looked up.
        until(() -> text(form, R.id.bt_qrcode).contains("　　1330013"));
        click(form, R.id.bt_next);
        // Waits for the submit's answer before opening the confirmation it starts.
        Activity sure = followWhenStarted(form);
        assertEquals(BusinessSureActivity.class, sure.getClass());
        return sure;
    }

    /** On the pay screen: WeChat Pay, with the test playing WeChat (paid) and its notice to the backend. */
    private static Activity payByWechat(Activity pay) {
        click(pay, R.id.rb_wx);
        // StartFlow.payByWeChat opens WeChat's answer screen; the pay screen then starts the
        // success screen.
        assertEquals(WXPayEntryActivity.class, StartFlow.payByWeChat(pay, R.id.bt_pay).getClass());
        Activity done = followWhenStarted(pay);
        assertEquals(PaySuccessActivity.class, done.getClass());
        return done;
    }

    /** Applies and pays the fee; returns the promotion centre the success screen goes back to. */
    private static Activity openTradingArea(Activity main, String name, String phone, String cardNum, long recruiter) {
        Activity sure = apply(main, name, phone, cardNum, recruiter);
        click(sure, R.id.bt_pay);
        Activity pay = follow(sure);
        assertEquals("1980.00", text(pay, R.id.tv_money));
        Activity done = payByWechat(pay);
        click(done, R.id.bt_know);
        Activity centre = follow(done);
        assertEquals(PromotionCenterActivity.class, centre.getClass());
        // The centre's title changes once it has reloaded with the paid area.
        until(() -> "商圈管理".equals(text(centre, R.id.tv_sq_title)));
        return centre;
    }

    @Test
    public void memberBecomesProviderByPayingTheFee() {
        // Each test uses its own phones and card numbers, so accounts on the backend don't overlap
        // between tests.
        long recruiter = recruiter("13300130501", "330106198001011111");
        Activity main = StartFlow.signIn("13300130502");
        Activity sure = apply(main, "王五", "13300130502", "330106198502022222", recruiter);
        assertEquals("王五", text(sure, R.id.tv_name));
        assertEquals("男", text(sure, R.id.tv_sex));
        // The recruiter's shown name is 用户 plus the last four digits of its phone (0501 here),
        // followed by the phone itself.
        assertEquals("用户0501　13300130501", text(sure, R.id.tv_recomon));
        assertTrue(text(sure, R.id.tv_money_info).contains("1980.00元"));

        Activity centre = openTradingArea(main, "王五", "13300130502", "330106198502022222", recruiter);
        assertTrue(StartFlow.visibleTexts(centre).contains("商圈主"));
        click(centre, R.id.bt_sq_fw);
        // Once paid, the same button opens management; unpaid, it opens the guide, as the next
        // test checks.
        assertEquals(BusinessMangerActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void formNeedsARecruiterAndAnUnpaidFeeOpensNothing() {
        long recruiter = recruiter("13300130511", "330106198001013333");
        // A member with no agent role, scanned below as a wrong recruiter.
        long plainMember = PromotionCenterTest.newMember("13300130512");
        Activity main = StartFlow.signIn("13300130513");
        Activity form = applicationForm(main);
        type(form, R.id.et_name, "赵六");
        type(form, R.id.et_card_num, "330106198503034444");
        type(form, R.id.et_phone, "13300130513");
        click(form, R.id.check_woman);
        click(form, R.id.bt_next);
        // Without a scanned code, next is refused.
        assertEquals("请扫描推荐人二维码", ShadowToast.getTextOfLatestToast());
        scanRecruiter(form, memberCode(plainMember));
        // A member who is not an agent is refused as recruiter, and the button stays blank.
        until(() -> "请扫描招商人员二维码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(form, R.id.bt_qrcode));

        // with the recruiter's code the form goes through; Alipay (the default) stays unpaid
        scanRecruiter(form, memberCode(recruiter));
        until(() -> text(form, R.id.bt_qrcode).startsWith("用户0511"));
        click(form, R.id.bt_next);
        Activity sure = followWhenStarted(form);
        assertEquals("女", text(sure, R.id.tv_sex));
        click(sure, R.id.bt_pay);
        Activity pay = follow(sure);
        // Clears earlier toasts so the wait below sees only the payment's.
        ShadowToast.reset();
        click(pay, R.id.bt_pay);
        until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Activity centre = promotionCentre(main);
        // Unpaid, the centre keeps its other title.
        assertFalse("商圈管理".equals(text(centre, R.id.tv_sq_title)));
        click(centre, R.id.bt_sq_fw);
        assertEquals(BusinessGuideActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void providerManagesTheMerchantsOfTheTradingArea() {
        // Set for this test only; clearSettings removes it.
        System.setProperty("gather.stub.shipAfter", "0");
        long recruiter = recruiter("13300130521", "330106198001015555");
        Activity main = StartFlow.signIn("13300130522");
        Activity centre = openTradingArea(main, "孙七", "13300130522", "330106198504046666", recruiter);
        click(centre, R.id.bt_sq_fw);
        Activity manager = follow(centre);
        // A new area starts with 0 merchants and 20 left; after the two recommendations below
        // these read 2 and 18.
        until(() -> "20".equals(text(manager, R.id.tv_yuxia_num)));
        assertEquals("0", text(manager, R.id.tv_num));

        // 推荐商家: two merchants join the trading area
        MerchantRecommendTest.recommend(manager, "断桥咖啡", "13300130951", NANJING);
        MerchantRecommendTest.recommend(manager, "苏堤面馆", "13300130952", NANJING);
        // Finishing and reopening management loads the new counts.
        manager.finish();
        click(centre, R.id.bt_sq_fw);
        Activity refreshed = follow(centre);
        until(() -> "2".equals(text(refreshed, R.id.tv_num)));
        assertEquals("18", text(refreshed, R.id.tv_yuxia_num));
        RecyclerView rows = refreshed.findViewById(R.id.recyclerView);
        until(() -> rows.getAdapter().getItemCount() == 2);
        // Row 1 is 苏堤面馆, the second one recommended; its merchant id, taken from the adapter's
        // item, is where the customer pays.
        String noodles = ((AreaMerchantItemNewEntity.DataBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getItem(1)).getMerchantId();
        signOut(main);

        Activity customer = StartFlow.signIn("13300130523");
        // 40 and then 20 from one customer make 2 orders, 60.00 and 1 member on that row.
        payAt(customer, noodles, "40");
        payAt(customer, noodles, "20");
        signOut(customer);

        Activity owner = StartFlow.signIn("13300130522");
        Activity ownCentre = promotionCentre(owner);
        click(ownCentre, R.id.bt_sq_fw);
        Activity list = follow(ownCentre);
        RecyclerView merchants = list.findViewById(R.id.recyclerView);
        assertTrue(row(merchants, 0).contains("断桥咖啡"));
        // name, orders, amount, members: one customer paid twice
        assertEquals(List.of("苏堤面馆", "2", "60.00", "1"), row(merchants, 1));

        // a detail left before its answer arrives takes no late answer
        assertEquals(List.of(), StartFlow.crashesAfterLeaving(() -> {
            // Inside crashesAfterLeaving the backend holds its answer while the detail is left,
            // and the empty list asserts that no crash came when the answer landed later.
            merchants.findViewHolderForAdapterPosition(1).itemView.performClick();
            return follow(list);
        }));
        merchants.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity detail = follow(list);
        assertEquals(CircleMerchantDetailActivity.class, detail.getClass());
        // Opened normally, the detail shows today's 60.00 from the two payments.
        until(() -> "¥60.00".equals(text(detail, R.id.todayOrderMoneyView)));

        // 续费: the fee again, paid by WeChat
        click(list, R.id.bt_change);
        Activity pay = follow(list);
        assertEquals("1980.00", text(pay, R.id.tv_money));
        payByWechat(pay);
    }

    @Test
    public void recruiterListsTradingAreasAndSharesAnInvitation() {
        long recruiter = recruiter("13300130531", "330106198001017777");
        Activity first = StartFlow.signIn("13300130532");
        // Both applicants stop at the confirmation screen and never pay.
        apply(first, "周八", "13300130532", "330106198505058888", recruiter);
        signOut(first);
        Activity second = StartFlow.signIn("13300130533");
        apply(second, "吴九", "13300130533", "330106198506069999", recruiter);
        signOut(second);

        Activity main = StartFlow.signIn("13300130531");
        Activity centre = promotionCentre(main);
        // Counts both applications even though neither was paid.
        assertEquals("2", text(centre, R.id.tv_sqz_num));
        click(centre, R.id.bt_sqz_fw);
        Activity areas = follow(centre);
        assertEquals(BusinessServiceMangerActivity.class, areas.getClass());
        until(() -> "2".equals(text(areas, R.id.tv_num)));
        RecyclerView rows = areas.findViewById(R.id.recyclerView);
        // Rows are in application order; the second is checked by its phone.
        assertTrue(row(rows, 0).contains("周八"));
        assertTrue(row(rows, 1).contains("13300130533"));

        // Sharing opens WeChat's entry screen with a mini-program request whose path names the
        // recruiter's id as fromUserId.
        click(areas, R.id.bt_right);
        assertEquals(WXEntryActivity.class, followWhenStarted(areas).getClass());
        SendMessageToWX.Req share = (SendMessageToWX.Req) WXAPIFactory.getLastRequest();
        assertTrue(((WXMiniProgramObject) share.message.mediaObject).path.endsWith("?fromUserId=" + recruiter));
    }
}
