/*
 * Converts an invite event network response into SpaceDecorationParams, carrying over its code and
 * message and wrapping the nested event data in an InviteEventData.
 */
package com.elritix.data

import com.elritix.data.network.model.InviteEventModel
import app.model.InviteEventData
import model.SpaceDecorationParams

internal object ActDataRepositoryGetInviteEventInfo1 : (InviteEventModel) -> SpaceDecorationParams {
    override fun invoke(p1: InviteEventModel): SpaceDecorationParams = p1.let {
                // When eventData is null, the third argument is null rather than an empty
                // InviteEventData.
                SpaceDecorationParams(
                    it.code,
                    it.message,
                    it.eventData?.let { InviteEventData(it.eventId, it.eventName, it.eventDesc, it.eventImg) }
                )
            }
}
