/*
 * Feeds reader events into the activity: page changes drive the controller's seek bar, and chapter
 * selection updates the view model, adapter, page indicator and ads.
 */
package group.deny.app.reader

class ReaderChapterListener(@JvmField val activity: ReaderActivity) :
    ReaderEventListener, IndexAdapterListener, ReaderHost {

    override fun onPageCountChanged(offset: Int, size: Int) {
        if (!activity.isRealRead) {
            activity.isRealRead = true
        }
        activity.mControllerView.apply {
            // With size 10 and offset 3, the seek bar gets max 9 and progress 3.
            fontSizeLevel = size - 1
            lineSpacingLevel = offset
            progressSeekBar.max = size - 1
            progressSeekBar.progress = offset
        }
    }

    override fun onChapterSelected(chapterId: Int) {
        val viewModel = activity.mViewModel
        val detail = viewModel.chapterCache[chapterId]
        // On a cache miss the previous current chapter stays, and its id is recorded and reported
        // again.
        if (detail != null) {
            viewModel.mCurrentChapter = detail
        }
        viewModel.readChapterIds.add(viewModel.mCurrentChapter.id)
        val currentChapter = activity.mViewModel.currentChapter()
        activity.reportReadChapter(currentChapter.id)
        activity.mAdapter.apply {
            currentChapterId = currentChapter.id
            notifyDataSetChanged()
        }
        activity.mControllerView.setPageIndicator(currentChapter.name)
        activity.adsDelegate.value.loadAd("chapter_end")
    }
}
