/*
 * Binds a web menu layout rooted in a ConstraintLayout. It holds a title text, a close image, four
 * ConstraintLayouts (back, forward, refresh, report) each with a matching top_bg view, a
 * RecyclerView, a FrameLayout and a second_line view. bind checks fifteen ids in alphabetical
 * order through c_2.B and casts each result. It throws a NullPointerException naming the first id
 * whose result is null. Otherwise thirteen views become fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.ts.app.R;

public final class WebMenuBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Fields carry a web prefix that their ids lack. This one comes from R.id.back, and each TopBg
   * field comes from the matching *_top_bg id.
   */
  @NonNull
  public final ConstraintLayout webBack;

  /**
   * Stored as a plain View with no cast, so any widget type under back_top_bg is accepted. The
   * same holds for the other TopBg fields and webSecondLine.
   */
  @NonNull
  public final View webBackTopBg;

  @NonNull
  public final AppCompatImageView webClose;

  /**
   * Filled from external_menu_list; webExternalView comes from external_view.
   */
  @NonNull
  public final RecyclerView webExternalMenu;

  @NonNull
  public final FrameLayout webExternalView;

  @NonNull
  public final ConstraintLayout webForward;

  @NonNull
  public final View webForwardTopBg;

  @NonNull
  public final ConstraintLayout webRefresh;

  @NonNull
  public final View webRefreshTopBg;

  @NonNull
  public final ConstraintLayout webReport;

  @NonNull
  public final View webReportTopBg;

  @NonNull
  public final View webSecondLine;

  /**
   * Filled from web_menu_title, not from R.id.title. The title id is still required by bind, but
   * its view is not stored.
   */
  @NonNull
  public final TextView webTitle;

  /**
   * Five parameters share the plain View type and four share ConstraintLayout, so swapping
   * same-typed arguments compiles silently. The order here and in the call inside bind must stay
   * in step.
   */
  public WebMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout webBack,
      @NonNull View webBackTopBg, @NonNull AppCompatImageView webClose,
      @NonNull RecyclerView webExternalMenu, @NonNull FrameLayout webExternalView,
      @NonNull ConstraintLayout webForward, @NonNull View webForwardTopBg,
      @NonNull ConstraintLayout webRefresh,
      @NonNull View webRefreshTopBg, @NonNull ConstraintLayout webReport,
      @NonNull View webReportTopBg, @NonNull View webSecondLine, @NonNull TextView webTitle) {
    this.rootView = rootView;
    this.webBack = webBack;
    this.webBackTopBg = webBackTopBg;
    this.webClose = webClose;
    this.webExternalMenu = webExternalMenu;
    this.webExternalView = webExternalView;
    this.webForward = webForward;
    this.webForwardTopBg = webForwardTopBg;
    this.webRefresh = webRefresh;
    this.webRefreshTopBg = webRefreshTopBg;
    this.webReport = webReport;
    this.webReportTopBg = webReportTopBg;
    this.webSecondLine = webSecondLine;
    this.webTitle = webTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ConstraintLayout webBack = (ConstraintLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (webBack == null) {
        break missingId;
      }

      id = R.id.back_top_bg;
      View webBackTopBg = com.bumptech.glide.c_2.B(id, rootView);
      if (webBackTopBg == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView webClose = (AppCompatImageView) com.bumptech.glide.c_2.B(id, rootView);
      if (webClose == null) {
        break missingId;
      }

      id = R.id.external_menu_list;
      RecyclerView webExternalMenu = (RecyclerView) com.bumptech.glide.c_2.B(id, rootView);
      if (webExternalMenu == null) {
        break missingId;
      }

      id = R.id.external_view;
      FrameLayout webExternalView = (FrameLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (webExternalView == null) {
        break missingId;
      }

      id = R.id.forward;
      ConstraintLayout webForward = (ConstraintLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (webForward == null) {
        break missingId;
      }

      id = R.id.forward_top_bg;
      View webForwardTopBg = com.bumptech.glide.c_2.B(id, rootView);
      if (webForwardTopBg == null) {
        break missingId;
      }

      id = R.id.icon;
      // icon must resolve for bind to succeed, but the binding does not keep it.
      AppCompatImageView webIcon = (AppCompatImageView) com.bumptech.glide.c_2.B(id, rootView);
      if (webIcon == null) {
        break missingId;
      }

      id = R.id.refresh;
      ConstraintLayout webRefresh = (ConstraintLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (webRefresh == null) {
        break missingId;
      }

      id = R.id.refresh_top_bg;
      View webRefreshTopBg = com.bumptech.glide.c_2.B(id, rootView);
      if (webRefreshTopBg == null) {
        break missingId;
      }

      id = R.id.report;
      ConstraintLayout webReport = (ConstraintLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (webReport == null) {
        break missingId;
      }

      id = R.id.report_top_bg;
      View webReportTopBg = com.bumptech.glide.c_2.B(id, rootView);
      if (webReportTopBg == null) {
        break missingId;
      }

      id = R.id.second_line;
      View webSecondLine = com.bumptech.glide.c_2.B(id, rootView);
      if (webSecondLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_menu_title;
      TextView webTitle = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (webTitle == null) {
        break missingId;
      }

      // The root is cast only once all fifteen ids resolve.
      return new WebMenuBinding((ConstraintLayout) rootView, webBack, webBackTopBg, webClose,
          webExternalMenu, webExternalView, webForward, webForwardTopBg, webRefresh,
          webRefreshTopBg, webReport, webReportTopBg, webSecondLine, webTitle);
    }
    // Only the first missing id in check order is reported. For example, a layout lacking both
    // forward_top_bg and title reports forward_top_bg, which is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
