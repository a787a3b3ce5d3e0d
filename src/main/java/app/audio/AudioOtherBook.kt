/*
 * One book entry shown next to audio content: ids, name, tags, status, classes, an optional cover,
 * score, labels, and word and volume counts.
 */
package app.audio

import app.model.Image

data class AudioOtherBook(
    val id: Int,
    val sectionId: Int,
    val userId: Int,
    val name: String,
    val tags: String,
    val status: Int,
    val className: String,
    val subclassName: String,
    val cover: Image?,
    val score: Float,
    val bookTag: String,
    val vipBookLabel: Int,
    val totalPv: String,
    val bookWords: Int,
    val volumeNumber: Int,
    val bookInnerLevel: Int,
)
