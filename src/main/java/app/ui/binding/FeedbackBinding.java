/*
 * Binds a feedback screen rooted in a CoordinatorLayout and keeps its container, two action labels
 * and toolbar as final fields. bind checks five ids in a fixed order inside a labeled block. The
 * first null result breaks out of the block, and the id still held in the local is turned into a
 * resource name for the thrown exception. The constructor checks nothing, so only bind ensures
 * every view was found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView feedbackAction;

  @NonNull
  public final TextView feedbackActionMine;

  @NonNull
  public final Toolbar toolbar;

  public FeedbackBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView feedbackAction, @NonNull TextView feedbackActionMine,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.feedbackAction = feedbackAction;
    this.feedbackActionMine = feedbackActionMine;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Always holds the id checked last, so after a break it identifies the view that came back
    // null.
    int id;
    missingId: {
      // The app bar id is checked first, so when several views are absent the error names this
      // one.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = (AppBarLayout) c_2.B(id, rootView);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) c_2.B(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.feedback_action;
      TextView feedbackAction = (TextView) c_2.B(id, rootView);
      if (feedbackAction == null) {
        break missingId;
      }

      id = R.id.feedback_action_mine;
      TextView feedbackActionMine = (TextView) c_2.B(id, rootView);
      if (feedbackActionMine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) c_2.B(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five checks pass. The root cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new FeedbackBinding((CoordinatorLayout) rootView, container, feedbackAction,
          feedbackActionMine, toolbar);
    }
    // Runs only after a break. The Java label and the String local share the name missingId, which
    // the language allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
