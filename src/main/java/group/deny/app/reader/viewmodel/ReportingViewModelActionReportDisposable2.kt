/*
 * Maps an Int to a report stream while holding an owner component; invoking it throws
 * NullPointerException for any argument.
 */
package group.deny.app.reader.viewmodel

import resource.ComponentResource
import stream.ReportStream

private class ReportingViewModelActionReportDisposable2(private val owner: AbstractReaderComponent) : (Int) -> ReportStream<out ComponentResource> {
    override fun invoke(date: Int): ReportStream<out ComponentResource> {
        throw NullPointerException()
    }
}
