/*
 * Wraps a single untyped list, so callers must cast each element.
 */
package app.model

data class Preference(
    val list: List<Any>
)
