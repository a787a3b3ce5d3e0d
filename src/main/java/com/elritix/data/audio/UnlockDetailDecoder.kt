/*
 * Fills in the audio details of an unlock result by parsing the chapter's content string as JSON
 * with a Moshi adapter; the object passed in is changed in place and returned.
 */
package com.elritix.data.audio

import app.audio.AudioChapterUnlock
import app.audio.AudioDetail
import app.audio.AudioUrl
import com.squareup.moshi.JsonAdapter
import com.elritix.data.audio.network.model.AudioDetailModel
import com.elritix.data.audio.network.model.AudioDetailModelJsonAdapter
import com.squareup.moshi.Moshi

internal object UnlockDetailDecoder : Function1<AudioChapterUnlock, AudioChapterUnlock> {

    override fun invoke(it: AudioChapterUnlock): AudioChapterUnlock {
        // Unsuccessful unlocks are returned without any changes.
        if (it.success) {
            val moshi = Moshi.Builder().build()
            val audioAdapter: JsonAdapter<AudioDetailModel> = AudioDetailModelJsonAdapter(moshi)
            val chapter = it.content
            val audioInfoModel = audioAdapter.fromJson(chapter.content)
            // A parse that yields null leaves audioInfo null; a missing audioUrl gives an
            // AudioDetail with no URL, and only defaultUrl is kept from the URL data.
            chapter.audioInfo = audioInfoModel?.run {
                AudioDetail(audioUrl?.let { AudioUrl(it.defaultUrl) }, audioDuring, audioSize)
            }
        }
        return it
    }
}
