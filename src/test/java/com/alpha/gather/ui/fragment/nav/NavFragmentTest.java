/*
 * Drives the main screen's bottom bar under Robolectric. It signs in through StartFlow, looks up
 * tab fragments with StartFlow.tab, clicks nav items and checks which tab fragment is visible
 * after each click.
 */
package com.alpha.gather.ui.fragment.nav;

import static com.alpha.gather.StartFlow.tab;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.ui.fragment.tab.CollageTabFragment;
import com.alpha.gather.ui.fragment.tab.MsgTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bottom bar: the first tab shows at start, a tapped tab replaces it, and coming back reuses it. */
@RunWith(RobolectricTestRunner.class)
public class NavFragmentTest {

    @Test
    public void tappedTabReplacesTheShownOneAndComingBackReusesIt() {
        FragmentActivity main = (FragmentActivity) StartFlow.signIn("13100000001");
        Fragment collage = tab(main, CollageTabFragment.class);
        assertTrue(collage.isVisible());

        StartFlow.click(main, R.id.nav_item_msg);
        assertTrue(tab(main, MsgTabFragment.class).isVisible());
        // The reference taken at start is kept, which shows that the Collage fragment itself is
        // hidden and not merely covered by another tab.
        assertFalse(collage.isVisible());

        StartFlow.click(main, R.id.nav_item_collage);
        // assertSame rather than a type check: the instance looked up again must be the one held
        // from the start, so the bar hides and shows existing tab fragments instead of creating
        // new ones on each tap.
        assertSame(collage, tab(main, CollageTabFragment.class));
        assertTrue(collage.isVisible());
        assertFalse(tab(main, MsgTabFragment.class).isVisible());
    }
}
