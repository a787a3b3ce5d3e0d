/*
 * Pairs a type and name with SelectedItem books and Book recommendations.
 */
package app.model

data class SelectedRecommend(
    val type: Int,
    val name: String,
    val books: List<SelectedItem>,
    val recommends: List<Book>,
)
