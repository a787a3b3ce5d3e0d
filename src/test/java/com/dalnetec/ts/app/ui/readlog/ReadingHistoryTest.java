package com.dalnetec.ts.app.ui.readlog;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import group.deny.app.reader.ReaderActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testing.Screens;

/** Reading history: a book read in the reader is listed on the reading history screen. */
@RunWith(RobolectricTestRunner.class)
public class ReadingHistoryTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void aBookReadIsListedInTheHistory() throws Exception {
        read("2001", "200102");

        ReadLogActivity history = Robolectric.buildActivity(ReadLogActivity.class).setup().get();
        String texts = String.join("\n", Screens.waitForText(history, "Letters to Platform Nine"));
        assertTrue(texts, texts.contains("Letters to Platform Nine"));
    }

    @Test
    public void theHistoryShowsHowFarEachBookIsRead() throws Exception {
        read("1003", "100302");
        read("2001", "200101");

        ReadLogActivity history = Robolectric.buildActivity(ReadLogActivity.class).setup().get();
        String texts = String.join("\n", Screens.waitForText(history, "Read 33%"));
        assertTrue(texts, texts.contains("Read 100%") && texts.contains("Read 33%"));
    }

    /** Opens the reader on the chapter, without the contents, and leaves it once the chapter is shown (the place is saved only then). */
    private static void read(String book, String chapter) throws Exception {
        Intent read = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class)
                .putExtra("book_id", book).putExtra("chapter_id", chapter);
        ActivityController<ReaderActivity> reader = Robolectric.buildActivity(ReaderActivity.class, read).setup();
        for (int i = 0; i < 100 && !reader.get().isReady(); i++) {
            Screens.settle();
        }
        reader.pause().stop();
    }
}
