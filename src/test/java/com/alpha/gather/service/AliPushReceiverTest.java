/*
 * Signs a member in through StartFlow, has GatherServer send messages, and replays the push
 * broadcasts the Aliyun push SDK delivers. Each step checks the stored count, the launcher badge
 * broadcast and the messages tab together. The first test covers receiving pushes and opening one
 * that has a target page. The second covers duplicate delivery, removal, and opening a push with
 * no page. Each test uses its own phone number, so server state from the other test in the same
 * JVM stays separate.
 */
package com.alpha.gather.service;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.idle;
import static com.alpha.gather.StartFlow.until;
import static com.alpha.gather.StartFlow.visibleTexts;
import static com.alpha.gather.ui.fragment.tab.MsgTabTest.unread;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.sdk.android.push.PushIntents;
import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.stub.server.GatherServer;
import com.alpha.gather.ui.activity.MainActivity;
import com.alpha.gather.ui.activity.StoredetailsActivity;
import com.alpha.gather.ui.fragment.tab.MsgTabFragment;
import com.alpha.gather.utils.SharedPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/** Push notifications reach AliPushReceiver: the badges count them, and opening one shows its page and reads it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class AliPushReceiverTest {

    @Test
    public void notificationsRaiseTheBadgeAndOpeningOneShowsItsPageAndReadsIt() {
        String phone = "13200140051";
        Activity main = StartFlow.signIn(phone);
        GatherServer.sendMessage(phone, "新店开业", "阿尔法优选新店开业，全场包邮", "ONLINE_MERCHANT", "2001");
        Map<String, String> first = GatherServer.pushes(phone).get(0);
        // The server addresses the push by the alias "member" plus the signed-in selfId, for
        // example member42 for selfId 42.
        assertEquals("member" + SharedPreferenceManager.getUser().getSelfId(), first.get("alias"));

        // Each receive broadcast adds one to the stored count and sends the new total in the
        // launcher badge broadcast.
        deliver(PushIntents.ACTION_RECEIVE, first);
        assertEquals(1, SharedPreferenceManager.getNum());
        assertEquals(1, launcherBadge());
        // The messages-tab badge updates on the main looper after the app's own work, so the test
        // polls instead of asserting at once.
        until(() -> "1".equals(unread(main)));
        GatherServer.sendMessage(phone, "新茶上市", "西湖龙井新茶上市", "ONLINE_PRODUCT", "3001");
        deliver(PushIntents.ACTION_RECEIVE, GatherServer.pushes(phone).get(1));
        assertEquals(2, SharedPreferenceManager.getNum());
        assertEquals(2, launcherBadge());
        until(() -> "2".equals(unread(main)));

        // the person taps the first notification
        deliver(PushIntents.ACTION_NOTIFICATION_OPENED, first);
        // Opening any notification resets both the stored count and the badge to 0, even though
        // the second message is still unread on the server.
        assertEquals(0, SharedPreferenceManager.getNum());
        assertEquals(0, launcherBadge());
        // The push's type ONLINE_MERCHANT with id 2001 routes to the store details page, which the
        // receiver starts from the main screen's context.
        Activity store = follow(main);
        assertEquals(StoredetailsActivity.class, store.getClass());
        // The store's name appears only after the page's background request answers, so the test
        // polls for it.
        until(() -> visibleTexts(store).contains("阿尔法优选"));

        // back in the app the message shows read, and one is left unread
        store.finish();
        // Finishing the store page and resuming main imitates returning to it. The tab badge then
        // settles on 1, the second, unopened message.
        comeBack(main);
        until(() -> "1".equals(unread(main)));
        try {
            Thread.sleep(1000);    // a person's pause: the list reload in flight comes in first
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        click(main, R.id.nav_item_msg);
        RecyclerView rows = msgTab(main).getView().findViewById(R.id.recyclerView);
        // Two rows are expected: the unread message lies first and the opened one second, as the
        // next asserts check.
        until(() -> rows.getChildCount() == 2);
        // The newer, unopened message keeps its red dot, while the opened message shows none.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.iv_red).getVisibility());
        assertEquals("新店开业", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.iv_red).getVisibility());
    }

    @Test
    public void removedNotificationClearsTheBadgeAndOneWithoutPageOpensTheAppUnread() {
        String phone = "13200140052";
        Activity main = StartFlow.signIn(phone);
        GatherServer.sendMessage(phone, "账户通知", "您的会员卡已开通", "", "");
        Map<String, String> push = GatherServer.pushes(phone).get(0);

        deliver(PushIntents.ACTION_RECEIVE, push);
        // The same push delivered twice counts twice, so the stored count reaches 2.
        deliver(PushIntents.ACTION_RECEIVE, push);
        assertEquals(2, SharedPreferenceManager.getNum());
        Intent removed = new Intent(PushIntents.ACTION_NOTIFICATION_REMOVED);
        removed.putExtra(PushIntents.EXTRA_MESSAGE_ID, "1");
        // A removed notification clears the count and the badge to 0, however many pushes were
        // counted before.
        RuntimeEnvironment.getApplication().sendBroadcast(removed);
        idle(0);
        assertEquals(0, SharedPreferenceManager.getNum());
        assertEquals(0, launcherBadge());

        // An empty type and id give no target page, so opening brings up MainActivity instead of a
        // detail screen.
        deliver(PushIntents.ACTION_NOTIFICATION_OPENED, push);
        Activity opened = follow(main);
        assertEquals(MainActivity.class, opened.getClass());
        // Opening did not mark the message read, so the new main screen's badge shows 1 once its
        // request answers.
        idle(500);
        until(() -> "1".equals(unread(opened)));
    }

    /** The push service hands the notification to the app, as the Aliyun SDK's broadcast. */
    private static void deliver(String action, Map<String, String> push) {
        // Only title, summary and extraMap are copied from the server's push record, and keys such
        // as alias are left out.
        Intent intent = new Intent(action);
        intent.putExtra(PushIntents.EXTRA_TITLE, push.get("title"));
        intent.putExtra(PushIntents.EXTRA_SUMMARY, push.get("summary"));
        intent.putExtra(PushIntents.EXTRA_EXTRA_MAP, push.get("extraMap"));
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Robolectric delivers broadcasts on the main looper, so idle(0) runs the receiver before
        // the assertions.
        idle(0);
    }

    /** The count last sent to the launcher's badge (the vivo launcher's broadcast). */
    private static int launcherBadge() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The search runs from the newest broadcast backwards, so the latest count wins. -1 means
        // no badge broadcast was sent or it carried no count.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM".equals(sent.get(i).getAction())) {
                return sent.get(i).getIntExtra("notificationNum", -1);
            }
        }
        return -1;
    }


    private static Fragment msgTab(Activity main) {
        // The 100 ms of looper time lets the tab switch attach its fragment before the search.
        idle(100);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MsgTabFragment) {
                return f;
            }
        }
        throw new AssertionError("no messages tab");
    }

    /** The screen comes back to the front after the one above it closed. */
    private static void comeBack(Activity activity) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause followed by resume drives onResume the way returning to the screen does, without
        // recreating the activity.
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        idle(0);
    }
}
