/*
 * Binds an action list item rooted in a ConstraintLayout, exposing cancel, check, cover,
 * description and title. bind checks the same five ids as the card variant, in the same order.
 * Here cancel must be an AppCompatImageView and the root a ConstraintLayout, so each binding only
 * fits its own layout. A null result at any step throws with that id's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class UserActionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cancel;

  @NonNull
  public final TextView check;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  public UserActionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cancel, @NonNull TextView check,
      @NonNull AppCompatImageView cover, @NonNull TextView desc, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.check = check;
    this.cover = cover;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActionItemBinding bind(@NonNull View rootView) {
    // Reassigned before each check; after a break it identifies the id that came back null.
    int id;
    missingId: {
      id = R.id.dialog_action_cancel;
      // Unlike the card binding, cancel is cast to AppCompatImageView, so a TextView with this id
      // would throw ClassCastException here.
      AppCompatImageView cancel = (AppCompatImageView) c_2.B(id, rootView);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialog_action_check;
      TextView check = (TextView) c_2.B(id, rootView);
      if (check == null) {
        break missingId;
      }

      id = R.id.user_action_cover;
      AppCompatImageView cover = (AppCompatImageView) c_2.B(id, rootView);
      if (cover == null) {
        break missingId;
      }

      id = R.id.user_action_desc;
      TextView desc = (TextView) c_2.B(id, rootView);
      if (desc == null) {
        break missingId;
      }

      id = R.id.user_action_title;
      TextView title = (TextView) c_2.B(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Reached only after all five checks pass; the root must be a ConstraintLayout for this cast
      // to succeed.
      return new UserActionItemBinding((ConstraintLayout) rootView, cancel, check, cover, desc,
          title);
    }
    // Runs only after a failed check and converts the stored id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
