/*
 * Binds a report dialog layout with a ConstraintLayout root: a close icon, a text counter, an
 * input field, a submit text, a checkbox and a screenshot image. bind walks eight ids in order
 * through c_2.B. Two of them, report_input and title, must be present but are not stored, so the
 * binding exposes six child views. The first null lookup ends the block and throws a
 * NullPointerException carrying that view's resource name. Otherwise the root is cast and passed
 * with the six kept views to the constructor, and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class ReportDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView reportClose;

  @NonNull
  public final TextView reportErrorEditCount;

  @NonNull
  public final AppCompatEditText reportErrorEditInput;

  @NonNull
  public final TextView submit;

  @NonNull
  public final CheckBox webReportErrorCb;

  @NonNull
  public final AppCompatImageView webReportScreenshot;

  public ReportDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView reportClose, @NonNull TextView reportErrorEditCount,
      @NonNull AppCompatEditText reportErrorEditInput, @NonNull TextView submit,
      @NonNull CheckBox webReportErrorCb,
      @NonNull AppCompatImageView webReportScreenshot) {
    this.rootView = rootView;
    this.reportClose = reportClose;
    this.reportErrorEditCount = reportErrorEditCount;
    this.reportErrorEditInput = reportErrorEditInput;
    this.submit = submit;
    this.webReportErrorCb = webReportErrorCb;
    this.webReportScreenshot = webReportScreenshot;
  }

  // Returns the root view of the bound layout.
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the view that failed; for
    // example, if only report_error_edit_input is absent, the message names it.
    missingId: {
      id = R.id.report_close;
      AppCompatImageView reportClose = (AppCompatImageView) c_2.B(R.id.report_close, rootView);
      if (reportClose == null) {
        break missingId;
      }

      id = R.id.report_error_edit_count;
      TextView reportErrorEditCount = (TextView) c_2.B(R.id.report_error_edit_count, rootView);
      if (reportErrorEditCount == null) {
        break missingId;
      }

      id = R.id.report_error_edit_input;
      AppCompatEditText reportErrorEditInput = (AppCompatEditText) c_2.B(R.id.report_error_edit_input, rootView);
      if (reportErrorEditInput == null) {
        break missingId;
      }

      // report_input is required and its type is checked by the cast, but the reference is dropped
      // once the null check passes.
      id = R.id.report_input;
      ConstraintLayout reportInput = (ConstraintLayout) c_2.B(R.id.report_input, rootView);
      if (reportInput == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) c_2.B(R.id.submit, rootView);
      if (submit == null) {
        break missingId;
      }

      // Same rule as report_input: it must exist but is not stored.
      id = R.id.title;
      TextView title = (TextView) c_2.B(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // web_report_error_cb must be a CheckBox. Any other view type under this id throws
      // ClassCastException rather than the missing-view error.
      id = R.id.web_report_error_cb;
      CheckBox webReportErrorCb = (CheckBox) c_2.B(R.id.web_report_error_cb, rootView);
      if (webReportErrorCb == null) {
        break missingId;
      }

      id = R.id.web_report_screenshot;
      AppCompatImageView webReportScreenshot = (AppCompatImageView) c_2.B(R.id.web_report_screenshot, rootView);
      if (webReportScreenshot == null) {
        break missingId;
      }

      return new ReportDialogBinding((ConstraintLayout) rootView, reportClose, reportErrorEditCount,
          reportErrorEditInput, submit, webReportErrorCb, webReportScreenshot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
