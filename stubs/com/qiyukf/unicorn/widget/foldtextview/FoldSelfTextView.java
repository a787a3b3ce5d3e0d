// Stand-in for Qiyu's FoldSelfTextView: a plain TextView (no folding).
package com.qiyukf.unicorn.widget.foldtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FoldSelfTextView extends TextView {
    public FoldSelfTextView(Context context) {
        super(context);
    }

    public FoldSelfTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Folds the text to the lines that fit once laid out; this stand-in never folds, so it leaves the view as it is. */
    public static void c(FoldSelfTextView view) {
    }
}
