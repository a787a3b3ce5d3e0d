/*
 * Paint subclass that only forwards its flags to Paint's constructor.
 */
package com.evbetor.app.widget;

import android.graphics.Paint;

public final class ShadowPaint extends Paint {
    public ShadowPaint(int flags) {
        super(flags);
    }
}
