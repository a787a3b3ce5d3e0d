// Stand-in for vlayout's LinearLayoutHelper: each item of its section takes a whole row.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {
    private int dividerHeight;

    public LinearLayoutHelper() {
        this(0);
    }

    public LinearLayoutHelper(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    @Override
    protected int spanSize(int position, int totalSpans) {
        return totalSpans;
    }
}
