package entity

/**
 * A row of the book database's subscribe table: a chapter the user has bought; chapter id 0 with
 * entire set marks the whole book.
 */
data class ChapterSubscribeEntity(
    @JvmField var userId: Int = 0,
    @JvmField var chapterId: Int = 0,
    @JvmField var bookId: Int = 0,
    @JvmField var entire: Boolean = false
)
