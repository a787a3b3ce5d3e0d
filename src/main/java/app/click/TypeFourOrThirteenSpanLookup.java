/*
 * Sets the span width of each cell in a double-column book section. Items of view type 4 or 13
 * stretch across the adapter's spanCount, and every other item takes one span.
 */
package app.click;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public final class TypeFourOrThirteenSpanLookup extends GridLayoutHelper.SpanSizeLookup {
    public final DoubleColumnBookAdapter adapter;

    public TypeFourOrThirteenSpanLookup(DoubleColumnBookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getSpanSize(int position) {
        // The global position minus the section's start gives the adapter index. For example,
        // start 5 and position 5 ask about item 0.
        int localPosition = position - getStartPosition();
        DoubleColumnBookAdapter adapter = this.adapter;
        int itemViewType = adapter.getItemViewType(localPosition);
        return itemViewType == 4 || itemViewType == 13 ? adapter.spanCount : 1;
    }
}
