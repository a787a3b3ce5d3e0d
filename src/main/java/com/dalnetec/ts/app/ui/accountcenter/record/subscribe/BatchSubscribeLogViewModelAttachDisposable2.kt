/*
 * Pushes each fetched page result, loaded or failed, onto the view model's pageSubject for the
 * fragment.
 */
package com.dalnetec.ts.app.ui.accountcenter.record.subscribe

class BatchSubscribeLogViewModelAttachDisposable2(private val viewModel: BatchSubscribeLogViewModel) :
    Function1<BatchLogEvent, Unit> {
  override fun invoke(it: BatchLogEvent) {
    viewModel.pageSubject.onNext(it)
  }
}
