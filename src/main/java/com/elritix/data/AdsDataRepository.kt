/*
 * Loads the ads configuration, from the user endpoint when coreStore reports a user id above zero
 * and otherwise from the public one, and stores the mapped result.
 */
package com.elritix.data

import io.reactivex.Single

class AdsDataRepository(val coreStore: CoreStore) {
    fun fetchAdsConfig(): Single<AdsConfig> {
        val isLogin = coreStore.getUserId() > 0

        val api = coreStore.networkApi.api

        val request = if (isLogin) {
            api.getUserAdsConfig(0)
        } else {
            api.getAdsConfig()
        }

        return request
            .map { it.toAdsConfig() }
            .doOnSuccess {
                coreStore.saveAdsConfig(it)
            }
            .doOnError {
                // doOnError does not swallow the failure: subscribers still get the error, while
                // an empty configuration is stored.
                coreStore.saveAdsConfig(AdsConfig(list = listOf(), switchConfig = Config()))
            }
    }
}
