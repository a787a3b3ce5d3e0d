// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog (Material Components): a dialog whose content sits at the bottom of the screen, full width, and hides through its behavior.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetDialog extends Dialog {
    private final CoordinatorLayout mContainer;
    private final FrameLayout mSheet;
    private final BottomSheetBehavior<FrameLayout> mBehavior = new BottomSheetBehavior<>();
    private boolean mDismissWithAnimation;

    public BottomSheetDialog(Context context) {
        // A theme of 0 reaches Dialog unchanged here, so the platform's default dialog theme
        // applies, while the library swaps in its own bottom sheet dialog theme.
        this(context, 0);
    }

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContainer = new CoordinatorLayout(getContext());
        mSheet = new FrameLayout(getContext());
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        lp.setBehavior(mBehavior);
        mContainer.addView(mSheet, lp);
        mBehavior.setHideable(true);
        mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    cancel();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        mBehavior.attach(mSheet);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        setContentView(getLayoutInflater().inflate(layoutResId, mSheet, false));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, null);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        mSheet.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (params == null) {
            mSheet.addView(view);
        } else {
            mSheet.addView(view, params);
        }
        // Here any click outside the sheet cancels the dialog, even when it is not cancelable or
        // setCanceledOnTouchOutside(false) was called. The library checks both first.
        mContainer.setOnClickListener(v -> {
            if (isShowing()) {
                cancel();
            }
        });
        mSheet.setClickable(true);
        super.setContentView(mContainer);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @SuppressWarnings("TypeParameterUnusedInFormals")
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return mBehavior;
    }

    /**
     * The flag is only stored here, and dismissal never animates. In the library, true makes
     * dismiss slide the sheet away first.
     */
    public void setDismissWithAnimation(boolean dismissWithAnimation) {
        mDismissWithAnimation = dismissWithAnimation;
    }

    public boolean getDismissWithAnimation() {
        return mDismissWithAnimation;
    }
}
