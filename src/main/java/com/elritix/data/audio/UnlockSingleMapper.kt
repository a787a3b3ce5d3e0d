/*
 * Turns an unlock result into a single-value source holding the FM unlock type.
 */
package com.elritix.data.audio

import app.audio.AudioChapterUnlock
import app.audio2.AudioChapterUnlockFM
import io.reactivex.SingleSource
import io.reactivex.Single
import mapper.toChapterUnlockFM

internal class UnlockSingleMapper(
    repository: WelvoRoDataRepository,
    private val bookId: Int,
    private val chapterId: Int
) :
    Function1<AudioChapterUnlock, SingleSource<AudioChapterUnlockFM>> {
    override fun invoke(chapterUnlock: AudioChapterUnlock): SingleSource<AudioChapterUnlockFM> {
        // Only an unsuccessful unlock yields a value, wrapped in a Single with null audio info; a
        // successful one throws NullPointerException instead.
        if (chapterUnlock.success) {
            throw NullPointerException()
        }
        return Single.just(chapterUnlock.toChapterUnlockFM(null))
    }
}
