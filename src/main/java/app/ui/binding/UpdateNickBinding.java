/*
 * Binds a nickname editing screen rooted in a CoordinatorLayout, exposing the submit button and
 * the text field. bind checks the button id and then the field id. It throws a
 * NullPointerException with the resource name of whichever is missing first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class UpdateNickBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button submit;

  @NonNull
  public final EditText submitEdit;

  public UpdateNickBinding(@NonNull CoordinatorLayout rootView, @NonNull Button submit,
      @NonNull EditText submitEdit) {
    this.rootView = rootView;
    this.submit = submit;
    this.submitEdit = submitEdit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateNickBinding bind(@NonNull View rootView) {
    // Set before each check, so it names the view that was missing when the labeled block is
    // exited early.
    int id;
    missingId: {
      id = R.id.update_nick_submit;
      Button submit = (Button) c_2.B(id, rootView);
      if (submit == null) {
        break missingId;
      }

      id = R.id.update_nick_submit_edit;
      // The edit field must be an EditText or a subclass; another view type here would fail the
      // cast.
      EditText submitEdit = (EditText) c_2.B(id, rootView);
      if (submitEdit == null) {
        break missingId;
      }

      // Built only when both views were found; the root must be a CoordinatorLayout for the cast
      // to succeed.
      return new UpdateNickBinding((CoordinatorLayout) rootView, submit, submitEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
