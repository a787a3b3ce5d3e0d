/*
 * Pairs a BookEntity with the same reading-progress and badge fields BookLibraryEntity holds, all
 * read-only.
 */
package app.book.entity

/**
 * No field has a default, so every argument is required.
 */
data class ExtendBookEntity(
    val book: BookEntity,
    val bookId: Int,
    val chapterId: Int,
    val chapterPosition: Int,
    val indexPosition: Int,
    val chapterTitle: String,
    val readTime: Long,
    val favorite: Boolean,
    val autoSubscribe: Boolean,
    val favTime: Long,
    val isGive: Int,
    val uid: Int,
    val badgeText: String,
    val badgeColor: String,
    val firstChapterId: Int,
)
