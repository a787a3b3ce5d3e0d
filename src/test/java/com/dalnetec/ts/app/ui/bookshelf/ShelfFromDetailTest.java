/*
 * Adds The Orchard Case, book 2002, from its detail page, opens the bookshelf tab and finds the
 * title on the shelf page. It then taps the detail page's button again and polls until the title
 * is gone and the empty-state text shows. The shelfPage and shelfFragment helpers find the
 * ShelfFragment nested inside the tab fragments, and the other shelf tests reuse them.
 */
package com.dalnetec.ts.app.ui.bookshelf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalnetec.ts.app.ui.MainActivity;
import com.dalnetec.ts.app.ui.bookdetail.BookDetailActivity;
import com.dalnetec.ts.app.ui.bookshelf.shelf.ShelfFragment;

import java.util.ArrayList;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Screens;

/** The bookshelf: a book added on its detail page is on the shelf tab, and leaves it, for the shelf's empty state, when taken off again there. */
@RunWith(RobolectricTestRunner.class)
public class ShelfFromDetailTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void theDetailPageAddsAndRemovesTheBook() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent(app, BookDetailActivity.class).putExtra("book_id", "2002")).setup().get();
        Screens.waitForText(detail, "Add to bookshelf");
        Screens.tap(detail, "Add to bookshelf");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("tab", "bookshelf")).setup().get();
        Screens.waitForText(main, "The Orchard Case");
        String shelf = String.join("\n", Screens.texts(shelfPage(main), new ArrayList<>()));
        assertTrue(shelf, shelf.contains("The Orchard Case"));

        // The detail activity is still alive; tapping its current label takes the book off while
        // the main screen stays open.
        Screens.tap(detail, detail.getAddView().getText().toString());
        // shelf still holds the earlier read that contains the title, so the loop settles at least
        // once.
        for (int i = 0; i < 30 && shelf.contains("The Orchard Case"); i++) {
            Screens.settle();
            shelf = String.join("\n", Screens.texts(shelfPage(main), new ArrayList<>()));
        }
        assertFalse(shelf, shelf.contains("The Orchard Case"));
        assertTrue(shelf, shelf.contains("Shelf state empty"));
    }

    /** The shelf page of the shelf tab; its other page, the reading log, keeps listing the book. */
    static View shelfPage(MainActivity main) {
        // getView is null while the fragment has no view.
        return shelfFragment(main).getView();
    }

    /**
     * Searches the child fragments of each added top-level fragment and returns the first
     * ShelfFragment. A tab that is not added is skipped, because asking an unattached fragment for
     * its child manager throws.
     */
    static ShelfFragment shelfFragment(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.isAdded() ? tab.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                if (page instanceof ShelfFragment) {
                    return (ShelfFragment) page;
                }
            }
        }
        throw new AssertionError("no shelf page");
    }
}
