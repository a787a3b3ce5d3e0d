/*
 * Turns a network chapter audio info model into a ChapterAudioInfo, leaving all the work to the
 * toChapterAudioInfo extension function.
 */
package com.elritix.data.audio

import app.audio.ChapterAudioInfo
import com.elritix.data.audio.network.model.ChapterAudioInfoModel
import mapper.toChapterAudioInfo

internal object ChapterAudioInfoMapperAlt : Function1<ChapterAudioInfoModel, ChapterAudioInfo> {

    override fun invoke(it: ChapterAudioInfoModel): ChapterAudioInfo {
        return it.toChapterAudioInfo()
    }
}
