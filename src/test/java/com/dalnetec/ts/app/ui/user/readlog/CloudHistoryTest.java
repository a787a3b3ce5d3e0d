/*
 * Signs in, stores one reading-history entry through the book repository, then opens the account's
 * history screen and waits for the book's name. Both repository calls run on the io scheduler and
 * block until they answer.
 */
package com.dalnetec.ts.app.ui.user.readlog;

import static org.junit.Assert.assertTrue;

import com.evbetor.app.injection.RepositoryProvider;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;

/** The account's reading history: it lists the books the server keeps the signed-in reader's place in. */
@RunWith(RobolectricTestRunner.class)
public class CloudHistoryTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void listsTheServersHistory() throws Exception {
        RepositoryProvider.INSTANCE.provideUserRepository().loginWithGoogle(1, "standin-history")
                .subscribeOn(Schedulers.io()).blockingGet();
        // Saves a single entry for book 2002, whose name the screen must then list.
        RepositoryProvider.INSTANCE.provideBookRepository().saveCloudHistory(new ArrayList<>(Arrays.asList("2002_200202_2")))
                .subscribeOn(Schedulers.io()).blockingGet();

        // The screen is built only after both blocking calls return, so its first load sees the
        // signed-in account and the saved entry.
        BookHistoryActivity history = Robolectric.buildActivity(BookHistoryActivity.class).setup().get();
        List<String> texts = Screens.waitForText(history, "The Orchard Case");
        assertTrue(texts.toString(), texts.contains("The Orchard Case"));
    }
}
