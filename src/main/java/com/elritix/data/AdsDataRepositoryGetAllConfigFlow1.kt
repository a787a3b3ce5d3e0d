/*
 * Converts a list of stored ad config entities into AdConfig models in the same order; an empty
 * list gives an empty list.
 */
package com.elritix.data

import app.book.entity.AdsConfigEntity
import mapper.MessageMappers
import app.model.AdConfig

internal object AdsDataRepositoryGetAllConfigFlow1 : (List<AdsConfigEntity>) -> List<AdConfig> {
    override fun invoke(it: List<AdsConfigEntity>): List<AdConfig> = it.map {
        MessageMappers.toAdConfig(it)
    }
}
