/*
 * Makes the first item of this grid section two spans wide and every later item one span.
 */
package app.click;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public final class FirstItemDoubleSpanLookup extends GridLayoutHelper.SpanSizeLookup {
    @Override
    public final int getSpanSize(int position) {
        return (position - getStartPosition() == 0) ? 2 : 1;
    }
}
