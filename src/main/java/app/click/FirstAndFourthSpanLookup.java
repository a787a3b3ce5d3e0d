/*
 * Sets how many grid columns each cell of a vlayout section takes. Items whose adapter view type
 * is 1 or 4 fill the adapter's whole row of columnCount, and every other item takes one column.
 */
package app.click;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public final class FirstAndFourthSpanLookup extends GridLayoutHelper.SpanSizeLookup {
    public final RecommendGridAdapter adapter;

    public FirstAndFourthSpanLookup(RecommendGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getSpanSize(int position) {
        // getStartPosition is where this section begins in the whole list, so subtracting it gives
        // the adapter's own index. For example, start 10 and position 12 ask about adapter item 2.
        int localPosition = position - getStartPosition();
        RecommendGridAdapter adapter = this.adapter;
        int itemViewType = adapter.getItemViewType(localPosition);
        return itemViewType == 1 || itemViewType == 4 ? adapter.columnCount : 1;
    }
}
