/*
 * Handles a retry tap on the status view. It shows loading, resets the fragment's requestKey to
 * "0", requests page "0" and records the click for analytics, so it needs the fields set by
 * onCreateView and onAttach.
 */
package com.dalnetec.ts.app.ui.actcenter;

public final class RetryClickListener implements android.view.View.OnClickListener {
  public final ActCenterFragment fragment;

  public RetryClickListener(ActCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(android.view.View view) {
    this.fragment.statusController.showLoading();
    this.fragment.requestKey = "0";
    this.fragment.viewModel.requestNextPage("0");
    com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
