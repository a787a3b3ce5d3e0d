/*
 * Result of a chapter unlock request: success flag, code and text, chapter content, optional hint
 * and balance, price, and whether unlocking actually happened.
 */
package app.audio

import com.elritix.domain.audio.model.AudioBalance
import com.elritix.domain.audio.model.AudioChapterDetail
import com.elritix.domain.audio.model.AudioChapterUnlockHint

data class AudioChapterUnlock(
    val success: Boolean,
    val code: Int,
    val desc: String,
    val content: AudioChapterDetail,
    val hint: AudioChapterUnlockHint?,
    val actualUnlock: Boolean,
    val unlockPrice: Int,
    val balance: AudioBalance?,
)
