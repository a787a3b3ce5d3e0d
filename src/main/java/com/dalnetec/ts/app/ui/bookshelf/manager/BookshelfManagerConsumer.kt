/*
 * Handles the bookshelf manager screen's events, with the action code fixed at construction
 * choosing what accept does with each item. Code 0 refreshes the selected-count title, 1 deletes
 * the selected books, and 2 applies a new book list to the adapter through a diff. Any other code
 * shows the item as a toast.
 */
package com.dalnetec.ts.app.ui.bookshelf.manager

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.d_2
import app.billing.ToastUtils
import com.dalnetec.ts.app.FunctionMapper
import com.dalnetec.ts.app.ui.bookdetail.FunctionConsumer
import diff.BookshelfManagerDiffCallback
import app.model.BookAndExtension

class BookshelfManagerConsumer(val fragment: BookshelfManagerFragment, val action: Int) : io.reactivex.functions.Consumer<Any> {
    override fun accept(p0: Any) {
        when(action) {
            0->{
                fragment.selectedCountView.text = fragment.buildTitle(fragment.adapter.selectedIds.size)
            }
            1-> {
                val bookshelfManagerViewModel = fragment.viewModel
                val selectedIdArray = fragment.adapter.selectedIds.toIntArray()
                // The callbacks capture this array, not the live selectedIds, so the clear below
                // does not change which books they delete.
                val bookSelectedIdsLocal = selectedIdArray.copyOf(selectedIdArray.size)
                // Type 0 runs each book through the shelf delete steps, then makes a follow-up
                // call; other types remove from the library, clear the cache, then flat-map into a
                // cloud history delete for the same IDs.
                if (bookshelfManagerViewModel.type == 0) {
                    // Repository work runs on the io scheduler, and the subscription is added to
                    // the view model so it is disposed along with it.
                    val deleted = io.reactivex.internal.operators.single.SingleDoOnSuccess(
                        io.reactivex.Single.just(bookSelectedIdsLocal),
                        FunctionConsumer(12, DeleteBookArrayDisposable1(bookSelectedIdsLocal, bookshelfManagerViewModel)),
                    ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    bookshelfManagerViewModel.addDisposable(
                        io.reactivex.internal.operators.single.SingleDoOnSuccess(
                            deleted,
                            FunctionConsumer(13, DeleteBookArrayDisposable2),
                        ).subscribe()
                    )
                } else {
                    val deleted = io.reactivex.internal.operators.single.SingleDoOnSuccess(
                        io.reactivex.Single.just(bookSelectedIdsLocal),
                        FunctionConsumer(14, DeleteBookArrayDisposable3(bookSelectedIdsLocal, bookshelfManagerViewModel)),
                    ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    bookshelfManagerViewModel.addDisposable(
                        io.reactivex.internal.operators.single.SingleFlatMap(
                            deleted,
                            FunctionMapper(17, DeleteBookArrayDisposable4(bookshelfManagerViewModel, bookSelectedIdsLocal)),
                        ).subscribe()
                    )
                }
                // Selection and title reset right after subscribing, without waiting for the
                // deletes to finish.
                fragment.adapter.apply {
                    selectedIds.clear()
                    notifyDataSetChanged()
                }
                fragment.selectedCountView.text = fragment.buildTitle(fragment.adapter.selectedIds.size)
            }
            2-> {
                val list = p0 as List<BookAndExtension>
                // The diff is computed against the old data before it is replaced, with move
                // detection on, so only changed rows update.
                val diffResult = DiffUtil.calculateDiff(BookshelfManagerDiffCallback(fragment.adapter.data, list), true)
                fragment.adapter.data.clear()
                fragment.adapter.data.addAll(list)
                diffResult.dispatchUpdatesTo(d_2(fragment.adapter, 0))
            }
            else -> {
                ToastUtils.showToast(fragment.context, p0 as String)
            }
        }
    }
}
