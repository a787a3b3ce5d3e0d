/*
 * Posts feedback for a signed-in reader through the sync repository, then walks from the account
 * tab to the feedback page and its "mine" list. The first test checks that the posted text is
 * listed. The second posts two items, taps the first, and checks that the thread shows only that
 * item with its reply group hidden.
 */
package com.dalnetec.ts.app.ui.setting.feedback.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dalnetec.ts.app.R;
import com.evbetor.app.injection.RepositoryProvider;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;

/** The reader's feedback: the help page's list shows what they sent. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackListTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void sentFeedbackIsListed() throws Exception {
        Screens.signIn("feedback@example.org");
        String sent = "The night theme turns the chapter list white.";
        // Posts straight to the server with zeros, an empty string and an empty list for the other
        // arguments, and blocks until it answers, so the list already holds it when the screens
        // open.
        RepositoryProvider.INSTANCE.provideSyncRepository().postFeed(sent, 0, 0, "", new ArrayList<>())
                .subscribeOn(Schedulers.io()).blockingGet();
        Activity main = Screens.accountTab();
        main.findViewById(R.id.account_center_feedback).performClick();
        Activity help = Screens.next(main);
        help.findViewById(R.id.feedback_action_mine).performClick();
        Activity mine = Screens.next(help);
        List<String> texts = Screens.waitForText(mine, sent);
        assertTrue(texts.toString(), texts.contains(sent));
    }

    @Test
    public void tappedFeedbackOpensItsThread() throws Exception {
        Screens.signIn("thread@example.org");
        String first = "The cover of the first book does not load.";
        String second = "Chapter three repeats chapter two.";
        // Both items are posted before any screen opens, so the list holds two rows and the tap
        // must pick the right one.
        for (String text : new String[] {first, second}) {
            RepositoryProvider.INSTANCE.provideSyncRepository().postFeed(text, 0, 0, "", new ArrayList<>())
                    .subscribeOn(Schedulers.io()).blockingGet();
        }
        Activity main = Screens.accountTab();
        main.findViewById(R.id.account_center_feedback).performClick();
        Activity help = Screens.next(main);
        help.findViewById(R.id.feedback_action_mine).performClick();
        Activity mine = Screens.next(help);
        // Waits for the first item to be listed before tapping it by its text.
        Screens.waitForText(mine, first);
        Screens.tap(mine, first);
        Activity thread = Screens.next(mine);
        List<String> texts = Screens.waitForText(thread, first);
        // The thread must show the tapped item and not the other one.
        assertTrue(texts.toString(), texts.contains(first) && !texts.contains(second));
        // The reply group's visibility must be GONE for this thread.
        assertEquals(View.GONE, thread.findViewById(R.id.reply_group).getVisibility());
    }
}
