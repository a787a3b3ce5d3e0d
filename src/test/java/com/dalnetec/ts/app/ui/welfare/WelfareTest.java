package com.dalnetec.ts.app.ui.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.bookdetail.BookDetailActivity;
import com.evbetor.app.injection.RepositoryProvider;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.Screens;

/** Rewards: the daily check-in is kept by the server, and the page then shows the day checked in and the run of days; the check-in task's reward is then received once; a recommended book opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class WelfareTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    @Config(qualifiers = "h2000dp") // the check-in header below the recommended books with their covers
    public void theDailyCheckInIsKept() throws Exception {
        Screens.signIn("welfare@example.org");
        Activity main = Screens.accountTab();
        main.findViewById(R.id.account_center_benefits).performClick();
        Activity rewards = Screens.next(main);
        Screens.waitForText(rewards, "Check in");
        // the check-in and the reload of the run of days call the server off the main thread, as a device requires
        List<String> onMain = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setOnObservableSubscribe((call, observer) -> {
            if (call.getClass().getName().startsWith("retrofit2.adapter") && Looper.getMainLooper().isCurrentThread()) {
                onMain.add(call.getClass().getSimpleName());
            }
            return observer;
        });
        try {
            Screens.tap(rewards, "Check in");
            Screens.waitForText(rewards, "Checked in"); // the server has kept the day
            Screens.waitForText(rewards, "Signed in 1 days in a row");
        } finally {
            RxJavaPlugins.setOnObservableSubscribe(null);
        }
        assertEquals("[]", onMain.toString());

        main.findViewById(R.id.account_center_benefits).performClick();
        Activity again = Screens.next(main);
        Screens.waitForText(again, "days in a row"); // the run of days comes from the server, the "Checked in" button from the local user
        List<String> texts = Screens.waitForText(again, "Checked in");
        assertTrue(texts.toString(), texts.contains("Checked in") && texts.contains("Signed in 1 days in a row"));
        assertFalse(texts.toString(), texts.contains("Check in"));
    }

    @Test
    @Config(qualifiers = "h2000dp") // the task list below the check-in header and the recommended books
    public void theCheckInTaskRewardIsReceivedOnce() throws Exception {
        Screens.signIn("reward@example.org");
        RepositoryProvider.INSTANCE.provideSyncRepository().welfareCheckIn(null).subscribeOn(Schedulers.io()).blockingGet();
        Activity main = Screens.accountTab();
        main.findViewById(R.id.account_center_benefits).performClick();
        Activity rewards = Screens.next(main);
        Screens.waitForText(rewards, "Done");
        Screens.tap(rewards, "Done");
        List<String> texts = Screens.waitForText(rewards, "Received");
        assertTrue(texts.toString(), texts.contains("Received"));
        assertFalse(texts.toString(), texts.contains("Done"));
    }

    @Test
    public void aRecommendedBookOpensItsDetail() throws Exception {
        Screens.signIn("books@example.org");
        Activity main = Screens.accountTab();
        main.findViewById(R.id.account_center_benefits).performClick();
        Activity rewards = Screens.next(main);
        Screens.waitForText(rewards, "Quiet Orbit");
        Screens.tap(rewards, "Quiet Orbit");
        Activity detail = Screens.next(rewards);
        assertTrue(detail instanceof BookDetailActivity);
        List<String> texts = Screens.waitForText(detail, "Quiet Orbit");
        assertTrue(texts.toString(), texts.contains("Quiet Orbit"));
    }
}
