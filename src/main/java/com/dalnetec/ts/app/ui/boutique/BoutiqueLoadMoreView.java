/*
 * Tells the load-more footer which layout to inflate and which child view to show for its loading,
 * failed and ended states; all three ids must exist inside that layout.
 */
package com.dalnetec.ts.app.ui.boutique;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dalnetec.ts.app.R;

public final class BoutiqueLoadMoreView extends LoadMoreView {

    @Override
    public final int getLayoutId() {
        return R.layout.ts_brvah_quick_view_load_more;
    }

    @Override
    public final int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public final int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public final int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }
}
