/*
 * Holds nine book fields; bookCover is the only nullable one, so callers must handle a missing
 * Image.
 */
package app.model

data class ReminderBook(
    val bookId: Int,
    val bookName: String,
    val sectionId: Int,
    val bookStatus: Int,
    val bookChapters: Int,
    val lastChapterId: Int,
    val lastChapterTitle: String,
    val bookCover: Image?,
    val bookScore: Float
)
