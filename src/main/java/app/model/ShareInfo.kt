/*
 * Holds the content, image, link and title strings for a share.
 */
package app.model

data class ShareInfo(
    val content: String,
    val img: String,
    val link: String,
    val title: String
)
