/*
 * Bundles a status (success, code, desc) with chapter detail content, an optional hint and
 * balance, an unlock price and an actualUnlock flag.
 */
package app.audio2

import com.elritix.domain.audio.model.AudioBalance
import com.elritix.domain.audio.model.AudioChapterUnlockHint
import com.elritix.domain.audio.model.fm.AudioChapterDetailFM

data class AudioChapterUnlockFM(
    val success: Boolean,
    val code: Int,
    val desc: String,
    val content: AudioChapterDetailFM,
    val hint: AudioChapterUnlockHint?,
    val actualUnlock: Boolean,
    val unlockPrice: Int,
    val balance: AudioBalance?,
)
