/*
 * Robolectric tests of the messages tab and of the 我的 › 消息 list. GatherServer.sendMessage seeds a
 * member's inbox with title, text, link type and link id. The rows helper turns every laid-out row
 * into "title|text|read" or "title|text|unread", and unread reads the badge on the tab button, so
 * each check compares plain strings. The tall screen qualifier matters because rows only walks
 * attached child views: a short screen could leave rows out.
 */
package com.alpha.gather.ui.fragment.tab;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.clickText;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.idle;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.visibleTexts;
import static com.alpha.gather.StartFlow.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.stub.server.GatherServer;
import com.alpha.gather.ui.activity.StoredetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The messages tab — list, read, open the linked page, delete; the unread count on the tab follows; 我的 › 消息. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MsgTabTest {

    /**
     * Seeds three messages, then checks newest-first order and follows the badge from 3 to 2 to 1
     * as two messages are read. It deletes the unread one after confirmation, which hides the
     * badge, and repeats the list and a deletion in the 我的 › 消息 screen.
     */
    @Test
    public void readOpenAndDeleteMessagesWhileTheUnreadCountFollows() {
        String phone = "13200140041";
        Activity main = StartFlow.signIn(phone);
        // Sent first and shown last: the ONLINE_MERCHANT type with id 2001 is the link that row 2
        // opens further down.
        GatherServer.sendMessage(phone, "新店开业", "阿尔法优选新店开业，全场包邮", "ONLINE_MERCHANT", "2001");
        // Empty type and id make a message with no link; it ends up as row 1.
        GatherServer.sendMessage(phone, "账户通知", "您的会员卡已开通", "", "");
        GatherServer.sendMessage(phone, "新茶上市", "西湖龙井新茶上市", "ONLINE_PRODUCT", "3001");

        RecyclerView rows = msgTab(main);
        until(() -> rows(rows).equals(List.of("新茶上市|西湖龙井新茶上市|unread", "账户通知|您的会员卡已开通|unread",
                "新店开业|阿尔法优选新店开业，全场包邮|unread")));
        // All three start unread, so the badge shows 3.
        until(() -> "3".equals(unread(main)));

        // a message with a link opens its page and is read
        clickRow(rows, 2);
        Activity store = follow(main);
        assertEquals(StoredetailsActivity.class, store.getClass());
        until(() -> visibleTexts(store).contains("阿尔法优选"));
        // Reading the linked message lowers the badge from 3 to 2 and turns off that row's red
        // dot.
        until(() -> rows(rows).get(2).endsWith("|read") && "2".equals(unread(main)));
        store.finish();

        // one without a link is only read
        clickRow(rows, 1);
        until(() -> rows(rows).get(1).endsWith("|read") && "1".equals(unread(main)));
        // With no link, the tap starts no activity, so nothing waits to be started.
        assertNull(shadowOf(main).peekNextStartedActivity());

        // a long press deletes after the question is confirmed
        idle(100);
        // Row 0 is 新茶上市, the last unread message, so deleting it brings the unread count to 0.
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals("您确定要删除这个消息么？", ((TextView) question.findViewById(R.id.tv_info)).getText().toString());
        question.findViewById(R.id.bt_sure).performClick();
        until(() -> rows(rows).equals(List.of("账户通知|您的会员卡已开通|read", "新店开业|阿尔法优选新店开业，全场包邮|read")));
        // A count of 0 hides the badge rather than showing "0", which unread reports as null.
        until(() -> unread(main) == null);

        // 我的 › 消息 lists the same messages
        clickText(main, "我的");
        click(main, R.id.bt_msg);
        Activity msgList = follow(main);
        RecyclerView inbox = msgList.findViewById(R.id.recyclerView);
        until(() -> rows(inbox).equals(List.of("账户通知|您的会员卡已开通|read", "新店开业|阿尔法优选新店开业，全场包邮|read")));

        // and deletes there too after a long press and 确定
        inbox.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
        until(() -> rows(inbox).equals(List.of("新店开业|阿尔法优选新店开业，全场包邮|read")));
        // Only the 我的 › 消息 screen is checked for the 删除成功 toast.
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * An empty inbox shows tv_no_data with no badge. A message sent later shows only after the tab
     * is left and chosen again, and cancelling the delete question keeps the message unread.
     */
    @Test
    public void emptyInboxShowsTheHintAndACancelledDeleteKeepsTheMessage() {
        String phone = "13200140042";
        Activity main = StartFlow.signIn(phone);
        RecyclerView rows = msgTab(main);
        View hint = tab(main).getView().findViewById(R.id.tv_no_data);
        until(() -> hint.getVisibility() == View.VISIBLE);
        assertNull(unread(main));

        GatherServer.sendMessage(phone, "账户通知", "您的会员卡已开通", "", "");
        click(main, R.id.nav_item_home);
        // Going to home and back makes the tab fetch again, which is how the message sent after
        // the first load shows up.
        click(main, R.id.nav_item_msg);
        until(() -> rows(rows).size() == 1 && "1".equals(unread(main)));
        assertEquals(View.GONE, hint.getVisibility());

        idle(100);
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel).performClick();
        // The longer wait gives any deletion time to land before the check that the row and the
        // badge are unchanged.
        idle(500);
        assertEquals(List.of("账户通知|您的会员卡已开通|unread"), rows(rows));
        assertEquals("1", unread(main));
    }

    private static Fragment tab(Activity main) {
        return StartFlow.tab(main, MsgTabFragment.class);
    }

    private static RecyclerView msgTab(Activity main) {
        click(main, R.id.nav_item_msg);
        // The view exists only once the click has created the fragment; a null view would throw
        // here.
        return tab(main).getView().findViewById(R.id.recyclerView);
    }

    /** The count on the messages tab's button, or null when it shows none. */
    public static String unread(Activity main) {
        // The search is scoped to the messages nav item, because another nav item could hold a
        // view with the same nav_tv_dot id.
        TextView dot = main.findViewById(R.id.nav_item_msg).findViewById(R.id.nav_tv_dot);
        return dot.getVisibility() == View.VISIBLE ? dot.getText().toString() : null;
    }

    /** Each row as title|text|read or unread (the red dot). */
    private static List<String> rows(RecyclerView list) {
        // The idle lets pending binds finish so the children reflect the latest data.
        idle(100);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_name);
            // Children without tv_name are skipped, so only message rows are listed.
            if (name != null) {
                rows.add(name.getText() + "|" + ((TextView) row.findViewById(R.id.tv_info)).getText() + "|"
                        + (row.findViewById(R.id.iv_red).getVisibility() == View.VISIBLE ? "unread" : "read"));
            }
        }
        return rows;
    }
}
