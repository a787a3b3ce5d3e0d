/*
 * Holds one chapter's detail, and prevChapter and nextChapter nest the same type, so serializing
 * or comparing an instance also walks every linked neighbour.
 */
package com.elritix.domain.audio.model.fm

import app.audio.ChapterAudioInfo
import java.io.Serializable

data class AudioChapterDetailFM(
    val id: Int,
    val name: String,
    val vip: Int,
    val prevChapter: AudioChapterDetailFM?,
    val nextChapter: AudioChapterDetailFM?,
    val content: String,
    val hash: Int,
    val chapterCode: Int
) : Serializable {
    // Declared outside the constructor, so not part of equals/hashCode/toString/copy.
    var audioInfo: ChapterAudioInfo? = null

}
