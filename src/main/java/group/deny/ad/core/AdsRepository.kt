package group.deny.ad.core

import app.model.AdConfig
import app.model.AdMap
import io.reactivex.Flowable
import io.reactivex.Single
import model.AdReward

/**
 * The ads configuration and rewards: fetched from the server, kept per user, and watched as a
 * flow of the stored configs.
 */
interface AdsRepository {
    fun fetchAdsConfig(): Single<AdMap>

    fun saveAdsConfigUpdateTime(timeMillis: Long)

    fun getAdsConfigUpdateTime(): Long

    fun getAllConfigFlow(): Flowable<List<AdConfig>>

    fun getRewardByAd(adId: Int, advertisPage: Int): Single<AdReward>
}
