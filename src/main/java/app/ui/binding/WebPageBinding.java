/*
 * Binds a web page screen with a ConstraintLayout root: a status layout, a toolbar with an image,
 * a ConstraintLayout top panel, a progress bar, a swipe refresh layout and a WebView. bind checks
 * eight ids in order through c_2.B. header1 must be present but is not stored, so seven child
 * views reach the constructor. The first null stops the sequence and throws a NullPointerException
 * naming that resource, and getRoot returns the root cast at the end.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;
import com.evbetor.app.widget.NewStatusLayout;

import group.deny.app.reader.InsetsHeaderLayout;

public final class WebPageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NewStatusLayout statusLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageFilterView toolbarimage;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final SwipeRefreshLayout webRefreshLayout;

  @NonNull
  public final WebView webView;

  public WebPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewStatusLayout statusLayout, @NonNull Toolbar toolbar,
      @NonNull ImageFilterView toolbarimage, @NonNull ConstraintLayout topPanel,
      @NonNull ProgressBar webProgress, @NonNull SwipeRefreshLayout webRefreshLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
    this.toolbarimage = toolbarimage;
    this.topPanel = topPanel;
    this.webProgress = webProgress;
    this.webRefreshLayout = webRefreshLayout;
    this.webView = webView;
  }

  // Returns the root view of the bound layout.
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // header1 is checked first and dropped after the null check, but its absence still blocks
      // binding.
      id = R.id.header1;
      InsetsHeaderLayout header1 = (InsetsHeaderLayout) c_2.B(R.id.header1, rootView);
      if (header1 == null) {
        break missingId;
      }

      // The id here is status_layout, unlike main_status in HomeBinding, though both fill a field
      // named statusLayout.
      id = R.id.status_layout;
      NewStatusLayout statusLayout = (NewStatusLayout) c_2.B(R.id.status_layout, rootView);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) c_2.B(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarimage;
      ImageFilterView toolbarimage = (ImageFilterView) c_2.B(R.id.toolbarimage, rootView);
      if (toolbarimage == null) {
        break missingId;
      }

      // Here the top panel is cast to
      // ConstraintLayout. A view of another type throws ClassCastException.
      id = R.id.topPanel;
      ConstraintLayout topPanel = (ConstraintLayout) c_2.B(R.id.topPanel, rootView);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.web_progress;
      ProgressBar webProgress = (ProgressBar) c_2.B(R.id.web_progress, rootView);
      if (webProgress == null) {
        break missingId;
      }

      id = R.id.web_refresh_layout;
      SwipeRefreshLayout webRefreshLayout = (SwipeRefreshLayout) c_2.B(R.id.web_refresh_layout, rootView);
      if (webRefreshLayout == null) {
        break missingId;
      }

      // web_view is the last lookup, so its absence is reported only when every earlier view is
      // present.
      id = R.id.web_view;
      WebView webView = (WebView) c_2.B(R.id.web_view, rootView);
      if (webView == null) {
        break missingId;
      }

      // The root and topPanel are both ConstraintLayout, so swapping these two arguments still
      // compiles and stores the wrong views.
      return new WebPageBinding((ConstraintLayout) rootView, statusLayout, toolbar, toolbarimage,
          topPanel, webProgress, webRefreshLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
