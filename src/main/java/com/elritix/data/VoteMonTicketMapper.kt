/*
 * Copies total and activityId from a VoteMonTicketModel into a new VoteMonTicket; no other field
 * is read.
 */
package com.elritix.data

import com.elritix.data.network.model.VoteMonTicketModel
import app.model.VoteMonTicket

object VoteMonTicketMapper : (VoteMonTicketModel) -> VoteMonTicket {
    override fun invoke(it: VoteMonTicketModel): VoteMonTicket {
        return VoteMonTicket(
            total = it.total,
            activityId = it.activityId
        )
    }
}
