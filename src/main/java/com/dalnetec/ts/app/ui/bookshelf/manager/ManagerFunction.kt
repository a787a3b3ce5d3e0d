package com.dalnetec.ts.app.ui.bookshelf.manager

import io.reactivex.functions.Predicate

/**
 * The manager screen's click filter: kind 10 lets a delete click through only while some book is
 * selected.
 */
class ManagerFunction(val fragment: BookshelfManagerFragment, val kind: Int) : Predicate<Any> {
    override fun test(t: Any): Boolean = when (kind) {
        10 -> fragment.adapter.selectedIds.isNotEmpty()
        else -> true
    }
}
