/*
 * Holds one channel's numeric id plus its name, image and link.
 */
package app.model

data class Channel(
    val appLink: String,
    val channelId: Int,
    val channelName: String,
    val img: String,
)
