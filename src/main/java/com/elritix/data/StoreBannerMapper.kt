/*
 * Copies each network banner into a Banner2 field by field, one per entry and in the same order.
 */
package com.elritix.data

import com.elritix.data.network.model.BannerModel
import app.model.Banner2

internal object StoreBannerMapper : Function1<List<BannerModel>, List<Banner2>> {
    override fun invoke(it: List<BannerModel>): List<Banner2> {
        return it.map {
            // The arguments are positional. If Banner2's parameters were reordered, values would
            // land in the wrong fields without an error wherever the types match.
            Banner2(
                it.id,
                it.title,
                it.image,
                it.url,
                it.type,
                it.action,
                it.position
            )
        }
    }
}
