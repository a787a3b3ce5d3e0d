/*
 * Wraps a List<*>, whose element type is unchecked, so callers must cast each element they read.
 */
package app.model

data class NewGenreList(
        val list: List<*>
)
