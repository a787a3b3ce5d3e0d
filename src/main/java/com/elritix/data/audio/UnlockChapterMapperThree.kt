/*
 * Maps an audio chapter detail model to an AudioChapterUnlock; the toChapterUnlock extension does
 * all of the conversion work here.
 */
package com.elritix.data.audio

import app.audio.AudioChapterUnlock
import com.elritix.data.audio.network.model.AudioChapterDetailInfoModel
import mapper.toChapterUnlock

internal object UnlockChapterMapperThree :
    Function1<AudioChapterDetailInfoModel, AudioChapterUnlock> {
    override fun invoke(it: AudioChapterDetailInfoModel): AudioChapterUnlock {
        return it.toChapterUnlock()
    }
}
