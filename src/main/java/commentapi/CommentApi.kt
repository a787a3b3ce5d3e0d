package commentapi

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.comment.network.ApiService
import com.elritix.data.comment.network.model.CommentModel
import io.reactivex.Single

/** The comment API, under the name the comment repository gives it. */
typealias CommentApi = ApiService

/** A page of comments (v1/comment.list); the repository's name for commentList. */
fun CommentApi.listComments(
    commentTarget: Int,
    commentType: Int?,
    listType: Int,
    offset: Int,
    limit: Int,
    order: Int?,
    isTotal: Int
): Single<PaginationModel<CommentModel>> = commentList(commentTarget, commentType, listType, offset, limit, order, isTotal)

/** Likes ("give") or unlikes ("cancel") a comment (v1/comment.vote2). */
fun CommentApi.submitLike(commentId: Int, type: String) = voteComment(commentId, type)
