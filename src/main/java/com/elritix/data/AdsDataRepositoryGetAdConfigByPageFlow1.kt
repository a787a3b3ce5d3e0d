/*
 * Converts one stored AdsConfigEntity into an AdConfig model by delegating to
 * MessageMappers.toAdConfig.
 */
package com.elritix.data

import app.book.entity.AdsConfigEntity
import mapper.MessageMappers
import app.model.AdConfig

internal object AdsDataRepositoryGetAdConfigByPageFlow1 : (AdsConfigEntity) -> AdConfig {
    override fun invoke(it: AdsConfigEntity): AdConfig {
        return MessageMappers.toAdConfig(it)
    }
}
