/*
 * Holds a book offered for a limited time, with its catalogue fields and a score.
 */
package app.model

/**
 * limitTime and limitEndTime are independent Long fields, and nothing here links them.
 */
data class LimitedFreeBook(
    val id: Int,
    val limitTime: Long,
    val name: String,
    val cover: String,
    val subcategory: String,
    val sectionId: Int,
    val wordCount: Int,
    val status: Int,
    val intro: String,
    val limitEndTime: Long,
    val score: Float)
