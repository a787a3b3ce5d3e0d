package com.elritix.data.comment

import app.model.Message2
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.comment.network.model.CommentModel
import com.elritix.data.network.model.PostCommentResultModel
import model.Comment

/** A server comment as the screens show it. */
internal fun CommentModel.toDomain() = Comment(
    commentId, commentTarget, userId, userNick, content, time, chapterId, whatParagraph, commentType,
    parentId, voteNum, isVote
)

/** The comments of a page, in order. */
internal fun PaginationModel<CommentModel>.toDomain(): List<Comment> = data.map { it.toDomain() }

/** The server's answer to a posted comment. */
internal fun PostCommentResultModel.toDomain() = Message2(code, desc)
