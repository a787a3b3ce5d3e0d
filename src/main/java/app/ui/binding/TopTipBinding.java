/*
 * Binds a ConstraintLayout-rooted tip layout to five TextViews: action, close, description, time
 * and title. bind resolves seven ids in order, casting each result and failing with a
 * NullPointerException on the first null. An image view and a top_tip TextView are required but
 * not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnetec.ts.app.R;

public final class TopTipBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * All five children share the TextView type, so the compiler cannot catch swapped arguments;
   * keep this order aligned with the call in bind.
   */
  public TopTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull TextView close, @NonNull TextView desc, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.close = close;
    this.desc = desc;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action;
      TextView action = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (action == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (desc == null) {
        break missingId;
      }

      // The image is checked here but dropped, so callers can reach it only through the root.
      id = R.id.img_top;
      AppCompatImageView imgTop = (AppCompatImageView) com.bumptech.glide.c_2.B(id, rootView);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (title == null) {
        break missingId;
      }

      // A further required TextView, separate from title, that is also not stored.
      id = R.id.top_tip;
      TextView topTip = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (topTip == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root runs only after all seven checks pass.
      return new TopTipBinding((ConstraintLayout) rootView, action, close, desc, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
