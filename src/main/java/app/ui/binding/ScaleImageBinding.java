package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.evbetor.app.widget.ScaleImageView;

public final class ScaleImageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ScaleImageView rootView;

  @NonNull
  public final ScaleImageView imageView;

  public ScaleImageBinding(@NonNull ScaleImageView rootView, @NonNull ScaleImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  // Returns the root view of the bound layout.
  @Override
  public final View getRoot() {
    return rootView;
  }

  public static @NonNull ScaleImageBinding bind(@NonNull final View rootView) {
    // A null root would pass the cast below unnoticed, so it is rejected here with the message
    // "rootView".
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }
    // There is no id lookup: the root itself must be a ScaleImageView, or this cast throws
    // ClassCastException.
    ScaleImageView view = (ScaleImageView)rootView;
    // The root view is also the bound image view.
    return new ScaleImageBinding(view, view);
  }
}
