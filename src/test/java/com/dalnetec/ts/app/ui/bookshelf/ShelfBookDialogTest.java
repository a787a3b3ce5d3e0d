/*
 * Adds books 1001 and 1002 from their detail pages and opens the shelf tab. It long-presses Quiet
 * Orbit and taps Delete in the BookInfoDialog that opens. It then polls the shelf page until that
 * title is gone. Finally it checks the toast text, that the dialog has closed and that The Lantern
 * Road is still listed.
 */
package com.dalnetec.ts.app.ui.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.MainActivity;
import com.dalnetec.ts.app.ui.bookdetail.BookDetailActivity;
import com.dalnetec.ts.app.ui.bookshelf.shelf.BookInfoDialog;

import java.util.ArrayList;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.Screens;

/** The shelf's book dialog: "Delete" in a book's long-press dialog takes the book off the shelf, says so and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ShelfBookDialogTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void deleteInTheLongPressDialogTakesTheBookOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Two books are added so the test can show that the shelf keeps the other book rather than
        // emptying.
        for (String bookId : new String[] {"1001", "1002"}) {
            BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class,
                    new Intent(app, BookDetailActivity.class).putExtra("book_id", bookId)).setup().get();
            Screens.waitForText(detail, "Add to bookshelf");
            Screens.tap(detail, "Add to bookshelf");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("tab", "bookshelf")).setup().get();
        Screens.waitForText(main, "Quiet Orbit");
        Screens.waitForText(main, "The Lantern Road");

        Screens.longPress(main, "Quiet Orbit");
        // The latest dialog is the one the long press opened; it must be a BookInfoDialog and be
        // showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BookInfoDialog && dialog.isShowing());
        // The tap goes to the dialog's own window, where Delete is, and not to the activity's
        // window.
        Screens.tap(dialog.getWindow().getDecorView(), "Delete");
        // Seeded with the title so the loop settles at least once.
        String shelf = "Quiet Orbit";
        for (int i = 0; i < 30 && shelf.contains("Quiet Orbit"); i++) {
            Screens.settle();
            shelf = String.join("\n", Screens.texts(ShelfFromDetailTest.shelfPage(main), new ArrayList<>()));
        }
        // The toast is the remove_shelf_book_hint string with the title appended directly, with no
        // separator added between them.
        assertEquals(app.getString(R.string.remove_shelf_book_hint) + "Quiet Orbit", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertFalse(shelf, shelf.contains("Quiet Orbit"));
        assertTrue(shelf, shelf.contains("The Lantern Road"));
    }
}
