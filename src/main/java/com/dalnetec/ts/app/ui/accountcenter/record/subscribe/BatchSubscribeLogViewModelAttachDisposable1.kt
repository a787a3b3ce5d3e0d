/*
 * Fetches one page at the given offset for the view model's book and batch. A failure becomes
 * BatchLogErrorEvent, so the debounced request stream is not ended by an error.
 */
package com.dalnetec.ts.app.ui.accountcenter.record.subscribe

import io.reactivex.Single

class BatchSubscribeLogViewModelAttachDisposable1(private val viewModel: BatchSubscribeLogViewModel) :
    Function1<Int, Single<BatchLogEvent>> {
  override fun invoke(it: Int): Single<BatchLogEvent> {
    return viewModel.repository
        .listBatchSubscribeDetail(
            viewModel.bookId,
            viewModel.batchId,
            it
        )
        .map(ToBatchLogLoadedEvent)
        .onErrorReturnItem(BatchLogErrorEvent)
  }
}
