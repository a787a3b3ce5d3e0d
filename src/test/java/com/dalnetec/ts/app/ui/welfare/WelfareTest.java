package com.dalnetec.ts.app.ui.welfare;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalnetec.ts.app.R;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;

/** Rewards: the daily check-in is kept by the server, and the page then shows the day checked in and the run of days. */
@RunWith(RobolectricTestRunner.class)
public class WelfareTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void theDailyCheckInIsKept() throws Exception {
        Screens.signIn("welfare@example.org");
        Activity main = Screens.accountTab();
        main.findViewById(R.id.account_center_benefits).performClick();
        Activity rewards = Screens.next(main);
        Screens.waitForText(rewards, "Check in");
        Screens.tap(rewards, "Check in");
        for (int i = 0; i < 20; i++) {
            Screens.settle();
        }

        main.findViewById(R.id.account_center_benefits).performClick();
        List<String> texts = Screens.waitForText(Screens.next(main), "Checked in");
        assertTrue(texts.toString(), texts.contains("Checked in") && texts.contains("Signed in 1 days in a row"));
        assertFalse(texts.toString(), texts.contains("Check in"));
    }
}
