/*
 * Holds one chapter's subscription details: content, reading tips, type, a new-book flag and
 * several price figures.
 */
package app.model

/**
 * realPrice, originPrice, discountPrice and discount are stored separately, and nothing here
 * derives one from another.
 */
data class ChapterSubscribeInfo(
    val id: Int,
    val title: String,
    val realPrice: Int,
    val content: String,
    val readTips: String,
    val type: Int,
    val isNewBook: Boolean,
    val originPrice: Int,
    val discountPrice: Int,
    val dedicatedPremium: Int,
    val discount: Float,
    val discountText: String)
