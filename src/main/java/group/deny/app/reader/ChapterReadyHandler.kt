package group.deny.app.reader

class ChapterReadyHandler(
    private val host: ReaderActivity,
) : (ContentItem) -> Unit {
    @Suppress("ComplexMethod", "LongMethod")
    override fun invoke(it: ContentItem) {
        host.run {
            // Pages must be laid out before any chapter is opened or sized below.
            it.chapterItem.layoutPage(mLayout)
            setLoadingVisible(false)
            mStateHelper.showContent()

            val currentChapterIndex = it.position
            // The report timer starts only on the first ready chapter for this reader.
            if (!ready) {
                ready = true
                startReportTimer(0L)
            }
            // 更新 ui
            when (it.direction) {
                // Direction 0 is the chapter being opened; -1 and 1 fill the neighbours. Any other
                // value does only the shared steps above.
                0 -> {
                    // Cleared once a chapter is open, so the requested chapter is not reused.
                    chapterId = 0
                    val index = it.chapterItem.chapterIndex
                    reportReadChapter(index)
                    // At position 0 with the visible flag set, the chapter opens at -1 instead.
                    // The flag is cleared so this happens once until set again.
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
                    // Neighbours are loaded only after the current chapter is open.
                    preloadChapter()
                }
                -1 -> {
                    mPageView.previousChapter = it.chapterItem
                    it.chapterItem.drawer = mPageView
                    // The neighbour is sized to the view, since it's drawn without being opened.
                    mPageView.previousChapter.setPageSize(mPageView.viewWidth.toInt(), mPageView.viewHeight)
                    if (mPageView.previousChapter.alwaysShowBookmark) {
                        // Only the previous chapter gets a page listener; the next chapter never
                        // does.
                        mPageView.previousChapter.pageListener = BookPageCallback(mPageView, 0)
                    }
                    // Turns the page only when the load came from a page turn.
                    if (it.autoFlip) {
                        mPageView.drawPreviousBookmark()
                        mPageView.previousPage()
                    }
                }
                1 -> {
                    mPageView.nextChapter = it.chapterItem
                    it.chapterItem.drawer = mPageView
                    mPageView.nextChapter.setPageSize(mPageView.viewWidth.toInt(), mPageView.viewHeight)
                    if (it.autoFlip) {
                        mPageView.drawNextBookmark()
                        mPageView.nextPage()
                    }
                }
            }
        }
    }
}
