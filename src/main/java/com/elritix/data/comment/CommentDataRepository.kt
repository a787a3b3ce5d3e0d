/*
 * Implements CommentRepository by calling CommentApi and turning the network models into domain
 * objects as RxJava Singles. Each call reaches a freshly created CommentApi through store.remote's
 * ApiClient and wraps the response in SingleMap steps. The three listing methods share getComments
 * and differ only in the second argument they pass. Posting and liking follow the same path with
 * their own requests.
 */
package com.elritix.data.comment

import com.elritix.data.FunctionAdapter as Function1Adapter
import com.google.android.gms.internal.measurement.m0_2
import com.elritix.common.network.ApiClient
import com.elritix.common.network.model.PaginationModel
import com.elritix.common.transform.SingleErrorTransform
import com.elritix.data.comment.network.model.CommentModel
import com.elritix.data.comment.network.model.CommentPostModel
import com.elritix.data.comment.network.model.PostCommentResultModel
import commentapi.CommentApi
import commentapi.listComments
import commentapi.submitLike
import model.Comment
import commentremote.CommentRemoteDataSource
import io.reactivex.internal.operators.single.SingleMap
import repository.CommentRepository
import schedulers.Schedulers
import io.reactivex.Single

class CommentDataRepository(
    private val store: CommentStore
) : CommentRepository {

    /**
     * This passes 1 as getComments' quantity argument, while the chapter list passes 2 and the
     * full list passes null; the final map returns each page unchanged.
     */
    override fun listBookComments(bookId: Int, more: Int) =
        SingleMap(getComments(bookId, 1, more), Function1Adapter(6, { comments: Any -> comments }))

    override fun listChapterComments(bookId: Int, more: Int) =
        SingleMap(getComments(bookId, 2, more), Function1Adapter(3, { comments: Any -> comments }))

    override fun listAllComments(bookId: Int, more: Int) =
        SingleMap(getComments(bookId, null, more), Function1Adapter(5, { comments: Any -> comments }))

    /** The same pages as the lists above, as the comment list screen takes them. */
    @Suppress("UNCHECKED_CAST")
    fun getBookComments(bookId: Int, page: Int) = listBookComments(bookId, page) as Single<List<Comment>>

    /**
     * At runtime only the Single type is checked, so a wrong element type surfaces only when
     * callers read the items.
     */
    @Suppress("UNCHECKED_CAST")
    fun getChapterComments(bookId: Int, page: Int) = listChapterComments(bookId, page) as Single<List<Comment>>

    @Suppress("UNCHECKED_CAST")
    fun getAllComments(bookId: Int, page: Int) = listAllComments(bookId, page) as Single<List<Comment>>

    fun sendComments(
        bookId: Int,
        content: String,
        style: Int,
        book: Int?,
        like: Int? = 0,
        quantity: Int? = 0,
        discount: Int? = 0,
        level1: Int? = 0
    ) = run {
        // store.remote must be a CommentRemoteDataSource and its apiClient an ApiClient, or these
        // casts throw ClassCastException.
        val remote = store.remote as CommentRemoteDataSource
        val api = (remote.apiClient as ApiClient).create(CommentApi::class.java) as CommentApi
        // The arguments go into CommentPostModel in the order received, and the four optional ones
        // default to 0 when omitted.
        val source: Single<PostCommentResultModel> = api.postComment(
            CommentPostModel(bookId, content, style, book, like, quantity, discount, level1)
        )
        val transformed = m0_2.k(source)
        SingleMap(transformed, Function1Adapter(2, { result: PostCommentResultModel -> result.toDomain() }))
    }

    override fun submitCommentLike(commentId: Int, promises: Boolean) = run {
        val api = ((store.remote as CommentRemoteDataSource).apiClient as ApiClient).create(CommentApi::class.java) as CommentApi
        // Passing true sends "give" and passing false sends "cancel"; errors go through
        // SingleErrorTransform before the identity map.
        val source = api.submitLike(commentId, if (promises) "give" else "cancel")
            .subscribeOn(Schedulers.IO)
        val transformed = source.compose(SingleErrorTransform())
        SingleMap(transformed, Function1Adapter(4, { response: Any -> response }))
    }

    private fun getComments(
        bookId: Int,
        quantity: Int?,
        page: Int
    ) = run {
        val api = ((store.remote as CommentRemoteDataSource).apiClient as ApiClient).create(CommentApi::class.java) as CommentApi
        val source: Single<PaginationModel<CommentModel>> = api.listComments(bookId, quantity, 2, page, 15, null, 1)
        val transformed = m0_2.k(source)
        val mapped = SingleMap(transformed, Function1Adapter(7, { model: PaginationModel<CommentModel> -> model.toDomain() }))
        SingleMap(mapped, Function1Adapter(8, { comments: Any -> comments })).subscribeOn(Schedulers.IO)
    }
}
