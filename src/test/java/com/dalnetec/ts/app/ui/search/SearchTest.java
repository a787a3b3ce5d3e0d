/*
 * Exercises the search screen against the shared test server. Typing a keyword must switch to the
 * results page and list only matching books, and a pull on the results must refresh them. A
 * keyword left in the field or submitted must later appear as the first row of the hint page's
 * history, and Clear must empty that history. searchedBefore leaves a keyword on one screen and
 * returns a fresh one, and historyRow polls for the first history row.
 */
package com.dalnetec.ts.app.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnetec.ts.app.R;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;

/** Search: a typed keyword lists the server's books that match it, and only those; a searched keyword is kept in the history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void aKeywordListsTheBooksThatMatchIt() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_view)).setText("orbit");
        Screens.waitForText(search, "Ongoing"); // the results page's filters: the hint page lists recommended books too
        String texts = String.join("\n", Screens.waitForText(search, "Quiet Orbit"));
        // The results must hold the matching book and leave out a book whose name does not contain
        // the keyword.
        assertTrue(texts, texts.contains("Quiet Orbit"));
        assertFalse(texts, texts.contains("The Lantern Road"));
    }

    @Test
    public void aSearchedKeywordIsListedInTheHistory() throws Exception {
        SearchActivity again = searchedBefore("lantern");
        TextView keyword = historyRow(again);
        // historyRow returns null when no row appeared, and this comparison then reports a
        // readable failure instead of throwing a NullPointerException.
        assertEquals("lantern", keyword == null ? null : keyword.getText().toString());
    }

    @Test
    public void clearingTheHistoryRemovesItsKeywords() throws Exception {
        SearchActivity again = searchedBefore("lantern");
        // Checks that a row exists first, so the later null check proves removal rather than a
        // list that never loaded.
        assertTrue(historyRow(again) != null);
        Screens.tap(again, "Clear");
        // Polls up to 100 settles until the row view is gone.
        for (int i = 0; i < 100 && again.findViewById(R.id.search_history_keyword) != null; i++) {
            Screens.settle();
        }
        assertNull(again.findViewById(R.id.search_history_keyword));
    }

    @Test
    public void aKeywordSearchedIsListedOnGoingBackToTheHintPage() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText field = search.findViewById(R.id.search_view);
        field.requestFocus();
        field.setText("lantern");
        Screens.waitForText(search, "Ongoing");
        // Fires the keyboard's search action to submit the keyword; the cancel tap then returns to
        // the hint page, where the history is read.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        Screens.tap(search, search.findViewById(R.id.search_view_cancel));
        TextView keyword = historyRow(search);
        assertEquals("lantern", keyword == null ? null : keyword.getText().toString());
    }

    @Test
    public void pullingTheResultsDownSearchesAgainAndStopsTheIndicator() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_view)).setText("orbit");
        Screens.waitForText(search, "Ongoing");
        Screens.waitForText(search, "Quiet Orbit");
        ScrollChildSwipeRefreshLayout refresh = search.getSearchFragment().getBinding().refreshLayout;
        Screens.pullDown(search, refresh);
        assertTrue("the pull did not start a refresh", refresh.isRefreshing());
        // Settles up to 100 times while the indicator spins.
        for (int i = 0; i < 100 && refresh.isRefreshing(); i++) {
            Screens.settle();
        }
        assertFalse("the indicator still spins", refresh.isRefreshing());
        // After the refresh the results must still contain the matching book.
        String texts = String.join("\n", Screens.waitForText(search, "Quiet Orbit"));
        assertTrue(texts, texts.contains("Quiet Orbit"));
    }

    /** A new search screen, after the keyword was typed into another one and left. */
    private static SearchActivity searchedBefore(String text) throws Exception {
        // The keyword is typed with focus and focus is then cleared, without any search action. A
        // second, newly built screen is returned so its hint page loads the history afresh.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText field = search.findViewById(R.id.search_view);
        field.requestFocus();
        field.setText(text);
        field.clearFocus();
        Screens.settle();
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /** The first keyword row of the hint page's history list, once it shows. */
    private static TextView historyRow(SearchActivity search) throws Exception {
        // Settles before each lookup, up to 100 times, and returns null if the row never appears.
        TextView keyword = null;
        for (int i = 0; i < 100 && keyword == null; i++) {
            Screens.settle();
            keyword = search.findViewById(R.id.search_history_keyword);
        }
        return keyword;
    }
}
