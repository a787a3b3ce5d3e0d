// Stand-in for com.google.android.material.appbar.AppBarLayout (Material Components): a vertical bar of views over scrolling content; it reports its offset to listeners.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    private final List<BaseOnOffsetChangedListener> mListeners = new ArrayList<>();
    private int mOffset;
    /** The window insets last applied to the bar, or null when it does not fit system windows. */
    public androidx.core.view.WindowInsetsCompat lastInsets;
    /** Drawn behind the status bar when set. */
    public android.graphics.drawable.Drawable statusBarForeground;

    /** Told when the bar's vertical offset changes. */
    public interface BaseOnOffsetChangedListener<T extends AppBarLayout> {
        void onOffsetChanged(T appBarLayout, int verticalOffset);
    }

    /** Told when the bar's vertical offset changes. */
    public interface OnOffsetChangedListener extends BaseOnOffsetChangedListener<AppBarLayout> {
        @Override
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    /** The top system inset the bar pads for. */
    public int getTopInset() {
        return lastInsets != null ? lastInsets.getSystemWindowInsetTop() : 0;
    }

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(BaseOnOffsetChangedListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        addOnOffsetChangedListener((BaseOnOffsetChangedListener) listener);
    }

    public void removeOnOffsetChangedListener(BaseOnOffsetChangedListener listener) {
        mListeners.remove(listener);
    }

    public void removeOnOffsetChangedListener(OnOffsetChangedListener listener) {
        removeOnOffsetChangedListener((BaseOnOffsetChangedListener) listener);
    }

    @SuppressWarnings("unchecked")
    void setOffset(int offset) {
        if (offset != mOffset) {
            mOffset = offset;
            // Moves the bar by translation; the library's behavior shifts its top and bottom
            // instead, so getBottom() here does not follow the offset.
            setTranslationY(offset);
            for (BaseOnOffsetChangedListener listener : new ArrayList<>(mListeners)) {
                listener.onOffsetChanged(this, offset);
            }
        }
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, true);
    }

    public void setExpanded(boolean expanded, boolean animate) {
        // The animate flag is ignored, so the bar jumps to its offset; the library animates when
        // it is true.
        setOffset(expanded ? 0 : -getTotalScrollRange());
    }

    /** How far the bar can scroll away: the heights of its children marked to scroll. */
    public final int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // Sums child heights only; the library also adds margins, subtracts the top inset and
            // stops at a SCROLL_FLAG_EXIT_UNTIL_COLLAPSED child less its minimum height.
            if (lp instanceof LayoutParams && (((LayoutParams) lp).scrollFlags & LayoutParams.SCROLL_FLAG_SCROLL) != 0) {
                range += child.getHeight();
            } else {
                break;
            }
        }
        return range;
    }

    @Override
    public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LinearLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /** Layout parameters of a child of the bar, with how it scrolls. */
    public static class LayoutParams extends LinearLayout.LayoutParams {
        public static final int SCROLL_FLAG_NO_SCROLL = 0x0;
        public static final int SCROLL_FLAG_SCROLL = 0x1;
        public static final int SCROLL_FLAG_EXIT_UNTIL_COLLAPSED = 1 << 1;
        public static final int SCROLL_FLAG_ENTER_ALWAYS = 1 << 2;
        public static final int SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED = 1 << 3;
        public static final int SCROLL_FLAG_SNAP = 1 << 4;

        int scrollFlags = SCROLL_FLAG_SCROLL;

        public LayoutParams(Context c, AttributeSet attrs) {
            // Scroll flags in the XML attributes are not read, so inflated children keep
            // SCROLL_FLAG_SCROLL.
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public void setScrollFlags(int flags) {
            scrollFlags = flags;
        }

        public int getScrollFlags() {
            return scrollFlags;
        }
    }

    /** Lays a scrolling view out below the AppBarLayout in a CoordinatorLayout. */
    public static class ScrollingViewBehavior extends CoordinatorLayout.Behavior<View> {
        public ScrollingViewBehavior() {
        }

        public ScrollingViewBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            return dependency instanceof AppBarLayout;
        }

        @Override
        public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View other = parent.getChildAt(i);
                if (other instanceof AppBarLayout) {
                    int top = other.getBottom();
                    // The library also sizes the child for the bar's scroll range and moves it as
                    // the bar's offset changes, which this stub does not.
                    child.layout(child.getLeft(), top, child.getRight(), Math.max(top, parent.getHeight()));
                    return true;
                }
            }
            return false;
        }
    }
}
