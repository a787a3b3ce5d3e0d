/*
 * Drives the sign-in screen under Robolectric. It taps the Google button and hands the started
 * activity's result back to the screen, then waits for the screen to finish. It then reads the
 * signed-in user from the sync repository and checks that the account tab shows that user's id.
 * The class rule's server is shared by the class's test.
 */
package com.dalnetec.ts.app.ui.authorization;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.model.UserInfo;

import com.evbetor.app.injection.RepositoryProvider;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;

/** Signing in with Google on the sign-in screen: the account that Google hands back signs the reader in. */
@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void theGoogleAccountSignsTheReaderIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.waitForText(login, "Google");
        Screens.tap(login, "Google");
        // The result of the activity the tap started goes back to the login screen, which is how
        // the Google account reaches it.
        Screens.returnResult(login, Screens.next(login));
        // Polls for up to 100 settles; if the screen has not finished by then, the assert below
        // fails.
        for (int i = 0; i < 100 && !login.isFinishing(); i++) {
            Screens.settle();
        }
        assertTrue(login.isFinishing());

        UserInfo me = RepositoryProvider.INSTANCE.provideSyncRepository().rxUser().blockingFirst();
        Activity main = Screens.accountTab();
        // The expected id comes from the repository, so the check holds for whatever id the server
        // gives the account.
        List<String> texts = Screens.waitForText(main, "ID: " + me.getId());
        assertTrue(texts.toString(), texts.contains("ID: " + me.getId()));
    }
}
