/*
 * Handles taps on the batch-subscribe sheet's buttons, chosen by action. Action 0 closes the
 * sheet. Any other action either opens the pay screen when payRequired is set, or sends a
 * batch-subscribe request for the adapter's selected size. That request uses the leading ids from
 * the view model's availableIdsSubject and shows a loading dialog while it runs. Success hands off
 * to SearchTask, and failure is published on the view model's errorSubject. Every tap is passed to
 * the analytics click tracker at the end, whichever branch ran.
 */
package group.deny.app.reader

import android.view.View
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.account.bind.AccountBindFlag
import com.dalnetec.ts.app.ui.search.SearchTask
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elritix.common.transform.CompletableTransform
import com.elritix.data.BookRepository
import com.elritix.data.IdsUpdateAction
import com.elritix.data.network.request.ChapterBatchModel
import rb.MessageMappers
import v6.LoadingDialog

class BatchSubscribeClickListener(
    val fragment: BatchSubscribeFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (action) {
            0 -> {
                // If the host activity is not ready, it is finished before the sheet is dismissed;
                // with no host, only the sheet closes.
                fragment.host?.also { host ->
                    if (!host.activity.isReady()) {
                        host.activity.finish()
                    }
                }
                fragment.dismiss()
            }
            else -> {
                if (fragment.payRequired) {
                    AccountBindFlag.createPayIntent(
                        fragment.requireContext(),
                        fragment.bookId.toString()
                    ).apply {
                        // currentIndex is set to 100 and then used as the request code of the pay
                        // screen.
                        fragment.currentIndex = 100
                        fragment.startActivityForResult(this, fragment.currentIndex)
                    }
                } else {
                    // Nothing happens when the adapter has no item at selectedPosition.
                    fragment.mAdapter.run { getItem(selectedPosition) }?.also {
                        with(fragment) {
                            // Any earlier dialog is dismissed before a new one replaces it, so
                            // only one stays on screen.
                            progressDialog?.dismiss()
                            progressDialog =
                                LoadingDialog(requireContext()).apply {
                                    message =
                                        getString(R.string.loading_text_batch_subscribe)
                                }
                            // A touch outside the dialog can't cancel it while the request runs.
                            progressDialog?.setCanceledOnTouchOutside(false)
                            progressDialog?.show()
                            val viewModel = mViewModel
                            // With 12 ids available, a count of 10 sends the first 10 and a count
                            // of 50 sends all 12. If no list has arrived yet, the array is empty.
                            val ids = viewModel.availableIdsSubject.value
                                .orEmpty().take(it.count).toIntArray()
                            viewModel.addDisposable(
                                with(viewModel) {
                                    val bookRepository = repo as BookRepository
                                    // The response body is dropped by ignoreElement.
                                    // IdsUpdateAction writes the ids locally only after the
                                    // request succeeds.
                                    bookRepository.coreStore.networkApi.api.batchSubscribeChapters(
                                        ChapterBatchModel(bookId, ids, true, 1)
                                    ).ignoreElement()
                                        .doOnComplete(IdsUpdateAction(bookRepository, bookId, ids))
                                        .let { completable -> CompletableTransform.resolveErrors(completable) }
                                        // The request and the local write run off the main thread; the sheet hears of them on it.
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .doOnComplete(SearchTask(viewModel, ids, 3))
                                        .doOnError {
                                            // Errors become code and description pairs. The empty
                                            // handlers in subscribe keep a failure from reaching
                                            // RxJava's global error handler.
                                            viewModel.errorSubject.onNext(
                                                MessageMappers.resolveError(it).code to
                                                        MessageMappers.resolveError(it).desc
                                            )
                                        }
                                        .subscribe({}, {})
                                }
                            )
                        }
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(p0)
    }
}
