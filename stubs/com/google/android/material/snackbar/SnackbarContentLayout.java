// Stand-in for com.google.android.material.snackbar.SnackbarContentLayout (Material Components): a snackbar's message and action button.
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {
    private final TextView mMessageView;
    private final Button mActionView;

    public SnackbarContentLayout(Context context) {
        this(context, null);
    }

    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Unlike this, the library adds no views in its constructor but finds snackbar_text and
        // snackbar_action in onFinishInflate.
        mMessageView = new TextView(context);
        mActionView = new Button(context);
        mActionView.setVisibility(GONE);
        addView(mMessageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(mActionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getMessageView() {
        return mMessageView;
    }

    public Button getActionView() {
        return mActionView;
    }
}
