package com.dalnetec.ts.app.ui.bookshelf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.bookdetail.BookDetailActivity;
import com.dalnetec.ts.app.ui.bookshelf.manager.BookshelfManagerActivity;

import java.util.ArrayList;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Screens;

/** The bookshelf manager: the books picked on it are deleted from the shelf. */
@RunWith(RobolectricTestRunner.class)
public class BookshelfManagerTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void thePickedBookLeavesTheShelf() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent(app, BookDetailActivity.class).putExtra("book_id", "2002")).setup().get();
        Screens.waitForText(detail, "Add to bookshelf");
        Screens.tap(detail, "Add to bookshelf");

        BookshelfManagerActivity manager = Robolectric.buildActivity(BookshelfManagerActivity.class,
                new Intent(app, BookshelfManagerActivity.class).putExtra("type", 0)).setup().get();
        Screens.waitForText(manager, "The Orchard Case");
        Screens.tap(manager, "The Orchard Case");
        String shown = String.join("\n", Screens.waitForText(manager, "1 selected"));
        assertTrue(shown, shown.contains("1 selected"));

        Screens.tap(manager, manager.findViewById(R.id.bookshelf_manager_delete));
        for (int i = 0; i < 30 && shown.contains("The Orchard Case"); i++) {
            Screens.settle();
            shown = String.join("\n", Screens.texts(manager.getWindow().getDecorView(), new ArrayList<>()));
        }
        assertFalse(shown, shown.contains("The Orchard Case"));
        assertTrue(shown, shown.contains("0 selected"));
    }
}
