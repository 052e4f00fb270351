/*
 * Drives the receive-address screens through StartFlow as a signed-in user would. The list is
 * reached from the settings screen, and addresses are added with a place picked on the map or an
 * area from the city picker, then edited, made default and deleted. The order confirmation screen
 * shows the default address and takes another one from a chooser. Each private helper walks one
 * step of the UI and returns the activity the next step starts from, so the tests chain them in
 * order.
 */
package com.alpha.gather.ui.activity.address;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.idle;
import static com.alpha.gather.StartFlow.type;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.clickRow;
import static com.alpha.gather.StartFlow.find;
import static com.alpha.gather.StartFlow.rows;
import static com.alpha.gather.ui.activity.person.PersonSettingsTest.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.ui.activity.order.OrderConfirmActivity;
import com.alpha.gather.ui.fragment.tab.WebStoreTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Receive addresses — list, add with a place picked on the map, edit, default, delete; checkout picks one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ReceiveAddressTest {

    @Test
    public void addEditDefaultDeleteAndPickAtCheckout() {
        // A number no other test here uses, so the addresses added below are the only ones this
        // account has.
        Activity main = StartFlow.signIn("13200140011");
        Activity settings = settings(main);
        click(settings, R.id.llReceiveAddressView);
        Activity list = follow(settings);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Starts from an open list with no rows, so the counts awaited after each add are 1 and
        // then 2.
        until(() -> !list.isFinishing() && rows.getAdapter().getItemCount() == 0);

        // Map place 0, company label, not default; the returned text is the detail address that
        // place filled in, reused in the expected rows.
        String office = add(list, "周先生", "13200149901", 0, R.id.companyRadioButton, false);
        until(() -> rows.getAdapter().getItemCount() == 1);
        // Place 1, other label, made default; of the two rows only this one then shows the 默认
        // mark.
        String home = add(list, "周太太", "13200149902", 1, R.id.otherRadioButton, true);
        until(() -> rows.getAdapter().getItemCount() == 2);
        // Each row reads name|label|area+detail|phone|mark: the company radio shows 单位, the other
        // radio shows 其他, and the area 四川省成都市锦江区 comes from the map's current place.
        assertEquals(List.of("周先生|单位|四川省成都市锦江区" + office + "|13200149901|",
                "周太太|其他|四川省成都市锦江区" + home + "|13200149902|默认"), shown(rows));

        // edit the first: a more precise detail, and make it the default
        Activity edit = editRow(list, rows, 0);
        // Appends to the detail the map filled in, so the row should end in 3栋2单元.
        type(edit, R.id.detailAddressView, office + "3栋2单元");
        ((Switch) edit.findViewById(R.id.switchView)).setChecked(true);
        click(edit, R.id.saveView);
        until(edit::isFinishing);
        until(() -> shown(rows).get(0).endsWith("3栋2单元|13200149901|默认"));
        // The second row lost its mark, so making one address default clears the mark from the
        // other.
        assertEquals("周太太|其他|四川省成都市锦江区" + home + "|13200149902|", shown(rows).get(1));

        // checkout shows the default address, and takes the other one picked from the list
        list.finish();
        // StartFlow destroys finished screens on its next follow, so checkout starts from the main
        // screen with these two gone.
        settings.finish();
        Activity confirm = checkout(main);
        // The confirmation loads the default address after it opens; 周先生 is expected because the
        // edit above made that address the default.
        until(() -> "周先生".equals(StartFlow.text(confirm, R.id.userNameView)));
        assertEquals("四川省成都市锦江区" + office + "3栋2单元", StartFlow.text(confirm, R.id.addressView));
        // The request is kept before the chooser opens, because the chooser's result has to be
        // handed back against it below.
        Intent request = clickForResult(confirm, R.id.myReceiveAddressView);
        Activity choose = follow(confirm);
        RecyclerView choices = choose.findViewById(R.id.recyclerView);
        until(() -> choices.getAdapter().getItemCount() == 2);
        // Row 1 is 周太太's address, the one that is not default; a tap picks it and finishes the
        // chooser.
        clickRow(choices, 1);
        assertTrue(choose.isFinishing());
        // Separately built activities don't pass results to each other here, so the chooser's code
        // and intent are given to the confirmation by hand.
        shadowOf(confirm).receiveResult(request, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("周太太", StartFlow.text(confirm, R.id.userNameView));
        assertEquals("四川省成都市锦江区" + home, StartFlow.text(confirm, R.id.addressView));
        assertEquals("其他", StartFlow.text(confirm, R.id.addressLabelView));

        // delete the second from the settings' list
        confirm.finish();
        Activity list2 = openList(main);
        RecyclerView rows2 = list2.findViewById(R.id.recyclerView);
        until(() -> rows2.getAdapter().getItemCount() == 2);
        // Row 1 is again 周太太; deleting is done from the edit screen, not from the list.
        Activity edit2 = editRow(list2, rows2, 1);
        click(edit2, R.id.deleteBtn);
        until(edit2::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        until(() -> rows2.getAdapter().getItemCount() == 1);
        assertTrue(shown(rows2).get(0).startsWith("周先生|"));
    }

    @Test
    public void formChecksInOrderThenAreaFromTheCityPicker() {
        Activity list = openList(StartFlow.signIn("13200140012"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        click(list, R.id.addView);
        Activity add = follow(list);

        // Each save runs the checks in a fixed order and toasts the first that fails: receiver,
        // phone present, phone pattern, eleven digits, area, then detail.
        click(add, R.id.saveView);
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        type(add, R.id.receivePersonView, "周先生");
        click(add, R.id.saveView);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Eleven digits but starting with 2, so it fails the pattern check before the length
        // check.
        type(add, R.id.phoneView, "23200149901");
        click(add, R.id.saveView);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits: this passes the pattern check and fails on length.
        type(add, R.id.phoneView, "1320014990");
        click(add, R.id.saveView);
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.phoneView, "13200149901");
        click(add, R.id.saveView);
        assertEquals("请输入所在省市", ShadowToast.getTextOfLatestToast());

        // a municipality's area text leaves out its one city; the typed place is geocoded on save
        click(add, R.id.llCityView);
        // The city picker is a dialog; its first ListView takes the item clicks for each level in
        // turn.
        ListView levels = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Position 0 in the first level, then position 3 in the next; the resulting area text is
        // 北京市海淀区.
        levels.performItemClick(null, 0, 0);
        levels.performItemClick(null, 3, 3);
        assertEquals("北京市海淀区", StartFlow.text(add, R.id.cityView));
        click(add, R.id.saveView);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows.getAdapter().getItemCount());

        type(add, R.id.detailAddressView, "中关村大街1号");
        click(add, R.id.saveView);
        until(add::isFinishing);
        until(() -> rows.getAdapter().getItemCount() == 1);
        // the only address is the default one, and "家" is the label when none is checked
        assertEquals(List.of("周先生|家|北京市海淀区中关村大街1号|13200149901|默认"), shown(rows));
    }

    /**
     * Adds an address from the list screen: the place is the given row of the places the map
     * screen lists around the current location. Returns the detail address the place filled in.
     */
    private static String add(Activity list, String name, String phone, int place, int label, boolean isDefault) {
        click(list, R.id.addView);
        Activity add = follow(list);
        type(add, R.id.receivePersonView, name);
        type(add, R.id.phoneView, phone);
        click(add, R.id.bt_load);
        Activity map = follow(add);
        RecyclerView places = map.findViewById(R.id.mRecyclerView);
        // The map's list gets its adapter only when the places arrive; exactly three are expected,
        // so place must be 0, 1 or 2.
        until(() -> places.getAdapter() != null && places.getAdapter().getItemCount() == 3);
        clickRow(places, place);
        // Read after the tap from the same row, so the text matches what the map hands back to the
        // form.
        String address = ((TextView) places.findViewHolderForAdapterPosition(place).itemView
                .findViewById(R.id.tv_address)).getText().toString();
        click(map, R.id.bt_right);
        assertTrue(map.isFinishing());

        assertEquals("四川省成都市锦江区", StartFlow.text(add, R.id.cityView));
        assertEquals(address, StartFlow.text(add, R.id.detailAddressView));
        click(add, label);
        ((Switch) add.findViewById(R.id.switchView)).setChecked(isDefault);
        click(add, R.id.saveView);
        until(add::isFinishing);
        assertEquals("地址添加成功", ShadowToast.getTextOfLatestToast());
        return address;
    }

    private static Activity editRow(Activity list, RecyclerView rows, int position) {
        // Lets the list lay out its rows, since findViewHolderForAdapterPosition gives null for a
        // row that is not laid out; the tap goes to the row's edit button, not to the row.
        idle(100);
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.editTextView).performClick();
        idle(0);
        Activity edit = follow(list);
        assertEquals(EditReceiveAddressActivity.class, edit.getClass());
        return edit;
    }

    /** Each row as name|label|address|phone|default mark, as shown. */
    private static List<String> shown(RecyclerView rows) {
        // Gives a refreshed adapter time to rebind; the class's 1200dp-high screen keeps these few
        // rows laid out, so no view holder below is null.
        idle(100);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            View mark = row.findViewById(R.id.defaultLabelView);
            // The last field is the mark's text when the mark is visible and empty otherwise, so a
            // non-default row ends in "|".
            texts.add(text(row, R.id.userNameView) + "|" + text(row, R.id.addressLabelView) + "|"
                    + text(row, R.id.addressView) + "|" + text(row, R.id.phoneView) + "|"
                    + (mark.getVisibility() == View.VISIBLE ? ((TextView) mark).getText() : ""));
        }
        return texts;
    }

    /** Mine tab → user settings → receive addresses. */
    private static Activity openList(Activity main) {
        Activity settings = settings(main);
        click(settings, R.id.llReceiveAddressView);
        return follow(settings);
    }

    /** Web store tab → first product → buy now → confirm the spec → order confirmation. */
    private static Activity checkout(Activity main) {
        click(main, R.id.nav_item_web_store);
        View tab = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof WebStoreTabFragment) {
                tab = f.getView();
            }
        }
        RecyclerView products = tab.findViewById(R.id.recyclerView);
        until(() -> rows(products) > 0);
        clickRow(products, 1); // row 0 is the filter header
        Activity detail = follow(main);
        until(() -> ((TextView) detail.findViewById(R.id.productNameView)).getText().length() > 0);
        click(detail, R.id.payView);
        // Buy now shows the spec dialog; its confirm button opens the order confirmation.
        Dialog specs = ShadowDialog.getLatestDialog();
        specs.findViewById(R.id.confirmView).performClick();
        idle(0);
        Activity confirm = follow(detail);
        assertEquals(OrderConfirmActivity.class, confirm.getClass());
        return confirm;
    }

    private static Intent clickForResult(Activity activity, int id) {
        click(activity, id);
        // Peeking leaves the intent queued, so follow can still open the chooser from it.
        return shadowOf(activity).peekNextStartedActivityForResult().intent;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
