/*
 * Serves recommendation, genre, topic and bookshelf data by calling coreStore.networkApi.api and
 * mapping each response model to an app model. Paged and one-shot queries are plain Singles.
 * getRecommendWithCache, getRecommendWithCache2 and getGenre build a Flowable that first emits a
 * copy parsed from coreStore.preferences and stops there while that copy is recent and non-empty;
 * otherwise it fetches, stores and emits the network result. Cache keys join the "system:lang"
 * value with a page or sex value, so the writers in coreStore must build the same strings.
 */
package com.elritix.data

import com.google.android.gms.internal.measurement.m0_2
import com.elritix.common.transform.SingleComposeTransformer as ResponseTransformer
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.GenreModel
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.RecommendModelJsonAdapter

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.concurrent.TimeUnit

import repository.RecommendRepositoryContract
import util.CacheUtils as TimeUtils
import app.model.Pagination as RecommendCategory
import app.model.Recommend as RecommendList
import app.book.dao.toRecommend as toRecommendList
import app.model.StoreRecommend as RecommendBanner
import app.book.dao.toStoreRecommend as toRecommendBanner
import app.model.GenreItem as BookTag
import app.model.BookTopic
import app.book.dao.toBookTopic
import app.book.dao.toBook
import app.book.dao.toRecommend2
import app.model.BookTopicList
import app.model.EndPageBook

class RecommendDataRepository(val coreStore: CoreStore) : RecommendRepositoryContract {

    val timeoutMillis = TimeUnit.SECONDS.toMillis(0)

    /**
     * The page size is fixed at 15, and a null sex is replaced by the value of
     * coreStore.preferences.l() before the request is built.
     */
    override fun getGenreList(classType: String, targetClassId: String, page: Int, sex: Int?, perPage: Int?, lastId: Int?): Single<RecommendCategory> {
        return m0_2.k(coreStore.networkApi.api.getGenreList(
                classType, targetClassId, page, 15,
                sex ?: coreStore.preferences.l(),
                perPage, lastId))
                .map { it.toRecommendCategory() }
    }

    /**
     * Uses the "lottery" page name and the same null-sex fallback as getGenreList.
     */
    override fun getRecommend(sex: Int?, perPage: Int?): Single<RecommendList> {
        return m0_2.k(coreStore.networkApi.api.getRecommend(
                "lottery",
                sex ?: coreStore.preferences.l(), perPage)).map { it.toRecommendList() }
    }

    /**
     * Emits up to two items: the cached model, then the network model. A subscriber may therefore
     * see stale data first and should treat the second item as a replacement.
     */
    override fun getRecommendWithCache(): Flowable<RecommendList> {
        // The same page name builds the cache keys and is passed to getRecommend, so cache and
        // request stay paired.
        val appPage = "search"
        return Flowable.create<RecommendModel>({ emitter ->

            val sexValue = coreStore.preferences.l()
            val userId: String = coreStore.getUserId().toString()
            val lang = coreStore.preferences.j("system:lang")
            // For lang "en", sex 2 and user 15 the key is "en:search:recommend:2_15", and the time
            // key below is "en:search:recommend_time:2_15".
            val recommendJson = coreStore.preferences.j("$lang:$appPage:recommend:${sexValue}_$userId")
            // With nothing cached, the time is 0 and the model is empty. The freshness check then
            // fails, so the network is always asked.
            val pair: Pair<Long, RecommendModel> = if (recommendJson.isBlank()) {
                Pair(0L, RecommendModel())
            } else {
                val cachedTime = coreStore.preferences.i("$lang:$appPage:recommend_time:${sexValue}_$userId")
                // The cast throws if a_3 is not a CacheClient. Flowable.create passes a throw from
                // this block to the subscriber as onError.
                val moshi = (coreStore.preferences.a_3 as CacheClient).moshi()
                val model = RecommendModelJsonAdapter(moshi).fromJson(recommendJson)
                // A JSON string that parses to null is treated like an empty cache.
                Pair(cachedTime, model ?: RecommendModel())
            }
            val cachedLocal = pair.first
            val result = pair.second

            // An empty cached list is never emitted, so subscribers do not see a blank list before
            // the network answers.
            if (!result.books.isNullOrEmpty()) {
                emitter.onNext(result)
            }

            // cached recommendations stay valid for 30 minutes
            if (TimeUtils.isValidTime(cachedLocal) && cachedLocal + 1800000L >= System.currentTimeMillis()) {
                // A fresh but empty copy still falls through to the network.
                if (!result.books.isNullOrEmpty()) {
                    emitter.onComplete()
                    return@create
                }
            }

            // This inner subscription is the only thing that ends the Flowable when the cache was
            // not used.
            m0_2.k(coreStore.networkApi.api.getRecommend(appPage, sexValue, null))
                    .doOnSuccess {
                        // The result is stored before it is emitted, so the next call reads it.
                        coreStore.saveRecommend(appPage, sexValue, it)
                        emitter.onNext(it)
                        emitter.onComplete()
                    }
                    .doOnError { err ->
                        if (result.books.isNullOrEmpty()) {
                            // The error reaches the subscriber only when nothing was emitted from
                            // cache. Otherwise the cached item stands and the stream just
                            // completes.
                            emitter.onError(err)
                        } else {
                            emitter.onComplete()
                        }
                    }
                    .ignoreElement()
                    .onErrorComplete()
                    .subscribe()

        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .map { it.toRecommendList() }
    }

    /**
     * Follows the same cache-then-network flow as getRecommendWithCache. It uses the "bookshelf"
     * page, the given sex and perPage, and a key split by isFinish.
     */
    override fun getRecommendWithCache2(sex: Int?, perPage: Int?, isFinish: Boolean): Flowable<RecommendList> {
        return Flowable.create<RecommendModel>({ emitter ->

            val sexValue = sex ?: coreStore.preferences.l()
            val userId: String = coreStore.getUserId().toString()
            val lang = coreStore.preferences.j("system:lang")
            // isFinish picks "2", otherwise "1". For lang "en", sex 2 and user 15 the key is
            // "en:1:bookshelf_recommend:2_15".
            val key = "$lang:${if (isFinish) "2" else "1"}:bookshelf_recommend:${sexValue}_$userId"
            val recommendJson = coreStore.preferences.j(key)
            val pair: Pair<Long, RecommendModel> = if (recommendJson.isBlank()) {
                Pair(0L, RecommendModel())
            } else {
                // The time key prefixes lang onto a key that already starts with it, e.g.
                // "en:en:1:bookshelf_recommend:2_15:time". coreStore.saveRecommendCache must stamp
                // that same string.
                val cachedTime = coreStore.preferences.i("$lang:$key:time")
                val moshi = (coreStore.preferences.a_3 as CacheClient).moshi()
                val model = RecommendModelJsonAdapter(moshi).fromJson(recommendJson)
                Pair(cachedTime, model ?: RecommendModel())
            }
            val cachedLocal = pair.first
            val result = pair.second

            if (!result.books.isNullOrEmpty()) {
                emitter.onNext(result)
            }

            if (TimeUtils.isValidTime(cachedLocal) && cachedLocal + 1800000L >= System.currentTimeMillis()) {
                if (!result.books.isNullOrEmpty()) {
                    emitter.onComplete()
                    return@create
                }
            }

            m0_2.k(coreStore.networkApi.api.getRecommend("bookshelf", sexValue, perPage))
                    .doOnSuccess {
                        // The full key string is passed, so the write lands where the read above
                        // looks.
                        coreStore.saveRecommendCache(key, it)
                        emitter.onNext(it)
                        emitter.onComplete()
                    }
                    .doOnError { err ->
                        if (result.books.isNullOrEmpty()) {
                            emitter.onError(err)
                        } else {
                            emitter.onComplete()
                        }
                    }
                    .ignoreElement()
                    .onErrorComplete()
                    .subscribe()
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .map { it.toRecommendList() }
    }

    override fun getBookStoreMore(id: String, type: Int, perNum: Int?): Single<RecommendBanner> {
        return m0_2.k(coreStore.networkApi.api.getStoreRecommend(id, perNum ?: coreStore.preferences.l(), type))
                .map { it.toRecommendBanner() }
    }

    /**
     * sexValue is resolved once outside create because the final map also passes it to toBookTag.
     */
    override fun getGenre(sex: Int?): Flowable<List<BookTag>> {
        val sexValue = sex ?: coreStore.preferences.l()
        return Flowable.create<List<GenreModel>>({ emitter ->
            val lang = coreStore.preferences.j("system:lang")
            // For lang "en" and sex 2 the list key is "en:genre:2", and its time key is
            // "en:en:genre:2:time".
            val key = "$lang:genre:$sexValue"

            val genreJson = coreStore.preferences.j(key)
            val pair: Pair<Long, List<GenreModel>> = if (genreJson.isBlank()) {
                Pair(0L, emptyList())
            } else {
                val moshi = (coreStore.preferences.a_3 as CacheClient).moshi()
                val data: List<GenreModel>? = com.bumptech.glide.c_2.v(moshi, GenreModel::class.java, genreJson)
                val cachedTime = coreStore.preferences.i("$lang:$key:time")
                Pair(cachedTime, data ?: emptyList())
            }
            val cachedLocal = pair.first
            val genreList = pair.second

            if (genreList.isNotEmpty()) {
                emitter.onNext(genreList)
            }

            // cached genres stay valid for one day
            if (TimeUnit.DAYS.toMillis(1) + cachedLocal >= System.currentTimeMillis() && genreList.isNotEmpty()) {
                if (genreList.isEmpty()) {
                    emitter.onNext(genreList)
                }
                emitter.onComplete()
            } else {
                // Reached when the cache is older than a day or empty.
                m0_2.k(coreStore.networkApi.api.getGenres(sexValue))
                        .doOnSuccess {
                            coreStore.saveGenreList(sexValue, it)
                            emitter.onNext(it)
                            emitter.onComplete()
                        }
                        .doOnError { err ->
                            if (genreList.isEmpty()) {
                                // Errors surface only when no cached list was emitted. subscribe({
                                // }, { }) absorbs the error afterwards.
                                emitter.onError(err)
                            } else {
                                emitter.onComplete()
                            }
                        }
                        .subscribe({ }, { })
            }

        }, BackpressureStrategy.LATEST)
                .map { list -> list.map { it.toBookTag(sexValue) } }
    }

    override fun getBookTopic(perPage: Int, sex: Int?): Single<List<BookTopic>> {
        // sex is passed through as given, null included. Unlike the other calls, there is no
        // preference fallback.
        return m0_2.k(coreStore.networkApi.api.getBookTopics(3, sex, perPage, 15))
                .map { it.map { x -> x.toBookTopic() } }
    }

    override fun getBookHotList(sex: Int, perPage: Int?): Single<RecommendList> {
        return m0_2.k(coreStore.networkApi.api.getBookHotList(sex, perPage))
                .map { it.toRecommendList() }
    }

    override fun getBookTopicList(type: Int): Single<BookTopicList> {
        return m0_2.k(coreStore.networkApi.api.getBookTopicList(type))
                .map { it.toBookTopicList() }
    }

    override fun getEndPageBooks(categoryId1: Int, page: Int, perPage: Int?, isHot: Int?): Single<List<EndPageBook>> {
        // The payload is taken from .data before ResponseTransformer is applied, and each item is
        // converted to an EndPageBook after it.
        return coreStore.networkApi.api.getEndPageBooks("book_end", categoryId1, page, perPage, isHot)
                .map { it.data }
                .compose(ResponseTransformer())
                .map { list -> list.map { it.toEndPageBook() } }
    }

    /**
     * Only stores the splash recommendation: no value is emitted, and a failed request fails the
     * Completable.
     */
    override fun fetchSplashRecommend(): Completable {
        return coreStore.networkApi.api.getSplashRecommend()
                .doOnSuccess {
                    coreStore.saveSplashRecommend(it)
                }
                .ignoreElement()
    }

    /**
     * The Single becomes a Maybe at filter. When the "init_bookshelf" list has no books, the chain
     * completes without calling bookReference or touching the database.
     */
    override fun initBookLibrary(): Completable {
        val userId = coreStore.preferences.l()
        return coreStore.networkApi.api.getRecommend("init_bookshelf", userId, null)
                .filter { !it.books.isNullOrEmpty() }
                .map { data -> data.books?.map { book -> book.bookId } ?: listOf() }
                .flatMapSingle { coreStore.networkApi.bookReference(type = 4, idList = it) }
                .doOnSuccess { res ->
                    coreStore.localApi.database.updateBookshelfWithPrivateData(res.userId, res.list.map {
                        // The row id is the book id as a string. readAt and addedAt go into Date
                        // as epoch milliseconds. A missing readChapterVersion is stored as -1, and
                        // isSync is true.
                        Library(
                                id = it.bookId.toString(),
                                userId = res.userId,
                                readTime = Date(it.readAt),
                                addTime = Date(it.addedAt),
                                bookId = it.bookId,
                                chapterId = it.chapterId,
                                readPosition = it.readPosition,
                                readChapterUpdatedAtPosition = if (it.readChapterVersion == null) -1 else it.readChapterVersion,
                                isSync = true)
                    })
                }
                .ignoreElement()
    }

    /**
     * Same flow as initBookLibrary, but it uses type 2 and first stores every recommended book.
     */
    override fun initBookshelf(): Completable {
        val userId = coreStore.preferences.l()
        return coreStore.networkApi.api.getRecommend("init_bookshelf", userId, null)
                .filter { !it.books.isNullOrEmpty() }
                // the shelf lists a library row joined with its book row: keep the recommended books
                .doOnSuccess { data -> data.books?.forEach { coreStore.localApi.database.upsertBook(it.toBook().toBookEntity()) } }
                .map { data -> data.books?.map { book -> book.bookId } ?: listOf() }
                .flatMapSingle { coreStore.networkApi.bookReference(type = 2, idList = it) }
                .doOnSuccess { res ->
                    coreStore.localApi.database.updateBookshelfWithPrivateData(res.userId, res.list.map {
                        Library(
                                id = it.bookId.toString(),
                                userId = res.userId,
                                readTime = Date(it.readAt),
                                addTime = Date(it.addedAt),
                                bookId = it.bookId,
                                chapterId = it.chapterId,
                                readPosition = it.readPosition,
                                readChapterUpdatedAtPosition = if (it.readChapterVersion == null) -1 else it.readChapterVersion,
                                isSync = true)
                    })
                }
                .ignoreElement()
    }

    /** The shelf's recommendation banner: RecommendCacheSubscriber's cache, then recommend.get for "bookshelf". */
    fun getBookshelfRecommend(page: Int?, pageSize: Int?, forceRefresh: Boolean): Flowable<app.model.Recommend2> =
        io.reactivex.Observable.create(RecommendCacheSubscriber(page, this, forceRefresh, pageSize)).subscribeOn(Schedulers.io())
            .map { it.toRecommend2() }.toFlowable(BackpressureStrategy.BUFFER)

    /** Caches the result under the keys RecommendCacheSubscriber reads, stamped now. */
    fun saveRecommendCache(appPage: String, model: com.elritix.data.network.model.Recommend2Model) {
        // For lang "en" and appPage "bookshelf" the base is "en:bookshelf:recommend2".
        val key = "${coreStore.preferences.j("system:lang")}:$appPage:recommend2"
        // The JSON goes under "en:bookshelf:recommend2:2_15" for a preferences.l() of 2 and user
        // 15. The stamp below goes under "en:bookshelf:recommend2_time:2_15".
        coreStore.preferences.s("$key:${coreStore.preferences.l()}_${coreStore.userId}", com.elritix.data.network.model.Recommend2ModelJsonAdapter(coreStore.preferences.cache.moshi()).toJson(model))
        coreStore.preferences.r(System.currentTimeMillis(), "${key}_time:${coreStore.preferences.l()}_${coreStore.userId}")
    }
}

/** The books of a recommendation, under the name this repository reads. */
private val RecommendModel.books: List<com.elritix.data.network.model.BookModel> get() = data

/**
 * initBookLibrary and initBookshelf send these ids to bookReference.
 */
private val com.elritix.data.network.model.BookModel.bookId: Int get() = id
