/*
 * Three tests of the genre screens against the test server. One taps Science Fiction on
 * GenreActivity and feeds the started intent to GenreListActivity, which must list Quiet Orbit and
 * not The Lantern Road. One builds GenreListActivity straight from class extras, taps the Ongoing
 * filter and expects the empty page with no book. The last opens the finished-books link through
 * DeepLinkRouter, checks that it resolves to GenreSearchListActivity, and expects that list to
 * hold only the finished books.
 */
package com.dalnetec.ts.app.ui.genre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalnetec.ts.app.ui.genre.list.GenreListActivity;
import com.dalnetec.ts.app.ui.genre.list.search.GenreSearchListActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.navigation.DeepLinkRouter;
import testing.Screens;

/**
 * Genres: the genre screen lists the server's genres, and a genre's page lists its books and no others; a filter that
 * holds no book shows the empty page; the finished books' link opens the list of finished books.
 */
@RunWith(RobolectricTestRunner.class)
public class GenreTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void aGenreListsItsBooks() throws Exception {
        GenreActivity genres = Robolectric.buildActivity(GenreActivity.class).setup().get();
        Screens.waitForText(genres, "Science Fiction");
        Screens.tap(genres, "Science Fiction");
        Intent next = shadowOf(genres).getNextStartedActivity();
        // The null check comes first, so a tap that starts nothing fails with a message rather
        // than with a NullPointerException.
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().equals(GenreListActivity.class.getName()));

        GenreListActivity list = Robolectric.buildActivity(GenreListActivity.class, next).setup().get();
        String texts = String.join("\n", Screens.waitForText(list, "Quiet Orbit"));
        assertTrue(texts, texts.contains("Quiet Orbit"));
        assertFalse(texts, texts.contains("The Lantern Road"));
    }

    @Test
    public void aFilterThatHoldsNoBookShowsTheEmptyPage() throws Exception {
        // Builds the list straight from the class id and name extras, both passed as strings,
        // without going through the genre screen.
        Intent science = new Intent().putExtra("class_id", "12").putExtra("class_name", "Science Fiction");
        GenreListActivity list = Robolectric.buildActivity(GenreListActivity.class, science).setup().get();
        Screens.waitForText(list, "Quiet Orbit");
        // Quiet Orbit is waited for first, so the filter is applied to a loaded list rather than
        // racing the first load.
        Screens.tap(list, "Ongoing");
        String texts = String.join("\n", Screens.waitForText(list, "Nothing here yet"));
        assertTrue(texts, texts.contains("Nothing here yet"));
        // Quiet Orbit being gone shows that the empty page replaced the earlier results rather
        // than being added below them.
        assertFalse(texts, texts.contains("Quiet Orbit"));
    }

    @Test
    public void theFinishedBooksLinkListsTheFinishedBooks() throws Exception {
        GenreActivity from = Robolectric.buildActivity(GenreActivity.class).setup().get();
        // The router starts the next screen from `from`, so the intent is read from that
        // activity's shadow.
        DeepLinkRouter.INSTANCE.openUriString(from, "tsyqapp://navigator/done");
        Intent next = shadowOf(from).getNextStartedActivity();
        // The intent is resolved through the package manager because a link intent need not name
        // its component.
        assertEquals(GenreSearchListActivity.class.getName(), from.getPackageManager().resolveActivity(next, 0).activityInfo.name);

        GenreSearchListActivity list = Robolectric.buildActivity(GenreSearchListActivity.class, next).setup().get();
        String texts = String.join("\n", Screens.waitForText(list, "Letters to Platform Nine"));
        assertTrue(texts, texts.contains("Letters to Platform Nine") && texts.contains("Quiet Orbit"));
        // The Lantern Road must be absent, so the list is filtered rather than showing every book.
        assertFalse(texts, texts.contains("The Lantern Road"));
    }
}
