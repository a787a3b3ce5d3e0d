/*
 * Carries a banner's link, title and image address, all as strings.
 */
package app.model

data class DialogRecommendBanner(
    val url: String,
    val title: String,
    val imageUrl: String
)
