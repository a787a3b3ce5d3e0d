/*
 * Toggles whether the shown book is on the user's bookshelf, using the activity's isAdLoaded flag
 * as the current state. Each branch chains two Completables on the io scheduler, a
 * BookDetailRunnable action and then a BookDetailConsumer emitter, and registers the subscription
 * with the view model. The button label and flag change at once, without waiting for that work.
 */
package com.dalnetec.ts.app.ui.bookdetail

import analytics.AnalyticsHolder
import androidx.core.os.bundleOf
import com.dalnetec.ts.app.R
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.completable.CompletableFromAction
import app.billing.ToastUtils

class BookDetailAddAction(private val activity: BookDetailActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // isAdLoaded holds the in-bookshelf flag set by BookDetailShowBookExtension, so true means
        // this click removes the book from the shelf.
        if (activity.isAdLoaded) {
            // Remove from bookshelf
            val viewModel = activity.viewModel
            // CompletableAndThenCompletable subscribes to the consumer (code 1) only after the
            // runnable (code 2) completes, so the two steps never overlap.
            viewModel.addDisposable(
                CompletableAndThenCompletable(
                    CompletableFromAction(
                        BookDetailRunnable(
                            viewModel,
                            2
                        )
                        )
                    , CompletableCreate(BookDetailConsumer(viewModel, 1)))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe())

            // Flipping label and flag immediately means a second click takes the opposite branch
            // even if the background work has not finished.
            activity.addView.setText(activity.getString(R.string.add_to_bookshelf))
            activity.isAdLoaded = false
        } else {
            // Add to bookshelf
            val viewModel = activity.viewModel
            viewModel.addDisposable(
                CompletableAndThenCompletable(
                    CompletableFromAction(
                        BookDetailRunnable(
                            viewModel,
                            1
                        ))
                    , CompletableCreate(BookDetailConsumer(viewModel, 0)))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe())

            // Analytics events are logged only when adding, never when removing.
            AnalyticsHolder.logAddToWishlist(activity.bookId.toString())
            AnalyticsHolder.mAnalytics.tracker.logEvent(bundleOf("position" to "detail"), "add_to_wishlist")

            activity.addView.setText(activity.getString(R.string.detail_already_detail))
            activity.isAdLoaded = true
            ToastUtils.showToast(activity, activity.getString(R.string.add_book_to_shelf_success))
        }
    }
}
