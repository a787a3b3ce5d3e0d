/*
 * Wraps the balance of a MonTicketModel in a MonTicketBalance; every other field of the model is
 * ignored.
 */
package com.elritix.data

import com.elritix.data.network.model.MonTicketModel
import app.model.MonTicketBalance

object MonTicketBalanceMapper : (MonTicketModel) -> MonTicketBalance {
    override fun invoke(it: MonTicketModel): MonTicketBalance {
        return MonTicketBalance(it.balance)
    }
}
