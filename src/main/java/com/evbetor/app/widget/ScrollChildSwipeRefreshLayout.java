/*
 * A SwipeRefreshLayout that uses the accent colour for its spinner and can be told which child
 * view decides whether a pull-down starts a refresh, instead of using its default child check.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnetec.ts.app.R;

public class ScrollChildSwipeRefreshLayout extends SwipeRefreshLayout {

    public View scrollUpChild;

    public ScrollChildSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setColorSchemeResources(R.color.colorAccent);
    }

    public void setScollUpChild(View view) {
        this.scrollUpChild = view;
    }

    @Override
    public final boolean canChildScrollUp() {
        View scollUpChild = this.scrollUpChild;
        if (scollUpChild != null) {
            // Returns true while the child can still scroll toward its top, so the pull-down
            // scrolls the child rather than refreshing. With no child set, the default check is
            // used.
            return scollUpChild.canScrollVertically(-1);
        } else {
            return super.canChildScrollUp();
        }
    }
}
