/*
 * Gives typed access to the views of an email-binding layout: the root ConstraintLayout and nine
 * named children, each kept as a final field. The static bind method is the way in. It passes each
 * required resource id with the root to c_2.B in a fixed order and casts each result to its
 * field's type. It builds an instance only when no result is null. On the first null it stops and
 * throws a NullPointerException naming that id, so a caller gets either a fully populated binding
 * or an exception. getRoot returns the same view that was given to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.account.email.view.AutoCompleteEditText;

public final class BindEmailBinding2 implements ViewBinding {

    /**
     * The same object that was passed to bind as rootView, cast to ConstraintLayout; getRoot
     * returns it.
     */
    public final ConstraintLayout root;

    public final TextView bindDesc;

    public final TextView bindTitle;

    public final ConstraintLayout sendCodeButton;

    public final ImageView clearText;

    public final AutoCompleteEditText emailEdit;

    public final TextView emailCheck;

    public final ConstraintLayout emailContainer;

    public final ProgressBar loadingProgress;

    public final TextView sendStatus;

    /**
     * Stores each argument as given, with no null checks. bind calls this only after every child
     * has passed its check, but a direct caller could still pass nulls.
     */
    public BindEmailBinding2(
            ConstraintLayout root,
            TextView bindDesc,
            TextView bindTitle,
            ConstraintLayout sendCodeButton,
            ImageView clearText,
            AutoCompleteEditText emailEdit,
            TextView emailCheck,
            ConstraintLayout emailContainer,
            ProgressBar loadingProgress,
            TextView sendStatus) {
        this.root = root;
        this.bindDesc = bindDesc;
        this.bindTitle = bindTitle;
        this.sendCodeButton = sendCodeButton;
        this.clearText = clearText;
        this.emailEdit = emailEdit;
        this.emailCheck = emailCheck;
        this.emailContainer = emailContainer;
        this.loadingProgress = loadingProgress;
        this.sendStatus = sendStatus;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static BindEmailBinding2 bind(@NonNull View rootView) {
        // Updated before every check so that, after a break, it still holds the id of the view
        // whose result was null.
        int id;
        // The labeled block gives every failure one exit: a failed null check skips the rest of
        // the nested ifs and reaches the break, never the return.
        missingId:
        {
            // Ids are checked in this order and the first null ends the search, so if several
            // views are absent only the earliest is reported. If the layout has a view of another
            // class under an id, that cast throws ClassCastException instead of the missing-view
            // error.
            id = R.id.bind_email_des;
            TextView bindDesc =
                    (TextView) c_2.B(
                            R.id.bind_email_des, rootView);
            if (bindDesc != null) {
                id = R.id.bind_email_title;
                TextView bindTitle =
                        (TextView) c_2.B(
                                R.id.bind_email_title, rootView);
                if (bindTitle != null) {
                    id = R.id.btn_send_code;
                    ConstraintLayout sendCodeButton =
                            (ConstraintLayout) c_2.B(
                                    R.id.btn_send_code, rootView);
                    if (sendCodeButton != null) {
                        id = R.id.clear_text;
                        ImageView clearText =
                                (ImageView) c_2.B(
                                        R.id.clear_text, rootView);
                        if (clearText != null) {
                            id = R.id.edit_email;
                            AutoCompleteEditText emailEdit =
                                    (AutoCompleteEditText) c_2.B(
                                            R.id.edit_email, rootView);
                            if (emailEdit != null) {
                                id = R.id.edit_email_check;
                                TextView emailCheck =
                                        (TextView) c_2.B(
                                                R.id.edit_email_check, rootView);
                                if (emailCheck != null) {
                                    id = R.id.edit_email_container;
                                    ConstraintLayout emailContainer =
                                            (ConstraintLayout) c_2.B(
                                                    R.id.edit_email_container, rootView);
                                    if (emailContainer != null) {
                                        id = R.id.email_loading_progress;
                                        ProgressBar loadingProgress =
                                                (ProgressBar) c_2.B(
                                                        R.id.email_loading_progress, rootView);
                                        if (loadingProgress != null) {
                                            id = R.id.send_status;
                                            TextView sendStatus =
                                                    (TextView) c_2.B(
                                                            R.id.send_status, rootView);
                                            if (sendStatus != null) {
                                                // Reached only when all nine children are non-null.
                                                // Casting rootView means a layout whose top view is
                                                // not a ConstraintLayout fails here with
                                                // ClassCastException.
                                                return new BindEmailBinding2(
                                                        (ConstraintLayout) rootView,
                                                        bindDesc,
                                                        bindTitle,
                                                        sendCodeButton,
                                                        clearText,
                                                        emailEdit,
                                                        emailCheck,
                                                        emailContainer,
                                                        loadingProgress,
                                                        sendStatus);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every path that did not return lands here. For example, if the description, title
            // and send button are found but clear_text is null, id is R.id.clear_text and the
            // remaining ids are never checked.
            break missingId;
        }
        // The message ends with the full resource name, for example
        // "com.dalnetec.ts.app:id/send_status".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
