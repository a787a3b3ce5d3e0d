/*
 * Maps each view type to a fixed span width. Type 11 takes 3 spans, type 4 takes 6, and every
 * other type takes 2. Positions are shifted by getStartPosition before the type lookup.
 */
package app.click;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public final class TypeSpecificSpanLookup extends GridLayoutHelper.SpanSizeLookup {
    public final RecommendListAdapter adapter;

    public TypeSpecificSpanLookup(RecommendListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getSpanSize(int position) {
        int itemViewType = this.adapter.getItemViewType(position - getStartPosition());
        if (itemViewType == 11) {
            return 3;
        }
        return itemViewType != 4 ? 2 : 6;
    }
}
