/*
 * Sets the span width of each cell in a book grid section. Items of view type 3 take one span, and
 * every other item spans the adapter's spanCount. Positions are made adapter-local by subtracting
 * getStartPosition.
 */
package app.click;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public final class NotTypeThreeOuterSpanLookup extends GridLayoutHelper.SpanSizeLookup {
    public final BookGridAdapter adapter;

    public NotTypeThreeOuterSpanLookup(BookGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getSpanSize(int position) {
        int localPosition = position - getStartPosition();
        BookGridAdapter adapter = this.adapter;
        return adapter.getItemViewType(localPosition) == 3 ? 1 : adapter.spanCount;
    }
}
