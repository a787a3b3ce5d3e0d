/*
 * Checks the Discover tab: after it is tapped, the main screen shows a featured book, and tapping
 * that book starts ReaderActivity with the book's id. The started intent is read from the shadow
 * and never launched, so the reader itself is not exercised.
 */
package com.dalnetec.ts.app.ui.boutique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalnetec.ts.app.ui.MainActivity;

import group.deny.app.reader.ReaderActivity;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;

/** The Discover tab: the server's featured books, three a page; a book tapped opens in the reader. */
@RunWith(RobolectricTestRunner.class)
public class BoutiqueTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void aFeaturedBookOpensInTheReader() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitForText(main, "Discover");
        Screens.tap(main, "Discover");
        List<String> texts = Screens.waitForText(main, "The Lantern Road");
        assertTrue(texts.toString(), texts.contains("The Lantern Road"));

        Screens.tap(main, "The Lantern Road");
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), read.getComponent().getClassName());
        // The id travels as a string extra named "book_id"; 1001 is the id the test expects for
        // The Lantern Road.
        assertEquals("1001", read.getStringExtra("book_id"));
    }
}
