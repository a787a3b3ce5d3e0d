/*
 * Immutable shelf record carrying book metadata, favorite time and latest chapter.
 */
package app.book.entity

/**
 * No field has a default, so callers pass every value; only cover may be null.
 */
data class CloudShelfEntity(
    val bookId: Int,
    val favTime: Long,
    val bookName: String,
    val bookUpdate: Long,
    val lastChapterId: Int,
    val lastChapterTitle: String,
    val cover: BookBadge?,
    val isGive: Int,
    val badgeText: String,
    val badgeColor: String,
    val bookChapterCounts: Int,
    val status: Int,
    val subclassName: String
)
