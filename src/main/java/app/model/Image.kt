/*
 * Two nullable strings, exposed to Java as plain fields, not getters.
 */
package app.model

data class Image(
    @JvmField val vert: String?,
    @JvmField val horz: String?,
)
