package com.elritix.data.search.network

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.search.network.model.PlaceholderListModel
import com.elritix.data.search.network.model.SameAuthorBooksModel
import com.elritix.data.search.network.model.SearchBookModel
import com.elritix.data.search.network.model.SearchFilterModel
import com.elritix.data.search.network.model.SearchHotBookModel
import com.elritix.data.search.network.model.SearchHotModel
import com.elritix.data.search.network.model.request.SearchByBookNameModel
import com.elritix.data.search.network.model.request.SearchModel
import com.elritix.data.search.network.model.request.TagsSearchModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    /**
     * Get the search placeholder list.
     *
     * @param section The search section ID.
     * @param num The number of placeholders to return.
     * @return [PlaceholderListModel]
     */
    @GET("v1/search.placeholder_list")
    fun searchPlaceholderList(
        @Query("section") section: Int,
        @Query("num") num: Int
    ): Single<PlaceholderListModel>

    /**
     * Search for multiple items.
     *
     * @param searchModel The search request model.
     * @return [PaginationModel]
     */
    @POST("v1/search.multi")
    fun search(@Body searchModel: SearchModel): Single<PaginationModel<SearchBookModel>>

    /**
     * Search for books by book name.
     *
     * @param model The search request model.
     * @return [PaginationModel]
     */
    @POST("v1/search.book_name")
    fun searchByBookName(
        @Body model: SearchByBookNameModel
    ): Single<PaginationModel<SearchBookModel>>


    /**
     * This returns the same paged SearchBookModel result as search and searchByBookName, so
     * callers can handle all three results the same way.
     */
    @POST("v1/search.book_tags")
    fun searchByTags(@Body model: TagsSearchModel): Single<PaginationModel<SearchBookModel>>

    /**
     * Get author's other books.
     *
     * @param bookId The ID of the book.
     * @return [List]<[SearchBookModel]>
     */
    @GET("v1/search.same_author")
    fun authorOtherBook(@Query("book_id") bookId: Int): Single<List<SearchBookModel>>


    /**
     * Get the other books of the same author.
     * @param bookId The bookId of the book.
     * @return [SameAuthorBooksModel]
     */
    @GET("v1/search.same_author_new")
    fun getSameAuthorBooks(@Query("book_id") bookId: Int): Single<SameAuthorBooksModel>

    /**
     * Get the search filters.
     *
     * @return [SearchFilterModel]
     */
    @POST("v1/search.filters")
    fun searchFilters(@Body model: SearchModel): Single<SearchFilterModel>


    /**
     * The parameter named int is sent as the section query value. The response is a bare array of
     * keyword strings.
     */
    @GET("v1/search.hot_keyword")
    fun searchHotWords(@Query("section") int: Int): Single<Array<String>>

    /**
     * Get the new hot search words.
     *
     * @return [SearchHotModel]
     */
    @GET("v1/hotsearch.words")
    fun searchHotWordsNew(): Single<SearchHotModel>

    /**
     * Get the hot search book.
     *
     * @param sex The section filter (optional).
     * @return [SearchHotBookModel]
     */
    @GET("v1/hotsearch.book")
    fun searchHotBook(
        @Query("section") sex: Int?,
    ): Single<SearchHotBookModel>
}
