/*
 * Gives every item in the grid section a width of exactly one span.
 */
package app.click;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public final class UnitSpanLookup extends GridLayoutHelper.SpanSizeLookup {
    @Override
    public final int getSpanSize(int position) {
        return 1;
    }
}
