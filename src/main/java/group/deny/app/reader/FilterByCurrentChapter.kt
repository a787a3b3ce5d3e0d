/*
 * Keeps only the bookmarks whose chapterId matches the view model's current chapter id, which is
 * read again for each bookmark.
 */
package group.deny.app.reader

import app.model.Bookmark

class FilterByCurrentChapter(
    private val host: ReaderActivity,
) : (List<Bookmark>) -> List<Bookmark> {
    override fun invoke(it: List<Bookmark>): List<Bookmark> =
        host.run {
            it.filter { bookmark -> bookmark.chapterId == mViewModel.getCurrentChapter().id }
        }
}
