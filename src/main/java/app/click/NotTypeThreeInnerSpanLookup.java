/*
 * Sets the span width of each cell in a topic grid section. Items of view type 3 take one span,
 * and every other item spans the adapter's spanCount. Positions are made adapter-local by
 * subtracting getStartPosition.
 */
package app.click;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public final class NotTypeThreeInnerSpanLookup extends GridLayoutHelper.SpanSizeLookup {
    public final TopicGridAdapter adapter;

    public NotTypeThreeInnerSpanLookup(TopicGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getSpanSize(int position) {
        int localPosition = position - getStartPosition();
        TopicGridAdapter adapter = this.adapter;
        return adapter.getItemViewType(localPosition) == 3 ? 1 : adapter.spanCount;
    }
}
