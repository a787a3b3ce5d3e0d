/*
 * Declares Retrofit GET endpoints for a book's audio, chapter catalogs, recommendations and
 * chapter details, each returning an RxJava Single that emits one parsed model or an error. Paths
 * resolve against the base URL of the Retrofit instance that builds this interface; ids and flags
 * go in as query or path values.
 */
package com.elritix.data.audio.network

import com.elritix.data.audio.network.model.AudioChapterDetailInfoModel
import com.elritix.data.audio.network.model.AudioRecommendListModel
import com.elritix.data.audio.network.model.WelvoRoSupportModel
import com.elritix.data.audio.network.model.ChapterAudioInfoModel
import com.elritix.data.audio.network.model.ChapterAudiosModel
import com.elritix.data.audio.network.model.ChapterDetailNewModel
import com.elritix.data.audio.network.model.SimpleBookCatalogModel
import retrofit2.http.GET as Endpoint
import retrofit2.http.Path as PathParam
import retrofit2.http.Query as QueryParam
import io.reactivex.Single

interface AudioApi {
    @Endpoint("v1/book.getAudioList")
    fun getAudioList(
        @QueryParam("book_id") bookId: Int,
        @QueryParam("audio_type") audioType: Int
    ): Single<ChapterAudiosModel>

    @Endpoint("v1/book.getAudioDetail")
    fun getAudioDetail(
        @QueryParam("book_id") bookId: Int,
        @QueryParam("chapter_id") chapterId: Int,
        @QueryParam("audio_type") audioType: Int
    ): Single<ChapterAudioInfoModel>
    @Endpoint("v1/book.checkAudio")
    fun checkAudio(@QueryParam("book_id") bookId: Int): Single<WelvoRoSupportModel>

    /**
     * Nullable query parameters left null are omitted from the URL by Retrofit, so is_tts and
     * audio_type are only sent when given.
     */
    @Endpoint("v1/book/simplify_chapters")
    fun getSimplifyChapters(
        @QueryParam("book_id") bookId: Int,
        @QueryParam("sort") sort: Int,
        @QueryParam("is_tts") isTts: Int?,
        @QueryParam("audio_type") audioType: Int?
    ): Single<SimpleBookCatalogModel>
    /**
     * Returns the same catalog model as getSimplifyChapters, but the book id goes into the path
     * and spread_shield, sent as true or false, is also accepted.
     */
    @Endpoint("v1/book/{book_id}/simple_chapters")
    fun getSimpleChapters(
        @PathParam("book_id") bookId: Int,
        @QueryParam("sort") sort: Int,
        @QueryParam("spread_shield") spreadShield: Boolean?,
        @QueryParam("is_tts") isTts: Int?,
        @QueryParam("audio_type") audioType: Int?
    ): Single<SimpleBookCatalogModel>

    /**
     * limit is sent as given; no bound is checked here.
     */
    @Endpoint("v1/book.similar_hot_book_list")
    fun getSimilarHotBooks(
        @QueryParam("book_id") bookId: Int,
        @QueryParam("limit") limit: Int
    ): Single<AudioRecommendListModel>

    /**
     * Shares its path with getChapterDetailNew; the two differ only in the is_preview_content
     * parameter and in the model the response is parsed into.
     */
    @Endpoint("v1/chapter2/{book_id}/{chapter_id}")
    fun getChapterDetailInfo(
        @PathParam("book_id") bookId: Int,
        @PathParam("chapter_id") chapterId: Int,
        @QueryParam("auto_subscribe") autoSubscribe: Int
    ): Single<AudioChapterDetailInfoModel>
    @Endpoint("v1/chapter2/{book_id}/{chapter_id}")
    fun getChapterDetailNew(
        @PathParam("book_id") bookId: Int,
        @PathParam("chapter_id") chapterId: Int,
        @QueryParam("auto_subscribe") autoSubscribe: Int,
        @QueryParam("is_preview_content") content: Int
    ): Single<ChapterDetailNewModel>
}
