/*
 * Binds a created BookDownloadService to the application and opens the chapter index of book 1002.
 * It waits for the download button to be enabled, clicks it, confirms the dialog and polls until
 * the service reports COMPLETED. The chapter ids the book repository has cached must then be
 * exactly 100201 and 100202.
 */
package com.dalnetec.ts.app.ui.bookdetail.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;

import com.evbetor.app.injection.RepositoryProvider;
import com.evbetor.app.service.BookDownloadService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.Screens;

/** Downloads: the chapter index lists the book's chapters, and downloading it keeps the chapters that are free to read. */
@RunWith(RobolectricTestRunner.class)
public class DownloadBookTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void downloadingKeepsTheFreeChapters() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BookDownloadService service = Robolectric.buildService(BookDownloadService.class).create().get();
        // the host binds the activity to the service
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BookDownloadService.class), service.onBind(null));
        Intent open = new Intent(app, BookIndexActivity.class).putExtra("book_id", 1002);
        BookIndexActivity index = Robolectric.buildActivity(BookIndexActivity.class, open).setup().get();
        String texts = String.join("\n", Screens.waitForText(index, "Sealed Deck"));
        assertTrue(texts, texts.contains("Boot Sequence"));
        // Polls for up to 20 settles until the download button is enabled, before clicking it.
        for (int i = 0; i < 20 && !index.downloadView.isEnabled(); i++) {
            Screens.settle();
        }

        index.downloadView.performClick();
        // The settle lets the confirmation dialog exist before its positive button is clicked.
        Screens.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 50 && service.getCurrentStatus() != BookDownloadService.COMPLETED; i++) {
            Screens.settle();
        }
        assertEquals(BookDownloadService.COMPLETED, service.getCurrentStatus());
        // Copied into a new list so that it can be sorted in place without touching the list the
        // repository emitted.
        List<Integer> kept = new ArrayList<>((List<Integer>) RepositoryProvider.INSTANCE.provideBookRepository().getCachedChapterIds(1002).blockingFirst());
        Collections.sort(kept);
        // Only exactly these two ids pass; a cached locked chapter such as 100203, or a missing
        // one, fails the comparison.
        assertEquals(Arrays.asList(100201, 100202), kept);
    }
}
