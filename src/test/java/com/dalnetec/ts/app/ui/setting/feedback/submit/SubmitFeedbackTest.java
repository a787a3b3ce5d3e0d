/*
 * Signs in through the user repository's Google login, types feedback into the form, submits it
 * and waits for the activity to finish. The success toast and the finishing state are what it
 * checks.
 */
package com.dalnetec.ts.app.ui.setting.feedback.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** Feedback: a signed-in reader's written feedback is taken by the server and the form closes. */
@RunWith(RobolectricTestRunner.class)
public class SubmitFeedbackTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void writtenFeedbackIsSent() throws Exception {
        // Blocks on the io scheduler until the login answers, so the form is built with a
        // signed-in user.
        RepositoryProvider.INSTANCE.provideUserRepository().loginWithGoogle(1, "standin-feedback")
                .subscribeOn(Schedulers.io()).blockingGet();
        SubmitFeedBackActivity form = Robolectric.buildActivity(SubmitFeedBackActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.feed_back_edit_input)).setText("Chapter two of Quiet Orbit ends mid-sentence.");
        form.findViewById(R.id.feed_back_submit).performClick();
        // Polls up to 50 settles; the assertions below still run if the form never finishes, and
        // report it.
        for (int i = 0; i < 50 && !form.isFinishing(); i++) {
            Screens.settle();
        }
        assertEquals("Feedback success", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }
}
