/*
 * Checks that the store page's "More" starts StoreMoreActivity, and that the list it opens shows
 * the section title and its three books in order. The intent the tap starts is resolved through
 * the package manager and then used to build the list activity, so the extras the tap sets are
 * what the list loads from.
 */
package com.dalnetec.ts.app.ui.bookstore.storemore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalnetec.ts.app.ui.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.Screens;

/** A store section's "more": tapped on the store page, it opens the list of all that section's books. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp") // the store page's first section below its banner, the list's three books with their covers
public class StoreMoreTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void moreListsTheSectionsBooks() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitForText(main, "Top rated");
        Screens.tap(main, "More");
        Intent more = shadowOf(main).getNextStartedActivity();
        // Resolving the intent, rather than reading its component, also holds when the tap starts
        // it by action or link.
        assertEquals(StoreMoreActivity.class.getName(), main.getPackageManager().resolveActivity(more, 0).activityInfo.name);

        Activity list = Robolectric.buildActivity(StoreMoreActivity.class, more).setup().get();
        List<String> texts = Screens.waitForText(list, "Salt and Iron");
        List<String> byScore = Arrays.asList("The Lantern Road", "Quiet Orbit", "Salt and Iron");
        List<String> shown = new ArrayList<>(texts);
        // retainAll keeps the texts' order while dropping everything but the three titles, so the
        // equality below checks order as well as presence; for example, Quiet Orbit shown first
        // would fail it.
        shown.retainAll(byScore);
        assertTrue(texts.toString(), texts.contains("Top rated"));
        assertEquals(byScore, shown);
    }
}
