/*
 * Pairs a title with a list of recommendations of any type.
 */
package app.model

data class SubRecommend(
        val title: String,
        val recommends: List<Any>
)
