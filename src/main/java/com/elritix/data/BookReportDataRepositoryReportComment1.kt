/*
 * Converts a comment complaint response into a ComplaintChapter through
 * ModelMappers.toComplaintChapter, with no status check on the response.
 */
package com.elritix.data

import com.elritix.data.network.model.ComplaintChapterModel
import app.book.dao.ModelMappers
import app.model.ComplaintChapter

internal object BookReportDataRepositoryReportComment1 : (ComplaintChapterModel) -> ComplaintChapter {
    override fun invoke(it: ComplaintChapterModel): ComplaintChapter {
        return ModelMappers.toComplaintChapter(it)
    }
}
