/*
 * Maps the network support model to AudioSupport by passing its support field to the constructor.
 */
package com.elritix.data.audio

import audio.AudioSupport
import com.elritix.data.audio.network.model.WelvoRoSupportModel

internal object WelvoRoSupportMapper : Function1<WelvoRoSupportModel, AudioSupport> {
    override fun invoke(it: WelvoRoSupportModel): AudioSupport {
        return AudioSupport(it.support)
    }
}
