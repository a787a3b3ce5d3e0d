/*
 * Reads the adapter's data entry at the given position. A null adapter or null data skips the
 * read.
 */
package com.dalnetec.ts.app.ui.bookdetail

import com.chad.library.adapter.base.BaseQuickAdapter

class BookDetailSimpleItemClickLoad(private val adapter: BaseQuickAdapter<*, *>?, private val position: Int, private val activity: BookDetailActivity) : Function0<Unit> {
    override fun invoke() {
        adapter?.data?.get(position)
    }
}
