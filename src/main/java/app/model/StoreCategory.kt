/*
 * Holds four immutable category fields, with the id kept as a String.
 */
package app.model

data class StoreCategory(
    val name: String,
    val id: String,
    val cover: String,
    val type: Int
)
