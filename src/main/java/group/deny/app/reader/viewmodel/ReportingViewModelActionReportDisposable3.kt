/*
 * Consumer of a ComponentResource that holds an owner component; invoking it throws
 * NullPointerException for any resource.
 */
package group.deny.app.reader.viewmodel

import resource.ComponentResource

private class ReportingViewModelActionReportDisposable3(private val owner: AbstractReaderComponent) : (ComponentResource) -> Unit {
    override fun invoke(resource: ComponentResource) {
        throw NullPointerException()
    }
}
