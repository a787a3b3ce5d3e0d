/*
 * Wraps a single url string for a share token.
 */
package app.model

data class ShareTokenInfo(
    val url: String
)
