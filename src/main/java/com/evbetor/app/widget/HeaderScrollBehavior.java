package com.evbetor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import behavior.ChildBehavior;

/**
 * Slides a header view up out of sight or back into place as nested scrolling changes direction.
 * onLayoutChild records the child's height, which sets how far the header slides. onNestedScroll
 * keeps the last direction, so an animation starts only when the direction flips.
 */
public class HeaderScrollBehavior<V extends View> extends ChildBehavior {

    public int childHeight;
    /**
     * Starts at 0, which matches neither state, so the first nonzero scroll always animates.
     */
    public int scrollState;

    public HeaderScrollBehavior() {}

    public HeaderScrollBehavior(Context context, AttributeSet attrs) {
        super();

    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
        this.childHeight = child.getHeight();

        return false;
    }

    @Override
    public final void onNestedScroll(CoordinatorLayout coordinatorLayout, View view, int dx, int dy) {
        // 2 = scrolling forward (hide header), 1 = scrolling back (show header), 3 = no movement
        byte state = 3;
        // Only the sign of the third argument, dx, counts; a zero value changes nothing.
        if (dx > 0) {
            state = 2;
        } else if (dx < 0) {
            state = 1;
        }

        if (state != 3) {
            // Scrolling on in the same direction does not restart the running animation.
            if (state != this.scrollState) {
                switch (state) {
                    case 1:
                        this.scrollState = 1;
                        view.clearAnimation();
                        view.animate().translationY(0).setDuration(300L);
                        break;
                    case 2:
                        this.scrollState = 2;
                        view.clearAnimation();
                        // For example, a header 150 pixels tall moves to translationY -150 over
                        // 300 ms.
                        view.animate().translationY(-this.childHeight).setDuration(300L);
                }
            }
        }

    }

    @Override
    public final boolean layoutDependsOn(View child) {
        return false;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout coordinatorLayout, View child, View directTargetChild) {
        return false;
    }

    @Override
    public final boolean onStartNestedScroll(View child, int axes) {
        // Accepts only when axes equals exactly 2; any other value or combined mask is declined.
        return axes == 2;
    }

    @Override
    public final void onDependentViewRemoved(CoordinatorLayout coordinatorLayout, View child, View target) {

    }
}
