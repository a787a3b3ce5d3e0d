// Stand-in for vlayout's OnePlusNLayoutHelper: the first item takes a whole row and the others share the next row.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class OnePlusNLayoutHelper extends LayoutHelper {
    private float[] colWeights = new float[0];

    public OnePlusNLayoutHelper() {
        this(0);
    }

    public OnePlusNLayoutHelper(int itemCount) {
        setItemCount(itemCount);
    }

    @Override
    protected int spanSize(int position, int totalSpans) {
        int rest = Math.max(1, getItemCount() - 1);
        return position == getRangeStart() ? totalSpans : totalSpans / rest;
    }
}
