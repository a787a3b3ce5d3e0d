package app.book.entity

/**
 * A chapter the user has opened, one row per user, book and chapter. id is null until the
 * database gives one; synced tells whether the server already knows the record.
 */
data class ChapterRecord(
    val id: Int? = null,
    val userId: Int = 0,
    val bookId: Int = 0,
    val chapterId: Int = 0
) {
    var synced: Boolean = false

    /** The reader records an opened chapter in book, chapter, user order. */
    constructor(bookId: Int, chapterId: Int, userId: Int, synced: Boolean) : this(null, userId, bookId, chapterId) {
        this.synced = synced
    }
}
