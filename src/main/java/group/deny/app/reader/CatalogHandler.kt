/*
 * Handles a loaded chapter catalog. When flagUnused is set, the flag is cleared and the reader
 * restarts instead of showing the list. An empty list shows the empty state with a toast.
 * Otherwise the adapter is refilled and scrolled to the current chapter.
 */
package group.deny.app.reader

import app.billing.ToastUtils
import app.model.Chapter
import com.dalnetec.ts.app.R

class CatalogHandler(
    private val host: ReaderActivity,
) : (List<Chapter>) -> Unit {
    override fun invoke(chapters: List<Chapter>) {
        host.run {
            when {
                flagUnused -> {
                    // Cleared before the restart, so the next catalog delivery takes the other
                    // branches.
                    flagUnused = false
                    // Reopen the reader for this book
                    ReaderActivity.start(host, bookId, source = "reader")
                }
                chapters.isEmpty() -> {
                    mBookIndexStateHelper.showEmpty()
                    ToastUtils.makeToast(host, getString(R.string.hint_directory_error))
                }
                else -> {
                    mAdapter.apply {
                        items.clear()
                        items.addAll(chapters)
                        notifyDataSetChanged()
                    }
                    // The view model's current chapter id is turned into a list position by
                    // findChapterIndex.
                    val cachedIndex = findChapterIndex(mViewModel.getCurrentChapter().id)
                    mIndexView.setSelection(cachedIndex)
                    mBookIndexStateHelper.showContent()
                }
            }
        }
    }
}
