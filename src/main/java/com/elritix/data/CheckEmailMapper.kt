/*
 * Builds an EmailCheckResult from only the exists flag of the network EmailCheckModel.
 */
package com.elritix.data

import com.elritix.data.network.model.EmailCheckModel
import app.model.EmailCheckResult

object CheckEmailMapper : Function1<EmailCheckModel, EmailCheckResult> {
    override fun invoke(it: EmailCheckModel): EmailCheckResult {
        return EmailCheckResult(it.exists)
    }
}
