package rb

import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.BookRepository
import io.reactivex.Single

/**
 * The error side of the message mappers: any Throwable as the resolved error (code and desc) that
 * the screens show; an error already resolved is returned as it is.
 */
object MessageMappers {
    fun resolveError(e: Throwable): ResolvedErrorException = ExceptionTransform.toResolvedError(e)

    fun fromThrowable(e: Throwable): ResolvedErrorException = resolveError(e)

    // Read-log entries asked for per page of the cloud reading history.
    private const val HISTORY_PAGE_SIZE = 50

    /**
     * The ids of the books in the user's cloud reading history for the section, every page of it:
     * each page names the offset of the next, and an empty page or no next offset ends it.
     */
    fun fetchBookHistory(repository: BookRepository, section: String): Single<Set<Int>> =
        fetchHistoryPage(repository, section, "", LinkedHashSet())

    private fun fetchHistoryPage(
        repository: BookRepository,
        section: String,
        offset: String,
        ids: MutableSet<Int>,
    ): Single<Set<Int>> =
        repository.pullCloudHistory(HISTORY_PAGE_SIZE, offset, section).flatMap { page ->
            page.data.mapTo(ids) { it.bookId }
            val next = page.next
            if (page.data.isEmpty() || next == null || next <= 0) {
                Single.just<Set<Int>>(ids)
            } else {
                fetchHistoryPage(repository, section, next.toString(), ids)
            }
        }
}

/** This error as the message (code and desc) the screens show. */
fun Throwable.asMessage(): ResolvedErrorException = MessageMappers.resolveError(this)
