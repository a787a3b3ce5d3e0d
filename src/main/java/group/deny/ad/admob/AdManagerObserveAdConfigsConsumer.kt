package group.deny.ad.admob

import group.deny.ad.config.AdConfig

public class AdManagerObserveAdConfigsConsumer(
    private val adManager: AdManager
) : (List<AdConfig>) -> Unit {
    override fun invoke(configs: List<AdConfig>) {
        adManager.configList = configs
        val pageToAdId = adManager.pageToAdId
        // Both maps are cleared before refilling, so dropped pages lose their entries; for a
        // duplicate page, the last config wins.
        pageToAdId.clear()
        val adConfigs = adManager.adConfigs
        adConfigs.value.clear()
        adManager.interstitialState.update(true)
        if (configs.isNotEmpty()) {
            pageToAdId.putAll(configs.map { it.page to it.adId })
            adConfigs.value.putAll(configs.map { it.page to it })
            configs.forEach { adManager.maybeLoadAd(it) }
        }
        configs.toString()
    }
}
