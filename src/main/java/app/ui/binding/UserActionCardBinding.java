/*
 * Binds an action card rooted in a CardView, exposing cancel and check labels, a cover image, a
 * description and a title. bind checks five ids in order and builds the binding only if all five
 * resolve. It throws with the first missing id's resource name otherwise. It shares its ids with
 * the list item variant but expects a TextView for cancel and a CardView root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class UserActionCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView check;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  public UserActionCardBinding(@NonNull CardView rootView, @NonNull TextView cancel,
      @NonNull TextView check, @NonNull AppCompatImageView cover, @NonNull TextView desc,
      @NonNull TextView title) {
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
  public static UserActionCardBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.dialog_action_cancel;
      // Here cancel must be a TextView; a layout that uses an image for cancel under this id fails
      // this cast.
      TextView cancel = (TextView) c_2.B(id, rootView);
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

      // The root cast requires a CardView, so passing a layout with a different root throws
      // ClassCastException here.
      return new UserActionCardBinding((CardView) rootView, cancel, check, cover, desc, title);
    }
    // Resolves the failing id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
