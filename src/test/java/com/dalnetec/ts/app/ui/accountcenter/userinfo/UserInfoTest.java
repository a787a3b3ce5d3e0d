/*
 * Signs a reader in and opens their info page from the account tab, checking that it shows the
 * masked email. It then opens the binding screen from that page and checks that the first sign-in
 * way is offered for binding.
 */
package com.dalnetec.ts.app.ui.accountcenter.userinfo;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalnetec.ts.app.R;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;

/** The reader's own page: their masked email and name, and the sign-in ways they can bind. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void showsTheReaderAndTheirBindings() throws Exception {
        Screens.signIn("marlowe@example.org");
        Activity main = Screens.accountTab();
        main.findViewById(R.id.account_center_user).performClick();
        Activity info = Screens.next(main);
        // The expected text is the address as the page masks it, so waiting on it also checks the
        // masking.
        List<String> texts = Screens.waitForText(info, "ma**we@example.org");
        assertTrue(texts.toString(), texts.contains("ma**we@example.org"));

        // The other-bindings row opens the binding screen, which Screens.next then returns.
        info.findViewById(R.id.user_bind_other_pass_group).performClick();
        Activity bind = Screens.next(info);
        texts = Screens.waitForText(bind, "Facebook");
        // the first way, not yet bound, offers binding
        assertTrue(texts.toString(), texts.contains("Facebook") && texts.contains("Bind check to bind"));
    }
}
