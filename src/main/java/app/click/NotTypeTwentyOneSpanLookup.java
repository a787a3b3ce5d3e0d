/*
 * Sets the span width of each cell in a grid section. Items of view type 21 take one span, and
 * every other item spans the adapter's columnCount. Positions are made adapter-local by
 * subtracting getStartPosition before the lookup.
 */
package app.click;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public final class NotTypeTwentyOneSpanLookup extends GridLayoutHelper.SpanSizeLookup {
    public final TopicStreamerAdapter adapter;

    public NotTypeTwentyOneSpanLookup(TopicStreamerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getSpanSize(int position) {
        int localPosition = position - getStartPosition();
        TopicStreamerAdapter adapter = this.adapter;
        return adapter.getItemViewType(localPosition) == 21 ? 1 : adapter.columnCount;
    }
}
