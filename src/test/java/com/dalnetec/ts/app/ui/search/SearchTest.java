package com.dalnetec.ts.app.ui.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import java.util.List;

import com.dalnetec.ts.app.R;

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
        String texts = String.join("\n", Screens.waitForText(search, "Quiet Orbit"));
        assertTrue(texts, texts.contains("Quiet Orbit"));
        assertFalse(texts, texts.contains("The Lantern Road"));
    }

    @Test
    public void aSearchedKeywordIsListedInTheHistory() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText field = search.findViewById(R.id.search_view);
        field.requestFocus();
        field.setText("lantern");
        field.clearFocus();
        Screens.settle();
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        List<String> texts = Screens.waitForText(again, "lantern");
        assertTrue(texts.toString(), texts.contains("lantern"));
    }
}
