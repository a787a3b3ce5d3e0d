/*
 * Describes one shelf entry: book ids, name, times, latest chapter, status and subclass name.
 */
package app.model

/**
 * cover is the only nullable field.
 */
data class CloudShelf(
    val bookId: Int,
    val favTime: Long,
    val bookName: String,
    val bookUpdate: Long,
    val lastChapterId: Int,
    val lastChapterTitle: String,
    val cover: Image?,
    val isGive: Boolean,
    val status: Int,
    val subclassName: String
)
