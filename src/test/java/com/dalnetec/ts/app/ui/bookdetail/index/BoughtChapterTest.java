/*
 * Signs a reader in and buys coins, then unlocks chapter 100203 of book 1002 directly through the
 * network API. It then opens the book's contents and polls until the Sealed Deck row's lock view
 * is no longer shown. RxJava errors raised during the wait are collected, and there must be none.
 * The billing client is reset after the test.
 */
package com.dalnetec.ts.app.ui.bookdetail.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.StandInBillingClient;
import com.dalnetec.ts.app.R;
import com.elritix.data.network.request.ChapterBatchModel;
import com.evbetor.app.injection.RepositoryProvider;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.Screens;

/** The contents of a book whose locked chapter the reader bought show that chapter without its lock. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class BoughtChapterTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @After
    public void unpaidAgain() {
        // Runs after the test whether it passed or failed, so the next test starts from the
        // billing client's reset state.
        StandInBillingClient.resetForTest();
    }

    @Test
    public void aBoughtChapterShowsNoLock() throws Exception {
        Screens.signIn("bought@example.com");
        Screens.buyCoins();
        // the third chapter, Sealed Deck, unlocked as the reader's unlock sheet asks the server
        RepositoryProvider.INSTANCE.coreStore.getNetworkApi().getApi()
                .batchSubscribeChapters(new ChapterBatchModel(1002, new int[]{100203}, true, 1)).subscribeOn(Schedulers.io()).blockingGet();

        List<Throwable> errors = new ArrayList<>();
        // Errors that Rx cannot deliver would otherwise go to the default handler; collecting them
        // here lets the test assert that none occurred.
        RxJavaPlugins.setErrorHandler(errors::add);
        View lock;
        try {
            BookIndexActivity index = Screens.contents(1002, "Sealed Deck");
            // The row is looked up again on each pass below, because the list may rebind or
            // replace its child views while it loads.
            lock = row(index, "Sealed Deck").findViewById(R.id.item_vip_lock);
            for (int i = 0; i < 20 && lock.isShown(); i++) {
                Screens.settle();
                lock = row(index, "Sealed Deck").findViewById(R.id.item_vip_lock);
            }
        } finally {
            // Cleared in finally so that a failure cannot leave this handler installed for later
            // tests.
            RxJavaPlugins.setErrorHandler(null);
        }
        // Compared as a string so that, on failure, the message lists the collected errors.
        assertEquals("[]", errors.toString());
        assertFalse("the bought chapter still shows its lock", lock.isShown());
    }

    /** The contents' row that shows the chapter's title. */
    private static View row(BookIndexActivity index, String title) {
        // Only rows currently attached to the list are searched, so the title must be laid out; if
        // it is not, the AssertionError names it.
        for (int i = 0; i < index.listView.getChildCount(); i++) {
            View row = index.listView.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.item_index_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + title);
    }
}
