// Stand-in for com.google.android.material.carousel.CarouselLayoutManager (Material Components): lays a carousel's items out in one horizontal row.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RowLayoutManager;

/**
 * The library's keyline-based sizing and masking of items is absent here.
 */
public class CarouselLayoutManager extends RowLayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public CarouselLayoutManager() {
        setOrientation(HORIZONTAL);
    }

    @Override
    protected int spanCount() {
        return 1;
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
        requestLayout();
    }

    public int getOrientation() {
        return mOrientation;
    }
}
