package model

/**
 * A read record waiting to go to the cloud (a history_op row): the workers send it as
 * "bookId_chapterId_sectionId"; the row keeps no section, so sectionId is 0 unless given.
 */
data class HistoryOperation(
    val id: Long,
    val bookId: Int,
    val chapterId: Int,
    val readTime: Int,
    val sectionId: Int = 0
)
