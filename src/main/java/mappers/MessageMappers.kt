package mappers

import com.elritix.data.BookRepository
import com.elritix.domain.model.ChapterDetail
import io.reactivex.Single

/** Loads for the download service: one chapter's text at a time. */
object MessageMappers {
    /**
     * One chapter of the book, kept in the book's chapter cache as the reader keeps it; forceRefresh
     * asks the server even for a chapter already kept.
     */
    @JvmStatic
    fun loadChapterDetail(repository: BookRepository, bookId: Int, chapterId: Int, forceRefresh: Boolean): Single<ChapterDetail> =
        repository.getChapter(bookId, chapterId, forceRefresh, false)
}
