/*
 * Signs in through the user repository's Google login, opens the nickname screen, and checks that
 * a submitted nickname comes back as the signed-in user's. The test first waits for the field to
 * fill with the current nickname, then replaces it and waits for the first toast, which must
 * report the update.
 */
package com.dalnetec.ts.app.ui.accountcenter.nickname;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.dalnetec.ts.app.R;
import com.evbetor.app.injection.RepositoryProvider;

import io.reactivex.schedulers.Schedulers;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.Screens;

/** The nickname screen: a new nickname is saved on the server and kept as the signed-in user's. */
@RunWith(RobolectricTestRunner.class)
public class NickNameTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void aNewNicknameIsKept() throws Exception {
        // subscribeOn with the io scheduler, plus blockingGet, runs the sign-in off the test
        // thread and waits for it, so a user exists before the screen opens.
        RepositoryProvider.INSTANCE.provideUserRepository().loginWithGoogle(1, "standin-nick")
                .subscribeOn(Schedulers.io()).blockingGet();
        NickNameActivity screen = Robolectric.buildActivity(NickNameActivity.class).setup().get();
        EditText nick = screen.findViewById(R.id.update_nick_submit_edit);
        // An empty field means the current nickname has not loaded yet, and text typed before it
        // arrives could be overwritten.
        for (int i = 0; i < 50 && nick.length() == 0; i++) {
            Screens.settle();
        }
        nick.setText("Tamsin");
        screen.findViewById(R.id.update_nick_submit).performClick();
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Screens.settle();
        }
        assertEquals("Nickname updated", ShadowToast.getTextOfLatestToast());
        assertEquals("Tamsin", RepositoryProvider.INSTANCE.provideSyncRepository().rxUser().blockingFirst().getNick());
    }
}
