/*
 * Drives the League tab's merchant list, with a Hangzhou place set before each test and cleared
 * after it. Tests find LeagueBusinessTabFragment through the fragment manager and read its adapter
 * data as merchant names. They keep only the seeded names, so merchants added by other tests do
 * not change the expected order. Filters are chosen through the fragment's industry, sort and
 * distance dialogs and through the search box, and each change is awaited by polling with
 * StartFlow.until.
 */
package com.alpha.gather.ui.fragment.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.StartFlow;
import com.alpha.gather.entity.MerchantItem;
import com.alpha.gather.entity.MultipleItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Offline merchants near the user on the League tab: paging, industry filter, sort and distance. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LeagueBusinessTabTest {

    @Before
    public void inHangzhou() {
        StartFlow.placeInHangzhou();
    }

    @After
    public void backToDefaultPlace() {
        StartFlow.clearPlace();
    }

    @Test
    public void merchantsPageFilterSortAndNarrowByDistance() {
        Activity main = StartFlow.signIn("13800080031");
        LeagueBusinessTabFragment league = openLeague(main);
        // The first page holds ten merchants, and twelve are seeded, so at least one more page is
        // needed to list them all.
        StartFlow.until(() -> league.commonAdapter.getData().size() == 10);
        // recommended ones first, then by distance; scrolling to the end loads the next pages
        StartFlow.until(() -> {
            // The scroll is repeated on every poll, since each page that loads moves the last item
            // further down and the next page must be asked for again.
            league.recyclerView.scrollToPosition(league.commonAdapter.getItemCount() - 1);
            return names(league).contains("指尖美甲");
        });
        // seeded drops names that are not seeded, so this compares the twelve seeded merchants in
        // their list order across all pages.
        assertEquals(Arrays.asList("老杭州火锅", "鲜果时光", "时光咖啡", "邻家便利店", "秀发造型", "冰城果蔬", "秋林红肠店",
                "老厨家锅包肉", "雪乡美发", "冰城饺子馆", "中央大街面包房", "指尖美甲"), seeded(league));

        league.recyclerView.scrollToPosition(0);
        // industry 美食 / 火锅
        StartFlow.click(main, R.id.typeView);
        // The left list picks the top industry and fills the right list with its sub-industries;
        // the click on the right list applies the filter.
        StartFlow.clickText(league.classifyDialog.findViewById(R.id.leftRecyclerView), "美食");
        StartFlow.clickText(league.classifyDialog.findViewById(R.id.rightRecyclerView), "火锅");
        StartFlow.until(() -> seeded(league).equals(Arrays.asList("老杭州火锅")));

        // back to all industries, most red packets first
        StartFlow.click(main, R.id.typeView);
        StartFlow.clickText(league.classifyDialog.findViewById(R.id.leftRecyclerView), "全部");
        // Resetting the industry starts a reload, and settle lets it land so it cannot overwrite
        // the sorted list that follows.
        settle();
        StartFlow.click(main, R.id.sortView);
        StartFlow.clickText(league.smartViewDialog, "红包比例 高->低");
        // Waits for both enough rows and the new first row, because the previous order may still
        // show for a while.
        StartFlow.until(() -> seeded(league).size() > 4 && seeded(league).get(0).equals("秀发造型"));
        assertEquals(Arrays.asList("秀发造型", "时光咖啡", "老杭州火锅", "鲜果时光"), seeded(league).subList(0, 4));
        // each row shows only its own merchant's offers, though rows are reused
        assertEquals(Arrays.asList("秀发造型|", "时光咖啡|"), offers(league));
        // Scrolling down binds reused rows to other merchants, whose offers must show next to
        // their own names.
        league.recyclerView.scrollToPosition(3);
        StartFlow.idle(0);
        assertTrue(offers(league).containsAll(Arrays.asList("老杭州火锅|新客立减", "鲜果时光|满减")));
        league.recyclerView.scrollToPosition(0);

        // within 2 km of the user, once the pages in flight have come in
        settle();
        StartFlow.click(main, R.id.dicView);
        StartFlow.clickText(league.smartViewDicDialog, "2km");
        // Only the two nearest seeded merchants are within 2 km of the set location, listed here
        // in the red-packet order chosen earlier.
        StartFlow.until(() -> seeded(league).equals(Arrays.asList("老杭州火锅", "鲜果时光")));
        // The bar keeps all three chosen labels, so the distance filter was applied on top of the
        // industry and sort choices.
        assertTrue(StartFlow.visibleTexts(main).containsAll(Arrays.asList("全部", "红包比例 高->低", "2km")));
    }

    @Test
    public void searchFindsByNameOrAddressAndAnUnknownNameLeavesTheListEmpty() {
        Activity main = StartFlow.signIn("13800080032");
        LeagueBusinessTabFragment league = openLeague(main);
        StartFlow.until(() -> league.commonAdapter.getData().size() == 10);

        search(main, "中央大街");
        // The term also matches by address: 冰城饺子馆 does not have it in its name.
        StartFlow.until(() -> seeded(league).equals(Arrays.asList("冰城饺子馆", "中央大街面包房")));
        search(main, "烤鸭");
        // names, not seeded: no merchant at all may remain for an unknown term.
        StartFlow.until(() -> names(league).isEmpty());
        search(main, "");
        // An empty search brings back the unfiltered first page of ten.
        StartFlow.until(() -> league.commonAdapter.getData().size() == 10);
    }

    private static void search(Activity main, String text) {
        EditText box = main.findViewById(R.id.searchView);
        box.setText(text);
        // IME_ACTION_SEARCH is sent as the keyboard's search key would send it, which runs the
        // box's editor-action listener.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartFlow.idle(0);
    }

    /** The listed merchants of the seed, in list order (other tests may have onboarded more). */
    /** A person's pause between taps: the requests in flight come in first. */
    private static void settle() {
        try {
            // Real time passes so background requests can end; idle(0) then runs the list updates
            // they posted.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        StartFlow.idle(0);
    }

    static List<String> seeded(LeagueBusinessTabFragment league) {
        // retainAll keeps list order and any repeats, so the result is the seeded names as they
        // appear in the list.
        List<String> seeded = new ArrayList<>(names(league));
        seeded.retainAll(SEEDED);
        return seeded;
    }

    /**
     * Used only to test membership, so the order of names here does not matter.
     */
    private static final List<String> SEEDED = Arrays.asList("老杭州火锅", "鲜果时光", "邻家便利店", "时光咖啡", "秀发造型",
            "冰城饺子馆", "中央大街面包房", "老厨家锅包肉", "秋林红肠店", "冰城果蔬", "雪乡美发", "指尖美甲");

    /** The shown rows as name|the offers shown under it. */
    private static List<String> offers(LeagueBusinessTabFragment league) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < league.recyclerView.getChildCount(); i++) {
            View row = league.recyclerView.getChildAt(i);
            TextView name = row.findViewById(R.id.nameView);
            View grid = row.findViewById(R.id.mGrid);
            // Rows without nameView, such as a header or footer, are skipped; the grid's texts are
            // read only when the grid is shown.
            if (name != null) {
                rows.add(name.getText() + "|" + (grid.isShown() ? String.join(",", StartFlow.visibleTexts(grid)) : ""));
            }
        }
        return rows;
    }

    static List<String> names(LeagueBusinessTabFragment league) {
        List<String> names = new ArrayList<>();
        for (MultipleItem item : league.commonAdapter.getData()) {
            // Every adapter item is cast to MerchantItem, so another item type in the data would
            // throw here.
            names.add(((MerchantItem) item).getName());
        }
        return names;
    }

    static LeagueBusinessTabFragment openLeague(Activity main) {
        // Clicking the nav item makes sure the League fragment has been added before the manager
        // is searched.
        StartFlow.click(main, R.id.nav_item_league);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof LeagueBusinessTabFragment) {
                return (LeagueBusinessTabFragment) f;
            }
        }
        throw new AssertionError("no league tab");
    }
}
