/*
 * Bottom sheet asking about a chapter jump. onCreateView inflates the layout and stores the hint
 * and both buttons in fields. onViewCreated then wires those buttons to click listeners and fills
 * the hint from the chapter_id argument. Dismissing this sheet also dismisses whatever dialog is
 * held in the dialog field. Each lifecycle override calls the superclass first and then reports
 * the event to the analytics helper.
 */
package com.dalnetec.ts.app.ui.reader.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.dalnetec.ts.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 章节跳转提示框
 */
public class ReaderProgressDialog extends BottomSheetDialogFragment {
  public static final int DEFAULT_INDEX = 0;

  public TextView hintView;

  public View positiveButton;

  public View negativeButton;

  public androidx.privacysandbox.ads.adservices.java.internal.a callback;

  /**
   * 随本对话框一同关闭的对话框
   */
  public DialogInterface dialog;

  @Override
  public final View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState
  ) {
    // The fields set here are read in onViewCreated, which the framework calls after this returns.
    View view = inflater.inflate(R.layout.dialog_reader_progress, container, false);

    hintView = (TextView) view.findViewById(R.id.reader_progress_hint);
    positiveButton = view.findViewById(R.id.reader_progress_positive);
    negativeButton = view.findViewById(R.id.reader_progress_negative);
    return view;
  }

  @Override
  public final void onDismiss(DialogInterface d) {
    super.onDismiss(d);
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  @Override
  @SensorsDataInstrumented
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Each listener gets this dialog and a code: 0 for the negative button and 1 for the positive.
    negativeButton.setOnClickListener(new DialogClickListener(this, 0));
    positiveButton.setOnClickListener(new DialogClickListener(this, 1));

    Bundle bundle = getArguments();
    SpannableString string = null;
    // Without arguments the string stays null, and the hint view is given null text.
    if (bundle != null) {
      string = new SpannableString(getString(R.string.dialog_text_read_progress, bundle.getString("chapter_id", "")));
    }
    if (string != null) {
      // Colors the characters from index 8 up to 11 before the end; for a 30-character text that
      // covers indices 8 to 18. A text shorter than 19 characters gives an end before the start,
      // which setSpan rejects.
      string.setSpan(
          new ForegroundColorSpan(0xFFFFCE90),
          8,
          string.length() - 11,
          Spannable.SPAN_INCLUSIVE_EXCLUSIVE
      );
    }
    hintView.setText(string);
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
  }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public final void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
