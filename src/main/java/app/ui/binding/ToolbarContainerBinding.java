/*
 * Binds a screen made of a CoordinatorLayout root, a content FrameLayout, a toolbar and a top
 * panel FrameLayout. bind checks container, toolbar and topPanel in that order. It returns the
 * binding when all three are found and throws a NullPointerException naming the first missing id
 * otherwise.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dalnetec.ts.app.R;
import com.bumptech.glide.c_2;

public final class ToolbarContainerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topPanel;

  public ToolbarContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout container, @NonNull Toolbar toolbar, @NonNull FrameLayout topPanel) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarContainerBinding bind(@NonNull View rootView) {
    // Tracks the id of the current check so the error after the labeled block names the failing
    // view.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) c_2.B(id, rootView);
      if (container == null) {
        break missingId;
      }

      // The fully qualified R here is the same class as the imported R, so this is the same
      // toolbar id.
      id = com.dalnetec.ts.app.R.id.toolbar;
      Toolbar toolbar = (Toolbar) c_2.B(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topPanel;
      // In this layout topPanel must be a FrameLayout; a view of another type with this id makes
      // the cast throw ClassCastException.
      FrameLayout topPanel = (FrameLayout) c_2.B(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout root.
      return new ToolbarContainerBinding((CoordinatorLayout) rootView, container, toolbar,
          topPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
