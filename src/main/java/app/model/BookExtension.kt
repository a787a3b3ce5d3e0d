package app.model

/**
 * The reading state of a book for the signed-in user: where reading stopped, whether the book is on the shelf and subscribes on its own, and the badge the shelf shows. extraFlags is kept as the caller gives it.
 */
data class BookExtension(
    @JvmField val bookId: Int = 0,
    @JvmField val readChapterId: Int = 0,
    @JvmField val readPosition: Int = 0,
    @JvmField val indexPosition: Int = 0,
    @JvmField val readChapterTitle: String = "",
    @JvmField val readTime: Long = 0L,
    @JvmField val inBookshelf: Boolean = false,
    @JvmField val autoSubscribe: Boolean = false,
    @JvmField val userId: Int = 0,
    @JvmField val hasGift: Boolean = false,
    @JvmField val recommendText: String = "",
    @JvmField val recommendColor: String = "",
    @JvmField val extraFlags: Int = 0,
    @JvmField val firstChapterId: Int = 0,
    /** The recommend group a library recommendation came from (0 for the user's own books). */
    @JvmField val groupId: Int = 0,
    /** How far the book has been read, in percent. */
    @JvmField val progress: Int = 0,
    /** The reader's note of the book, empty until one is saved. */
    @JvmField val summary: String = ""
) {
    /** The shelf shows the recommend badge when it has a text. */
    @JvmField
    val recommend: Boolean = recommendText.isNotEmpty()

    /** The last chapter read, empty when nothing has been read yet. */
    val lastReadChapter: String get() = readChapterTitle
}
