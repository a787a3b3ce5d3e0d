// Stand-in for Qiyu's WorkSheetAttachPreviewLayout: a plain FrameLayout (no work-sheet attachments here).
package com.qiyukf.unicorn.ui.worksheet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WorkSheetAttachPreviewLayout extends FrameLayout {
    public WorkSheetAttachPreviewLayout(Context context) {
        super(context);
    }

    public WorkSheetAttachPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
