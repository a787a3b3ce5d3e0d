// Stand-in for vlayout's LayoutHelper: how one section of a VirtualLayoutManager list is laid out, and over which range.
package com.alibaba.android.vlayout;

/**
 * Only the range, item count, background color, padding and bottom margin are kept here and
 * nothing is laid out, whereas vlayout's helpers also measure and place their section's views.
 */
public abstract class LayoutHelper {
    private int rangeStart = -1;
    private int rangeEnd = -1;
    private int itemCount;
    private int bgColor;
    protected int mPaddingLeft;
    protected int mPaddingTop;
    protected int mPaddingRight;
    protected int mPaddingBottom;
    protected int mMarginBottom;

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * Any start and end are stored without a check here, unlike vlayout, which throws when end is
     * before start or when the range's length differs from the item count.
     */
    public void setRange(int start, int end) {
        rangeStart = start;
        rangeEnd = end;
        onRangeChange(start, end);
    }

    public int getRangeStart() {
        return rangeStart;
    }

    public boolean isInRange(int position) {
        return position >= rangeStart && position <= rangeEnd;
    }

    protected void onRangeChange(int start, int end) {}

    /**
     * The share of a row of {@code totalSpans} that the item at {@code position} takes.
     */
    protected abstract int spanSize(int position, int totalSpans);

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        mPaddingLeft = left;
        mPaddingTop = top;
        mPaddingRight = right;
        mPaddingBottom = bottom;
    }

    public int getPaddingLeft() {
        return mPaddingLeft;
    }

    public int getPaddingTop() {
        return mPaddingTop;
    }

    public int getPaddingRight() {
        return mPaddingRight;
    }

    public int getPaddingBottom() {
        return mPaddingBottom;
    }

    public void setPaddingLeft(int padding) {
        mPaddingLeft = padding;
    }

    public void setPaddingTop(int padding) {
        mPaddingTop = padding;
    }

    public void setPaddingRight(int padding) {
        mPaddingRight = padding;
    }

    public void setPaddingBottom(int padding) {
        mPaddingBottom = padding;
    }

    public int getMarginBottom() {
        return mMarginBottom;
    }

    public void setMarginBottom(int margin) {
        mMarginBottom = margin;
    }
}
