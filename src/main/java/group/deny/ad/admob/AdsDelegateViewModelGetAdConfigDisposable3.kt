package group.deny.ad.admob

import app.model.AdConfig

/**
 * Pushes each config it receives into the view model's configSubject for its subscribers.
 */
class AdsDelegateViewModelGetAdConfigDisposable3(
    private val viewModel: AdsDelegateViewModel
) : (AdConfig) -> Unit {
    override fun invoke(config: AdConfig) {
        viewModel.configSubject.onNext(config)
    }
}
