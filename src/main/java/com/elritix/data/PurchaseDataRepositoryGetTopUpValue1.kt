/*
 * Reads an Int from KeyValueStore under a key built from the current user id and source, for
 * example mine_top_up_value_42_reader.
 */
package com.elritix.data

import storage.KeyValueStore

internal class PurchaseDataRepositoryGetTopUpValue1(
    private val dataSource: PurchaseDataRepository,
    private val source: String
) : Function0<Int> {
    override fun invoke(): Int =
        KeyValueStore.instance().getInt(0, "mine_top_up_value_${dataSource.coreStore.getUserId()}_$source")
}
