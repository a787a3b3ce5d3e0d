/*
 * Binds the main home screen: a CoordinatorLayout root holding two FrameLayouts and a
 * BottomNavigationView. bind checks the three ids in declaration order and builds the binding only
 * if none of them comes back null. Otherwise the resource name of the first failing id goes into a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainHomeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout guiderBoutique;

  @NonNull
  public final FrameLayout mainHomeContainer;

  @NonNull
  public final BottomNavigationView mainHomeNavigation;

  public MainHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout guiderBoutique,
      @NonNull FrameLayout mainHomeContainer,
      @NonNull BottomNavigationView mainHomeNavigation) {
    this.rootView = rootView;
    this.guiderBoutique = guiderBoutique;
    this.mainHomeContainer = mainHomeContainer;
    this.mainHomeNavigation = mainHomeNavigation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeBinding bind(@NonNull View rootView) {
    // Updated before each check so that, after a break, it names the view whose result was null.
    int id;
    missingId: {
      id = R.id.guider_boutique;
      FrameLayout guiderBoutique = (FrameLayout) c_2.B(id, rootView);
      if (guiderBoutique == null) {
        break missingId;
      }

      id = R.id.main_home_container;
      FrameLayout mainHomeContainer = (FrameLayout) c_2.B(id, rootView);
      if (mainHomeContainer == null) {
        break missingId;
      }

      id = R.id.main_home_navigation;
      BottomNavigationView mainHomeNavigation = (BottomNavigationView) c_2.B(id, rootView);
      if (mainHomeNavigation == null) {
        break missingId;
      }

      // The CoordinatorLayout cast applies to the root passed in, so binding a layout with another
      // root type fails here even if all three ids were found.
      return new MainHomeBinding((CoordinatorLayout) rootView, guiderBoutique, mainHomeContainer,
          mainHomeNavigation);
    }
    // getResourceName converts the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
