package group.deny.app.reader

import com.elritix.domain.model.ChapterDetail
import app.book.entity.ChapterRecord

class GetChapterConsumer(private val viewModel: BookReaderViewModel) : Function1<ChapterDetail, Unit> {

    override fun invoke(content: ChapterDetail) {
        val state = ChapterReady(viewModel.bookId.toString(), content.id, content.price, content.actualUnlock, content)
        // Only chapters with actualUnlock emit ChapterReady. A chapter that came locked is not
        // cached, so it is asked for again once unlocked.
        if (content.actualUnlock) viewModel.subjectBus.onNext(state)

        if (content.success != 0) viewModel.chapterCache.put(content.id, content)
        // No record is stored when the book is subscribed, the chapter is already loaded, or vip
        // is valid.
        if (!viewModel.isSubscribedBook && content.vip == 1 && !viewModel.loadedChapterIds.contains(content.id) && !viewModel.isVipValid()) {
            // Store a record of this vip chapter for the current user
            val store = viewModel.bookRepository.coreStore
            val database = store.database
            val userId = store.userId()
            database.local.appDatabase.chapterRecordDao()
                .insert(ChapterRecord(viewModel.bookId, content.id, userId, false))
        }
    }
}
