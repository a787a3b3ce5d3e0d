package com.elritix.data

import com.google.android.gms.internal.measurement.m0_2
import com.squareup.moshi.Types
import com.elritix.data.cache.CacheProvider
import com.elritix.data.network.model.BannerModel
import com.elritix.data.network.model.DiscoverChannelListModel
import com.elritix.data.network.model.DiscoverChannelListModelJsonAdapter
import com.elritix.data.network.model.StoreNavigationModel
import com.elritix.data.network.model.StoreRecommendModel
import app.model.Banner2
import app.model.StoreRecommend
import extension.isValid
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.schedulers.Schedulers
import repository.StoreDataSource
import java.util.concurrent.TimeUnit
import kotlin.Pair

class StoreDataRepository(val coreStore: CoreStore) : StoreDataSource {

    /**
     * Cached exclusive recommendations younger than this (300000 ms) end the stream without a
     * network request.
     */
    private val cacheTtl = TimeUnit.MINUTES.toMillis(5)
    /**
     * A zero TTL makes the freshness check pass only if the cache was stamped in the current
     * millisecond, so a forced refresh practically always goes to the network.
     */
    private val refreshTtl = TimeUnit.SECONDS.toMillis(0)

    /**
     * The store's sections for the current section id: the cached ones first, then the server's
     * once the cache has expired. A forced refresh skips the cached list and always asks the server.
     */
    fun getStorePage(forceRefresh: Boolean): Flowable<List<StoreRecommend>> =
        Flowable.create<List<StoreRecommendModel>>({ emitter ->
            val sect = coreStore.preferences.l()
            val lang = coreStore.preferences.j("system:lang")
            val userId = coreStore.userId()
            val cached = readCachedList<StoreRecommendModel>("$lang:store_recommend${sect}_$userId", StoreRecommendModel::class.java)
            if (!cached.isNullOrEmpty() && !forceRefresh) {
                emitter.onNext(cached)
            }
            if (!forceRefresh && !cached.isNullOrEmpty() && isFresh("$lang:store_recommend_time${sect}_$userId")) {
                emitter.onComplete()
            } else {
                m0_2.k(coreStore.networkApi.service.getStoreRecommend(sect)).subscribe(
                    StoreRecommendSuccess(this, sect, emitter)::invoke,
                    StoreRecommendError(cached, forceRefresh, emitter)::invoke
                )
            }
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .map { StoreRecommendMapper(it) }

    /**
     * The store home's banners (channel 0) for the current section id, cached like getStorePage;
     * cached banners are shown even on a forced refresh.
     */
    fun getRecommendBanners(forceRefresh: Boolean): Flowable<List<Banner2>> =
        Flowable.create<List<BannerModel>>({ emitter ->
            val sect = coreStore.preferences.l()
            val lang = coreStore.preferences.j("system:lang")
            val userId = coreStore.userId()
            val channelId = 0
            val cached = readCachedList<BannerModel>("$lang:store_banner${sect}_${userId}_$channelId", BannerModel::class.java)
            if (!cached.isNullOrEmpty()) {
                emitter.onNext(cached)
            }
            if (!forceRefresh && cached != null && isFresh("$lang:store_banner_time${sect}_${userId}_$channelId")) {
                emitter.onComplete()
            } else {
                m0_2.k(coreStore.networkApi.service.getStoreBanner(sect, channelId)).subscribe(
                    StoreBannerSuccess(this, sect, channelId, emitter)::invoke,
                    StoreBannerError(cached, forceRefresh, emitter)::invoke
                )
            }
        }, BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .map { StoreBannerMapper(it) }

    /** The exclusive channel's sections (the store home of channelId). */
    fun getStoreHome(channelId: String, typeId: Int?, forceRefresh: Boolean) =
        getExclusiveRecommend(channelId, typeId, forceRefresh)

    /** The cache lifetimes under the names the emitters use. */
    val cacheTtlMillis: Long get() = cacheTtl
    val refreshTtlMillis: Long get() = refreshTtl

    /** Whether the time stored under timeKey is set and no older than the cache lifetime. */
    private fun isFresh(timeKey: String): Boolean {
        val time = coreStore.preferences.i(timeKey)
        return time.isValid() && System.currentTimeMillis() <= time + cacheTtl
    }

    /** The list cached as JSON under key, or null when nothing is stored. */
    private fun <T> readCachedList(key: String, itemType: Class<*>): List<T>? {
        val json = coreStore.preferences.j(key)
        if (json.isBlank()) {
            return null
        }
        val moshi = (coreStore.preferences.a_3 as CacheProvider).moshi()
        return moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, itemType)).fromJson(json)
    }

    /** Stores list as JSON under key, and the current time under timeKey. */
    private fun <T> writeCachedList(key: String, timeKey: String, itemType: Class<*>, list: List<T>) {
        val preferences = coreStore.preferences
        val moshi = (preferences.a_3 as CacheProvider).moshi()
        preferences.s(key, moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, itemType)).toJson(list))
        preferences.r(System.currentTimeMillis(), timeKey)
    }

    /** Caches the navigation of one section id for the current user. */
    fun saveStoreNavigation(sect: Int, list: List<StoreNavigationModel>) {
        val userId = coreStore.getUserId()
        writeCachedList("store_navigation${sect}_$userId", "store_navigation_time${sect}_$userId", StoreNavigationModel::class.java, list)
    }

    /** Caches the exclusive recommendations of one section id and channel for the current user. */
    fun saveExclusiveRecommend(sect: Int, channelId: String, list: List<StoreRecommendModel>) {
        val userId = coreStore.getUserId()
        val lang = coreStore.preferences.j("system:lang")
        writeCachedList(
            "$lang:exclusive_recommend_${sect}_${channelId}_$userId",
            "$lang:exclusive_recommend_time${sect}_${channelId}_$userId",
            StoreRecommendModel::class.java,
            list
        )
    }

    /** Caches the discover channel list of one section id and language. */
    fun saveDiscoverChannelList(sect: Int, language: String, model: DiscoverChannelListModel) {
        val preferences = coreStore.preferences
        val json = DiscoverChannelListModelJsonAdapter((preferences.a_3 as CacheProvider).moshi()).toJson(model)
        preferences.r(System.currentTimeMillis(), "discover_channel_time_${sect}_$language")
        preferences.s("discover_channel_list_${sect}_$language", json)
    }

    /**
     * preferences.l() is read once per call, and the same value goes to both the emitter and the
     * mapper.
     */
    override fun getStoreNavigation(forceRefresh: Boolean) = coreStore.preferences.l().let { typeId ->
        Flowable.create<List<StoreNavigationModel>>(
            StoreNavigationEmitter(this, typeId, forceRefresh),
            BackpressureStrategy.LATEST
        ).subscribeOn(Schedulers.io())
            .map(StoreNavigationMapper(typeId)::invoke)
    }

    /**
     * pageSize defaults to 12, and a null typeId falls back to preferences.l().
     */
    override fun getStoreMoreRecommend(next: Int, typeId: Int?, channelId: String, pageSize: Int?) =
        m0_2.k(
            coreStore.networkApi.service.getStoreMoreRecommend(
                typeId ?: coreStore.preferences.l(), next, pageSize
                    ?: 12, channelId
            )
        )
            .map { StoreMoreRecommendMapper(it) }

    override fun getExclusiveRecommend(channelId: String, typeId: Int?, forceRefresh: Boolean) =
        Flowable.create<List<StoreRecommendModel>>(
            { emitExclusiveRecommend(typeId, channelId, forceRefresh, it) },
            BackpressureStrategy.BUFFER
        ).subscribeOn(Schedulers.io())
            .map { ExclusiveRecommendMapper(it) }


    override fun getChannelMoreRecommend(next: Int, typeId: Int?, channelId: String, pageSize: Int?) =
        m0_2.k(
            coreStore.networkApi.service.getChannelMoreRecommend(
                typeId ?: coreStore.preferences.l(), next, pageSize
                    ?: 12, channelId
            )
        )
            .map { ChannelMoreRecommendMapper(it) }

    override fun getChannelList(forceRefresh: Boolean) =
        Flowable.create(DiscoverChannelListEmitter(this, forceRefresh), BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .map { ChannelListMapper(it) }

    // Emits the cached list first, then refreshes it from the network once the cache has expired.
    private fun emitExclusiveRecommend(
        typeId: Int?,
        channelId: String,
        forceRefresh: Boolean,
        emitter: FlowableEmitter<List<StoreRecommendModel>>
    ) {
        // The cache key combines language, type, channel and user, so each combination has its own
        // list and timestamp.
        val type = typeId ?: coreStore.preferences.l()
        val preferences = coreStore.preferences
        val userId = coreStore.getUserId().toString()
        val lang = preferences.j("system:lang")
        val json = preferences.j("$lang:exclusive_recommend_${type}_${channelId}_$userId")
        // A blank entry means no cache: time 0 and no list, which always leads to the network
        // request.
        val cache = if (json.isBlank()) {
            Pair<Long, List<StoreRecommendModel>?>(0L, null)
        } else {
            val moshi = (preferences.a_3 as CacheProvider).moshi()
            val list = moshi.adapter<List<StoreRecommendModel>>(
                Types.newParameterizedType(List::class.java, StoreRecommendModel::class.java)
            ).fromJson(json)
            // The timestamp is kept under a separate key built from the same parts.
            Pair(preferences.i("$lang:exclusive_recommend_time${type}_${channelId}_$userId"), list)
        }

        val value = cache.second
        val cacheTime = cache.first
        // With forceRefresh the cached list is not emitted. Subscribers then see only network
        // data, or the error if the request fails.
        if (!value.isNullOrEmpty() && !forceRefresh) {
            emitter.onNext(value)
        }

        val resultTtl = if (forceRefresh) refreshTtl else cacheTtl
        // The request is skipped only for a valid timestamp, a non-empty list and an age within
        // the TTL. For example, cached at T and read at T+4 min.
        if (cacheTime.isValid() && System.currentTimeMillis() <= (cacheTime + resultTtl) && !value.isNullOrEmpty()) {
            emitter.onComplete()
        } else {
            // Results reach the emitter only through the side-effect callbacks. onErrorComplete
            // keeps the already-forwarded error from reaching RxJava's global error handler.
            m0_2.k(
                coreStore.networkApi.service.getExclusiveRecommend(
                    channelId,
                    typeId ?: coreStore.preferences.l()
                )
            )
                .doOnSuccess {
                    // The response is written back before emitting, even when it is empty.
                    saveExclusiveRecommend(
                        type,
                        channelId,
                        it.recommends
                    )
                    when {
                        // An empty response is not emitted; the stream just completes.
                        it.recommends.isNotEmpty() -> emitter.onNext(it.recommends)
                    }

                    emitter.onComplete()
                }
                .doOnError {
                    when {
                        // A network error reaches the subscriber unless the cached list was
                        // emitted above.
                        value.isNullOrEmpty() || forceRefresh -> emitter.onError(it)
                        else -> emitter.onComplete()
                    }
                }
                .ignoreElement()
                .onErrorComplete()
                .subscribe()
        }
    }
}
