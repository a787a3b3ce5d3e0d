// Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout (AndroidX swiperefreshlayout): holds one scrolling child and asks for a refresh when pulled down from its top.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mDownY;
    private boolean mBeingDragged;

    /** Told when the user pulls to refresh. */
    public interface OnRefreshListener {
        void onRefresh();
    }

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 64 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * This stub only stores the flag. AndroidX also shows or hides its progress spinner.
     */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * These styling setters do nothing, since this stub draws no progress indicator.
     */
    public void setColorSchemeResources(int... colorResIds) {
    }

    public void setColorSchemeColors(int... colors) {
    }

    public void setProgressBackgroundColorSchemeResource(int colorRes) {
    }

    public void setProgressViewOffset(boolean scale, int start, int end) {
    }

    /**
     * This stub ignores the distance and keeps the fixed 64 dp trigger, unlike AndroidX, which
     * uses the given value.
     */
    public void setDistanceToTriggerSync(int distance) {
    }

    public boolean canChildScrollUp() {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return child != null && child.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mDownY > mTouchSlop) {
                    mBeingDragged = true;
                }
                break;
            default:
                mBeingDragged = false;
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return isEnabled() && !mRefreshing && !canChildScrollUp();
        }
        if (action == MotionEvent.ACTION_UP) {
            boolean pulled = mBeingDragged || ev.getY() - mDownY > mTouchSlop;
            mBeingDragged = false;
            if (pulled && ev.getY() - mDownY >= mTriggerDistance && !mRefreshing) {
                mRefreshing = true;
                if (mListener != null) {
                    mListener.onRefresh();
                }
            }
            return true;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            mBeingDragged = false;
        }
        return true;
    }
}
