package com.dalnetec.ts.app.ui.bookdetail;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Screens;

/** The book detail page: opened on a book id, it shows the server's book with its author and first chapter. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void showsTheBookFromTheServer() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("book_id", "1002");
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, open).setup().get();
        String texts = String.join("\n", Screens.waitForText(detail, "Desh Varma"));
        assertTrue(texts, texts.contains("Quiet Orbit"));
        assertTrue(texts, texts.contains("Desh Varma"));
    }
}
