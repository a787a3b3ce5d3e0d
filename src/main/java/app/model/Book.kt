package app.model

/**
 * A book as the store, shelf and detail screens show it. Every field has a default, so a caller names only what it knows; lastReadTime and isSelected change as the user reads and picks books.
 */
data class Book(
    @JvmField val id: Int = 0,
    val sectionId: Int = 0,
    val userId: Int = 0,
    @JvmField val name: String = "",
    val authorName: String = "",
    val authorId: Int = 0,
    val authorAvatar: String = "",
    val authorHomeLink: String = "",
    val label: String = "",
    @JvmField val intro: String = "",
    val shortIntro: String = "",
    val tags: String = "",
    val bookTags: String = "",
    val updateTime: Long = 0L,
    val chapterCount: Int = 0,
    val lastChapterId: Int = 0,
    val latestChapterTitle: String = "",
    val wordCount: Int = 0,
    val status: Int = 0,
    @JvmField val category: String = "",
    val subCategory: String = "",
    val wholeSubscribe: Boolean = false,
    val voteNumber: Int = 0,
    val readNumber: Int = 0,
    val badgeText: String = "",
    val evaluation: String = "",
    @JvmField val cover: Image? = null,
    val score: Float = 0f,
    val createTime: Long = 0L,
    val copyright: String = "",
    val isOriginal: Int = 0,
    val ageClass: String = "",
    val totalPv: String = "",
    val vipBookLabel: Int = 0,
    val bookVip: Int = 0,
    val isVipPreempt: Int = 0,
    val rankGroupId: Int? = null,
    val rankType: String? = null,
    val dataId: String? = null,
    val sourceTotalPv: Int = 0,
    val length: Int = 0,
    val coverStatus: Int = 0,
    val traceId: String = "",
    var lastReadTime: Long = 0L,
    var isSelected: Boolean = false,
    /** How many of its chapters are downloaded; the catalog reloads while it differs from chapterCount. */
    var cachedChapterCount: Int = 0,
    /** The shelf's "updated" badge: the book has chapters the user has not seen. */
    @JvmField var hasUpdate: Boolean = false,
    /** The book is read without ads. */
    val isAdFree: Boolean = false,
    /** The book's version as cached here and as the server has it; they differ while an update waits. */
    val localVersion: Int = 0,
    val serverVersion: Int = 0
) {
    /** The store-more list and the detail page name the category this way. */
    val categoryName: String get() = category
}
