/*
 * Declares the store's recommendation queries as RxJava streams. Singles return one-off pages,
 * Flowables return the cached variants and the genre list, and Completables run the three start-up
 * steps, which report only success or failure.
 */
package repository

import app.model.BookTopic
import app.model.BookTopicList
import app.model.EndPageBook
import app.model.GenreItem
import app.model.Pagination
import app.model.Recommend
import app.model.StoreRecommend
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/** The recommendations, genres and topics (RecommendDataRepository). */
interface RecommendRepositoryContract {
    /**
     * The page number and lastId are both passed. sex, perPage and lastId are nullable, so callers
     * may leave them unset.
     */
    fun getGenreList(classType: String, targetClassId: String, page: Int, sex: Int?, perPage: Int?, lastId: Int?): Single<Pagination>

    fun getRecommend(sex: Int?, perPage: Int?): Single<Recommend>

    fun getRecommendWithCache(): Flowable<Recommend>

    fun getRecommendWithCache2(sex: Int?, perPage: Int?, isFinish: Boolean): Flowable<Recommend>

    fun getBookStoreMore(id: String, type: Int, perNum: Int?): Single<StoreRecommend>

    fun getGenre(sex: Int?): Flowable<List<GenreItem>>

    fun getBookTopic(perPage: Int, sex: Int?): Single<List<BookTopic>>

    fun getBookHotList(sex: Int, perPage: Int?): Single<Recommend>

    fun getBookTopicList(type: Int): Single<BookTopicList>

    fun getEndPageBooks(categoryId1: Int, page: Int, perPage: Int?, isHot: Int?): Single<List<EndPageBook>>

    /**
     * Nothing is handed back, only completion or an error.
     */
    fun fetchSplashRecommend(): Completable

    fun initBookLibrary(): Completable

    fun initBookshelf(): Completable
}
