/*
 * Holds one recently collected shelf book, with its user, category names, tags, cover, score and
 * trace id.
 */
package app.model

/**
 * cover is the only nullable field, so readers must handle a missing Image, and totalPv is kept as
 * a String.
 */
data class ShelfRecentCollectBook(
    val id: Int,
    val sectionId: Int,
    val userId: Int,
    val name: String,
    val tags: String,
    val status: Int,
    val className: String,
    val subclassName: String,
    val cover: Image?,
    val score: Float,
    val bookTag: String,
    val vipBookLabel: Int,
    val totalPv: String,
    val traceId: String)
