/*
 * Bottom sheet that shows a hint built from a chapter id, with part of the hint coloured, and two
 * buttons. The negative button only closes the sheet; the positive button first calls the
 * registered ProgressClickListener and then closes the sheet. Callers create it with newInstance
 * and may set a listener and an outer dialog; each dismissal of the sheet also dismisses that
 * outer dialog when one is set. Views are bound in onCreateView, before onViewCreated wires the
 * clicks and fills the hint.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ReaderProgressFragment extends BottomSheetDialogFragment {

    @BindView
    public TextView mProgressHint;
    @BindView
    public View mNegativeButton;
    @BindView
    public View mPositiveButton;

    /**
     * Optional; when null, the positive button only closes the sheet.
     */
    public ProgressClickListener listener;
    // Dismissed together with this sheet.
    public DialogInterface parentDialog;

    /**
     * The id is kept in the arguments bundle under "chapter_id", so it is still there when the
     * system recreates the fragment; the listener and parent dialog are plain fields and are not
     * kept that way.
     */
    public static ReaderProgressFragment newInstance(String chapterId) {
        ReaderProgressFragment fragment = new ReaderProgressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("chapter_id", chapterId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setParentDialog(DialogInterface dialog) {
        this.parentDialog = dialog;
    }

    public void setProgressListener(ProgressClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131492996, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (parentDialog != null) {
            parentDialog.dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNegativeButton.setOnClickListener(this::onNegativeClick);
        mPositiveButton.setOnClickListener(this::onPositiveClick);
        SpannableString spannableString = null;
        // Without arguments the hint stays null, and setText(null) leaves the TextView empty. A
        // missing "chapter_id" formats an empty string instead.
        if (getArguments() != null) {
            spannableString = new SpannableString(
                getString(2131820834,
                    getArguments().getString("chapter_id", "")
                )
            );
        }

        if (spannableString != null) {
            // Colours the text from index 8 up to 11 characters before the end, for example
            // indices 8 to 18 of a 30-character text. The formatted text must be at least 19
            // characters long so that the end does not fall before the start.
            spannableString.setSpan(new ForegroundColorSpan(0xffffce90), 8, spannableString.length() - 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        mProgressHint.setText(spannableString);
    }

    @SensorsDataInstrumented
    private void onNegativeClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPositiveClick(View view) {
        if (listener != null) {
            listener.onClick();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface ProgressClickListener {
        void onClick();
    }
}
