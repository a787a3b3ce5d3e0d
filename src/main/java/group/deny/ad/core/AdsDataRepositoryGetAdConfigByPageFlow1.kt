/*
 * Turns a stored AdsConfigEntity into an AdConfig model using its toModel extension.
 */
package group.deny.ad.core

import app.model.AdConfig
import group.deny.ad.core.database.AdsConfigEntity

object AdsDataRepositoryGetAdConfigByPageFlow1 : Function1<AdsConfigEntity, AdConfig> {
    override fun invoke(entity: AdsConfigEntity): AdConfig {
        return entity.toModel()
    }
}
