/*
 * Binds a title layout with a FrameLayout root and keeps only that root. bind still requires
 * tv_title: if c_2.B gives null for it, a NullPointerException with its resource name is thrown.
 * Otherwise the title view is dropped and only the cast root is stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class TitleBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public TitleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  // Returns the root view of the bound layout.
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) c_2.B(R.id.tv_title, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new TitleBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
