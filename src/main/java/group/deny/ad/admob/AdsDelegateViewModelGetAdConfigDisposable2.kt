package group.deny.ad.admob

import app.model.AdConfig

/**
 * Filter predicate keeping only configs whose page is among the view model's pages.
 */
class AdsDelegateViewModelGetAdConfigDisposable2(
    private val viewModel: AdsDelegateViewModel
) : (AdConfig) -> Boolean {
    override fun invoke(it: AdConfig): Boolean {
        return it.page in viewModel.pages
    }
}
