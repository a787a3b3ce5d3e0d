/*
 * Holds typed references to the views of one screen layout whose root is a CoordinatorLayout. The
 * static bind method takes an already inflated root, checks each required id in a fixed order,
 * casts each result to its expected widget type and passes the kept ones to the constructor. The
 * first null result ends the lookup with an exception naming that id. Callers then read the public
 * final fields, and getRoot returns the same root that bind received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnetec.ts.app.R;
import com.evbetor.app.widget.NewStatusLayout;

import elritix.io.component.widget.GridFlowLayout;

/**
 * Every field is set once in the constructor and never reassigned, so an instance stays tied to
 * the one view tree it was built from.
 */
public final class BenefitsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout appbar;

  @NonNull
  public final SwipeRefreshLayout benefitsListRefresh;

  @NonNull
  public final NewStatusLayout benefitsListStatus;

  @NonNull
  public final RecyclerView benefitsListView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout welfareRecommendBookContainer;

  @NonNull
  public final GridFlowLayout welfareRecommendBooks;

  /**
   * Parameters follow field order, and bind calls it in that same order; the welfare title checked
   * in bind has no parameter here.
   */
  public BenefitsBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout appbar,
      @NonNull SwipeRefreshLayout benefitsListRefresh,
      @NonNull NewStatusLayout benefitsListStatus, @NonNull RecyclerView benefitsListView,
      @NonNull Toolbar toolbar, @NonNull LinearLayout welfareRecommendBookContainer,
      @NonNull GridFlowLayout welfareRecommendBooks) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.benefitsListRefresh = benefitsListRefresh;
    this.benefitsListStatus = benefitsListStatus;
    this.benefitsListView = benefitsListView;
    this.toolbar = toolbar;
    this.welfareRecommendBookContainer = welfareRecommendBookContainer;
    this.welfareRecommendBooks = welfareRecommendBooks;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The root must be a CoordinatorLayout or the final cast throws ClassCastException; a child of
   * the wrong widget type fails earlier, at its own cast.
   */
  @NonNull
  public static BenefitsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      FrameLayout appbar = (FrameLayout) com.bumptech.glide.c_2.B(id, rootView);
      // Example: if the app bar check passes but the refresh layout is absent, id still holds
      // R.id.benefits_list_refresh when control breaks out, and that id is the one the message
      // reports.
      if (appbar == null) {
        break missingId;
      }

      id = R.id.benefits_list_refresh;
      SwipeRefreshLayout benefitsListRefresh =
          (SwipeRefreshLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (benefitsListRefresh == null) {
        break missingId;
      }

      id = R.id.benefits_list_status;
      NewStatusLayout benefitsListStatus = (NewStatusLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (benefitsListStatus == null) {
        break missingId;
      }

      id = R.id.benefits_list_view;
      RecyclerView benefitsListView = (RecyclerView) com.bumptech.glide.c_2.B(id, rootView);
      if (benefitsListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) com.bumptech.glide.c_2.B(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.welfare_recommend_book_container;
      LinearLayout welfareRecommendBookContainer =
          (LinearLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (welfareRecommendBookContainer == null) {
        break missingId;
      }

      // The title is required here although no field stores it, so removing it from the layout
      // still makes bind throw.
      id = R.id.welfare_recommend_book_title;
      TextView welfareRecommendBookTitle = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (welfareRecommendBookTitle == null) {
        break missingId;
      }

      id = R.id.welfare_recommend_books;
      GridFlowLayout welfareRecommendBooks = (GridFlowLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (welfareRecommendBooks == null) {
        break missingId;
      }

      return new BenefitsBinding((CoordinatorLayout) rootView, appbar, benefitsListRefresh,
          benefitsListStatus, benefitsListView, toolbar, welfareRecommendBookContainer,
          welfareRecommendBooks);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/name form, and throws Resources.NotFoundException instead if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
