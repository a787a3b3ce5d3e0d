/*
 * Puts books on the shelf by tapping Add to bookshelf on each one's detail page, then opens the
 * shelf manager with type 0. It taps a row to select it, taps the delete button and polls the
 * window's texts until that row is gone. One test checks that a single book leaves and the counter
 * goes back to 0 selected. The other checks that deleting the first of three rows leaves the other
 * two in their shown order.
 */
package com.dalnetec.ts.app.ui.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.bookdetail.BookDetailActivity;
import com.dalnetec.ts.app.ui.bookshelf.manager.BookshelfManagerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        addToShelf("2002");
        BookshelfManagerActivity manager = manager();
        Screens.waitForText(manager, "The Orchard Case");
        Screens.tap(manager, "The Orchard Case");
        // The counter text is the sign that the tap selected the row.
        String shown = String.join("\n", Screens.waitForText(manager, "1 selected"));
        assertTrue(shown, shown.contains("1 selected"));

        Screens.tap(manager, manager.findViewById(R.id.bookshelf_manager_delete));
        // shown still contains the title from before the delete, so the loop settles at least
        // once.
        for (int i = 0; i < 30 && shown.contains("The Orchard Case"); i++) {
            Screens.settle();
            shown = String.join("\n", Screens.texts(manager.getWindow().getDecorView(), new ArrayList<>()));
        }
        assertFalse(shown, shown.contains("The Orchard Case"));
        // The counter drops back once the deleted book is no longer selected.
        assertTrue(shown, shown.contains("0 selected"));
    }

    @Test
    public void deletingTheFirstOfThreeLeavesTheOtherTwoRows() throws Exception {
        List<String> books = Arrays.asList("The Lantern Road", "Quiet Orbit", "Salt and Iron");
        addToShelf("1001");
        addToShelf("1002");
        addToShelf("1003");
        BookshelfManagerActivity manager = manager();
        // Waits only for the third title; rows then collects whichever of the three titles are
        // shown.
        Screens.waitForText(manager, books.get(2));
        // rows keeps the order of the view tree, so rows.get(0) is the topmost shown title, not
        // necessarily books.get(0).
        List<String> rows = rows(manager, books);
        Screens.tap(manager, rows.get(0));
        Screens.waitForText(manager, "1 selected");
        Screens.tap(manager, manager.findViewById(R.id.bookshelf_manager_delete));
        for (int i = 0; i < 30 && rows(manager, books).contains(rows.get(0)); i++) {
            Screens.settle();
        }
        // With shown rows [A, B, C] and A deleted, what remains must be exactly [B, C].
        assertEquals(rows.subList(1, 3), rows(manager, books));
    }

    /**
     * Adds through the detail page's button, as a reader does; the detail activity is left as
     * built.
     */
    private static void addToShelf(String bookId) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent(app, BookDetailActivity.class).putExtra("book_id", bookId)).setup().get();
        Screens.waitForText(detail, "Add to bookshelf");
        Screens.tap(detail, "Add to bookshelf");
    }

    private static BookshelfManagerActivity manager() {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(BookshelfManagerActivity.class,
                new Intent(app, BookshelfManagerActivity.class).putExtra("type", 0)).setup().get();
    }

    /** The shown titles of the books, in row order. */
    private static List<String> rows(BookshelfManagerActivity manager, List<String> books) {
        // Collects every text in the window; retainAll then drops everything that is not an exact
        // title, keeping the order and any duplicates.
        List<String> rows = Screens.texts(manager.getWindow().getDecorView(), new ArrayList<>());
        rows.retainAll(books);
        return rows;
    }
}
