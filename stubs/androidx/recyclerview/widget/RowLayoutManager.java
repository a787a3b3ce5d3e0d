// Part of the RecyclerView stand-in (no AndroidX class): lays items out in rows of spans along one scrolling axis, for the linear, grid and staggered layout managers.
package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class RowLayoutManager extends RecyclerView.LayoutManager {
    private static final int UNBOUNDED = Integer.MAX_VALUE / 2;

    protected int mOrientation = RecyclerView.VERTICAL;
    private int mAnchorRow;
    private int mAnchorOffset;
    private int mPendingPosition = RecyclerView.NO_POSITION;
    private int mPendingOffset;
    private boolean mReachedEnd = true;
    private int mContentEnd;
    private int mLimit;
    private static final int MAX_ITEMS = 10000;
    private int[] mRowStarts = new int[0];
    private int[] mSpanIndex = new int[0];
    private int mRowCount;
    private final Map<Integer, RecyclerView.ViewHolder> mOld = new HashMap<>();
    private final Map<Integer, RecyclerView.ViewHolder> mCurrent = new HashMap<>();
    private final Set<RecyclerView.ViewHolder> mDetached = new HashSet<>();

    protected abstract int spanCount();

    protected int spanSize(int position) {
        return 1;
    }

    boolean isVertical() {
        return mOrientation == RecyclerView.VERTICAL;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Every subclass gets MATCH_PARENT across the scroll axis and WRAP_CONTENT along it.
        // AndroidX's LinearLayoutManager instead returns WRAP_CONTENT for both dimensions, while
        // its GridLayoutManager and StaggeredGridLayoutManager return what this does.
        return isVertical()
                ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean canScrollVertically() {
        return isVertical();
    }

    @Override
    public boolean canScrollHorizontally() {
        return !isVertical();
    }

    @Override
    boolean canScrollBy(int direction) {
        if (direction < 0) {
            return mAnchorRow > 0 || mAnchorOffset < 0;
        }
        return !mReachedEnd || mContentEnd > mLimit;
    }

    @Override
    public void scrollToPosition(int position) {
        scrollToPositionWithOffset(position, 0);
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        mPendingPosition = position;
        mPendingOffset = offset;
        requestLayout();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return isVertical() ? scrollBy(dy) : 0;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return isVertical() ? 0 : scrollBy(dx);
    }

    private int scrollBy(int delta) {
        if (mRecyclerView == null || mRecyclerView.getAdapter() == null || getChildCount() == 0) {
            return 0;
        }
        mAnchorOffset -= delta;
        int adjusted = layoutPass(getWidth(), getHeight());
        return delta - adjusted;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int wMode = View.MeasureSpec.getMode(widthSpec);
        int hMode = View.MeasureSpec.getMode(heightSpec);
        int wSize = View.MeasureSpec.getSize(widthSpec);
        int hSize = View.MeasureSpec.getSize(heightSpec);
        if ((wMode == View.MeasureSpec.EXACTLY && hMode == View.MeasureSpec.EXACTLY) || mRecyclerView.getAdapter() == null) {
            setMeasuredDimension(View.getDefaultSize(0, widthSpec), View.getDefaultSize(0, heightSpec));
            return;
        }
        int width = wMode == View.MeasureSpec.UNSPECIFIED ? UNBOUNDED : wSize;
        int height = hMode == View.MeasureSpec.UNSPECIFIED ? UNBOUNDED : hSize;
        layoutPass(width, height);
        int maxRight = getPaddingLeft();
        int maxBottom = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            maxRight = Math.max(maxRight, child.getRight() + lp.mDecorInsets.right + lp.rightMargin);
            maxBottom = Math.max(maxBottom, child.getBottom() + lp.mDecorInsets.bottom + lp.bottomMargin);
        }
        int measuredW = wMode == View.MeasureSpec.EXACTLY ? wSize : maxRight + getPaddingRight();
        int measuredH = hMode == View.MeasureSpec.EXACTLY ? hSize : maxBottom + getPaddingBottom();
        if (wMode == View.MeasureSpec.AT_MOST) {
            measuredW = Math.min(measuredW, wSize);
        }
        if (hMode == View.MeasureSpec.AT_MOST) {
            measuredH = Math.min(measuredH, hSize);
        }
        setMeasuredDimension(measuredW, measuredH);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        layoutPass(getWidth(), getHeight());
    }

    /**
     * Items are packed into rows in adapter order, with a new row started whenever the next item's
     * span would overflow. measureRow then sizes each row to its largest cell along the main axis,
     * so the cells of a row stay aligned. AndroidX's StaggeredGridLayoutManager works differently:
     * it puts each item in whichever span is least filled, so its items do not line up in rows.
     */
    private void computeRows(int itemCount) {
        int spans = Math.max(1, spanCount());
        if (mSpanIndex.length < itemCount) {
            mSpanIndex = new int[itemCount];
        }
        List<Integer> starts = new ArrayList<>();
        int used = 0;
        for (int p = 0; p < itemCount; p++) {
            int size = Math.max(1, Math.min(spans, spanSize(p)));
            if (p == 0 || used + size > spans) {
                starts.add(p);
                used = 0;
            }
            mSpanIndex[p] = used;
            used += size;
        }
        mRowCount = starts.size();
        mRowStarts = new int[mRowCount + 1];
        for (int i = 0; i < mRowCount; i++) {
            mRowStarts[i] = starts.get(i);
        }
        mRowStarts[mRowCount] = itemCount;
    }

    int rowOf(int position) {
        int lo = 0;
        int hi = mRowCount - 1;
        while (lo < hi) {
            int mid = (lo + hi + 1) >>> 1;
            if (mRowStarts[mid] <= position) {
                lo = mid;
            } else {
                hi = mid - 1;
            }
        }
        return lo;
    }

    /** Lays out rows from the anchor in a box of the given size; returns how far clamping moved the anchor. */
    private int layoutPass(int width, int height) {
        RecyclerView rv = mRecyclerView;
        if (rv == null || rv.getAdapter() == null) {
            return 0;
        }
        // A looping banner's near-endless count is laid out over its first MAX_ITEMS items only.
        int itemCount = Math.min(rv.getAdapter().getItemCount(), MAX_ITEMS);
        rv.mState.mItemCount = itemCount;
        computeRows(itemCount);
        if (mPendingPosition != RecyclerView.NO_POSITION && mRowCount > 0) {
            mAnchorRow = rowOf(Math.max(0, Math.min(mPendingPosition, itemCount - 1)));
            mAnchorOffset = mPendingOffset;
            mPendingPosition = RecyclerView.NO_POSITION;
        }
        if (mAnchorRow >= mRowCount) {
            mAnchorRow = Math.max(0, mRowCount - 1);
            mAnchorOffset = 0;
        }
        int adjusted = 0;
        for (int attempt = 0; attempt < 2; attempt++) {
            for (int i = rv.getChildCount() - 1; i >= 0; i--) {
                RecyclerView.ViewHolder holder = RecyclerView.getChildViewHolderInt(rv.getChildAt(i));
                rv.detachChildAt(i);
                if (holder != null) {
                    mDetached.add(holder);
                    mOld.put(holder.mPosition, holder);
                }
            }
            mCurrent.clear();
            if (mRowCount == 0) {
                break;
            }
            int start = isVertical() ? getPaddingTop() : getPaddingLeft();
            int mainSize = isVertical() ? height : width;
            int end = mainSize >= UNBOUNDED ? UNBOUNDED : mainSize - (isVertical() ? getPaddingBottom() : getPaddingRight());
            int crossSize = isVertical() ? width : height;
            int crossStart = isVertical() ? getPaddingLeft() : getPaddingTop();
            int crossAvail = crossSize >= UNBOUNDED ? UNBOUNDED
                    : crossSize - crossStart - (isVertical() ? getPaddingRight() : getPaddingBottom());
            while (mAnchorOffset > 0 && mAnchorRow > 0) {
                mAnchorRow--;
                mAnchorOffset -= measureRow(mAnchorRow, crossAvail, end - start);
            }
            if (mAnchorRow == 0 && mAnchorOffset > 0) {
                adjusted -= mAnchorOffset;
                mAnchorOffset = 0;
            }
            int pos = start + mAnchorOffset;
            int row = mAnchorRow;
            int index = 0;
            while (row < mRowCount && pos < end) {
                int size = measureRow(row, crossAvail, end - start);
                if (pos + size <= start && row < mRowCount - 1) {
                    mAnchorRow = row + 1;
                    mAnchorOffset += size;
                } else {
                    index = placeRow(row, pos, size, crossStart, crossAvail, index);
                }
                pos += size;
                row++;
            }
            mReachedEnd = row >= mRowCount;
            mContentEnd = pos;
            mLimit = end;
            boolean scrolled = mAnchorRow > 0 || mAnchorOffset < 0;
            if (attempt == 0 && mReachedEnd && pos < end && end < UNBOUNDED && scrolled) {
                int gap = end - pos;
                mAnchorOffset += gap;
                adjusted += gap;
                keepCurrentForNextAttempt();
                continue;
            }
            break;
        }
        releaseLeftovers();
        return adjusted;
    }

    private void keepCurrentForNextAttempt() {
        for (Map.Entry<Integer, RecyclerView.ViewHolder> e : mCurrent.entrySet()) {
            if (!mOld.containsValue(e.getValue())) {
                mOld.put(e.getKey(), e.getValue());
            }
        }
        mCurrent.clear();
    }

    private void releaseLeftovers() {
        RecyclerView rv = mRecyclerView;
        Set<RecyclerView.ViewHolder> placed = new HashSet<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            placed.add(RecyclerView.getChildViewHolderInt(rv.getChildAt(i)));
        }
        Set<RecyclerView.ViewHolder> spare = new HashSet<>(mOld.values());
        spare.addAll(mCurrent.values());
        for (RecyclerView.ViewHolder holder : spare) {
            if (!placed.contains(holder)) {
                release(holder);
            }
        }
        mOld.clear();
        mCurrent.clear();
        mDetached.clear();
    }

    private void release(RecyclerView.ViewHolder holder) {
        if (mDetached.remove(holder)) {
            mRecyclerView.finishDetach(holder.itemView);
            mRecyclerView.getAdapter().onViewDetachedFromWindow(holder);
        }
        mRecyclerView.mRecycler.recycleHolder(holder);
    }

    private int measureRow(int row, int crossAvail, int mainAvail) {
        int spans = Math.max(1, spanCount());
        int size = 0;
        for (int p = mRowStarts[row]; p < mRowStarts[row + 1]; p++) {
            RecyclerView.ViewHolder holder = mCurrent.get(p);
            if (holder == null) {
                RecyclerView.ViewHolder previous = mOld.remove(p);
                if (previous != null && previous.mItemViewType != mRecyclerView.getAdapter().getItemViewType(p)) {
                    release(previous);
                    previous = null;
                }
                holder = mRecyclerView.mRecycler.obtainHolder(p, previous);
                mCurrent.put(p, holder);
            }
            View child = holder.itemView;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Rect insets = mRecyclerView.getItemDecorInsetsForChild(child);
            int span = Math.max(1, Math.min(spans, spanSize(p)));
            int cell = crossAvail >= UNBOUNDED ? UNBOUNDED
                    : cellEdge(crossAvail, mSpanIndex[p] + span, spans) - cellEdge(crossAvail, mSpanIndex[p], spans);
            int crossUsed = isVertical() ? insets.left + insets.right + lp.leftMargin + lp.rightMargin
                    : insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
            int mainUsed = isVertical() ? insets.top + insets.bottom + lp.topMargin + lp.bottomMargin
                    : insets.left + insets.right + lp.leftMargin + lp.rightMargin;
            int crossSpec = spec(cell >= UNBOUNDED ? -1 : Math.max(0, cell - crossUsed), isVertical() ? lp.width : lp.height);
            int mainSpec = spec(mainAvail >= UNBOUNDED / 2 ? -1 : Math.max(0, mainAvail - mainUsed),
                    isVertical() ? lp.height : lp.width);
            if (isVertical()) {
                child.measure(crossSpec, mainSpec);
                size = Math.max(size, child.getMeasuredHeight() + mainUsed);
            } else {
                child.measure(mainSpec, crossSpec);
                size = Math.max(size, child.getMeasuredWidth() + mainUsed);
            }
        }
        return size;
    }

    private static int cellEdge(int avail, int spanIndex, int spans) {
        return (int) ((long) avail * spanIndex / spans);
    }

    private static int spec(int available, int childDimension) {
        if (childDimension >= 0) {
            return View.MeasureSpec.makeMeasureSpec(childDimension, View.MeasureSpec.EXACTLY);
        }
        if (available < 0) {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.AT_MOST);
    }

    private int placeRow(int row, int pos, int size, int crossStart, int crossAvail, int index) {
        int spans = Math.max(1, spanCount());
        int cursor = crossStart;
        for (int p = mRowStarts[row]; p < mRowStarts[row + 1]; p++) {
            RecyclerView.ViewHolder holder = mCurrent.get(p);
            View child = holder.itemView;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Rect insets = lp.mDecorInsets;
            int cellStart = crossAvail >= UNBOUNDED ? cursor : crossStart + cellEdge(crossAvail, mSpanIndex[p], spans);
            int w = child.getMeasuredWidth() + insets.left + insets.right + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
            boolean wasDetached = mDetached.remove(holder);
            mRecyclerView.attachLaidOutView(child, index++, wasDetached);
            if (!wasDetached) {
                mRecyclerView.getAdapter().onViewAttachedToWindow(holder);
            }
            if (isVertical()) {
                layoutDecoratedWithMargins(child, cellStart, pos, cellStart + w, pos + h);
                cursor = cellStart + w;
            } else {
                layoutDecoratedWithMargins(child, pos, cellStart, pos + w, cellStart + h);
                cursor = cellStart + h;
            }
        }
        return index;
    }

    public int findFirstVisibleItemPosition() {
        return getChildCount() == 0 ? RecyclerView.NO_POSITION : getPosition(getChildAt(0));
    }

    public int findLastVisibleItemPosition() {
        return getChildCount() == 0 ? RecyclerView.NO_POSITION : getPosition(getChildAt(getChildCount() - 1));
    }

    public int findFirstCompletelyVisibleItemPosition() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isCompletelyVisible(getChildAt(i))) {
                return getPosition(getChildAt(i));
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public int findLastCompletelyVisibleItemPosition() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (isCompletelyVisible(getChildAt(i))) {
                return getPosition(getChildAt(i));
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * The check uses the view's raw edges, from 0 to the full height or width, and ignores
     * padding, decoration insets and margins. AndroidX's layout managers instead compare the
     * decorated bounds, margins included, against the area inside the padding.
     */
    private boolean isCompletelyVisible(View child) {
        if (isVertical()) {
            return child.getTop() >= 0 && child.getBottom() <= getHeight();
        }
        return child.getLeft() >= 0 && child.getRight() <= getWidth();
    }
}
