/*
 * Binds a small title layout whose ConstraintLayout root holds a close icon and a title text. bind
 * checks the close icon first and then the title, each through c_2.B. It throws a
 * NullPointerException with the resource name of the first one that is null. On success both views
 * and the cast root go to the constructor, and getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class ChannelTitleBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView channelTitleClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ChannelTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView channelTitleClose, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.channelTitleClose = channelTitleClose;
    this.tvTitle = tvTitle;
  }

  // Returns the root view of the bound layout.
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the break leaves it naming the view that was
    // missing.
    missingId: {
      id = R.id.channel_title_close;
      AppCompatImageView channelTitleClose = (AppCompatImageView) c_2.B(R.id.channel_title_close, rootView);
      if (channelTitleClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) c_2.B(R.id.tv_title, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new ChannelTitleBinding((ConstraintLayout) rootView, channelTitleClose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
