/*
 * Walks the email sign-in from the sign-in screen to a signed-in user, against a class-wide test
 * server. emailForm opens the form through the sign-in screen's Email choice. Screens.mailed
 * captures the code sent while the send action runs, codeStep waits for the code field to show,
 * and type enters the code one digit at a time. The second test swaps RxJava's computation
 * scheduler for a TestScheduler, so the resend countdown moves only when the test advances it. The
 * default handler is restored afterwards.
 */
package com.dalnetec.ts.app.ui.account.email.bindemail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.authorization.LoginActivity;
import com.evbetor.app.injection.RepositoryProvider;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.Screens;

/** Signing in by email on the sign-in screen: the code mailed to the address, typed on the code step, signs the reader in. */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginTest {

    @ClassRule
    public static final Screens.Server server = new Screens.Server();

    @Test
    public void theMailedCodeSignsTheReaderIn() throws Exception {
        Activity form = emailForm();
        ((EditText) form.findViewById(R.id.edit_email)).setText("quill@example.org");
        // The code returned here is reused below to build both the wrong entry and the right one,
        // so no code is fixed in the test.
        String code = Screens.mailed("quill@example.org", () -> Screens.tap(form, "Login status text"));
        EditText field = codeStep(form);

        // a wrong code is refused, and the reader stays on the code step
        ShadowToast.reset();
        // Adding one modulo 10000 always yields a different four-digit code. For example, 1234
        // becomes 1235, and 9999 wraps to 0, which %04d pads back to 0000.
        type(field, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        // The wait is for the first toast after the reset, so an earlier toast cannot satisfy it.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Screens.settle();
        }
        assertEquals("wrong verification code", ShadowToast.getTextOfLatestToast());
        assertTrue(field.isShown());
        assertFalse(form.isFinishing());

        // The wrong digits must be cleared first, or appending the right code would give an
        // eight-digit entry.
        field.getText().clear();
        type(field, code);
        // Success is detected by the form finishing, polled for up to 100 rounds.
        for (int i = 0; i < 100 && !form.isFinishing(); i++) {
            Screens.settle();
        }
        assertEquals("Login success", ShadowToast.getTextOfLatestToast());
        // blockingFirst takes the user that the sync repository emits now, which must carry the
        // address just used.
        assertEquals("quill@example.org", RepositoryProvider.INSTANCE.provideSyncRepository().rxUser().blockingFirst().getEmail());
    }

    @Test
    public void aNewCodeCanBeAskedForOnceTheMinuteIsOver() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Every request for the computation scheduler is answered by the test clock, so timers
        // built on it fire only when the test triggers or advances the clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            Activity form = emailForm();
            ((EditText) form.findViewById(R.id.edit_email)).setText("sable@example.org");
            Screens.mailed("sable@example.org", () -> Screens.tap(form, "Login status text"));
            codeStep(form);
            // triggerActions runs only what is due at the clock's current time, such as a first
            // tick, without moving the clock forward.
            clock.triggerActions();
            Screens.settle();
            TextView again = form.findViewById(R.id.email_code_again);
            assertFalse(again.isEnabled());
            assertTrue(Screens.waitForText(form, "Resend in 60s").contains("Resend in 60s"));

            // 61 seconds is one past the 60 the countdown shows, so its last tick has surely
            // fired.
            clock.advanceTimeBy(61, TimeUnit.SECONDS);
            Screens.settle();
            assertTrue(again.isEnabled());
            assertFalse(Screens.texts(form.getWindow().getDecorView(), new java.util.ArrayList<>()).toString().contains("Resend in"));
            // Resend is a clickable span inside the text, not a separate button, so the first
            // ClickableSpan in that text is clicked directly.
            ClickableSpan link = ((Spanned) again.getText()).getSpans(0, again.length(), ClickableSpan.class)[0];
            Screens.mailed("sable@example.org", () -> link.onClick(again));
        } finally {
            // Resetting the handler to null brings back the normal computation scheduler for tests
            // that run later in the same process.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    /** The email form, opened from the sign-in screen's Email choice. */
    private static Activity emailForm() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.waitForText(login, "Email");
        Screens.tap(login, "Email");
        Activity form = Screens.next(login);
        Screens.waitForText(form, "Your email login");
        return form;
    }

    /** The code field, once the form has moved on to the code step. */
    private static EditText codeStep(Activity form) throws InterruptedException {
        EditText field = form.findViewById(R.id.edit_email_code);
        // At most 50 rounds are allowed for the form to move from the email step to the code step.
        for (int i = 0; i < 50 && !field.isShown(); i++) {
            Screens.settle();
        }
        assertTrue(field.isShown());
        return field;
    }

    /** Types the digits one by one, as a reader does. */
    private static void type(EditText field, String digits) {
        for (char digit : digits.toCharArray()) {
            field.append(String.valueOf(digit));
        }
    }
}
