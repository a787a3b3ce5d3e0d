/*
 * Bottom-anchored exit prompt with two text variants chosen by titleMode and three buttons.
 * onCreate sets the layout, binds the fields, sizes the window, fills in the text, then wires the
 * buttons. Each button dismisses the dialog and then reports a code to the listener given by
 * setClickListener: 1 for confirm, 0 for dismiss, 2 for cancel.
 */
package com.dalnetec.ts.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetec.ts.app.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ExitDialog extends Dialog {

  @BindView
  public View mExitTitleGroup;

  @BindView
  public View mExitTitleHint;

  @BindView
  public View mExitHint;

  @BindView
  public TextView mExitDisplay;

  public DialogInterface.OnClickListener clickListener;
  /**
   * Unboxed in updateContent, so a null value throws NullPointerException when the dialog is
   * created.
   */
  public Boolean titleMode;

  public ExitDialog(Context context, Boolean titleMode) {
    super(context, R.style.Dialog_Translucent_Bottom);
    this.titleMode = titleMode;
  }

  public final void updateContent() {
    if (titleMode) {
      mExitTitleGroup.setVisibility(View.VISIBLE);
      mExitTitleHint.setVisibility(View.GONE);
      mExitHint.setVisibility(View.VISIBLE);
      // getString gives plain text, while the other branch uses getText, which keeps any styling
      // spans in the resource.
      mExitDisplay.setText(getContext().getString(R.string.text_exit_hybrid_support));
    } else {
      mExitTitleGroup.setVisibility(View.GONE);
      mExitTitleHint.setVisibility(View.VISIBLE);
      mExitHint.setVisibility(View.GONE);
      mExitDisplay.setText(getContext().getText(R.string.text_exit_quick_support));
    }
  }

  public void setClickListener(DialogInterface.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_exit_hint);
    // Must follow setContentView, because binding searches the window's views, and must come
    // before updateContent, which uses the bound fields.
    ButterKnife.bind(this);
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and only as tall as the content.
    getWindow().setLayout(-1, -2);
    getWindow().setGravity(Gravity.BOTTOM);
    updateContent();

    findViewById(R.id.view_confirm).setOnClickListener(view -> onConfirmClick(view));
    findViewById(R.id.view_dismiss).setOnClickListener(view -> onDismissClick(view));
    findViewById(R.id.view_cancel).setOnClickListener(view -> onCancelClick(view));
  }

  @SensorsDataInstrumented
  private void onConfirmClick(View view) {
    dismiss();
    // Called with no null check, so setClickListener has to be called before the user can tap a
    // button.
    clickListener.onClick(this, 1);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @SensorsDataInstrumented
  private void onDismissClick(View view) {
    dismiss();
    clickListener.onClick(this, 0);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @SensorsDataInstrumented
  private void onCancelClick(View view) {
    dismiss();
    clickListener.onClick(this, 2);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
