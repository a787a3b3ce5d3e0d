/*
 * Converts a chapter complaint response into a ComplaintChapter, but throws NullPointerException
 * instead when the response's data.status equals 1.
 */
package com.elritix.data

import com.elritix.data.network.model.ComplaintChapterModel
import app.book.dao.ModelMappers
import app.model.ComplaintChapter

internal class BookReportDataRepositoryReportChapter1(
        private val bookReportDataRepository: BookReportDataRepository,
        private val bookId: Int,
        private val chapterId: Int
) : (ComplaintChapterModel) -> ComplaintChapter {
    override fun invoke(it: ComplaintChapterModel): ComplaintChapter {
        // Any other status, including 0 or a negative value, goes through
        // ModelMappers.toComplaintChapter.
        if (it.data.status == 1) {
            throw NullPointerException()
        } else {
            return ModelMappers.toComplaintChapter(it)
        }
    }
}
