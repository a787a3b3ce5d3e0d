/*
 * Downloads the chosen chapters of one book in turn on the calling thread, blocking on each
 * repository call. Progress goes into the owning service's fields and handler. It first picks the
 * chapter ids from the book's discount state. Then it fetches them one by one, sending a progress
 * message after each. It ends in COMPLETED or ERROR, with a matching handler message.
 */
package com.evbetor.app.service

import android.os.Message
import com.dalnetec.ts.app.ui.welfare.WelfareConsumer
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import mappers.MessageMappers

class DownloadTask(
        val service: BookDownloadService,
        val bookId: Int,
        val name: String,
        val forceRefresh: Boolean
) : Runnable {
    override fun run() {
        service.currentStatus = BookDownloadService.DOWNLOADING
        val bookId = this.bookId
        val handler = service.handler
        val repository = service.repository
        try {
            service.currentBookId = bookId
            service.bookName = name
            // Message 1 marks the start; the book id and name are set just before it, so a
            // receiver can read them from the service.
            handler.sendEmptyMessage(1)
            val chapters = repository.setAutoSubscribeAsync(bookId, false).blockingGet()
            val discount = repository.getSubscriptionChapterIds(bookId).blockingGet()
            val chapterIds = ArrayList<Int>()
            // Discounted books take all chapters; otherwise only chapters with vip 0 plus the ids
            // the discount lists. Example: 10 chapters, 3 of them with vip 0, and discount ids [7,
            // 8] give 5 ids.
            if (discount.discounted) {
                chapterIds.addAll(chapters.map { chapter -> chapter.id })
            } else {
                chapterIds.addAll(chapters.filter { it.vip == 0 }.map { it.id })
                chapterIds.addAll(discount.chapterIds.toList())
            }
            chapterIds.forEachIndexed { index, chapterId ->
                service.currentStatus = BookDownloadService.DOWNLOADING
                // Fetches the chapter synchronously and reports progress (index of total) to the handler
                SingleDoOnSuccess(
                        MessageMappers.loadChapterDetail(
                                repository,
                                bookId,
                                chapterId,
                                forceRefresh
                        ),
                        WelfareConsumer(14) { _ ->
                            val message = Message()
                            // arg1 is zero-based, so with 5 chapters the last progress message
                            // carries arg1 4 and arg2 5.
                            message.arg1 = index
                            message.arg2 = chapterIds.size
                            message.what = 5
                            handler.sendMessage(message)
                        },
                ).blockingGet()
            }
            service.currentStatus = BookDownloadService.COMPLETED
            handler.sendEmptyMessage(2)
        } catch (ex: Exception) {
            // Any exception, including one from a single chapter, ends the loop, so the chapters
            // after it are not fetched.
            service.currentStatus = BookDownloadService.ERROR
            handler.sendEmptyMessage(3)
        }
    }
}
