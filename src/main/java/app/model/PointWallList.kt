/*
 * Wraps positionList, an untyped list whose items callers must cast.
 */
package app.model

data class PointWallList(
    val positionList: List<Any>,
)
