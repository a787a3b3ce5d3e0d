/*
 * Reads chapters through the shared test helper, then opens the reading history screen and checks
 * its texts. After one read the book's name must show, and after reads of two books a progress
 * line must show for each.
 */
package com.dalnetec.ts.app.ui.readlog;

import static org.junit.Assert.assertTrue;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;

/** Reading history: a book read in the reader is listed on the reading history screen. */
@RunWith(RobolectricTestRunner.class)
public class ReadingHistoryTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void aBookReadIsListedInTheHistory() throws Exception {
        Screens.read("2001", "200102");

        ReadLogActivity history = Robolectric.buildActivity(ReadLogActivity.class).setup().get();
        String texts = String.join("\n", Screens.waitForText(history, "Letters to Platform Nine"));
        assertTrue(texts, texts.contains("Letters to Platform Nine"));
    }

    @Test
    public void theHistoryShowsHowFarEachBookIsRead() throws Exception {
        // Two books are read at different chapters before the history screen is built.
        Screens.read("1003", "100302");
        Screens.read("2001", "200101");

        ReadLogActivity history = Robolectric.buildActivity(ReadLogActivity.class).setup().get();
        // The wait targets one progress line, and the assertion then requires both "Read 100%" and
        // "Read 33%".
        String texts = String.join("\n", Screens.waitForText(history, "Read 33%"));
        assertTrue(texts, texts.contains("Read 100%") && texts.contains("Read 33%"));
    }
}
