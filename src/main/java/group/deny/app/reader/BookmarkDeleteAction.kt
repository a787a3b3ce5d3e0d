/*
 * Deletes the bookmark at one list position: it reads that entry's id, wraps
 * TaskRunnable(viewModel, id, 3) in a Completable run on the IO scheduler, and registers the
 * subscription with the view model.
 */
package group.deny.app.reader

import com.dalnetec.ts.app.TaskRunnable

/**
 * 删除指定位置的书签
 */
class BookmarkDeleteAction(private val activity: ReaderActivity, private val position: Int) : Function0<Unit> {
    override fun invoke() {
        val viewModel = activity.mViewModel
        // The adapter must hold an entry at position with a non-null id, or this throws before any
        // work is queued.
        val id = activity.mBookmarkAdapter.data[position].id!!
        viewModel.addDisposable(
            io.reactivex.internal.operators.completable.CompletableFromRunnable(TaskRunnable(viewModel, id, 3))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe()
        )
    }
}
