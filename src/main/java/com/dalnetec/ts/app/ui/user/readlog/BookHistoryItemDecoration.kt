package com.dalnetec.ts.app.ui.user.readlog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.billing.ToastUtils

/** Spaces the read-history rows: a 1dp gap under each row. */
class BookHistoryItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = ToastUtils.dpToPx(1)
    }
}
