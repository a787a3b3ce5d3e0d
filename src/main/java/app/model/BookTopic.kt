package app.model

/**
 * A book topic (a themed book list) with its cover and counters.
 */
data class BookTopic(
    val id: Int = 0,
    val title: String = "",
    val desc: String = "",
    val cover: String = "",
    val bookNum: Int = 0,
    val pv: String = "",
    val readNum: Int = 0,
    val link: String = "",
    val tag: String = "",
    val status: Int = 0,
    /** When the topic was last updated, in seconds. */
    val updateTime: Long = 0L
)
