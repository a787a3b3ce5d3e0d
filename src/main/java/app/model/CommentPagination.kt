/*
 * Holds one page of comments as untyped items, with counts, a next value and a token, any of which
 * except total may be null.
 */
package app.model

data class CommentPagination(
    val data: List<Any>,
    val total: Int,
    val next: Int?,
    val allTotal: Int?,
    val nextToken: String?,
    val commentInfo: Any?,
)
