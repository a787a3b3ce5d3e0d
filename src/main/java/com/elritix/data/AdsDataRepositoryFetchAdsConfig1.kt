/*
 * Converts an ads configuration network model into an AdMap through ModelMappers.toAdsConfigs,
 * with no other processing.
 */
package com.elritix.data

import com.elritix.data.network.model.AdsConfigsModel
import app.book.dao.ModelMappers
import app.model.AdMap

internal object AdsDataRepositoryFetchAdsConfig1 : (AdsConfigsModel) -> AdMap {
    override fun invoke(p1: AdsConfigsModel): AdMap = ModelMappers.toAdsConfigs(p1)
}
