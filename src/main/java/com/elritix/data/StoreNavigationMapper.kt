/*
 * Builds NavigationItem values from navigation models, copying id, name, icon, link and type.
 * Every item is also given the sect passed to the constructor, so one mapper instance serves
 * exactly one sect.
 */
package com.elritix.data

import app.model.NavigationItem
import com.elritix.data.network.model.StoreNavigationModel

internal class StoreNavigationMapper(
    private val sect: Int
) : Function1<List<StoreNavigationModel>, List<NavigationItem>> {
    override fun invoke(it: List<StoreNavigationModel>): List<NavigationItem> {
        return it.map {
            NavigationItem(
                it.id, it.name, it.icon, it.link, sect, it.type
            )
        }
    }
}
