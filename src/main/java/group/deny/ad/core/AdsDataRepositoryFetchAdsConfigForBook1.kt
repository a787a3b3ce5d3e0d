package group.deny.ad.core

import admodel.AdConfigs
import group.deny.ad.core.network.AdsConfigsModel

/**
 * Maps a network AdsConfigsModel to AdConfigs through toModel().
 */
object AdsDataRepositoryFetchAdsConfigForBook1 : Function1<AdsConfigsModel, AdConfigs> {
    override fun invoke(model: AdsConfigsModel): AdConfigs {
        return model.toModel()
    }
}
