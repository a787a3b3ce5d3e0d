/*
 * Signs a reader in with Google through the user repository, then opens ReaderActivity on book
 * 1003, chapter 100302, against the class rule's server. The test waits until the reader's view
 * model lists that chapter as a pending request, then pauses the reader. It then polls the book
 * repository's read log for book 1003 until it records chapter 100302, settling the screens
 * between polls.
 */
package com.evbetor.app.data.work;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evbetor.app.injection.RepositoryProvider;

import group.deny.app.reader.ReaderActivity;

import io.reactivex.schedulers.Schedulers;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testing.Screens;

/** The reading position of a signed-in reader goes to the server when the reader is left, through the history worker. */
@RunWith(RobolectricTestRunner.class)
public class ReadingPositionSyncTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void leavingTheReaderPostsThePosition() throws Exception {
        RepositoryProvider.INSTANCE.provideUserRepository().loginWithGoogle(1, "standin-traveller")
                .subscribeOn(Schedulers.io()).blockingGet();
        Intent read = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class)
                .putExtra("book_id", "1003").putExtra("chapter_id", "100302");
        ActivityController<ReaderActivity> reader = Robolectric.buildActivity(ReaderActivity.class, read).setup();
        // Up to 100 settles, stopping once 100302 is pending, so the pause comes only after the
        // chapter's request is out.
        for (int i = 0; i < 100 && !reader.get().viewModel.getPendingRequestIds().contains(100302); i++) {
            Screens.settle();
        }
        // Pausing leaves the reader, which is the point where the position must be sent.
        reader.pause();
        int posted = 0;
        // Up to 50 polls, each after a settle, and the loop stops as soon as the read log shows
        // 100302.
        for (int i = 0; i < 50 && posted != 100302; i++) {
            Screens.settle();
            posted = RepositoryProvider.INSTANCE.provideBookRepository().getReadLog(1003)
                    .subscribeOn(Schedulers.io()).blockingGet().getChapterId();
        }
        // If the position never arrives, posted holds the last chapter id read and the assertion
        // shows it.
        assertEquals(100302, posted);
    }
}
