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
        Intent read = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class)
                .putExtra("book_id", "2001").putExtra("chapter_id", "200102");
        ActivityController<ReaderActivity> reader = Robolectric.buildActivity(ReaderActivity.class, read).setup();
        for (int i = 0; i < 100 && !reader.get().viewModel.getPendingRequestIds().contains(200102); i++) {
            Screens.settle();
        }
        reader.pause().stop();

        ReadLogActivity history = Robolectric.buildActivity(ReadLogActivity.class).setup().get();
        String texts = String.join("\n", Screens.waitForText(history, "Letters to Platform Nine"));
        assertTrue(texts, texts.contains("Letters to Platform Nine"));
    }
}
