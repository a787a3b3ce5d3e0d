/*
 * Adapts CoordinatorLayout.Behavior to shorter hooks. Each full override at the bottom drops the
 * arguments its hook doesn't take and calls that hook, so a subclass overrides only the short form
 * it needs. The defaults decline dependencies and nested scrolls, pass insets through unchanged
 * and leave measuring to the parent.
 */
package behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

/**
 * Base of the app's CoordinatorLayout behaviors. Subclasses override the hooks below in their
 * short form; each is called from the matching CoordinatorLayout.Behavior callback.
 */
public abstract class ChildBehavior extends CoordinatorLayout.Behavior<View> {

    public ChildBehavior() {
    }

    public boolean layoutDependsOn(View child) {
        return false;
    }

    /** axes is the nested scroll's axis mask; 2 is vertical. */
    public boolean onStartNestedScroll(View child, int axes) {
        // False declines the nested scroll, so the stop and scroll hooks don't run for this child
        // until a subclass accepts it.
        return false;
    }

    public void onStopNestedScroll(View child) {
    }

    /** Receives the vertical distance consumed by the scrolling child, then the one left over. */
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, int dyConsumed, int dyUnconsumed) {
    }

    public WindowInsetsCompat onApplyWindowInsets(View child, WindowInsetsCompat insets) {
        return insets;
    }

    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec,
            int widthUsed, int parentHeightMeasureSpec) {
        // False lets CoordinatorLayout measure the child itself; true would mean the hook has
        // measured it.
        return false;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return layoutDependsOn(child);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild,
            View target, int axes, int type) {
        // The nested scroll type, touch or fling, is dropped, so both kinds reach the same hook.
        return onStartNestedScroll(child, axes);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int type) {
        onStopNestedScroll(child);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed,
            int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        // Horizontal distances and the consumed array are dropped; since nothing is written to
        // consumed, the child takes none of the leftover distance.
        onNestedScroll(coordinatorLayout, child, dyConsumed, dyUnconsumed);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout coordinatorLayout, View child,
            WindowInsetsCompat insets) {
        return onApplyWindowInsets(child, insets);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed,
            int parentHeightMeasureSpec, int heightUsed) {
        return onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec);
    }
}
