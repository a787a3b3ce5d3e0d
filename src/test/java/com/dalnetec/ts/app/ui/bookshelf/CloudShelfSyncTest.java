/*
 * Signs a reader in, adds book 1003 from its detail page and checks that the book is on the shelf
 * after a sync. It then taps the same button again to take the book off and checks that it is
 * absent after another sync. Each check opens a shelf tab and waits for the unique
 * BookshelfPullWorker work to finish. It then reads the book library from the book repository.
 */
package com.dalnetec.ts.app.ui.bookshelf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.work.WorkManager;

import app.model.BookAndExtension;

import com.dalnetec.ts.app.ui.MainActivity;
import com.dalnetec.ts.app.ui.bookdetail.BookDetailActivity;
import com.evbetor.app.injection.RepositoryProvider;

import io.reactivex.schedulers.Schedulers;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.Screens;

/** The shelf sync of a signed-in reader (BookshelfPullWorker, which the shelf tab starts): a book taken off the shelf stays off. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CloudShelfSyncTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void aBookTakenOffTheShelfStaysOffAfterTheSync() throws Exception {
        Screens.signIn("heron@example.org");
        Application app = RuntimeEnvironment.getApplication();
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent(app, BookDetailActivity.class).putExtra("book_id", "1003")).setup().get();
        Screens.waitForText(detail, "Add to bookshelf");
        Screens.tap(detail, "Add to bookshelf");
        assertTrue(onShelfAfterSync(app, 1003));

        // The button's current label is tapped, whatever it reads once the book is on the shelf.
        Screens.tap(detail, detail.getAddView().getText().toString());
        Screens.settle();
        assertFalse(onShelfAfterSync(app, 1003));
    }

    /** Whether the book is among the shelf's own books (not its graded ones) once the sync that a new shelf tab starts has ended. */
    private static boolean onShelfAfterSync(Application app, int bookId) throws Exception {
        // The activity is only built and not kept; building the shelf tab is what starts the sync.
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("tab", "bookshelf")).setup();
        // Polls for up to 100 settles until every work info of the unique work is finished; an
        // empty list passes allMatch at once.
        for (int i = 0; i < 100 && !WorkManager.getInstance(app).getWorkInfosForUniqueWorkLiveData("BookshelfPullWorker").getValue()
                .stream().allMatch(info -> info.getState().isFinished()); i++) {
            Screens.settle();
        }
        // Subscribed on the io scheduler, and only the first emitted library is checked.
        for (BookAndExtension own : RepositoryProvider.INSTANCE.provideBookRepository().getBookLibrary()
                .subscribeOn(Schedulers.io()).blockingFirst()) {
            // Matched by numeric id, which is why the caller passes 1003 as an int while the
            // detail page took it as a string.
            if (own.book.id == bookId) {
                return true;
            }
        }
        return false;
    }
}
