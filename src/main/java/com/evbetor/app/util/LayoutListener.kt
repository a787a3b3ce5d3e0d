package com.evbetor.app.util

import android.view.ViewTreeObserver
import com.qiyukf.unicorn.widget.foldtextview.FoldSelfTextView

// kind 0 and 1 run the target as a callback; any other kind treats it as a FoldSelfTextView
class LayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
    val target: Any
    val kind: Int

    override fun onGlobalLayout() {
        when (kind) {
            // Casts are unchecked until layout runs; a target of the wrong type throws
            // ClassCastException on the first layout pass, not at construction.
            0 -> (target as Function0<Unit>).invoke()
            1 -> (target as Function0<Unit>).invoke()
            else -> FoldSelfTextView.c(target as FoldSelfTextView)
        }
    }

    constructor(target: Any, kind: Int) : super() {
        this.target = target
        this.kind = kind
    }
}
