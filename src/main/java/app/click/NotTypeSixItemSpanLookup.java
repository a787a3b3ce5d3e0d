/*
 * Sets the span width of each cell in a vlayout grid section. Items that the adapter reports as
 * view type 6 take one column. Every other item spans the adapter's full columnCount, with the
 * position first shifted by getStartPosition.
 */
package app.click;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public final class NotTypeSixItemSpanLookup extends GridLayoutHelper.SpanSizeLookup {
    public final RecommendMixedAdapter adapter;

    public NotTypeSixItemSpanLookup(RecommendMixedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getSpanSize(int position) {
        int localPosition = position - getStartPosition();
        RecommendMixedAdapter adapter = this.adapter;
        return adapter.getItemViewType(localPosition) == 6 ? 1 : adapter.columnCount;
    }
}
