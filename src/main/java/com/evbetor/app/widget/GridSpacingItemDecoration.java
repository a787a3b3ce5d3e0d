package com.evbetor.app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j2_2;
import androidx.recyclerview.widget.r1_2;

/**
 * Gives every column the same horizontal spacing, assuming each item spans one column.
 */
public final class GridSpacingItemDecoration extends r1_2 {

    public int spanCount;
    public int verticalSpacing;
    public int spacing;
    public boolean includeEdge;

    @Override
    public final void a(Rect outRect, View view, RecyclerView parent, j2_2 state) {
        int position = RecyclerView.O(view); // item position
        int column = position % spanCount; // item column
        int spanCount2 = spanCount;
        if (includeEdge) {
            // spacing - column * ((1f / spanCount) * spacing)
            outRect.left = spacing - column * spacing / spanCount2;
            // (column + 1) * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount2;
            // Only the first row gets top spacing.
            if (position < spanCount2) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
        } else {
            // column * ((1f / spanCount) * spacing)
            outRect.left = column * spacing / spanCount2;
            // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount2;
            if (position >= spanCount2) {
                outRect.top = verticalSpacing;
            }
        }
    }
}
