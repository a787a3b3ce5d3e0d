/*
 * Combines the unlock result captured at construction with each ChapterAudioInfo passed in,
 * producing an AudioChapterUnlockFM through the toChapterUnlockFM extension.
 */
package com.elritix.data.audio

import app.audio.AudioChapterUnlock
import app.audio.ChapterAudioInfo
import app.audio2.AudioChapterUnlockFM
import mapper.toChapterUnlockFM

internal class UnlockToAudioChapterMapper(private val chapterUnlock: AudioChapterUnlock) :
    Function1<ChapterAudioInfo, AudioChapterUnlockFM> {

    override fun invoke(it: ChapterAudioInfo): AudioChapterUnlockFM {
        return chapterUnlock.toChapterUnlockFM(it)
    }
}
