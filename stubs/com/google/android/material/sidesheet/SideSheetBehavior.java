// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior (Material Components): the state of a side sheet (expanded or hidden); the sheet's view shows or hides with it.
package com.google.android.material.sidesheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    private int mState = STATE_HIDDEN;
    private boolean mDraggable = true;
    private WeakReference<V> mViewRef;
    private final List<SideSheetCallback> mCallbacks = new ArrayList<>();

    public SideSheetBehavior() {
    }

    public SideSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> SideSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof SideSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with SideSheetBehavior");
        }
        SideSheetBehavior<V> result = (SideSheetBehavior<V>) behavior;
        result.mViewRef = new WeakReference<>(view);
        return result;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        mViewRef = new WeakReference<>(child);
        child.setVisibility(mState == STATE_HIDDEN ? View.GONE : View.VISIBLE);
        return false;
    }

    public void expand() {
        setState(STATE_EXPANDED);
    }

    public void hide() {
        setState(STATE_HIDDEN);
    }

    public void setState(int state) {
        if (state == STATE_DRAGGING || state == STATE_SETTLING) {
            throw new IllegalArgumentException("STATE_" + (state == STATE_DRAGGING ? "DRAGGING" : "SETTLING")
                    + " should not be set externally.");
        }
        if (state == mState) {
            return;
        }
        mState = state;
        // The state changes at once here, with no settling animation. Callbacks get one onSlide of
        // 1 or 0 and then onStateChanged, and get nothing while no view is attached, unlike the
        // library's gradual slide.
        V view = mViewRef != null ? mViewRef.get() : null;
        if (view != null) {
            view.setVisibility(state == STATE_HIDDEN ? View.GONE : View.VISIBLE);
            for (SideSheetCallback callback : new ArrayList<>(mCallbacks)) {
                callback.onSlide(view, state == STATE_EXPANDED ? 1f : 0f);
                callback.onStateChanged(view, state);
            }
        }
    }

    public int getState() {
        return mState;
    }

    /**
     * Only stored here, since this stub handles no drag gestures.
     */
    public void setDraggable(boolean draggable) {
        mDraggable = draggable;
    }

    public boolean isDraggable() {
        return mDraggable;
    }

    public void addCallback(SideSheetCallback callback) {
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void removeCallback(SideSheetCallback callback) {
        mCallbacks.remove(callback);
    }
}
