/*
 * Pairs an untyped list with an Int posId, so callers must cast each element before use.
 */
package app.model

data class BookDetailTodayBook(
    val list: List<Any>,
    val posId: Int
)
