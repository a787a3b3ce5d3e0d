/*
 * Replaces the current chapter's bookmark positions with the given list and redraws without
 * preloading or moving the page.
 */
package group.deny.app.reader

class BookmarkPositionHandler(
    private val host: ReaderActivity,
) : (List<Int>) -> Unit {
    override fun invoke(it: List<Int>) =
        host.run {
            mPageView.currentChapter.bookmarkPositions.clear()
            mPageView.currentChapter.bookmarkPositions.addAll(it)

            mPageView.onConfigChanged(
                preloadImage = false,
                preloadText = false,
                resetPagePosition = false,
            )
        }
}
