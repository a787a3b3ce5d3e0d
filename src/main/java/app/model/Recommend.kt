/*
 * Named recommendation block holding untyped data items plus type, limitTime and id.
 */
package app.model

data class Recommend(
    val name: String,
    val data: List<Any>,
    val type: Int,
    val limitTime: Long,
    val id: Int,
)
