/*
 * Picks the chapter range to request by summing two stored record counts, then asks the network
 * service for that range or fails when there is nothing to fetch.
 */
package com.elritix.data

import entity.RecordEntity
import io.reactivex.Single
import java.util.NoSuchElementException
import java.util.concurrent.Callable

internal class ChapterRangeCallable(private val owner: BookRepository, private val bookId: Int, private val chapterId: Int, private val autoBuy: Boolean) : Callable<Single<*>> {

    override fun call(): Single<*> = run {
        val local = owner.coreStore.database.local.appDatabase
        val centerChapter = with(local.record()) {
            val beforeChapter = findCurrentChapter(0, chapterId)
            val beforeId = beforeChapter?.count ?: 0
            val centerChapter = findCurrentChapter(bookId, chapterId) ?: RecordEntity(chapterId, bookId, 0, 0)
            // Example: counts of 3 under book id 0 and 2 under bookId give 5, the value sent to
            // the range request.
            centerChapter.copy(count = centerChapter.count + beforeId)
        }

        val beforeCount = centerChapter.count

        return@run when {
            // With a sum of zero or less and autoBuy false, the Single fails instead.
            beforeCount > 0 || autoBuy -> owner.coreStore.networkApi.service.getChapterContentRange(beforeCount)
            else -> Single.error<Any>(NoSuchElementException())
        }
    }
}
