/*
 * Holds a single cover string, vert, which is the only value compared for equality.
 */
package app.model

data class BookCover(
    val vert: String,
)
