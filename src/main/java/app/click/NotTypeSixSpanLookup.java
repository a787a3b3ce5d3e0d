/*
 * Sets the span width of each cell in a grid section. Items of view type 6 take one span, and
 * every other item takes a fixed two spans. The global position is turned into the adapter's index
 * by subtracting getStartPosition.
 */
package app.click;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public final class NotTypeSixSpanLookup extends GridLayoutHelper.SpanSizeLookup {
    public final RecommendGridAdapter2 adapter;

    public NotTypeSixSpanLookup(RecommendGridAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getSpanSize(int position) {
        return this.adapter.getItemViewType(position - getStartPosition()) == 6 ? 1 : 2;
    }
}
