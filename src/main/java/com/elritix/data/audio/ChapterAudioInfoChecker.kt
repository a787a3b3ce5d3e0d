/*
 * Validates a chapter audio info model before it is used, returning nothing when the model passes.
 */
package com.elritix.data.audio

import com.elritix.common.exception.ResolvedErrorException
import com.elritix.data.audio.network.model.ChapterAudioInfoModel

internal class ChapterAudioInfoChecker(
    repository: WelvoRoDataRepository,
    private val bookId: Int,
    private val chapterId: Int,
    private val audioType: Int
) : Function1<ChapterAudioInfoModel, Unit> {

    override fun invoke(model: ChapterAudioInfoModel) {
        // An empty timePoints list fails with a ResolvedErrorException carrying code -2 and a
        // message; any non-empty list passes.
        if (model.audioDetail.timePoints.isEmpty()) throw  ResolvedErrorException(
            -2,
            "The timePoints is empty"
        )
    }
}
