/*
 * Pairs an untyped item list with an integer total, and nothing checks that the two agree.
 */
package app.model

data class BatchSubscribeCount(
        val data: List<Any>,
        val total: Int
)
