// Stand-in for vlayout's SingleLayoutHelper: a section of one item that takes a whole row.
package com.alibaba.android.vlayout.layout;

public class SingleLayoutHelper extends LinearLayoutHelper {
    public SingleLayoutHelper() {
        setItemCount(1);
    }
}
