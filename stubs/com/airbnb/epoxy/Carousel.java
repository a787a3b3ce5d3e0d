// Stand-in for Epoxy's Carousel: a horizontal EpoxyRecyclerView of models, with padding settings; no snapping.
package com.airbnb.epoxy;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import androidx.recyclerview.widget.LinearLayoutManager;
import java.util.List;

/**
 * Lays models out in one horizontal row and turns padding given in dp, as a dimension resource or
 * in pixels into view padding, equal on every side or set per side.
 */
public class Carousel extends EpoxyRecyclerView {
    public static final int NO_VALUE_SET = -1;
    private float numViewsToShowOnScreen;
    private int initialPrefetchItemCount;

    public Carousel(Context context) {
        super(context);
    }

    public Carousel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Carousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    public SnapHelperFactory getSnapHelperFactory() {
        return null;
    }

    /**
     * Only stored: Epoxy's Carousel sizes each item's width from this count, while this stub sizes
     * nothing from it.
     */
    public void setNumViewsToShowOnScreen(float viewCount) {
        numViewsToShowOnScreen = viewCount;
    }

    public float getNumViewsToShowOnScreen() {
        return numViewsToShowOnScreen;
    }

    /**
     * Only stored, while Epoxy's Carousel passes the count on to its LinearLayoutManager.
     */
    public void setInitialPrefetchItemCount(int numItemsToPrefetch) {
        initialPrefetchItemCount = numItemsToPrefetch;
    }

    public int getInitialPrefetchItemCount() {
        return initialPrefetchItemCount;
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** Equal padding on every side; NO_VALUE_SET means the default of 8dp. */
    public void setPaddingDp(int paddingDp) {
        int px = dpToPx(paddingDp != NO_VALUE_SET ? paddingDp : 8);
        setPadding(px, px, px, px);
    }

    public void setPaddingRes(int paddingRes) {
        int px = paddingRes == 0 ? 0 : getResources().getDimensionPixelOffset(paddingRes);
        setPadding(px, px, px, px);
    }

    public void setPadding(Padding padding) {
        if (padding == null) {
            setPaddingDp(NO_VALUE_SET);
        } else if (padding.paddingType == Padding.PaddingType.DP) {
            setPadding(dpToPx(padding.left), dpToPx(padding.top), dpToPx(padding.right), dpToPx(padding.bottom));
        } else if (padding.paddingType == Padding.PaddingType.RESOURCE) {
            setPadding(res(padding.left), res(padding.top), res(padding.right), res(padding.bottom));
        } else {
            setPadding(padding.left, padding.top, padding.right, padding.bottom);
        }
    }

    private int res(int id) {
        return id == 0 ? 0 : getResources().getDimensionPixelOffset(id);
    }

    @Override
    public void setModels(List<? extends EpoxyModel<?>> models) {
        super.setModels(models);
    }

    public abstract static class SnapHelperFactory {
    }

    public static class Padding {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;
        /**
         * Kept but never applied in this stub, while Epoxy's Carousel adds it as space between
         * items.
         */
        public final int itemSpacing;
        public final PaddingType paddingType;

        enum PaddingType {
            PX, DP, RESOURCE
        }

        public static Padding resource(int paddingRes, int itemSpacingRes) {
            return new Padding(paddingRes, paddingRes, paddingRes, paddingRes, itemSpacingRes, PaddingType.RESOURCE);
        }

        public static Padding dp(int paddingDp, int itemSpacingDp) {
            return new Padding(paddingDp, paddingDp, paddingDp, paddingDp, itemSpacingDp, PaddingType.DP);
        }

        public Padding(int paddingPx, int itemSpacingPx) {
            this(paddingPx, paddingPx, paddingPx, paddingPx, itemSpacingPx);
        }

        public Padding(int leftPx, int topPx, int rightPx, int bottomPx, int itemSpacingPx) {
            this(leftPx, topPx, rightPx, bottomPx, itemSpacingPx, PaddingType.PX);
        }

        private Padding(int left, int top, int right, int bottom, int itemSpacing, PaddingType paddingType) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.itemSpacing = itemSpacing;
            this.paddingType = paddingType;
        }
    }
}
