/*
 * Signs a reader in, adds book 1003 from its detail page and opens the bookshelf tab. It polls the
 * shelf list until a graded title and the reader's own Salt and Iron both appear. The check is
 * that three graded titles are present and that each one comes before Salt and Iron in the list's
 * text order.
 */
package com.dalnetec.ts.app.ui.bookshelf;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.MainActivity;
import com.dalnetec.ts.app.ui.bookdetail.BookDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.Screens;

/** The signed-in shelf: the books the server grades for the reader are listed on the shelf tab ahead of the reader's own. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // the shelf's four books with their covers
public class GradeBookShelfTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void theGradedBooksComeFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Screens.signIn("graded@example.org");
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent(app, BookDetailActivity.class).putExtra("book_id", "1003")).setup().get();
        Screens.waitForText(detail, "Add to bookshelf");
        Screens.tap(detail, "Add to bookshelf");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("tab", "bookshelf")).setup().get();
        // The server grades the best-scored books that are not on the reader's shelf.
        List<String> shelf = new ArrayList<>();
        // Waits for one graded title and the reader's own book only; the other two graded titles
        // are checked after the loop.
        for (int i = 0; i < 100 && !(shelf.contains("Letters to Platform Nine") && shelf.contains("Salt and Iron")); i++) {
            Screens.settle();
            // Only the shelf_list view is searched, so texts elsewhere on the shelf page do not
            // count.
            shelf = Screens.texts(ShelfFromDetailTest.shelfPage(main).findViewById(R.id.shelf_list), new ArrayList<>());
        }
        // indexOf gives -1 for a missing title, so each graded title is checked to be at least 0.
        // own needs no such check, because it must be greater than all three.
        int own = shelf.indexOf("Salt and Iron");
        assertTrue(shelf.toString(), shelf.indexOf("Letters to Platform Nine") >= 0 && shelf.indexOf("The Lantern Road") >= 0
                && shelf.indexOf("The Orchard Case") >= 0 && own > shelf.indexOf("Letters to Platform Nine")
                && own > shelf.indexOf("The Lantern Road") && own > shelf.indexOf("The Orchard Case"));
    }
}
