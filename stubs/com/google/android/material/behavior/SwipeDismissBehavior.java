// Stand-in for com.google.android.material.behavior.SwipeDismissBehavior (Material Components): dismisses a view swiped sideways past a threshold.
package com.google.android.material.behavior;

import android.view.MotionEvent;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SwipeDismissBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;

    private OnDismissListener mListener;
    private int mSwipeDirection = SWIPE_DIRECTION_ANY;
    private float mDragDismissThreshold = 0.5f;
    private float mAlphaStartSwipeDistance = 0f;
    private float mAlphaEndSwipeDistance = 0.5f;

    /** Told when the view is dismissed or its drag state changes. */
    public interface OnDismissListener {
        void onDismiss(View view);

        void onDragStateChanged(int state);
    }

    public void setListener(OnDismissListener listener) {
        mListener = listener;
    }

    public OnDismissListener getListener() {
        return mListener;
    }

    public void setSwipeDirection(int direction) {
        mSwipeDirection = direction;
    }

    public void setDragDismissDistance(float distance) {
        mDragDismissThreshold = Math.min(Math.max(0f, distance), 1f);
    }

    public void setStartAlphaSwipeDistance(float fraction) {
        mAlphaStartSwipeDistance = Math.min(Math.max(0f, fraction), 1f);
    }

    public void setEndAlphaSwipeDistance(float fraction) {
        mAlphaEndSwipeDistance = Math.min(Math.max(0f, fraction), 1f);
    }

    public boolean canSwipeDismissView(View view) {
        return true;
    }

    /** Dismisses the view when a horizontal swipe in an allowed direction goes past the threshold. */
    public boolean onSwipe(V child, MotionEvent down, MotionEvent up) {
        // The library has no such method: it tracks drags and flings, fades the view by the alpha
        // distances and animates it off; here one down/up pair decides, alpha is unused and
        // onDragStateChanged is never called.
        float dx = up.getX() - down.getX();
        boolean forward = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? dx < 0 : dx > 0;
        boolean allowed = mSwipeDirection == SWIPE_DIRECTION_ANY
                || (mSwipeDirection == SWIPE_DIRECTION_START_TO_END && forward)
                || (mSwipeDirection == SWIPE_DIRECTION_END_TO_START && !forward);
        if (allowed && canSwipeDismissView(child) && Math.abs(dx) >= child.getWidth() * mDragDismissThreshold) {
            child.setVisibility(View.GONE);
            if (mListener != null) {
                mListener.onDismiss(child);
            }
            return true;
        }
        return false;
    }
}
