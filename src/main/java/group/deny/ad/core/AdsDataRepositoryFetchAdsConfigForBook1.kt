/*
 * Converts an AdsConfigsModel into an AdMap through toModel, as a single-instance function object.
 */
package group.deny.ad.core

import app.model.AdMap
import group.deny.ad.core.network.AdsConfigsModel
import group.deny.ad.core.network.toModel

object AdsDataRepositoryFetchAdsConfigForBook1 : Function1<AdsConfigsModel, AdMap> {
    override fun invoke(model: AdsConfigsModel): AdMap {
        return model.toModel()
    }
}
