/*
 * Shows the sign-in rule layout in a translucent, cancelable dialog whose one close control
 * dismisses it and reports the tap to click tracking.
 */
package com.dalnetec.ts.app.ui.welfare;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetec.ts.app.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WelfareSignRuleDialog extends Dialog {

  public View contentView;

  @BindView
  public View mCloseView;

  public WelfareSignRuleDialog(Context context) {
    super(context, R.style.Dialog_Translucent);
    setCancelable(true);
    // Inflated without a parent so it can be bound here, before the dialog has any content, and
    // later passed to setContentView.
    contentView = getLayoutInflater().inflate(R.layout.dialog_welfare_sign_rule, null);
    // Binds against contentView, not the window, so mCloseView is set once the constructor
    // returns.
    ButterKnife.bind(this, contentView);
  }

  public final void bindListeners() {
    mCloseView.setOnClickListener(view -> onCloseClick(view));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(contentView);
    bindListeners();
  }

  @SensorsDataInstrumented
  private void onCloseClick(View view) {
    dismiss();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
