/*
 * Loads ranking books and ranking type names for a gender value and maps each network item to its
 * app model. Both methods read from the same CoreStore API and share its gender fallback. Neither
 * method caches anything.
 */
package com.elritix.data

import com.google.android.gms.internal.measurement.m0_2
import app.model.RankBook
import model.RankingType
import io.reactivex.Single
import repository.RankRepository
import java.util.concurrent.TimeUnit

class RankDataRepository(val coreStore: CoreStore) : RankRepository {

    private val cacheTimeoutHours = 6L
    private val cacheTimeoutMillis = TimeUnit.HOURS.toMillis(cacheTimeoutHours)

    /**
     *  榜单列表
     */
    fun listRankingList(
        type: String,
        temp_gender: Int?
    ): Single<List<RankBook>> {
        // A null gender falls back to a value taken from the stored preferences, while an explicit
        // 0 is kept as given.
        val gender = temp_gender ?: coreStore.preferences.l()
        return m0_2.k(coreStore.networkApi.api.getRankingList(type, gender))
            .map { it?.map { it.rankBookMapper() } ?: emptyList() }
    }

    /**
     *  榜单类型
     */
    fun listRankingType(
        temp_gender: Int?
    ): Single<List<RankingType>> {
        val gender = temp_gender ?: coreStore.preferences.l()

        return m0_2.k(coreStore.networkApi.api.getRankNames(gender))
            .map {
                // This follows the same rule as the ranking list: a null body becomes an empty
                // list instead of an error.
                it?.map { it.rankNameMapper() } ?: emptyList()
            }
    }
}
