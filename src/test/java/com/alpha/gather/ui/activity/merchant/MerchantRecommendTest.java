/*
 * Walks a member through recommending allied merchants and reading their state back. recommend
 * runs the whole route: the owner's phone, the SMS code read from Backend, then fillAndSubmit,
 * which uses pick for every photo and locate for the map position. tab, tabList and
 * onlineMerchantIds read back the two tabs of the promotion list. Place and behaviour settings
 * pass through system properties (gather.location.* and gather.stub.shipAfter), and clearSettings
 * removes them after every test. The public static helpers take the activities they act on as
 * arguments, so other test classes can call them.
 */
package com.alpha.gather.ui.activity.merchant;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.followWhenStarted;
import static com.alpha.gather.StartFlow.idle;
import static com.alpha.gather.StartFlow.type;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alpha.gather.Backend;
import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.entity.merchant.MerchantCommitOnline;
import com.alpha.gather.ui.activity.address.PoiMapSearchActivity;
import com.alpha.gather.ui.activity.circle.PromotionCenterActivity;
import com.alpha.gather.ui.fragment.merchant.ApplyingMerchantFragment;
import com.alpha.gather.ui.fragment.merchant.OnlineMerchantFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A member recommends new allied merchants (owner's phone checked by SMS code, shop details,
 * photos, map location) and follows them in the two tabs of the merchant promotion list.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantRecommendTest {

    /**
     * Nanjing Gulou district, an area the platform serves (the stand-in reviewer passes it), far
     * from where the other tests stand, so these merchants stay out of their lists.
     */
    public static final String[] NANJING = {"32.066500", "118.769800", "江苏省", "南京市", "鼓楼区", "320106", "中山北路"};
    /** Chengdu, an area not yet open (the stand-in reviewer turns it down). */
    public static final String[] CHENGDU = {"30.657420", "104.080989", "四川省", "成都市", "锦江区", "510104", "红星路三段"};

    @After
    public void clearSettings() {
        // Removes every property these tests set so none carries over into another test; the last
        // key of the list covers gather.location.address.
        System.clearProperty("gather.stub.shipAfter");
        for (String key : new String[]{"lat", "lng", "province", "city", "district", "adcode", "address"}) {
            System.clearProperty("gather.location." + key);
        }
    }

    /** Puts the location and map-search stand-ins at a place. */
    public static void placeAt(String[] place) {
        // place holds lat, lng, province, city, district, adcode and street in that order; the
        // first six go to properties by position, and the street goes only into the address.
        String[] keys = {"lat", "lng", "province", "city", "district", "adcode"};
        for (int i = 0; i < keys.length; i++) {
            System.setProperty("gather.location." + keys[i], place[i]);
        }
        // The address joins province, city, district, street and 8号, e.g. 江苏省南京市鼓楼区中山北路8号 for
        // NANJING.
        System.setProperty("gather.location.address", place[2] + place[3] + place[4] + place[6] + "8号");
    }

    /** From the main screen: 我的 › 推广中心 › 商家推广 (MyCommitMerchantActivity). */
    public static Activity merchantList(Activity main) {
        click(main, R.id.nav_item_mine);
        click(main, R.id.bt_tuiguang);
        Activity promotion = follow(main);
        assertEquals(PromotionCenterActivity.class, promotion.getClass());
        click(promotion, R.id.bt_buniess);
        // Returns the newly started list activity; the tests call this again to get a fresh list
        // screen instead of reading an old one.
        return follow(promotion);
    }

    /** Starts the picker from {@code tap}, "picks" files and hands the result back. */
    public static void pick(Activity activity, Runnable tap, String... names) {
        // Runs the tap, then idles so that the start request the tap makes is recorded before it
        // is inspected.
        tap.run();
        idle(0);
        // peek, unlike get, leaves the request pending, and the same Intent is used again when the
        // result is delivered.
        Intent request = shadowOf(activity).peekNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), request.getComponent().getClassName());
        List<String> paths = new ArrayList<>();
        for (String name : names) {
            paths.add(picture(name));
        }
        // The picked paths go into one comma-joined property, e.g. "…/front.png,…/inside.png". It
        // is set only while follow starts the picker and is removed in finally even if that fails,
        // so it cannot leak into a later pick.
        System.setProperty(PictureSelectorActivity.PROPERTY_PATH, String.join(",", paths));
        Activity picker;
        try {
            picker = follow(activity);
        } finally {
            System.clearProperty(PictureSelectorActivity.PROPERTY_PATH);
        }
        // Delivers the picker's result code and Intent to the calling activity as the answer to
        // the original request.
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle(0);
    }

    /** A small photo file on the device. */
    static String picture(String name) {
        // Creates name.png in the app's cache directory, overwriting any earlier file of that
        // name, and returns its absolute path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only the PNG signature followed by four more bytes, not a complete image.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 1, 2, 3, 4});
        } catch (IOException e) {
            // An I/O failure is rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
        return file.getAbsolutePath();
    }

    /** The texts of one row of a list, scrolled into view. */
    public static List<String> row(RecyclerView list, int position) {
        // Waits until the list has an adapter with more than position items, then scrolls and
        // waits for that position's view holder, so the row is laid out before it is read.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The texts shown inside a view. */
    public static List<String> texts(View view) {
        // Collects non-empty texts depth first, a view before its children; input fields are
        // TextViews too, so typed text is included.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * On the merchant promotion list: 推荐商家 › owner's phone and SMS code › the merchant form,
     * filled and submitted with the shop located at {@code place}.
     */
    public static void recommend(Activity list, String name, String ownerPhone, String[] place) {
        click(list, R.id.bt_right);
        Activity phone = follow(list);
        assertEquals(MerchantAddPhoneActivity.class, phone.getClass());
        type(phone, R.id.phoneView, ownerPhone);
        click(phone, R.id.getVeriCodeView);
        // Reads the code Backend recorded for this phone once it is there, and types that same
        // value.
        until(() -> Backend.sentCode(ownerPhone) != null);
        type(phone, R.id.inputVeriCodeView, Backend.sentCode(ownerPhone));
        click(phone, R.id.commitView);
        Activity form = followWhenStarted(phone);
        assertEquals(SettingMerchantInfoActivity.class, form.getClass());
        // The form takes over the verified owner phone.
        assertEquals(ownerPhone, ((TextView) form.findViewById(R.id.phoneView)).getText().toString());
        fillAndSubmit(form, name, place);
    }

    /** Fills the merchant form (name, logo, category, contacts, location, texts, photos) and submits it. */
    static void fillAndSubmit(Activity form, String name, String[] place) {
        type(form, R.id.merchantNameView, name);
        pick(form, () -> form.findViewById(R.id.llLogoView).performClick(), "logo");
        // The logo uploads as soon as it is picked, and its toast is awaited before going on.
        until(() -> "logo上传成功".equals(ShadowToast.getTextOfLatestToast()));

        // category: 美食 / 火锅 in the drop-down
        // the first tap only fetches the categories again while they are still on their way
        until(() -> {
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (shown != null && shown.isShowing()) {
                return true;
            }
            click(form, R.id.llCategoryView);
            return false;
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row 0 on the left, then row 0 on the right, selects 美食 then 火锅, shown as 美食/火锅.
        clickRow(popup.getContentView().findViewById(R.id.leftRecyclerView), 0);
        clickRow(popup.getContentView().findViewById(R.id.rightRecyclerView), 0);
        assertEquals("美食/火锅", ((TextView) form.findViewById(R.id.classifyView)).getText().toString());

        type(form, R.id.alipayNameView, "张三");
        type(form, R.id.contactsView, "张三");
        type(form, R.id.contactPhoneView, "13300139999");
        locate(form, place);
        type(form, R.id.pointView, "5");
        type(form, R.id.introductionView, "本店经营正宗川味火锅，食材新鲜，环境舒适，欢迎光临品尝。");
        type(form, R.id.featureProductView, "麻辣锅底");
        RecyclerView photos = form.findViewById(R.id.merchantPhotoRecycleView);
        pick(form, () -> clickAdd(photos), "front", "inside");
        // clickAdd taps the last cell, so two photos give three items (the photos plus that cell),
        // and one licence gives two.
        until(() -> photos.getAdapter().getItemCount() == 3);
        RecyclerView quals = form.findViewById(R.id.qualifRecycleView);
        pick(form, () -> clickAdd(quals), "licence");
        until(() -> quals.getAdapter().getItemCount() == 2);

        // Clears earlier toasts so that the wait below matches only the message from this
        // submission.
        ShadowToast.reset();
        click(form, R.id.commitView);
        until(() -> "商家资料提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submission closes the form.
        assertTrue(form.isFinishing());
    }

    private static void clickAdd(RecyclerView grid) {
        // The last cell is taken as the add cell, and it must already have a view holder.
        int last = grid.getAdapter().getItemCount() - 1;
        grid.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.mGrid).performClick();
    }

    /** 店铺定位: the map screen, a search by name, the first place found, confirm. */
    static void locate(Activity form, String[] place) {
        // Sets the location properties first, so the map screen opened next works from the new
        // place.
        placeAt(place);
        click(form, R.id.lllocalView);
        Activity map = follow(form);
        assertEquals(PoiMapSearchActivity.class, map.getClass());
        TextView search = map.findViewById(R.id.searchView);
        search.setText("火锅");
        // The editor action with IME_ACTION_SEARCH runs the field's search handling, as the
        // keyboard's search key would, and that opens the results screen.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = followWhenStarted(map);
        RecyclerView places = results.findViewById(R.id.mRecyclerView);
        until(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 0);
        // Takes the first place found, confirms on the results screen and then on the map screen,
        // and idles so the form shows the choice.
        clickRow(places, 0);
        click(results, R.id.bt_right);
        click(map, R.id.bt_right);
        idle(0);
        // The form shows province, city and district joined, e.g. 江苏省南京市鼓楼区 for NANJING.
        assertEquals(place[2] + place[3] + place[4], ((TextView) form.findViewById(R.id.cityView)).getText().toString());
    }

    /** The list of one tab of the merchant promotion list (0 已上线, 1 申请中), shown. */
    static RecyclerView tabList(Activity list, int index) {
        ViewPager pager = list.findViewById(R.id.viewPager);
        // Selects the page and idles so its fragment has a view; any index other than 0 means the
        // 申请中 tab.
        pager.setCurrentItem(index);
        idle(0);
        Class<?> type = index == 0 ? OnlineMerchantFragment.class : ApplyingMerchantFragment.class;
        // Returns the list of the first fragment of that type among those attached, and throws
        // AssertionError if none is attached.
        for (Fragment fragment : ((FragmentActivity) list).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no tab " + index);
    }

    /** The ids of the merchants on the 已上线 tab, as its rows hold them. */
    public static List<String> onlineMerchantIds(Activity list) {
        List<String> ids = new ArrayList<>();
        // Reads the adapter data, so it gives every merchant in list order, including rows that
        // are off screen.
        for (Object item : ((BaseQuickAdapter<?, ?>) tabList(list, 0).getAdapter()).getData()) {
            ids.add(((MerchantCommitOnline) item).getMerchantId());
        }
        return ids;
    }

    /** The texts of the rows of one tab of the merchant promotion list. */
    static List<String> tab(Activity list, int index) {
        RecyclerView rows = tabList(list, index);
        List<String> texts = new ArrayList<>();
        // Only rows currently attached to the RecyclerView count, so an entry scrolled out of view
        // is missed; row, by contrast, scrolls to its position.
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.addAll(texts(rows.getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void recommendedMerchantsShowOnlineOrUnderReview() {
        // Set to "0" for this test only; clearSettings removes it.
        System.setProperty("gather.stub.shipAfter", "0");
        Activity main = StartFlow.signIn("13300130101");
        Activity list = merchantList(main);
        recommend(list, "西湖火锅", "13300130102", NANJING);
        recommend(list, "锦江火锅", "13300130103", CHENGDU);

        // the reviewer has seen both: one is online, one is turned down for its area
        Activity reopened = merchantList(main);
        // On a fresh list, 西湖火锅 (Nanjing) shows under 已上线, while 锦江火锅 (Chengdu) shows only under
        // 申请中, with the status 审核未通过.
        until(() -> tab(reopened, 0).contains("西湖火锅"));
        assertFalse(tab(reopened, 0).contains("锦江火锅"));
        until(() -> tab(reopened, 1).contains("锦江火锅"));
        assertTrue(tab(reopened, 1).contains("审核未通过"));
    }

    @Test
    public void turnedDownMerchantIsCorrectedAndGoesOnline() {
        System.setProperty("gather.stub.shipAfter", "0");
        Activity main = StartFlow.signIn("13300130111");
        recommend(merchantList(main), "红星火锅", "13300130112", CHENGDU);

        Activity list = merchantList(main);
        until(() -> tab(list, 1).contains("红星火锅"));
        // Row 0 of 申请中 is 红星火锅, the only merchant this member has recommended.
        clickRow(tabList(list, 1), 0);
        Activity detail = follow(list);
        assertEquals(MerchantVerifyDetailActivity.class, detail.getClass());
        // The detail page shows why the merchant was turned down, and this is awaited because it
        // loads after the page opens.
        until(() -> "所在地区暂未开通".equals(((TextView) detail.findViewById(R.id.reasonView)).getText().toString()));
        assertEquals("红星火锅", ((TextView) detail.findViewById(R.id.nameView)).getText().toString());

        // 修改: the form comes back filled; the shop is moved to an open area and sent again
        click(detail, R.id.updateView);
        Activity form = follow(detail);
        until(() -> "红星火锅".equals(((TextView) form.findViewById(R.id.merchantNameView)).getText().toString()));
        // The owner phone is kept from the first submission.
        assertEquals("13300130112", ((TextView) form.findViewById(R.id.phoneView)).getText().toString());
        locate(form, NANJING);
        ShadowToast.reset();
        click(form, R.id.commitView);
        until(() -> "商家资料提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Submitting the corrected form also closes the detail page it was opened from.
        assertTrue(detail.isFinishing());

        Activity reopened = merchantList(main);
        until(() -> tab(reopened, 0).contains("红星火锅"));
        // After the new review the merchant has moved from 申请中 to 已上线.
        assertFalse(tab(reopened, 1).contains("红星火锅"));
    }

    @Test
    public void ownerPhoneCodeAndFormFieldsAreChecked() {
        Activity main = StartFlow.signIn("13300130121");
        Activity list = merchantList(main);
        click(list, R.id.bt_right);
        Activity phone = follow(list);
        type(phone, R.id.phoneView, "13300130122");
        click(phone, R.id.commitView);
        // Submitting with no code typed is refused with a toast.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(phone, R.id.getVeriCodeView);
        until(() -> Backend.sentCode("13300130122") != null);
        // Types a code that surely differs from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(phone, R.id.inputVeriCodeView, "000000".equals(Backend.sentCode("13300130122")) ? "111111" : "000000");
        click(phone, R.id.commitView);
        until(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the member on the phone screen, and no screen is started.
        assertEquals(null, shadowOf(phone).peekNextStartedActivity());

        type(phone, R.id.inputVeriCodeView, Backend.sentCode("13300130122"));
        click(phone, R.id.commitView);
        Activity form = followWhenStarted(phone);
        // On an empty form the name is checked first, then the logo once a name is given, and the
        // form stays open throughout.
        click(form, R.id.commitView);
        assertEquals("请输入商家名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.merchantNameView, "小店");
        click(form, R.id.commitView);
        assertEquals("请上传LOGO", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
