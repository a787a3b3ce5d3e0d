/*
 * Holds one feed post; as a plain class it lacks data-class equality and copy.
 */
package app.model

class FeedItem(
    val feedId: Int,
    val userNick: String,
    val userAvatar: String,
    val feedContent: String,
    val feedPubtime: String,
    val feedType: Int,
    val feedTypeContent: String,
    val feedImages: List<Image>,
    val likeCount: Int,
    val liked: Boolean,
)
