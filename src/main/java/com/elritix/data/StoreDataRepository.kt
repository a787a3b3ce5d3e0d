package com.elritix.data

import com.google.android.gms.internal.measurement.m0_2
import com.squareup.moshi.Types
import com.elritix.data.cache.CacheProvider
import com.elritix.data.network.model.StoreRecommendModel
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

    override fun getNewTypeStoreRecommend(typeId: Int?, forceRefresh: Boolean, modelInt: Int) =
        Flowable.create<List<NewTypeStoreRecommendModel>?>(
            NewTypeStoreFetcher(typeId, this, forceRefresh, modelInt),
            BackpressureStrategy.BUFFER
        )
            .subscribeOn(Schedulers.io())
            .map {
                // Each group becomes one module list with its title row first, then one row per
                // book. The result holds one such list per group, in input order.
                return@map it.map { value ->
                    val list = arrayListOf<NewTypeStoreRecommendModule>()
                    val title = NewTypeStoreRecommendTitle(
                        value.recommend.name,
                        value.recommend.tag,
                        value.recommend.totalHotValue,
                        value.recommend.total
                    )
                    list.add(title)
                    // Books without author data show text_store_author_none. Tags are joined with
                    // the default ", " separator.
                    value.list.forEach { book ->
                        val module = NewTypeStoreRecommendBook(
                            book.bookData.id, book.bookData.coverWap,
                            mapFinishEnum(book.bookData.finished), book.bookData.name,
                            book.bookData.authorData?.name ?: ApplicationGlobal.getString(R.string.text_store_author_none),
                            book.bookData.intro, book.bookTag.joinToString { it.name },
                            ""
                        )
                        list.add(module)
                    }
                    list
                }
            }

    override fun getStoreBanner(typeId: Int?, isMretry: Boolean, modelInt: Int) = Flowable.create<BannerInfoModel>(
        StoreBannerEmitter(typeId, this, modelInt, isMretry),
        BackpressureStrategy.LATEST
    ).subscribeOn(Schedulers.io())
        .map {
            // A missing or empty focus list gives an empty result, even when banner or book
            // entries exist.
            return@map if (it.focus.isNullOrEmpty()) {
                emptyList()
            } else {
                val list = arrayListOf<StoreBannerModule>()
                // The focus module always comes first. coverUrl and tag must be non-null, or the
                // mapping throws NullPointerException.
                list.add(StoreFocusModule().apply {
                    it.focus?.apply {
                        this@apply.forEach { bookInfo ->
                            this@StoreFocusModule.book.add(
                                StoreFocusBook(
                                    bookInfo.id.toInt(),
                                    bookInfo.coverUrl!!,
                                    bookInfo.title ?: "",
                                    bookInfo.shortIntro ?: "",
                                    bookInfo.bookType ?: "",
                                    bookInfo.tag!!,
                                    bookInfo.score
                                )

                            )
                        }
                    }
                })
                it.banner?.let {
                    // Examples: 4 banners give mid 2 and index 0; 6 banners give mid 3 and index
                    // 1. With 0 or 1 banner the value 1 matches no index, so nothing is tagged.
                    val midIndex = if (it.size > 1) {
                        val mid = it.size / 2
                        mid % 2
                    } else {
                        1
                    }
                    // Only the banner at midIndex gets the "中坑位" type. type, name and coverUrl
                    // must be non-null.
                    it.forEachIndexed { index, banner ->
                        val type = if (index == midIndex) {
                            "中坑位"
                        } else {
                            ""
                        }
                        list.add(
                            StoreBannerModule(
                                type,
                                banner.type!!,
                                banner.name!!,
                                banner.coverUrl!!,
                                banner.link?.getAs()
                            )
                        )
                    }
                }
                it.book?.let {
                    // Only the first book entry gets the "下面广告位" type. Here coverUrl may be null,
                    // but type and name may not.
                    it.forEachIndexed { index, ad ->
                        val type = if (index == 0) {
                            "下面广告位"
                        } else {
                            ""
                        }
                        list.add(
                            StoreBannerModule(
                                type,
                                ad.type!!,
                                ad.name!!,
                                ad.coverUrl,
                                ad.link?.getAs()
                            )
                        )
                    }
                }
                list
            }
        }

    /**
     * preferences.l() is read once per call, and the same value goes to both the emitter and the
     * mapper.
     */
    override fun getStoreNavigation(forceRefresh: Boolean) = coreStore.preferences.l().let { typeId ->
        Flowable.create<List<TypeTabModel>>(
            StoreNavigationEmitter(this, typeId, forceRefresh),
            BackpressureStrategy.LATEST
        ).subscribeOn(Schedulers.io())
            .map(StoreNavigationMapper(typeId))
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
            .map(StoreMoreRecommendMapper())

    override fun getExclusiveRecommend(channelId: String, typeId: Int?, forceRefresh: Boolean) =
        Flowable.create<List<StoreRecommendModel>>(
            { emitExclusiveRecommend(typeId, channelId, forceRefresh, it) },
            BackpressureStrategy.BUFFER
        ).subscribeOn(Schedulers.io())
            .map(ExclusiveRecommendMapper())


    override fun getChannelMoreRecommend(next: Int, typeId: Int?, channelId: String, pageSize: Int?) =
        m0_2.k(
            coreStore.networkApi.service.getChannelMoreRecommend(
                typeId ?: coreStore.preferences.l(), next, pageSize
                    ?: 12, channelId
            )
        )
            .map(ChannelMoreRecommendMapper())

    override fun getChannelList(forceRefresh: Boolean) =
        Flowable.create(ChannelListEmitter(this, forceRefresh), BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .map(ChannelListMapper())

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
        // data, or nothing if the request fails while a cache exists.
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
                    coreStore.preferences.setExclusiveRecommend(
                        type,
                        channelId,
                        it.data
                    )
                    when {
                        // An empty response is not emitted; the stream just completes.
                        it.data.isNotEmpty() -> emitter.onNext(it.data)
                    }

                    emitter.onComplete()
                }
                .doOnError {
                    when {
                        // A network error reaches the subscriber only when there is no cached
                        // list.
                        value.isNullOrEmpty() -> emitter.onError(it)
                        else -> emitter.onComplete()
                    }
                }
                .ignoreElement()
                .onErrorComplete()
                .subscribe()
        }
    }
}
