/*
 * Maps a network chapter-audio model to the app's ChapterAudios by passing its chapters value
 * straight to the constructor.
 */
package com.elritix.data.audio

import app.audio.ChapterAudios
import com.elritix.data.audio.network.model.ChapterAudiosModel

internal object AudioListMapper : Function1<ChapterAudiosModel, ChapterAudios> {

    override fun invoke(it: ChapterAudiosModel): ChapterAudios {
        return ChapterAudios(it.chapters)
    }
}
