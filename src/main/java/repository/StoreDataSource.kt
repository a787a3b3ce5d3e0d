/*
 * Declares the bookstore's reads. The navigation, exclusive-section and channel lists are
 * Flowables that take forceRefresh. The paged further-book calls are Singles that take next, a
 * nullable type id and an optional page size.
 */
package repository

import app.model.Book
import app.model.DiscoverChannelList
import app.model.NavigationItem
import app.model.StoreRecommend
import app.model.UpdatedBookList
import io.reactivex.Flowable
import io.reactivex.Single

/** The bookstore's data: navigation, recommended sections, channels and their further pages. */
interface StoreDataSource {
    fun getStoreNavigation(forceRefresh: Boolean): Flowable<List<NavigationItem>>

    /**
     * Returns plain books, whereas getChannelMoreRecommend returns an UpdatedBookList.
     */
    fun getStoreMoreRecommend(next: Int, typeId: Int?, channelId: String, pageSize: Int?): Single<List<Book>>

    fun getExclusiveRecommend(channelId: String, typeId: Int?, forceRefresh: Boolean): Flowable<List<StoreRecommend>>

    fun getChannelMoreRecommend(next: Int, typeId: Int?, channelId: String, pageSize: Int?): Single<UpdatedBookList>

    fun getChannelList(forceRefresh: Boolean): Flowable<DiscoverChannelList>
}
