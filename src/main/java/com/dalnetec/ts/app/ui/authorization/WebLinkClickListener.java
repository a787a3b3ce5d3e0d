/*
 * A coloured clickable span that opens a web page: link type 0 opens firstUrl, and any other value
 * opens secondUrl. Both the span's colour arguments are the same value.
 */
package com.dalnetec.ts.app.ui.authorization;

public final class WebLinkClickListener extends spans.ColorClickableSpan {
  public final int linkType;

  public final SignInFragment fragment;

  public WebLinkClickListener(SignInFragment fragment, int linkType) {
    super(-16776777, -16776777);
    this.linkType = linkType;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(android.view.View view) {
    switch (this.linkType) {
      case 0:
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // span is tapped; the click is tracked only after the page is opened.
        com.dalnetec.ts.app.ui.account.bind.AccountBindNavigator.openWebPage(this.fragment.requireContext(), config.AppConstants.firstUrl, "");
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      default:
        com.dalnetec.ts.app.ui.account.bind.AccountBindNavigator.openWebPage(this.fragment.requireContext(), config.AppConstants.secondUrl, "");
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
    }
  }
}
