/*
 * Opens the notice list from the home tab's button and a notice's detail from it. It then checks
 * that the notice bars on the Collage and WebStore tabs open the same NoticeListActivity. Each bar
 * is looked up inside its own tab fragment's view, since both use lin_notice. It is clicked only
 * once shown and given a click listener. One sign-in serves all three tabs.
 */
package com.alpha.gather.ui.activity;

import static com.alpha.gather.StartFlow.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.ui.fragment.tab.CollageTabFragment;
import com.alpha.gather.ui.fragment.tab.WebStoreTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Platform notices: the list from the notice bars of the Home, Collage and WebStore tabs, and a notice's detail. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Test
    public void noticeBarsOpenTheListAndARowOpensTheNotice() {
        Activity main = StartFlow.signIn("13800080011");

        StartFlow.click(main, R.id.nav_item_home);
        StartFlow.click(main, R.id.bt_ding);
        Activity list = StartFlow.followWhenStarted(main);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // At least three, so the three titles checked below have rows; more notices may exist.
        StartFlow.until(() -> rows.getAdapter().getItemCount() >= 3);
        List<String> texts = StartFlow.visibleTexts(list);
        assertTrue(texts.containsAll(Arrays.asList("平台上线公告", "消费金使用说明", "拼团活动规则")));

        // Row 1 opens the second notice, whose detail shows title, subtitle, body, publisher and
        // date.
        rows.getChildAt(1).performClick();
        Activity detail = StartFlow.followWhenStarted(list);
        List<String> shown = StartFlow.visibleTexts(detail);
        assertTrue(shown.containsAll(Arrays.asList("消费金怎么用", "消费金使用说明",
                "每日签到可领取消费金，在支持的商家付款时抵扣。", "阿尔法聚集", "2024.5.8")));

        // the Collage and WebStore tabs roll the notice titles in their bar, which opens the same list
        StartFlow.click(main, R.id.nav_item_collage);
        View collageBar = tab(main, CollageTabFragment.class).getView().findViewById(R.id.lin_notice);
        // Clicking before the listener is set would do nothing, and follow would find no screen.
        StartFlow.until(() -> collageBar.isShown() && collageBar.hasOnClickListeners());
        // The rolling bar shows a notice title.
        assertTrue(StartFlow.visibleTexts(main).contains("平台上线公告"));
        collageBar.performClick();
        Activity fromCollage = StartFlow.follow(main);
        assertEquals(NoticeListActivity.class, fromCollage.getClass());
        // The list opened from Collage loads the same notices.
        StartFlow.until(() -> StartFlow.visibleTexts(fromCollage).contains("拼团活动规则"));

        StartFlow.click(main, R.id.nav_item_web_store);
        View storeBar = tab(main, WebStoreTabFragment.class).getView().findViewById(R.id.lin_notice);
        StartFlow.until(() -> storeBar.isShown() && storeBar.hasOnClickListeners());
        storeBar.performClick();
        assertEquals(NoticeListActivity.class, StartFlow.follow(main).getClass());
    }
}
