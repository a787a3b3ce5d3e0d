/*
 * Wraps each ChapterDetail with ReactiveUtils.toResult and emits the wrapped value on the view
 * model's messageSubject.
 */
package com.dalnetec.ts.app.ui.bookdetail

import com.elritix.domain.model.ChapterDetail
import group.deny.app.reader.ReactiveUtils

class ChapterDetailConsumer(private val viewModel: BookDetailViewModel) : (ChapterDetail) -> Unit {
    override fun invoke(it: ChapterDetail) {
        viewModel.messageSubject.onNext(ReactiveUtils.toResult(it))
    }
}
