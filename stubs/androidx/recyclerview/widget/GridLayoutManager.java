// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AndroidX RecyclerView): items in rows of spans, each item taking the spans its SpanSizeLookup gives.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class GridLayoutManager extends LinearLayoutManager {
    public static final int DEFAULT_SPAN_COUNT = -1;

    private int mSpanCount = DEFAULT_SPAN_COUNT;
    private SpanSizeLookup mSpanSizeLookup = new DefaultSpanSizeLookup();

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        setSpanCount(spanCount);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setSpanCount(spanCount);
    }

    /**
     * The library reads spanCount from these XML attributes; this stub ignores them and always
     * starts with one span.
     */
    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setSpanCount(1);
    }

    @Override
    protected int spanCount() {
        return Math.max(1, mSpanCount);
    }

    @Override
    protected int spanSize(int position) {
        return mSpanSizeLookup.getSpanSize(position);
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        if (spanCount != mSpanCount) {
            mSpanCount = spanCount;
            requestLayout();
        }
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup != null ? spanSizeLookup : new DefaultSpanSizeLookup();
        requestLayout();
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return mSpanSizeLookup;
    }

    /** How many spans the item at a position takes. */
    public abstract static class SpanSizeLookup {
        private boolean mCacheSpanIndices;
        private boolean mCacheSpanGroupIndices;

        public abstract int getSpanSize(int position);

        /**
         * Both cache flags are only stored: this stub keeps no cache and recomputes span indices
         * on every call, so the invalidate methods below do nothing.
         */
        public void setSpanIndexCacheEnabled(boolean cacheSpanIndices) {
            mCacheSpanIndices = cacheSpanIndices;
        }

        public boolean isSpanIndexCacheEnabled() {
            return mCacheSpanIndices;
        }

        public void setSpanGroupIndexCacheEnabled(boolean cacheSpanGroupIndices) {
            mCacheSpanGroupIndices = cacheSpanGroupIndices;
        }

        public boolean isSpanGroupIndexCacheEnabled() {
            return mCacheSpanGroupIndices;
        }

        public void invalidateSpanIndexCache() {
        }

        public void invalidateSpanGroupIndexCache() {
        }

        public int getSpanIndex(int position, int spanCount) {
            return place(position, spanCount)[1];
        }

        public int getSpanGroupIndex(int adapterPosition, int spanCount) {
            return place(adapterPosition, spanCount)[0];
        }

        private int[] place(int position, int spanCount) {
            int group = 0;
            int used = 0;
            for (int p = 0; p <= position; p++) {
                int size = Math.max(1, Math.min(spanCount, getSpanSize(p)));
                if (p > 0 && used + size > spanCount) {
                    group++;
                    used = 0;
                }
                if (p == position) {
                    return new int[] {group, used};
                }
                used += size;
            }
            return new int[] {0, 0};
        }
    }

    /** Every item takes one span. */
    public static final class DefaultSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }

        @Override
        public int getSpanIndex(int position, int spanCount) {
            return position % spanCount;
        }
    }

    /** Layout parameters of a grid item. */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        public static final int INVALID_SPAN_ID = -1;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(android.view.ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(android.view.ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(RecyclerView.LayoutParams source) {
            super(source);
        }

        /**
         * The library returns the span index and size recorded at the last layout; this stub works
         * them out from the current lookup on each call.
         */
        public int getSpanIndex() {
            RecyclerView.ViewHolder holder = mViewHolder;
            if (holder == null || holder.mOwnerRecyclerView == null
                    || !(holder.mOwnerRecyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                return INVALID_SPAN_ID;
            }
            GridLayoutManager lm = (GridLayoutManager) holder.mOwnerRecyclerView.getLayoutManager();
            return lm.getSpanSizeLookup().getSpanIndex(holder.getLayoutPosition(), lm.spanCount());
        }

        public int getSpanSize() {
            RecyclerView.ViewHolder holder = mViewHolder;
            if (holder == null || holder.mOwnerRecyclerView == null
                    || !(holder.mOwnerRecyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                return 0;
            }
            GridLayoutManager lm = (GridLayoutManager) holder.mOwnerRecyclerView.getLayoutManager();
            return lm.getSpanSizeLookup().getSpanSize(holder.getLayoutPosition());
        }
    }
}
