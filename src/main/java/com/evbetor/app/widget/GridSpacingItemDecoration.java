/*
 * Sets per-item offsets for a grid RecyclerView so that columns keep equal gaps. With includeEdge,
 * the outer edges also get spacing and the first row gets top spacing; without it, only the gaps
 * between items get spacing. The fields must be set before layout, and a spanCount of zero makes
 * the modulo throw.
 */
package com.evbetor.app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int verticalSpacing;
    public int spacing;
    public boolean includeEdge;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column
        int spanCount2 = spanCount;
        // Example: spacing 30, spanCount 3 gives left/right of 30/10, 20/20 and 10/30, so every
        // gap and edge is 30.
        if (includeEdge) {
            // spacing - column * ((1f / spanCount) * spacing)
            outRect.left = spacing - column * spacing / spanCount2;
            // (column + 1) * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount2;
            // Every item gets bottom spacing, so only the first row also needs top spacing.
            if (position < spanCount2) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
        } else {
            // column * ((1f / spanCount) * spacing)
            outRect.left = column * spacing / spanCount2;
            // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount2;
            // The first row stays flush with the top, and later rows are separated by
            // verticalSpacing.
            if (position >= spanCount2) {
                outRect.top = verticalSpacing;
            }
        }
    }
}
