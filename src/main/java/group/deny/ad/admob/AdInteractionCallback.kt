package group.deny.ad.admob

import app.model.AdConfig

/**
 * What a screen hears from its AdDelegateFragment: configs, load states, impressions, dismissals
 * and rewards, each for an ad page (placement) where one applies.
 */
interface AdInteractionCallback {
    fun onAdConfigsChanged(configs: Map<String, AdConfig>)

    fun onPageLoadingStateChanged(page: String, loadingState: LoadingState)

    fun onBannerStateChanged(loadingState: LoadingState)

    fun onNativeStateChanged(loadingState: LoadingState)

    fun onImpression(page: String)

    fun onAdDismissed(page: String)

    /** The reward of amount granted for watching the ad of page. */
    fun onRewardEarned(amount: Int, page: String)
}
