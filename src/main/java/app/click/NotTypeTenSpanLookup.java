/*
 * Sets the span width of each cell in a grid section. Items the adapter reports as view type 10
 * take one span, and all others span the adapter's spanCount. Positions are shifted by
 * getStartPosition before the adapter lookup.
 */
package app.click;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public final class NotTypeTenSpanLookup extends GridLayoutHelper.SpanSizeLookup {
    public final StreamerGridAdapter adapter;

    public NotTypeTenSpanLookup(StreamerGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getSpanSize(int position) {
        int localPosition = position - getStartPosition();
        StreamerGridAdapter adapter = this.adapter;
        return adapter.getItemViewType(localPosition) == 10 ? 1 : adapter.spanCount;
    }
}
