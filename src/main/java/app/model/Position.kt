/*
 * Pairs an untyped list with an integer position.
 */
package app.model

data class Position(
    val list: List<Any>,
    val position: Int,
)
