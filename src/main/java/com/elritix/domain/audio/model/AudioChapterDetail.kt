/*
 * Chapter linked to its neighbouring chapters; the body properties price and audioInfo are mutable
 * and left out of equals, hashCode and copy.
 */
package com.elritix.domain.audio.model

import app.audio.AudioDetail
import java.io.Serializable

data class AudioChapterDetail(
    val id: Int,
    val name: String,
    val vip: Int,
    val prevChapter: AudioChapterDetail?,
    val nextChapter: AudioChapterDetail?,
    val content: String,
    val hash: Int,
    val chapterCode: Int
) : Serializable {

    var price: Int = 0
    var audioInfo: AudioDetail? = null
}
