/*
 * Filter that always passes config lists while the AdManager is not paused; while paused it passes
 * them only if the stored gdpr_can_request_ads flag is true, which is taken as false when unset.
 */
package group.deny.ad.admob

import group.deny.ad.config.AdConfig
import group.deny.ad.core.AdsDataRepository
import group.deny.ad.manager.AdmobManager
import prefs.LocalPreferences

/**
 * 只有在允许请求广告时才加载
 */
class AdManagerObserveAdConfigsFilter(
    private val adManager: AdManager
) : (List<AdConfig>) -> Boolean {
    override fun invoke(it: List<AdConfig>): Boolean {
        val previousPauseState = adManager.isPaused
        return if (previousPauseState) {
            val repository = AdmobManager.adsRepository as AdsDataRepository
            val preferences = repository.dataSource.preferences as LocalPreferences
            preferences.storage.getBoolean("gdpr_can_request_ads", false)
        } else {
            true
        }
    }
}
