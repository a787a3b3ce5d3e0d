// Stand-in for Boxing's MediaItemLayout: a grid cell of the picker (a plain FrameLayout).
package com.bilibili.boxing_impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaItemLayout extends FrameLayout {
    public MediaItemLayout(Context context) {
        super(context);
    }

    public MediaItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the cell as checked or not. */
    public void setChecked(boolean checked) {
        setSelected(checked);
    }
}
