package app.click;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public final class GridSpanLookup extends GridLayoutHelper.SpanSizeLookup {
    public final GridLayoutHelper helper;

    public GridSpanLookup(GridLayoutHelper helper) {
        this.helper = helper;
    }

    @Override
    public final int getSpanSize(int position) {
        // For example, local indexes 0 to 3 span full, 4 to 6 take one, and 7 to 9 span full
        // again.
        int i = position - getStartPosition();
        // The first item and the first three of every six after it take the full row.
        return (i == 0 || (i - 1) % 6 < 3) ? helper.getSpanCount() : 1;
    }
}
