package app.model

/**
 * A book the end page recommends, with its first chapters.
 */
data class EndPageBook(
    val id: Int = 0,
    val name: String = "",
    val status: Int = 0,
    val total: Int = 0,
    val readNum: String = "",
    val subclassName: String = "",
    val recommendText: String = "",
    val badge: String = "",
    val cover: EndPageCover? = null,
    val contentList: List<EndPageBookItem> = emptyList()
)
