package mappers

import app.book.dao.toChapterDetail
import com.elritix.data.BookRepository
import com.elritix.domain.model.ChapterDetail
import com.google.android.gms.internal.measurement.m0_2
import io.reactivex.Single

/** Loads for the download service: one chapter's text at a time. */
object MessageMappers {
    /**
     * One chapter of the book from the server (a download always asks the server, so forceRefresh
     * changes nothing here).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun loadChapterDetail(repository: BookRepository, bookId: Int, chapterId: Int, forceRefresh: Boolean): Single<ChapterDetail> =
        m0_2.k(repository.coreStore.networkApi.service.getChapterDetail(bookId, chapterId, 0))
            .map { it.toChapterDetail() }
}
