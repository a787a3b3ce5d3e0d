// Stand-in for BaseRecyclerViewAdapterHelper's SimpleClickListener: a RecyclerView touch listener that turns taps on a
// BaseQuickAdapter's rows (or on their child views marked by addOnClickListener) and long presses on rows into callbacks.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new Gestures());
        }
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A row must take the press for the rest of the gesture to pass through here.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && !child.isClickable()) {
                child.setClickable(true);
            }
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(e);
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

    private boolean isFixedView(BaseQuickAdapter<?, ?> adapter, int viewType) {
        return viewType == BaseQuickAdapter.HEADER_VIEW || viewType == BaseQuickAdapter.LOADING_VIEW
                || viewType == BaseQuickAdapter.FOOTER_VIEW || viewType == BaseQuickAdapter.EMPTY_VIEW;
    }

    private void dispatch(MotionEvent e, boolean longPress) {
        RecyclerView rv = recyclerView;
        View child = rv == null ? null : rv.findChildViewUnder(e.getX(), e.getY());
        if (child == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);
        if (!(holder instanceof BaseViewHolder) || isFixedView(adapter, holder.getItemViewType())) {
            return;
        }
        BaseViewHolder vh = (BaseViewHolder) holder;
        int position = vh.getLayoutPosition() - adapter.getHeaderLayoutCount();
        if (position < 0) {
            return;
        }
        if (!longPress) {
            for (int id : vh.getChildClickViewIds()) {
                View view = child.findViewById(id);
                if (view != null && view.isShown() && hits(view, e)) {
                    onItemChildClick(adapter, view, position);
                    return;
                }
            }
        }
        if (longPress) {
            onItemLongClick(adapter, child, position);
        } else {
            onItemClick(adapter, child, position);
        }
    }

    private static boolean hits(View view, MotionEvent e) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return rect.contains((int) e.getRawX(), (int) e.getRawY());
    }

    /**
     * Unlike the library, these gestures set no pressed state on the row or child view, and a long
     * press gives no haptic feedback.
     */
    private final class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            dispatch(e, false);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            dispatch(e, true);
        }
    }
}
