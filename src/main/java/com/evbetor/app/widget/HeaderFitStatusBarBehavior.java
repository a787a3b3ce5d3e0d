/*
 * A behavior for a header ViewGroup that grows by the status-bar height when the theme has a
 * translucent status bar. The constructor reads that flag once. onMeasureChild then measures the
 * child at its natural height and measures it again with the extra height added.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import behavior.ChildBehavior;
import screen.ScreenUtils;

public class HeaderFitStatusBarBehavior<V extends ViewGroup> extends ChildBehavior {

    public int statusBarHeight;

    public HeaderFitStatusBarBehavior() {}

    public HeaderFitStatusBarBehavior(Context context, AttributeSet attrs) {
        super();
        TypedArray a = context.obtainStyledAttributes(
                new int[]{android.R.attr.windowTranslucentStatus});
        // Without a translucent status bar, statusBarHeight stays 0 and onMeasureChild leaves
        // measuring to the default path.
        boolean isTranslucentStatus = a.getBoolean(0, false);
        if (isTranslucentStatus) {
            statusBarHeight = ScreenUtils.statusBarHeight();
        }
        a.recycle();

    }

    @Override
    public final boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec,
            int widthUsed, int parentHeightMeasureSpec) {
        // The cast requires the child to be a ViewGroup.
        ViewGroup vg = (ViewGroup)child;

        if (statusBarHeight != 0) {
            final int heightMeasureSpec = parentHeightMeasureSpec;
            parentHeightMeasureSpec = View.MeasureSpec.getSize(heightMeasureSpec);
            // First pass: the parent's height size with mode 0, which is UNSPECIFIED, gives the
            // natural height. Second pass: that height plus the status bar, taken exactly. For
            // example, 200 plus 72 gives 272. Returns true only when it measured the child itself.
            vg.measure(parentWidthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(parentHeightMeasureSpec, 0));
            vg.measure(parentWidthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
                    vg.getMeasuredHeight() + statusBarHeight, View.MeasureSpec.EXACTLY));
            return true;
        }

        return false;
    }
}
