/*
 * Checks, on a Robolectric screen against the local test server, that coins are spent end to end:
 * a reader with no coins is refused the locked chapter by the unlock sheet, coins bought on the
 * pay screen unlock it and pay a reward to book 1002's author, and a reward without coins is
 * refused. Each test signs in a fresh address, drives real screens by tapping their texts through
 * `Screens`, and reads the balance back from the server. `sheet`, `waitIn` and `tapIn` find a
 * dialog fragment once its dialog exists and act on its window. Every wait is a bounded loop of
 * `Screens.settle()` calls, so a stuck screen fails an assertion and does not hang.
 */
package group.deny.app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.StandInBillingClient;
import com.dalnetec.ts.app.ui.bookdetail.BookDetailActivity;
import com.dalnetec.ts.app.ui.bookdetail.index.BookIndexActivity;
import com.dalnetec.ts.app.ui.reader.dialog.RewardDialog;
import com.evbetor.app.injection.RepositoryProvider;
import com.evbetor.app.view.RechargeSuccessDialog;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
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

/** Spending coins: a locked chapter opens the unlock sheet, bought coins unlock it, and the author is rewarded from them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the detail page's Reward sits below the book's header
public class SpendingCoinsTest {

    /**
     * One server serves every test in the class. `Screens.startServer` publishes its URL in the
     * `app.api.url` property before the app reads it.
     */
    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @After
    public void unpaidAgain() {
        StandInBillingClient.resetForTest();
    }

    /**
     * A method-level qualifier replaces the class's `h2000dp`, so this test runs on a 360×640 dp
     * screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aReaderWithoutCoinsIsOfferedTheLockedChapterAndRefused() throws Exception {
        Screens.signIn("no-coins@example.com");
        ReaderActivity reader = openLockedChapter();
        DialogFragment sheet = sheet(reader, BatchSubscribeFragment.class);

        // Picks a one-chapter batch; the sheet then prices it at 10 coins, the same price the
        // buying test later sees deducted.
        tapIn(sheet, "Next 1 chapters");
        assertTrue(waitIn(sheet, "Price: 10"));
        // The refusal is the sheet's to show: the main thread's uncaught-exception handler, which stops the app on a device, hears nothing.
        List<Throwable> uncaught = new ArrayList<>();
        // Keeps the previous handler so the `finally` block can restore it; otherwise a later test
        // would report its crashes into this list.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            tapIn(sheet, "Confirm subscribe");
            // Settles at most 30 times, about three seconds of main looper and wall time, stopping
            // as soon as the refusal toast appears.
            for (int i = 0; i < 30 && !"not enough coins".equals(ShadowToast.getTextOfLatestToast()); i++) {
                Screens.settle();
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals("not enough coins", ShadowToast.getTextOfLatestToast());
        // The sheet is still attached after the refusal, so the reader can pick again.
        assertTrue(sheet.isAdded());
        // An empty list prints as "[]", which means that no exception reached the default handler
        // during the purchase.
        assertEquals("[]", uncaught.toString());
    }

    @Test
    public void boughtCoinsUnlockTheChapterAndRewardTheAuthor() throws Exception {
        Screens.signIn("buyer@example.com");
        Screens.buyCoins();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof RechargeSuccessDialog && shown.isShowing());
        // This is the 550 from the `coins_550` product that `buyCoins` sells; `balance()` adds
        // coins and gifts, so the sum is 550.
        assertEquals(550, balance());

        ReaderActivity reader = openLockedChapter();
        DialogFragment sheet = sheet(reader, BatchSubscribeFragment.class);
        tapIn(sheet, "Next 1 chapters");
        assertTrue(waitIn(sheet, "Price: 10"));
        tapIn(sheet, "Confirm subscribe");
        String first = "第九层甲板被人从里面焊死了。";
        // Waits up to 100 settles for the unlocked chapter's first line. `text` gives "" while no
        // chapter page exists, so the loop keeps going.
        for (int i = 0; i < 100 && !text(reader).startsWith(first); i++) {
            Screens.settle();
        }
        assertEquals("Sealed Deck", reader.getMPageView().getCurrentChapter().getTitle());
        assertTrue(text(reader), text(reader).startsWith(first));
        // 550 − 10 for the one-chapter batch = 540.
        assertEquals(540, balance());

        DialogFragment reward = rewardHundred();
        // Waits until the reward sheet has gone. `isAdded()` turns false once the sheet dismisses
        // itself after paying.
        for (int i = 0; i < 30 && reward.isAdded(); i++) {
            Screens.settle();
        }
        // 540 − 100 for the reward = 440.
        assertEquals(440, balance());
    }

    @Test
    public void aRewardWithoutCoinsIsRefusedAndTheAmountsShowAgain() throws Exception {
        Screens.signIn("no-reward@example.com");
        DialogFragment reward = rewardHundred();
        for (int i = 0; i < 30 && !"not enough coins".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Screens.settle();
        }
        assertEquals("not enough coins", ShadowToast.getTextOfLatestToast());
        // After the refusal, the sheet shows its amounts again, including the 100 that was tapped.
        assertTrue(waitIn(reward, "100"));
    }

    /** Opens book 1002's detail, taps Reward and, in the reward sheet, the 100 coins amount. */
    private static DialogFragment rewardHundred() throws Exception {
        // The detail page takes the book id as the string extra "1002".
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("book_id", "1002");
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, open).setup().get();
        // Waits until the detail page has loaded the book's header text, so that Reward is on the
        // screen.
        Screens.waitForText(detail, "Desh Varma");
        Screens.tap(detail, "Reward");
        DialogFragment reward = sheet(detail, RewardDialog.class);
        tapIn(reward, "100");
        return reward;
    }

    /** Opens book 1002's contents and taps its locked third chapter, which opens in the reader. */
    private static ReaderActivity openLockedChapter() throws Exception {
        // Returns once the "Sealed Deck" entry shows and the contents' download button is enabled.
        BookIndexActivity index = Screens.contents(1002, "Sealed Deck");
        Screens.tap(index, "Sealed Deck");
        // The cast holds only if the tapped chapter started the reader; `Screens.next` throws when
        // no screen was started.
        return (ReaderActivity) Screens.next(index);
    }

    /** The reader's balance as the server gives it: coins and gifts. */
    private static int balance() {
        // Asks the server for the balance first, blocking on an IO thread. Without this, the
        // stored user could still hold the figures from before the purchase.
        RepositoryProvider.INSTANCE.provideSyncRepository().updateUserBalance().subscribeOn(Schedulers.io()).blockingAwait();
        var user = RepositoryProvider.INSTANCE.provideSyncRepository().rxUser().blockingFirst();
        return user.getCoin() + user.getPremium();
    }

    private static String text(ReaderActivity reader) {
        ChapterPage page = reader.getMPageView().getCurrentChapter();
        // A reader with no chapter page yet gives "", which makes the callers' `startsWith` checks
        // fail until the page loads.
        return page == null ? "" : page.getContent();
    }

    /** The dialog of the kind that the screen shows, once it shows. */
    private static DialogFragment sheet(FragmentActivity screen, Class<? extends DialogFragment> kind) throws Exception {
        // Makes up to 100 passes. A fragment counts only once `getDialog()` is non-null, because
        // `waitIn` and `tapIn` need its window. The extra settle before returning lets the dialog
        // lay out.
        for (int i = 0; i < 100; i++) {
            for (Object f : screen.getSupportFragmentManager().getFragments()) {
                if (kind.isInstance(f) && ((DialogFragment) f).getDialog() != null) {
                    Screens.settle();
                    return (DialogFragment) f;
                }
            }
            Screens.settle();
        }
        throw new AssertionError("no " + kind.getSimpleName() + " shows");
    }

    private static boolean waitIn(DialogFragment sheet, String text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            // Compares whole texts, so "100" matches only a view whose text is exactly "100", not
            // "1000".
            if (Screens.texts(sheet.getDialog().getWindow().getDecorView(), new ArrayList<>()).contains(text)) {
                return true;
            }
            Screens.settle();
        }
        return false;
    }

    /** Taps the text that the dialog shows, as a finger would on its window. */
    private static void tapIn(DialogFragment sheet, String text) throws InterruptedException {
        // Waiting first turns a missing text into an assertion with the text in its message.
        assertTrue("the sheet never shows " + text, waitIn(sheet, text));
        Screens.tap(sheet.getDialog().getWindow().getDecorView(), text);
    }
}
