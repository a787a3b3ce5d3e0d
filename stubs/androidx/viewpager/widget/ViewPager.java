// Stand-in for androidx.viewpager.widget.ViewPager (AndroidX viewpager): shows its adapter's current page full size, keeps the pages near it made, and turns pages on a horizontal swipe.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    private static final int DEFAULT_OFFSCREEN_PAGES = 1;

    private PagerAdapter mAdapter;
    private int mCurItem;
    private int mOffscreenPageLimit = DEFAULT_OFFSCREEN_PAGES;
    private final List<ItemInfo> mItems = new ArrayList<>();
    private final List<OnPageChangeListener> mOnPageChangeListeners = new ArrayList<>();
    private OnPageChangeListener mOnPageChangeListener;
    private final List<OnAdapterChangeListener> mAdapterChangeListeners = new ArrayList<>();
    private int mScrollState = SCROLL_STATE_IDLE;
    private int mPageMargin;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };

    static final class ItemInfo {
        Object object;
        int position;
    }

    /** Told of page scrolls, selections and scroll state changes. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /** An OnPageChangeListener that does nothing unless overridden. */
    public static class SimpleOnPageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /** Told when the pager's adapter changes. */
    public interface OnAdapterChangeListener {
        void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter);
    }

    /** Transforms pages as they scroll. */
    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        PagerAdapter old = mAdapter;
        if (old != null) {
            old.setViewPagerObserver(null);
            old.startUpdate(this);
            for (ItemInfo ii : mItems) {
                old.destroyItem(this, ii.position, ii.object);
            }
            old.finishUpdate(this);
            mItems.clear();
            removeAllViews();
            mCurItem = 0;
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.setViewPagerObserver(mObserver);
            populate();
        }
        for (OnAdapterChangeListener listener : new ArrayList<>(mAdapterChangeListeners)) {
            listener.onAdapterChanged(this, old, adapter);
        }
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public void addOnAdapterChangeListener(OnAdapterChangeListener listener) {
        mAdapterChangeListeners.add(listener);
    }

    public void removeOnAdapterChangeListener(OnAdapterChangeListener listener) {
        mAdapterChangeListeners.remove(listener);
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored in this stub, so the page changes at once with no animation, while
     * the library's ViewPager animates the scroll when it is true.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        boolean changed = item != mCurItem;
        mCurItem = item;
        populate();
        requestLayout();
        if (changed) {
            dispatchOnPageSelected(item);
        }
        dispatchOnPageScrolled(item, 0f, 0);
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    public void setOffscreenPageLimit(int limit) {
        mOffscreenPageLimit = Math.max(DEFAULT_OFFSCREEN_PAGES, limit);
        populate();
    }

    public int getOffscreenPageLimit() {
        return mOffscreenPageLimit;
    }

    public void setPageMargin(int marginPixels) {
        mPageMargin = marginPixels;
        requestLayout();
    }

    public int getPageMargin() {
        return mPageMargin;
    }

    /**
     * The transformer is ignored in this stub, unlike the library's ViewPager, which calls
     * transformPage on each attached page as the pager scrolls.
     */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
    }

    @Deprecated
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListeners.remove(listener);
    }

    public void clearOnPageChangeListeners() {
        mOnPageChangeListeners.clear();
    }

    private List<OnPageChangeListener> listeners() {
        List<OnPageChangeListener> all = new ArrayList<>(mOnPageChangeListeners);
        if (mOnPageChangeListener != null) {
            all.add(mOnPageChangeListener);
        }
        return all;
    }

    private void dispatchOnPageSelected(int position) {
        for (OnPageChangeListener listener : listeners()) {
            listener.onPageSelected(position);
        }
    }

    private void dispatchOnPageScrolled(int position, float offset, int offsetPixels) {
        for (OnPageChangeListener listener : listeners()) {
            listener.onPageScrolled(position, offset, offsetPixels);
        }
    }

    void setScrollState(int newState) {
        if (mScrollState == newState) {
            return;
        }
        mScrollState = newState;
        for (OnPageChangeListener listener : listeners()) {
            listener.onPageScrollStateChanged(newState);
        }
    }

    void dataSetChanged() {
        int count = mAdapter.getCount();
        mAdapter.startUpdate(this);
        for (int i = mItems.size() - 1; i >= 0; i--) {
            ItemInfo ii = mItems.get(i);
            int newPos = mAdapter.getItemPosition(ii.object);
            if (newPos == PagerAdapter.POSITION_UNCHANGED) {
                continue;
            }
            if (newPos == PagerAdapter.POSITION_NONE) {
                mItems.remove(i);
                mAdapter.destroyItem(this, ii.position, ii.object);
            } else {
                // When the current page moves to a new position, mCurItem stays where it was in
                // this stub, while the library's ViewPager moves the current item to that new
                // position.
                ii.position = newPos;
            }
        }
        mAdapter.finishUpdate(this);
        if (mCurItem >= count) {
            mCurItem = Math.max(0, count - 1);
        }
        populate();
        requestLayout();
    }

    /** Makes the pages within the offscreen limit of the current one and lets the others go. */
    void populate() {
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        int start = Math.max(0, mCurItem - mOffscreenPageLimit);
        int end = Math.min(count - 1, mCurItem + mOffscreenPageLimit);
        mAdapter.startUpdate(this);
        for (int i = mItems.size() - 1; i >= 0; i--) {
            ItemInfo ii = mItems.get(i);
            if (ii.position < start || ii.position > end) {
                mItems.remove(i);
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
        }
        for (int pos = start; pos <= end; pos++) {
            if (infoForPosition(pos) == null) {
                ItemInfo ii = new ItemInfo();
                ii.position = pos;
                ii.object = mAdapter.instantiateItem(this, pos);
                mItems.add(ii);
            }
        }
        ItemInfo current = infoForPosition(mCurItem);
        mAdapter.setPrimaryItem(this, mCurItem, current != null ? current.object : null);
        mAdapter.finishUpdate(this);
        requestLayout();
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : mItems) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : mItems) {
            if (mAdapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int wSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY);
        int hSpec = MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(wSpec, hSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo ii = mAdapter != null ? infoForChild(child) : null;
            int offset = ii == null ? 0 : (ii.position - mCurItem) * (width + mPageMargin);
            int left = getPaddingLeft() + offset;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (mAdapter == null) {
            return false;
        }
        return direction < 0 ? mCurItem > 0 : mCurItem < mAdapter.getCount() - 1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            // In this stub a page turns only on release, and only if the finger moved more than a
            // quarter of the width; the library's ViewPager also scrolls the pages with the finger
            // while dragging and turns a page on a fast fling.
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - mDownX;
                mDragging = false;
                if (Math.abs(dx) > getWidth() / 4f) {
                    setScrollState(SCROLL_STATE_SETTLING);
                    setCurrentItem(dx < 0 ? mCurItem + 1 : mCurItem - 1);
                }
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            default:
                return true;
        }
    }
}
