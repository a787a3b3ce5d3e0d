package model

/**
 * A book's read log as the server keeps it: the chapter last read, the position in it
 * (chapterIndex) and when it was read.
 */
data class ReadLog(
    val bookId: Int,
    val chapterId: Int,
    val chapterTitle: String,
    val chapterIndex: Int,
    val readTime: Long,
)
