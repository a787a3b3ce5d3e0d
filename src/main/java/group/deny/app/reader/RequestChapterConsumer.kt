package group.deny.app.reader

import com.elritix.domain.model.ChapterDetail
import com.evbetor.app.injection.RepositoryProvider as AppStores

class RequestChapterConsumer(private val viewModel: BookReaderViewModel) : Function1<ChapterDetail, Unit> {

    /**
     * Runs for each delivered chapter, and the last one delivered stays as currentChapter.
     */
    override fun invoke(content: ChapterDetail) {
        viewModel.currentChapter = content
        viewModel.pendingRequestIds.add(content.id)
        // A chapter the server keeps locked is offered for unlocking to a signed-in reader.
        if (content.success == 0 && AppStores.coreStore.isLoggedIn) viewModel.unlockBatch.onNext(content.id)
    }
}
