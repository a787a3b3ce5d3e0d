/*
 * Declares the comment endpoints for Retrofit, which generates the implementation; each call
 * returns an RxJava Single emitting one parsed response or an error. Reads pass query parameters,
 * votes and deletes send form-encoded fields, and posting sends a serialized body. Calls share no
 * state.
 */
package com.elritix.data.comment.network

import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.comment.network.model.CommentListModel
import com.elritix.data.comment.network.model.CommentModel
import com.elritix.data.comment.network.model.CommentPostModel
import com.elritix.data.comment.network.model.PostCommentResultModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Keeps generic types like Map<String, Int> free of wildcards so Retrofit sees exact type
 * arguments.
 */
@JvmSuppressWildcards
interface ApiService {

    @FormUrlEncoded
    @POST("v1/comment.vote")
    fun voteComment(@Field("comment_id") id: Int): Single<MessageModel>


    /**
     * The leading slash resolves this path from the host root, not under the base URL's path.
     */
    @GET("/v1/comment.whatParagraph")
    fun getParagraphComments(
        @Query("comment_target") comment_target: Int,
        @Query("chapter_id") chapter_id: Int
    ): Single<Map<String, Int>>

    @GET("v1/comment.my_comment_list")
    fun getUserCommentList(@Query("offset") offset: Int, @Query("limit") limit: Int):
            Single<List<CommentModel>>

    /**
     * Retrofit omits a null commentType or order from the query.
     */
    @GET("v1/comment.list")
    fun commentList(
        @Query("comment_target") commentTarget: Int,
        @Query("comment_type") commentType: Int?,
        @Query("list_type") listType: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("order") order: Int?,
        @Query("isTotal") isTotal: Int,
    ): Single<PaginationModel<CommentModel>>

    /**
     * Same endpoint as commentList with chapter, paragraph and vote-limit filters; null arguments
     * are omitted.
     */
    @GET("v1/comment.list")
    fun newCommentList(
        @Query("comment_target") commentTarget: Int,
        @Query("comment_type") commentType: Int?,
        @Query("list_type") listType: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("chapter_id") chapterId: Int?,
        @Query("what_paragraph") what_paragraph: Int?,
        @Query("isTotal") isTotal: Int,
        @Query("order") order: Int,
        @Query("limit_vote") limitVote: Int?,
    ): Single<PaginationModel<CommentModel>>

    @FormUrlEncoded
    @POST("v1/comment.del")
    fun deleteComment(@Field("comment_id") id: Int): Single<MessageModel>


    @GET("v1/comment.book_detail_list")
    fun bookDetailComment(@Query("comment_target") commentTarget: Int): Single<CommentListModel>


    /**
     * The converter configured on the Retrofit instance serializes the model into the body.
     */
    @POST("v1/comment.post")
    fun postComment(
        @Body model: CommentPostModel
    ): Single<PostCommentResultModel>


    /**
     * Overload posting to vote2 with a type field; its leading slash also resolves from the host
     * root.
     */
    @FormUrlEncoded
    @POST("/v1/comment.vote2")
    fun voteComment(@Field("comment_id") id: Int, @Field("type") type: String): Single<MessageModel>
}
