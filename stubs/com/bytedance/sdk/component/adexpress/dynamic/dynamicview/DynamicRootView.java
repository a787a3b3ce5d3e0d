// Stand-in for Pangle's dynamic ad root view: a plain FrameLayout (no ad is rendered here).
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;
import android.widget.FrameLayout;

public class DynamicRootView extends FrameLayout {
    public DynamicRootView(Context context) {
        super(context);
    }
}
