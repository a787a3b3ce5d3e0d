/*
 * Pairs a title with a list of label entries of any type.
 */
package app.model

data class BookLabel(
        val item: List<Any>,
        val title: String
)
