/*
 * Follows the signed-in reader from the account tab, through their info page, to the change-email
 * screen, and checks that a code sent to the new address completes the change on the server. The
 * code is read from standard output. System.out is swapped for a buffer while the send is tapped,
 * and the finally block restores it even if polling fails. The test then enters the digits, waits
 * for the screen to finish, and fetches the user info from the server to read the address.
 */
package com.dalnetec.ts.app.ui.account.email.changeemail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.dalnetec.ts.app.R;
import com.evbetor.app.injection.RepositoryProvider;

import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.Screens;

/** Changing the signed-in reader's email: the code mailed to the new address, typed in, makes it the account's address. */
@RunWith(RobolectricTestRunner.class)
public class ChangeEmailTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void theMailedCodeChangesTheEmail() throws Exception {
        Screens.signIn("wren@example.org");
        Activity main = Screens.accountTab();
        main.findViewById(R.id.account_center_user).performClick();
        Activity info = Screens.next(main);
        // The info page shows the email masked, so the text waited for is the masked form, not the
        // plain address.
        Screens.waitForText(info, "wr**en@example.org");
        info.findViewById(R.id.user_info_email_group).performClick();
        Activity change = Screens.next(info);
        // the screen asks for the current address's name beside its domain
        assertTrue(Screens.waitForText(change, "@example.org").contains("@example.org"));
        ((EditText) change.findViewById(R.id.edit_current_email)).setText("wren");
        ((EditText) change.findViewById(R.id.edit_new_email)).setText("wren.new@example.org");

        // the server stand-in "mails" the code by printing it
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // With autoflush on, printed lines reach the buffer at once, so the polling below can see
        // them.
        System.setOut(new PrintStream(printed, true));
        Matcher mailed;
        try {
            Screens.tap(change, "Send code");
            // The pattern anchors on the new address, so a code printed for any other address is
            // not picked up.
            mailed = Pattern.compile("verification code for wren.new@example.org: (\\d{4})").matcher("");
            // reset feeds the matcher the whole buffer again on each round, because more output
            // may have arrived since the last one.
            for (int i = 0; i < 100 && !mailed.reset(printed.toString()).find(); i++) {
                Screens.settle();
            }
        } finally {
            System.setOut(out);
        }
        // find(0) searches again from the start, which both asserts that a code was found and sets
        // group(1) for the digits entered below.
        assertTrue("no code was mailed", mailed.find(0));
        EditText code = change.findViewById(R.id.edit_email_code);
        for (int i = 0; i < 50 && !code.isShown(); i++) {
            Screens.settle();
        }
        for (char digit : mailed.group(1).toCharArray()) {
            code.append(String.valueOf(digit));
        }
        for (int i = 0; i < 100 && !change.isFinishing(); i++) {
            Screens.settle();
        }
        assertEquals("Email changed", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());

        // the server's answer, as the app fetches it, holds the new address
        assertEquals("wren.new@example.org",
                RepositoryProvider.INSTANCE.provideSyncRepository().getUserInfo().subscribeOn(Schedulers.io()).blockingGet().getEmail());
    }
}
