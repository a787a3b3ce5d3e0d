package repository

import io.reactivex.Single

/** A book's comments, a page at a time, and the reader's likes. */
interface CommentRepository {
    fun listBookComments(bookId: Int, more: Int): Single<*>

    fun listChapterComments(bookId: Int, more: Int): Single<*>

    fun listAllComments(bookId: Int, more: Int): Single<*>

    fun submitCommentLike(commentId: Int, promises: Boolean): Single<*>
}
