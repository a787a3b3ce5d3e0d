/*
 * Marks book 2002 for automatic unlocking through the book repository, then checks the auto-unlock
 * list. The list must show the book by name. It must turn to its empty state after the book's
 * switch is tapped, or after the flag is cleared while the screen is paused. Repository writes run
 * on the io scheduler and block until done, so each screen is built only after the flag is stored.
 */
package com.dalnetec.ts.app.ui.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalnetec.ts.app.R;
import com.elritix.data.BookDataRepository;
import com.evbetor.app.injection.RepositoryProvider;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.Screens;

/** Settings' auto-unlock list: the books that buy their next chapters by themselves, each with a switch. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeSettingTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void aBookThatUnlocksByItselfIsListedUntilItsSwitchIsTurnedOff() throws Exception {
        BookDataRepository books = (BookDataRepository) RepositoryProvider.INSTANCE.provideBookRepository();
        Completable.fromAction(() -> books.setBookAutoSubscribe(2002, true)).subscribeOn(Schedulers.io()).blockingAwait();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.tap(settings, "Subscribe");
        Activity list = Screens.next(settings);
        List<String> texts = Screens.waitForText(list, "The Orchard Case");
        assertTrue(texts.toString(), texts.contains("The Orchard Case"));

        // Turns the switch off; the list is then reopened from the settings screen so it reads the
        // stored state anew.
        Screens.tap(list, list.findViewById(R.id.auto_subscribe_switch));
        Screens.tap(settings, "Subscribe");
        Activity again = Screens.next(settings);
        // The empty-state view may be absent until the reload answers, so this polls up to 100
        // settles for it before asserting that it is shown.
        for (int i = 0; i < 100 && again.findViewById(R.id.state_empty_image) == null; i++) {
            Screens.settle();
        }
        assertTrue(again.findViewById(R.id.state_empty_image).isShown());
        // Collects every text under the window's root view into a fresh list; the book's name must
        // be gone.
        texts = Screens.texts(again.getWindow().getDecorView(), new ArrayList<>());
        assertFalse(texts.toString(), texts.contains("The Orchard Case"));
    }

    @Test
    public void theListReloadedOnReturningToTheScreenIsShown() throws Exception {
        BookDataRepository books = (BookDataRepository) RepositoryProvider.INSTANCE.provideBookRepository();
        Completable.fromAction(() -> books.setBookAutoSubscribe(2002, true)).subscribeOn(Schedulers.io()).blockingAwait();
        ActivityController<SubscribeSettingActivity> screen = Robolectric.buildActivity(SubscribeSettingActivity.class).setup();
        List<String> texts = Screens.waitForText(screen.get(), "The Orchard Case");
        assertTrue(texts.toString(), texts.contains("The Orchard Case"));

        // The flag is cleared while the screen is paused, so only a reload on resume can show the
        // change.
        screen.pause();
        Completable.fromAction(() -> books.setBookAutoSubscribe(2002, false)).subscribeOn(Schedulers.io()).blockingAwait();
        screen.resume();
        for (int i = 0; i < 100 && !emptyShown(screen.get()); i++) {
            Screens.settle();
        }
        assertTrue(emptyShown(screen.get()));
    }

    /**
     * Checks for null first because findViewById returns null while no such view is in the layout,
     * and answers false in that case.
     */
    private static boolean emptyShown(Activity screen) {
        return screen.findViewById(R.id.state_empty_image) != null && screen.findViewById(R.id.state_empty_image).isShown();
    }
}
