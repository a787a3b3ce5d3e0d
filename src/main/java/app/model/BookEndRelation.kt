/*
 * Holds eight immutable related-book fields; totalPv is kept as text, while sourceTotalPv is an
 * Int.
 */
package app.model

data class BookEndRelation(
    val relationBookId: String,
    val deepLink: String,
    val bookName: String,
    val bookStatus: Int,
    val totalPv: String,
    val sourceTotalPv: Int,
    val title: String,
    val copyWriting: String
)
