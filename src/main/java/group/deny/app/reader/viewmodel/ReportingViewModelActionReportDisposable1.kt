/*
 * Predicate that ignores its Int argument and is true when coreId() is positive.
 */
package group.deny.app.reader.viewmodel

import com.evbetor.app.injection.RepositoryProvider as AppStores
private object ReportingViewModelActionReportDisposable1 : (Int) -> Boolean {
    override fun invoke(it: Int): Boolean {
        return AppStores.coreId() > 0
    }
}
