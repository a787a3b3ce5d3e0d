/*
 * A ChildBehavior subclass for a child of a CoordinatorLayout, with a no-argument constructor and
 * a Context and AttributeSet constructor. It overrides the start, stop and progress of nested
 * scrolling, layout, dependency and window-inset callbacks, and each override first passes the
 * child view to f0_2.z.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.work.impl.f0_2;

import behavior.ChildBehavior;

public class BottomNavigationViewBehavior2 extends ChildBehavior {

    public BottomNavigationViewBehavior2() {}

    public BottomNavigationViewBehavior2(Context context, AttributeSet attrs) {
        super();
        ViewConfiguration.get(context).getScaledTouchSlop();

    }

    @Override
    public final boolean onStartNestedScroll(View child, int axes) {
        f0_2.z(child);
        throw null;
    }

    @Override
    public final void onStopNestedScroll(View view) {
        f0_2.z(view);
        throw null;
    }

    @Override
    public final void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, int dxConsumed, int dyConsumed) {
        f0_2.z(child);
        throw null;
    }

    @Override
    public final boolean layoutDependsOn(View child) {
        f0_2.z(child);
        throw null;
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
        f0_2.z(child);
        throw null;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View child, WindowInsetsCompat windowInsets) {
        f0_2.z(child);
        throw null;
    }
}
