/*
 * Applies a new ad config list to the AdManager: stores it, empties both lookup maps, re-emits the
 * interstitial state, then refills the maps by page and offers each config to maybeLoadAd.
 */
package group.deny.ad.admob

import app.model.AdConfig

public class AdManagerObserveAdConfigsConsumer(
    private val adManager: AdManager
) : (List<AdConfig>) -> Unit {
    override fun invoke(configs: List<AdConfig>) {
        adManager.configList = configs
        val pageToAdId = adManager.pageToAdId
        pageToAdId.clear()
        val adConfigs = adManager.adConfigs
        adConfigs.value.clear()
        // Setting the current value again tells the observers that the configs changed.
        adManager.interstitialState.value = adManager.interstitialState.value
        if (configs.isNotEmpty()) {
            // If two configs share a page, the later one's entry overwrites the earlier.
            pageToAdId.putAll(configs.map { it.page to it.id })
            adConfigs.value.putAll(configs.map { it.page to it })
            configs.forEach { adManager.maybeLoadAd(it) }
        }
        configs.toString()
    }
}
