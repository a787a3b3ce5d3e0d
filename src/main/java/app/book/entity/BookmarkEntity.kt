package app.book.entity

data class BookmarkEntity(
    val bookId: Int,
    val chapterId: Int,
    val chapterPosition: Int,
    val indexPosition: Int,
    val chapterTitle: String,
    val markDesc: String,
    val createTime: Long,
    val userId: Int
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy() ignore it; copies start at
     * 0.
     */
    var syncState = 0

    /** The row id the bookmark table gives each bookmark; 0 until it is stored. */
    var id = 0
}
