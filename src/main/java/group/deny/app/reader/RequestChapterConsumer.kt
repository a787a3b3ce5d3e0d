package group.deny.app.reader

import com.elritix.domain.model.ChapterDetail

class RequestChapterConsumer(private val viewModel: BookReaderViewModel) : Function1<ChapterDetail, Unit> {

    /**
     * Runs for each delivered chapter, and the last one delivered stays as currentChapter.
     */
    override fun invoke(content: ChapterDetail) {
        viewModel.currentChapter = content
        viewModel.pendingRequestIds.add(content.id)
    }
}
