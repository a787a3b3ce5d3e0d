/*
 * Signs a reader in, opens the account tab and taps its message entry, then reads the texts of the
 * screen that tap opens. The shared server class rule answers the calls.
 */
package com.dalnetec.ts.app.ui.message;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalnetec.ts.app.R;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;

/** Messages: the account tab opens the reader's messages as the server lists them. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void theMessageListShowsTheServersMessages() throws Exception {
        Screens.signIn("messages@example.org");
        Activity main = Screens.accountTab();
        main.findViewById(R.id.account_center_message).performClick();
        // Waits for the empty-state line rather than the title, so the check below runs once the
        // list's answer has been drawn.
        List<String> texts = Screens.waitForText(Screens.next(main), "Nothing here yet");
        // Both the screen title and the empty-state line must be present.
        assertTrue(texts.toString(), texts.contains("Messages") && texts.contains("Nothing here yet"));
    }
}
