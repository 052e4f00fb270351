/*
 * Checks the feedback screen reached from the mine tab. A blank text is refused with a toast and
 * the screen stays open. Sent texts reach the server's store with their surrounding spaces
 * removed. Leaving the screen while a submit is still pending must cause no crash. The private
 * open helper walks the mine tab to the feedback screen before each attempt.
 */
package com.alpha.gather.ui.activity.person;

import static com.alpha.gather.StartFlow.click;
import static com.alpha.gather.StartFlow.follow;
import static com.alpha.gather.StartFlow.type;
import static com.alpha.gather.StartFlow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.stub.server.GatherServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Feedback from the mine tab reaches the operators; an empty text is not sent. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void feedbackIsSentAndStoredButBlankTextIsNot() {
        String phone = "13200140061";
        Activity main = StartFlow.signIn(phone);
        Activity feedback = open(main);
        // Spaces only count as empty: the toast asks for content and the screen does not close.
        type(feedback, R.id.contentView, "   ");
        click(feedback, R.id.submmitView);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.contentView, "希望增加夜间模式");
        click(feedback, R.id.submmitView);
        // A sent text closes the screen once the answer arrives, and a success toast follows.
        until(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        Activity again = open(main);
        // The leading and trailing spaces are gone in the stored list below.
        type(again, R.id.contentView, "  收藏夹能否按距离排序  ");
        click(again, R.id.submmitView);
        until(again::isFinishing);
        // GatherServer.feedback reads the member's stored texts oldest first, so both sends appear
        // in order.
        assertEquals(List.of("希望增加夜间模式", "收藏夹能否按距离排序"), GatherServer.feedback(phone));

        // a screen closed while its text is still being sent takes no late answer
        Activity left = open(main);
        type(left, R.id.contentView, "夜间模式");
        // The submit is made inside crashesAfterLeaving, and the returned screen is the one left;
        // an empty list means no crash came from a late answer.
        assertEquals(List.of(), StartFlow.crashesAfterLeaving(() -> {
            click(left, R.id.submmitView);
            return left;
        }));
    }

    /** Mine tab → feedback. */
    private static Activity open(Activity main) {
        // The feedback screen is opened from the main activity, so follow(main) returns the screen
        // that bt_advice started.
        click(main, R.id.nav_item_mine);
        click(main, R.id.bt_advice);
        Activity feedback = follow(main);
        assertEquals(FeedbackActivity.class, feedback.getClass());
        return feedback;
    }
}
