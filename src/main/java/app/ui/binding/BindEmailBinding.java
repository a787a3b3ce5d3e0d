/*
 * Wraps a ConstraintLayout-rooted email form with fields for the current and new email inputs,
 * their check labels, the suffix, a progress bar, the send-code control and a status text. bind
 * walks fifteen ids in a fixed order, casting each lookup result to its widget type and stopping
 * at the first null, which it reports by resource name in a NullPointerException. Only ten
 * children are kept next to the root; the description, the three titles and the current-email
 * container are checked for presence and type, then dropped. getRoot returns the root that bind
 * received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.account.email.view.AutoCompleteEditText;

/**
 * Field names do not always match their ids: sendCodeButton comes from btn_send_code,
 * currentEmailInput from edit_current_email, currentEmailCheck from edit_current_email_check,
 * emailCheck from edit_email_check, newEmailInput from edit_new_email and newEmailContainer from
 * edit_new_email_container, so search by id when tracing a widget back to the layout.
 */
public final class BindEmailBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout sendCodeButton;

  @NonNull
  public final AppCompatImageView clearTextTwo;

  @NonNull
  public final AppCompatEditText currentEmailInput;

  @NonNull
  public final TextView currentEmailCheck;

  @NonNull
  public final TextView emailCheck;

  @NonNull
  public final AutoCompleteEditText newEmailInput;

  @NonNull
  public final ConstraintLayout newEmailContainer;

  @NonNull
  public final ProgressBar emailLoadingProgress;

  @NonNull
  public final TextView emailSuffix;

  @NonNull
  public final TextView sendStatus;

  /**
   * Ten children follow the root in field order; several share the TextView or ConstraintLayout
   * type, so swapping two arguments of the same type would compile and silently mislabel them.
   */
  public BindEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout sendCodeButton, @NonNull AppCompatImageView clearTextTwo,
      @NonNull AppCompatEditText currentEmailInput, @NonNull TextView currentEmailCheck,
      @NonNull TextView emailCheck, @NonNull AutoCompleteEditText newEmailInput,
      @NonNull ConstraintLayout newEmailContainer, @NonNull ProgressBar emailLoadingProgress,
      @NonNull TextView emailSuffix, @NonNull TextView sendStatus) {
    this.rootView = rootView;
    this.sendCodeButton = sendCodeButton;
    this.clearTextTwo = clearTextTwo;
    this.currentEmailInput = currentEmailInput;
    this.currentEmailCheck = currentEmailCheck;
    this.emailCheck = emailCheck;
    this.newEmailInput = newEmailInput;
    this.newEmailContainer = newEmailContainer;
    this.emailLoadingProgress = emailLoadingProgress;
    this.emailSuffix = emailSuffix;
    this.sendStatus = sendStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BindEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: with both the
      // description and the title missing, only bind_email_des appears in the message.
      id = R.id.bind_email_des;
      TextView bindEmailDes = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (bindEmailDes == null) {
        break missingId;
      }

      id = R.id.bind_email_title;
      TextView bindEmailTitle = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (bindEmailTitle == null) {
        break missingId;
      }

      // Although it is stored as sendCodeButton, the value is cast to ConstraintLayout, so the
      // layout must declare this id on a ConstraintLayout or a subclass, or the cast throws
      // ClassCastException.
      id = R.id.btn_send_code;
      ConstraintLayout sendCodeButton = (ConstraintLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.clear_text_two;
      AppCompatImageView clearTextTwo = (AppCompatImageView) com.bumptech.glide.c_2.B(id, rootView);
      if (clearTextTwo == null) {
        break missingId;
      }

      id = R.id.current_email_title;
      TextView currentEmailTitle = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (currentEmailTitle == null) {
        break missingId;
      }

      id = R.id.edit_current_email;
      AppCompatEditText currentEmailInput =
          (AppCompatEditText) com.bumptech.glide.c_2.B(id, rootView);
      if (currentEmailInput == null) {
        break missingId;
      }

      id = R.id.edit_current_email_check;
      TextView currentEmailCheck = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (currentEmailCheck == null) {
        break missingId;
      }

      // This RelativeLayout must exist but is not passed on; only its presence and type are
      // enforced.
      id = R.id.edit_current_email_container;
      RelativeLayout editCurrentEmailContainer =
          (RelativeLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (editCurrentEmailContainer == null) {
        break missingId;
      }

      id = R.id.edit_email_check;
      TextView emailCheck = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (emailCheck == null) {
        break missingId;
      }

      id = R.id.edit_new_email;
      AutoCompleteEditText newEmailInput =
          (AutoCompleteEditText) com.bumptech.glide.c_2.B(id, rootView);
      if (newEmailInput == null) {
        break missingId;
      }

      id = R.id.edit_new_email_container;
      ConstraintLayout newEmailContainer = (ConstraintLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (newEmailContainer == null) {
        break missingId;
      }

      id = R.id.email_loading_progress;
      ProgressBar emailLoadingProgress = (ProgressBar) com.bumptech.glide.c_2.B(id, rootView);
      if (emailLoadingProgress == null) {
        break missingId;
      }

      id = R.id.email_suffix;
      TextView emailSuffix = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (emailSuffix == null) {
        break missingId;
      }

      id = R.id.new_email_title;
      TextView newEmailTitle = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (newEmailTitle == null) {
        break missingId;
      }

      id = R.id.send_status;
      TextView sendStatus = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (sendStatus == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child check has passed, so a
      // wrong root type shows up only when all children exist.
      return new BindEmailBinding((ConstraintLayout) rootView, sendCodeButton, clearTextTwo,
          currentEmailInput, currentEmailCheck, emailCheck, newEmailInput, newEmailContainer,
          emailLoadingProgress, emailSuffix, sendStatus);
    }
    // Reached only through a break, where id still holds the last value assigned, which is the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
