package com.dalnetec.ts.app.ui.accountcenter.record;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalnetec.ts.app.R;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;

/** The logs the account tab opens: each fetches the reader's records from the server and shows them, or that there are none. */
@RunWith(RobolectricTestRunner.class)
public class AccountRecordsTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    /** The log that the account tab's item opens, as the reader sees it once it shows the text. */
    private static List<String> open(int item, String shown) throws Exception {
        Screens.signIn("records@example.org");
        Activity main = Screens.accountTab();
        main.findViewById(item).performClick();
        return Screens.waitForText(Screens.next(main), shown);
    }

    @Test
    public void theExpenseLogShowsTheRewards() throws Exception {
        List<String> texts = open(R.id.account_center_reward_log, "No records yet");
        assertTrue(texts.toString(), texts.contains("Expenses") && texts.contains("No records yet"));
    }

    @Test
    public void theSubscriptionLogShowsTheChaptersBought() throws Exception {
        List<String> texts = open(R.id.account_center_subscribe_log, "No records yet");
        assertTrue(texts.toString(), texts.contains("Subscriptions") && texts.contains("No records yet"));
    }

    @Test
    public void thePremiumLogShowsThePremiumReceived() throws Exception {
        List<String> texts = open(R.id.account_center_premium_log, "State order list empty");
        assertTrue(texts.toString(), texts.contains("Premium list toolbar title") && texts.contains("State order list empty"));
    }

    @Test
    public void thePurchaseLogShowsThePaidOrders() throws Exception {
        List<String> texts = open(R.id.account_center_pay_log, "No records yet");
        assertTrue(texts.toString(), texts.contains("Purchases") && texts.contains("No records yet"));
    }
}
