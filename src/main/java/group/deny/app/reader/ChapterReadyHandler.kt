/*
 * Finishes a chapter once its content arrives: it lays out the pages, hides loading and, on the
 * first arrival, starts the one-minute report timer. The direction decides where the chapter goes.
 * 0 opens it as the current chapter and updates the indicator, the catalog highlight and
 * preloading. -1 and 1 attach it as the page view's previous or next neighbour, flipping into it
 * when autoFlip is set.
 */
package group.deny.app.reader

class ChapterReadyHandler(
    private val host: ReaderActivity,
) : (ContentItem) -> Unit {
    @Suppress("ComplexMethod", "LongMethod")
    override fun invoke(it: ContentItem) {
        host.run {
            it.chapterItem.layoutPage(mLayout)
            setLoadingVisible(false)
            mStateHelper.showContent()

            // The item's position becomes the open position for openChapter, and a zero here is
            // one condition of the bookmark case below.
            val currentChapterIndex = it.position.toLong()
            // The ready flag lets the timer start only while ready is still false.
            if (!ready) {
                ready = true
                startReportTimer(60 * 1000L)
            }
            // 更新 ui
            when (it.direction) {
                0 -> {
                    // Holds the chapter now open, which the buy, comment and bookmark steps read.
                    chapterId = it.chapterItem.chapterIndex
                    val index = it.chapterItem.chapterIndex
                    reportReadChapter(index)
                    // When the chapter always shows a bookmark, the position is 0 and visible is
                    // set, the chapter opens at -1 instead. Clearing visible keeps this from
                    // repeating until visible is set again.
                    if (it.chapterItem.alwaysShowBookmark &&
                        currentChapterIndex == 0L &&
                        visible
                    ) {
                        visible = false
                        mPageView.openChapter(
                            chapter = it.chapterItem,
                            position = -1L,
                        )
                    } else {
                        mPageView.openChapter(
                            chapter = it.chapterItem,
                            position = currentChapterIndex,
                        )
                    }

                    mControllerView.setPageIndicator(it.chapterItem.title)
                    mAdapter.apply {
                        currentChapterId = index
                        notifyDataSetChanged()
                    }
                    preloadChapter()
                }
                -1 -> {
                    // The neighbour is stored before the battery line runs, so the setter can
                    // reach it.
                    mPageView.previousChapter = it.chapterItem
                    it.chapterItem.drawer = mPageView
                    // The setter passes the battery level on to the unopened neighbour.
                    mPageView.battery = mPageView.battery
                    if (it.chapterItem.alwaysShowBookmark) {
                        // Only the previous neighbour gets this callback, with 0; the next-chapter
                        // branch sets none.
                        it.chapterItem.pageListener = BookPageCallback(mPageView, 0)
                    }
                    if (it.autoFlip) {
                        mPageView.drawPreviousBookmark()
                        mPageView.previousPage()
                    }
                }
                1 -> {
                    mPageView.nextChapter = it.chapterItem
                    it.chapterItem.drawer = mPageView
                    mPageView.battery = mPageView.battery
                    if (it.autoFlip) {
                        mPageView.drawNextBookmark()
                        mPageView.nextPage()
                    }
                }
            }
        }
    }
}
