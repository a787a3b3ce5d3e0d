/*
 * Signs two accounts in one after the other and notes each user id from the sync repository. It
 * then opens the sign-in screen's login history dialog and polls the dialog's texts until the
 * second id appears. Both ids must be listed in the "ID:" form, with no space after the colon.
 */
package com.dalnetec.ts.app.ui.authorization;

import static org.junit.Assert.assertTrue;

import com.evbetor.app.injection.RepositoryProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.Screens;

/** The sign-in screen's login history: every reader who signed in on the device. */
@RunWith(RobolectricTestRunner.class)
public class LoginHistoryTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void listsBothReadersWhoSignedIn() throws Exception {
        Screens.signIn("rook@example.org");
        // Read right after each sign-in, because the next sign-in replaces the current user.
        int first = RepositoryProvider.INSTANCE.provideSyncRepository().rxUser().blockingFirst().getId();
        Screens.signIn("wren@example.org");
        int second = RepositoryProvider.INSTANCE.provideSyncRepository().rxUser().blockingFirst().getId();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.waitForText(login, "Login history");
        Screens.tap(login, "Login history");
        List<String> texts = new ArrayList<>();
        // The loop waits only for the second id; the first is checked afterwards, so a history
        // that shows only the newer reader fails with the texts in its message.
        for (int i = 0; i < 100 && !texts.contains("ID:" + second); i++) {
            Screens.settle();
            // The history shows in a dialog, so its texts come from the latest dialog's window and
            // not from the activity's.
            texts = Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        }
        assertTrue(texts.toString(), texts.contains("ID:" + first) && texts.contains("ID:" + second));
    }
}
