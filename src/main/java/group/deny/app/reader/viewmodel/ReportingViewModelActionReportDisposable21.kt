/*
 * Turns a ChapterInfo into a ComponentResource by delegating entirely to
 * ChapterReportHelper.buildResource, adding no logic of its own.
 */
package group.deny.app.reader.viewmodel

import group.deny.app.reader.ChapterReportHelper
import app.model.ChapterInfo
import resource.ComponentResource

private object ReportingViewModelActionReportDisposable21 : (ChapterInfo) -> ComponentResource {
    override fun invoke(it: ChapterInfo): ComponentResource {
        return ChapterReportHelper.buildResource(it)
    }
}
