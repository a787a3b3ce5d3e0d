/*
 * Pairs a list of book entries with a position id.
 */
package app.audio

data class AudioRecommendList(
    val list: List<AudioOtherBook>,
    val posId: Int,
)
