/*
 * Opens the reader for the activity's bookId, tagging the launch with source "details" and
 * position "2".
 */
package com.dalnetec.ts.app.ui.bookdetail

import group.deny.app.reader.ReaderActivity

class BookDetailEnsureSubscribeRead(private val activity: BookDetailActivity) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        ReaderActivity.start(activity, activity.bookId, source = "details", position = "2")
    }
}
