/*
 * Builds a DeeplinkEvent from a network DeeplinkEventModel by passing its id, type, name, URL and
 * params fields, in that order, to the constructor.
 */
package com.elritix.data

import com.elritix.data.network.model.DeeplinkEventModel
import model.DeeplinkEvent

internal object ActDataRepositoryGetDeeplinkEvent1 : (DeeplinkEventModel) -> DeeplinkEvent {
    override fun invoke(data: DeeplinkEventModel): DeeplinkEvent = DeeplinkEvent(
        data.eventId,
        data.eventType,
        data.eventName,
        data.eventUrl,
        data.eventParams
    )
}
