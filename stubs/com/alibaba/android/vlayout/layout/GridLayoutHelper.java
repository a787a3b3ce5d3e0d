// Stand-in for vlayout's GridLayoutHelper: its section's items in rows of spanCount columns, sized by a SpanSizeLookup.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class GridLayoutHelper extends LayoutHelper {
    private int spanCount;
    private SpanSizeLookup spanSizeLookup = new DefaultSpanSizeLookup();
    private boolean autoExpand = true;
    private boolean ignoreExtra;
    private int hGap;
    private int vGap;

    public GridLayoutHelper(int spanCount) {
        this(spanCount, -1);
    }

    public GridLayoutHelper(int spanCount, int itemCount) {
        setSpanCount(spanCount);
        setItemCount(Math.max(itemCount, 0));
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.spanCount = spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        if (spanSizeLookup != null) {
            spanSizeLookup.setStartPosition(getRangeStart() < 0 ? 0 : getRangeStart());
            this.spanSizeLookup = spanSizeLookup;
        }
    }

    @Override
    protected void onRangeChange(int start, int end) {
        spanSizeLookup.setStartPosition(start);
    }

    public boolean getAutoExpand() {
        return autoExpand;
    }

    public void setAutoExpand(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }

    public boolean getIgnoreExtra() {
        return ignoreExtra;
    }

    public void setIgnoreExtra(boolean ignoreExtra) {
        this.ignoreExtra = ignoreExtra;
    }

    public int getHGap() {
        return hGap;
    }

    public void setHGap(int hGap) {
        this.hGap = hGap;
    }

    public void setVGap(int vGap) {
        this.vGap = vGap;
    }

    @Override
    protected int spanSize(int position, int totalSpans) {
        // Only the lookup's span shapes the row here; hGap, vGap, autoExpand and ignoreExtra are
        // stored but never read, unlike vlayout, which leaves hGap and vGap as space between
        // items.
        int span = Math.max(1, Math.min(spanCount, spanSizeLookup.getSpanSize(position)));
        return totalSpans * span / spanCount;
    }

    public abstract static class SpanSizeLookup {
        private int startPosition;

        public abstract int getSpanSize(int position);

        public void setStartPosition(int startPosition) {
            this.startPosition = startPosition;
        }

        public int getStartPosition() {
            return startPosition;
        }
    }

    public static final class DefaultSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    }
}
