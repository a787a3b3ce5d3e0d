package com.elritix.data.audio

import app.audio.AudioChapterUnlock
import app.audio2.AudioChapterUnlockFM
import kg.b0_2
import kg.x_2
import mapper.toChapterUnlockFM

internal class UnlockSingleMapper(
    repository: WelvoRoDataRepository,
    private val bookId: Int,
    private val chapterId: Int
) :
    Function1<AudioChapterUnlock, b0_2<AudioChapterUnlockFM>> {
    override fun invoke(chapterUnlock: AudioChapterUnlock): b0_2<AudioChapterUnlockFM> {
        if (chapterUnlock.success) {
            throw NullPointerException()
        }
        // A failed unlock is converted with null audio info and wrapped as the result.
        return x_2.just(chapterUnlock.toChapterUnlockFM(null))
    }
}
