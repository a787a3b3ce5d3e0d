package app.holder;

import android.util.Patterns;

import app.popup.UserActionDialogData;

/**
 * Shared helpers and process-wide values: the e-mail check the account screens use, and the
 * user-action dialog data that ActionDialogWorker fetches and the screens read.
 */
public final class EmailUtils {

    /** The dialog data last fetched by ActionDialogWorker; null until the first fetch. */
    public static UserActionDialogData actionDialogData;

    private EmailUtils() {
    }

    public static boolean isValidEmail(CharSequence email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
