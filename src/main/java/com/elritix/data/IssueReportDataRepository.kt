/*
 * Sends a web error report to the service as multipart data: the content as a text/plain part, the
 * module as given, and an optional photo file under the form field "photo" with its own file name.
 * The reply is mapped by ChapterIssueReportMapper, through its IssueReportResponseMapper alias,
 * and then composed with SingleErrorTransform.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import com.elritix.common.transform.SingleErrorTransform
import group.deny.app.reader.MediaTypes
import group.deny.app.reader.MultipartParts
import http.RequestBodies
import java.io.File
import io.reactivex.Single

class IssueReportDataRepository(val coreStore: CoreStore) {

    fun reportWebError(
        file: File?,
        content: String,
        module: String?
    ) = run {
        val networkApi = coreStore.networkApi
        // Without a file, photo stays null and the report is sent without an image.
        val photo = if (file != null) {
            val mediaType = MediaTypes.parse("multipart/form-data")
            val body = okhttp3.RequestBody.create(mediaType, file)
            MultipartParts.createFormData("photo", file.name, body)
        } else {
            null
        }
        val contentBody = RequestBodies.create(content, MediaTypes.parse("text/plain"))
        val response: Single<MessageModel> = networkApi.service.reportWebError(contentBody, module, photo)
        val mapped = io.reactivex.internal.operators.single.SingleMap(response, IssueReportResponseMapper)
        mapped.compose(SingleErrorTransform())
    }
}

/** The reply of an issue report as the app shows it (ChapterIssueReportMapper). */
internal typealias IssueReportResponseMapper = ChapterIssueReportMapper
