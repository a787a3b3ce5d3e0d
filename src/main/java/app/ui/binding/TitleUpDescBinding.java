/*
 * Binds a layout with a LinearLayout root holding a title text and a description text. bind checks
 * tv_title first and then up_desc through c_2.B, and the first null yields a NullPointerException
 * naming its resource. When both are found, they and the cast root go to the constructor, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class TitleUpDescBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView upDesc;

  public TitleUpDescBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView upDesc) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.upDesc = upDesc;
  }

  // Returns the root view of the bound layout.
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleUpDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) c_2.B(R.id.tv_title, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.up_desc;
      AppCompatTextView upDesc = (AppCompatTextView) c_2.B(R.id.up_desc, rootView);
      if (upDesc == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, and only after both
      // children were found.
      return new TitleUpDescBinding((LinearLayout) rootView, tvTitle, upDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
