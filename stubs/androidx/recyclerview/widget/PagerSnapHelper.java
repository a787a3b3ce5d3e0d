// Stand-in for androidx.recyclerview.widget.PagerSnapHelper (AndroidX recyclerview): when a list stops scrolling, the item nearest its centre is brought to the centre.
package androidx.recyclerview.widget;

import android.view.View;

public class PagerSnapHelper {
    private RecyclerView mRecyclerView;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                snapToCentre();
            }
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) {
            return;
        }
        // Unlike AndroidX, the listener is not taken off a previous list and no fling listener is
        // set, so snapping happens only when scrolling turns idle.
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(mScrollListener);
            snapToCentre();
        }
    }

    private void snapToCentre() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        boolean horizontal = layoutManager.canScrollHorizontally();
        int centre = horizontal ? mRecyclerView.getWidth() / 2 : mRecyclerView.getHeight() / 2;
        View closest = null;
        int closestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            int childCentre = horizontal ? (child.getLeft() + child.getRight()) / 2 : (child.getTop() + child.getBottom()) / 2;
            int distance = childCentre - centre;
            if (Math.abs(distance) < Math.abs(closestDistance)) {
                closestDistance = distance;
                closest = child;
            }
        }
        if (closest != null && closestDistance != 0) {
            if (horizontal) {
                mRecyclerView.smoothScrollBy(closestDistance, 0);
            } else {
                mRecyclerView.smoothScrollBy(0, closestDistance);
            }
        }
    }
}
