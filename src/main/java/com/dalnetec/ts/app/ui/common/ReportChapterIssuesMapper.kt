/*
 * Converts a Message2 into a ComponentResource through ChapterReportHelper and can be passed
 * wherever a Kotlin function type is expected.
 */
package com.dalnetec.ts.app.ui.common

import group.deny.app.reader.ChapterReportHelper
import app.model.Message2
import resource.ComponentResource

internal object ReportChapterIssuesMapper : Function1<Message2, ComponentResource<Message2>> {
    override fun invoke(it: Message2): ComponentResource<Message2> {
        return ChapterReportHelper.toComponentResource(it)
    }
}
