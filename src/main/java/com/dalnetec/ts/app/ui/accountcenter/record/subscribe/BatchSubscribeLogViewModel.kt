package com.dalnetec.ts.app.ui.accountcenter.record.subscribe

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.AccountDataRepository
import io.reactivex.subjects.PublishSubject

/**
 * The log of one batch subscription ([batchId]) of a book: the screen asks for a page by pushing
 * its offset to [loadMoreSubject], and each loaded page or failure comes back on [pageSubject].
 */
class BatchSubscribeLogViewModel(
    val bookId: Int,
    val batchId: Int,
    val repository: AccountDataRepository
) : DisposableContainer(1) {

    val loadMoreSubject: PublishSubject<Int> = PublishSubject.create()

    val pageSubject: PublishSubject<BatchLogEvent> = PublishSubject.create()
}
