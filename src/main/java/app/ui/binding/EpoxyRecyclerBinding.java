/*
 * Wraps a layout whose root view is itself an EpoxyRecyclerView, exposing that one view under two
 * field names so callers can treat it either as the root or as the list.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class EpoxyRecyclerBinding implements ViewBinding {
  @NonNull
  public final EpoxyRecyclerView rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  public EpoxyRecyclerBinding(@NonNull EpoxyRecyclerView rootView,
      @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EpoxyRecyclerBinding bind(@NonNull View rootView) {
    // A null root is rejected here with an exception naming the parameter, before the cast below
    // runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the root must itself be an EpoxyRecyclerView, or this cast throws
    // ClassCastException.
    EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) rootView;

    return new EpoxyRecyclerBinding(recyclerView, recyclerView);
  }
}
