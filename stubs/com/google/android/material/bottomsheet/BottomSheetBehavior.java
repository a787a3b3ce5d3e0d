// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (Material Components): the state of a bottom sheet (expanded, collapsed, hidden); the sheet's view shows or hides with it.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;
    public static final int PEEK_HEIGHT_AUTO = -1;

    private int mState = STATE_COLLAPSED;
    private int mPeekHeight = PEEK_HEIGHT_AUTO;
    private boolean mHideable;
    private boolean mSkipCollapsed;
    private boolean mDraggable = true;
    private boolean mFitToContents = true;
    private float mHalfExpandedRatio = 0.5f;
    private WeakReference<V> mViewRef;
    private final List<BottomSheetCallback> mCallbacks = new ArrayList<>();

    /** Told when the sheet changes state or slides. */
    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }

    public BottomSheetBehavior() {
    }

    public BottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The behavior attached to a child of a CoordinatorLayout. */
    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        BottomSheetBehavior<V> result = (BottomSheetBehavior<V>) behavior;
        result.mViewRef = new WeakReference<>(view);
        return result;
    }

    void attach(V view) {
        mViewRef = new WeakReference<>(view);
        apply(view);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        mViewRef = new WeakReference<>(child);
        apply(child);
        // Returns false so CoordinatorLayout lays the sheet out; the library lays it out itself,
        // offsets it for its state and returns true.
        return false;
    }

    private void apply(V view) {
        if (view != null) {
            view.setVisibility(mState == STATE_HIDDEN ? View.GONE : View.VISIBLE);
        }
    }

    public void setState(int state) {
        if (state == STATE_DRAGGING || state == STATE_SETTLING) {
            throw new IllegalArgumentException("STATE_" + (state == STATE_DRAGGING ? "DRAGGING" : "SETTLING")
                    + " should not be set externally.");
        }
        if (state == STATE_HIDDEN && !mHideable) {
            return;
        }
        if (state == STATE_COLLAPSED && mSkipCollapsed) {
            state = STATE_EXPANDED;
        }
        if (state == mState) {
            return;
        }
        mState = state;
        V view = mViewRef != null ? mViewRef.get() : null;
        apply(view);
        if (view != null) {
            // The state changes at once with one onSlide and one onStateChanged; the library
            // animates through STATE_SETTLING with many onSlide calls.
            float slide = state == STATE_EXPANDED ? 1f : state == STATE_HALF_EXPANDED ? mHalfExpandedRatio
                    : state == STATE_HIDDEN ? -1f : 0f;
            for (BottomSheetCallback callback : new ArrayList<>(mCallbacks)) {
                callback.onSlide(view, slide);
                callback.onStateChanged(view, state);
            }
        }
    }

    public int getState() {
        return mState;
    }

    public void setPeekHeight(int peekHeight) {
        // Only stored; the library moves a collapsed sheet to the new height.
        mPeekHeight = peekHeight;
    }

    public int getPeekHeight() {
        return mPeekHeight;
    }

    public void setHideable(boolean hideable) {
        mHideable = hideable;
        if (!hideable && mState == STATE_HIDDEN) {
            setState(STATE_COLLAPSED);
        }
    }

    public boolean isHideable() {
        return mHideable;
    }

    public void setSkipCollapsed(boolean skipCollapsed) {
        mSkipCollapsed = skipCollapsed;
    }

    public boolean getSkipCollapsed() {
        return mSkipCollapsed;
    }

    public void setDraggable(boolean draggable) {
        mDraggable = draggable;
    }

    public boolean isDraggable() {
        return mDraggable;
    }

    public void setFitToContents(boolean fitToContents) {
        // Only stored; in the library, fitting to contents makes STATE_HALF_EXPANDED resolve to
        // expanded.
        mFitToContents = fitToContents;
    }

    public boolean isFitToContents() {
        return mFitToContents;
    }

    public void setHalfExpandedRatio(float ratio) {
        // Accepts any value; the library throws unless the ratio lies strictly between 0 and 1.
        mHalfExpandedRatio = ratio;
    }

    public float getHalfExpandedRatio() {
        return mHalfExpandedRatio;
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void removeBottomSheetCallback(BottomSheetCallback callback) {
        mCallbacks.remove(callback);
    }
}
